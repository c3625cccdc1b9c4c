package com.xiaomi.ad.common.network;

/**
 * Stand-in for the network library's error kinds, each with its code.
 */
public enum Error {
    NULL_RESPONSE(1),
    INVALID_RESPONSE(2),
    EXCEPTION(3);

    private final int value;

    Error(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
