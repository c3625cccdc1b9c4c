package sdk.ads.core.internal.impl.server.request;

import sdk.ads.core.internal.impl.server.AdLoadCallback;

/**
 * What to ask the ad server for, and where the answer goes.
 */
public class AdRequest {
    public int adType;
    public String upId;
    public String count;
    public AdLoadCallback callback;
}
