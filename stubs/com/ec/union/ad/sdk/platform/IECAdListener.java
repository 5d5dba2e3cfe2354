// Stand-in for the host ad framework's ad listener.
package com.ec.union.ad.sdk.platform;

public interface IECAdListener {
    void onAdReady();

    void onAdFailed(ECAdError error);

    void onAdShow();

    void onAdClick();

    void onAdDismissed();
}
