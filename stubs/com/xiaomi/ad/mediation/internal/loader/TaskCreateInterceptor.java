package com.xiaomi.ad.mediation.internal.loader;

/**
 * Stand-in for the mediation library's gate: which DSPs may have load tasks created.
 */
public class TaskCreateInterceptor {
    public static volatile boolean tencentInitState;
    public static volatile boolean jingdongInitState;
    public static volatile boolean bytedanceInitState;

    public static void setTencentInitState(boolean state) {
        tencentInitState = state;
    }

    public static void setJingdongInitState(boolean state) {
        jingdongInitState = state;
    }

    public static void setBytedanceInitState(boolean state) {
        bytedanceInitState = state;
    }
}
