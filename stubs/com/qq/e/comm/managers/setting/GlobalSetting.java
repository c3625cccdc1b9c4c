package com.qq.e.comm.managers.setting;

/**
 * Stand-in for the Tencent ad SDK's settings: 0 allows personalised ads, 1 turns them off.
 */
public class GlobalSetting {
    public static volatile int personalizedState;

    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }
}
