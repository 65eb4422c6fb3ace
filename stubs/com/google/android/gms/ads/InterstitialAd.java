// Stand-in for the ad SDK's InterstitialAd, which is not served here: no ad service is asked. An ad
// "loads" on the main thread's next turn and, as nothing is shown, closes as soon as it is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    // The listener is read when the post runs, since the app sets it after loadAd.
    public void loadAd(AdRequest request) {
        mainHandler.post(new Runnable() {
            public void run() {
                adListener.onAdLoaded();
            }
        });
    }

    public void show() {
        mainHandler.post(new Runnable() {
            public void run() {
                adListener.onAdClosed();
            }
        });
    }
}
