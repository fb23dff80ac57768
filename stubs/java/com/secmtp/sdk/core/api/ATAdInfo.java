// Stand-in for the ad SDK (TopOn/AnyThink under com.secmtp.sdk), not served from Maven Central.
// Only the members the app calls: which network and ad source delivered an ad.
package com.secmtp.sdk.core.api;

public class ATAdInfo {
    private final String networkName;
    private final String adsourceId;

    public ATAdInfo(String networkName, String adsourceId) {
        this.networkName = networkName;
        this.adsourceId = adsourceId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getAdsourceId() {
        return adsourceId;
    }
}
