package com.zalmelix.module_app.enums;

/**
 * Result of a user name and password check.
 */
public enum LoginResult {
    Success,
    /**
     * No such user, or the password does not match.
     */
    UserOrPasswordIncorrect,
    /**
     * Name and password match, but the account is disabled.
     */
    Disabled
}
