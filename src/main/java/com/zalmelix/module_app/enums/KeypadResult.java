package com.zalmelix.module_app.enums;

/**
 * How the keypad was closed: Ok takes the typed value, Cancel drops it.
 */
public enum KeypadResult {
    Ok,
    Cancel
}
