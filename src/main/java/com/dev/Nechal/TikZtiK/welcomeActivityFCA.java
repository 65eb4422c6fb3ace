/*
 * Shows the welcome_activity layout and moves on to the chat screen, MainActivity, from its button
 * handler. The handler first loads an interstitial ad, shows it once loaded, and starts the chat
 * when the ad is closed or fails to load.
 */
package com.dev.Nechal.TikZtiK;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class welcomeActivityFCA extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_activity);
    }

    public void toChatActivity(View view) {

        final Intent chatActivity = new Intent(this, MainActivity.class);

        // Local and final so the anonymous listener can show it; every tap builds a new ad.
        final InterstitialAd myInterstitialAd = new InterstitialAd(this);
        myInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        myInterstitialAd.loadAd(new AdRequest.Builder().build());

        myInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                myInterstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                // This screen never calls finish, so it stays under the chat on the back stack.
                startActivity(chatActivity);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                startActivity(chatActivity);
            }
        });

    }


}
