package com.zalmelix.module_app.enums;

/**
 * The button that closed a dialog. All and AllNo answer "yes" or "no" for every remaining item at
 * once, e.g. when several copied files already exist.
 */
public enum DialogResult {
    Ok,
    Cancel,
    No,
    All,
    AllNo
}
