package common.ads.lib.base.util;

/**
 * Durations in milliseconds.
 */
public class TimeConstants {
    public static final int SECOND = 1000;
}
