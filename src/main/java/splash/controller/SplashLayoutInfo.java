package splash.controller;

import sdk.ads.core.internal.impl.util.ResourceIds;

/**
 * The layout of the splash page.
 */
public class SplashLayoutInfo {
    public int getLayoutId() {
        return ResourceIds.getLayoutId("mimo_splash_layout");
    }
}
