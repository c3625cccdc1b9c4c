package mediation.sdk.ads.core.util;

public class Constants {
    public static final int INIT_VALUE = 0;
}
