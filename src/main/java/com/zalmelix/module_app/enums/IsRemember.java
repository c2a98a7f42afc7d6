package com.zalmelix.module_app.enums;

/**
 * Values of the isRemembered column of the user table: whether the password is kept for the next
 * login.
 */
public enum IsRemember {
    NotRemember(0),
    Remember(1);

    private final int code;

    IsRemember(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
