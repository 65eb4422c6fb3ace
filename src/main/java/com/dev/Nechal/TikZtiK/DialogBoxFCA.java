/*
 * Handles the two buttons of the dialog_box layout, and each one first loads a full-screen
 * interstitial ad and shows it once it has loaded. The yes handler opens an outside page through a
 * view intent after the ad is closed or fails to load, then closes this screen. The no handler
 * only closes the screen after the same ad step. MainActivity starts this screen after its
 * five-star reply.
 */
package com.dev.Nechal.TikZtiK;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class DialogBoxFCA extends AppCompatActivity {

    public InterstitialAd myInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_box);

    }

    public void yesBtnClick(View view) {

        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=example.developer");

        // Built before the ad loads so the listener can start it later; it is final because the
        // anonymous listener captures it.
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        myInterstitialAd = new InterstitialAd(this);
        myInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        myInterstitialAd.loadAd(new AdRequest.Builder().build());

        myInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                myInterstitialAd.show();
            }

            // Closing the ad and failing to load it lead to the same exit, so the page opens
            // whether or not an ad was shown.
            @Override
            public void onAdClosed() {
                startActivity(intent);
                finish();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                startActivity(intent);
                finish();
            }
        });
    }

    public void noBtnClick(View view) {

        myInterstitialAd = new InterstitialAd(this);
        myInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        myInterstitialAd.loadAd(new AdRequest.Builder().build());

        myInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                myInterstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                // Both outcomes only finish this screen, returning to whatever screen started it.
                finish();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                finish();
            }
        });
    }

}
