/*
 * Runs a scripted chat: tapping a message button posts its text as a sent bubble, and 800 ms later
 * a canned reply, picked by exact text match, is posted as a received bubble. sendMessage,
 * replyGenerator and receiveMessage run in that order, and receiveMessage depends on msgContainer,
 * which only sendMessage looks up. Three image buttons each load and show an interstitial ad, and
 * the info button then sends a fixed five-star question whose reply opens DialogBoxFCA. A banner
 * ad is loaded once when the screen is created.
 */
package com.dev.Nechal.TikZtiK;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DateFormat;
import java.util.Date;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

    /**
     * Looked up again on each sendMessage call and reused by receiveMessage without a lookup of
     * its own.
     */
    public LinearLayout msgContainer;
    public ScrollView scrollV;
    /**
     * Shared by all three image handlers, each of which replaces it with a new ad on every tap.
     */
    public InterstitialAd myInterstitialAd;
    private AdView myAdBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ImageView cameraImg = findViewById(R.id.cameraImg);
        ImageView phoneImg = findViewById(R.id.phoneImg);
        ImageView infoImg = findViewById(R.id.infoImg);

        // Each tap builds a fresh interstitial and overwrites myInterstitialAd. The ad shows only
        // once it has loaded, and nothing else follows here.
        phoneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myInterstitialAd = new InterstitialAd(MainActivity.this);
                myInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                myInterstitialAd.loadAd(new AdRequest.Builder().build());

                myInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        myInterstitialAd.show();
                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                    }
                });

            }
        });

        cameraImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myInterstitialAd = new InterstitialAd(MainActivity.this);
                myInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                myInterstitialAd.loadAd(new AdRequest.Builder().build());

                myInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        myInterstitialAd.show();
                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                    }
                });

            }
        });

        // Unlike the other two images, this one carries on in the chat after the ad. Whether the
        // ad closes or fails, it sends the five-star question, whose reply sets sign and so opens
        // DialogBoxFCA.
        infoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myInterstitialAd = new InterstitialAd(MainActivity.this);
                myInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                myInterstitialAd.loadAd(new AdRequest.Builder().build());

                myInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        myInterstitialAd.show();
                    }

                    @Override
                    public void onAdClosed() {
                        // The text must equal the replyGenerator case exactly, spelling included,
                        // or no reply is matched.
                        sendMessage("Should i give 5 starts for this application ?");
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        sendMessage("Should i give 5 starts for this application ?");
                    }
                });
            }
        });


        /* *************** BannerAD ********************* */

        myAdBanner = findViewById(R.id.adView);
        // Requested once here; no handler in this class reloads the banner.
        AdRequest adRequest = new AdRequest.Builder().build();
        myAdBanner.loadAd(adRequest);

        /* *************** BannerAD ********************* */

    }

    public void msgBtnClick(View view) {
        // Cast to Button so its label can be read and later replaced; a view of another type would
        // throw ClassCastException here.
        Button theBtnClicked = (Button) view;
        String btnText = theBtnClicked.getText().toString();
        sendMessage(btnText);
        Random newRand = new Random();
        // nextInt(10) returns 0 to 9, one index for each of the ten entries below; for example, 3
        // picks "What kind of food you like ?".
        int rand = newRand.nextInt(10);
        String[] newEntry = {"Do you have friends ?", "I like this application", "Tell me a joke", "What kind of food you like ?", "Can you be my friend ?", "Hi!", "What do you like to do for fun ?", "How are you ?", "What is your name?", "How old are you ?"};
        // The button now shows the next question to send, and each of the ten texts has a matching
        // case in replyGenerator. Picks are independent, so the same text can come up twice in a
        // row.
        theBtnClicked.setText(newEntry[rand]);
    }

    public void sendMessage(String msgToSend) {
        // SHORT style gives hours and minutes in the device locale.
        String currentTime = DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date());

        // Kept in the field because receiveMessage adds its row to msgContainer without looking it
        // up.
        msgContainer = findViewById(R.id.msgContainer);

        // Inflated against their future parents with attachToRoot false, so they get matching
        // layout params but are attached only by the addView calls below, text at index 0 and time
        // at index 1.
        TableRow sender_msg_row = (TableRow) getLayoutInflater().inflate(R.layout.sender_msg_row, msgContainer, false);
        TextView sender_msg = (TextView) getLayoutInflater().inflate(R.layout.sender_msg_txt, sender_msg_row, false);
        TextView sender_msg_time = (TextView) getLayoutInflater().inflate(R.layout.sender_msg_time, sender_msg_row, false);

        sender_msg.setText(msgToSend);
        sender_msg.setTextColor(Color.WHITE);

        sender_msg_time.setText(currentTime);

        sender_msg_row.addView(sender_msg, 0);
        sender_msg_row.addView(sender_msg_time, 1);

        msgContainer.addView(sender_msg_row);

        scrollDown();

        // The reply is posted 800 ms later through a handler on this thread's looper, so the
        // user's bubble appears before the answer.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                replyGenerator(msgToSend);
            }
        }, 800);

    }

    public void replyGenerator(String theMsg) {
        // A text with no matching case leaves replyMsg null and sign false, and that null is still
        // passed to receiveMessage.
        String replyMsg = null;
        boolean sign = false;
        switch (theMsg) {
            case "Hi!":
                replyMsg = "Hello, I am so happy to talk with you :D , It's a great day to meet you :)";
                sign = false;
                break;
            case "What do you like to do for fun ?":
                replyMsg = "I like to play with my friends ";
                sign = false;
                break;
            case "How are you ?":
                replyMsg = "I am fine , thank you <3";
                sign = false;
                break;
            case "What is your name?":
                replyMsg = "My name is Suga :D ";
                sign = false;
                break;
            case "How old are you ?":
                replyMsg = "I am 24 years old Hehehe";
                sign = false;
                break;
            case "Do you have friends ?":
                replyMsg = "Guess what , i just got a friend , it's you :P";
                sign = false;
                break;
            case "I like this application":
                replyMsg = "Ohh really thank you , Can you please give 5 stars <3 .";
                sign = false;
                break;
            case "Tell me a joke":
                replyMsg = "A snake kid asks his mom, \"Mom, are we poisonous?\" His mother says," + " \"Why do you want to know?\" The snake kid says, \"because I just bit my tongue.\" Tell " +
                        " your friends about it hehehehe";
                sign = false;
                break;
            case "What kind of food you like ?":
                replyMsg = "I like cheeseburger .";
                sign = false;
                break;
            case "Can you be my friend ?":
                replyMsg = "Why not , you are my best friend , i hope you are enjoying watching my shows on youtube .";
                sign = false;
                break;
            // The only case that sets sign, which makes receiveMessage open DialogBoxFCA after the
            // reply is shown.
            case "Should i give 5 starts for this application ?":
                replyMsg = "Yes please it will be a great pleasure <3 ... you can try one of my other applications";
                sign = true;
                break;

        }
        receiveMessage(replyMsg, sign);
    }

    /**
     * Mirrors sendMessage with the receiver layouts, but relies on the msgContainer field that
     * sendMessage has already set and schedules no further message.
     */
    public void receiveMessage(String replyMessage, boolean sign) {

        String currentTime = DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date());

        TableRow receiver_msg_row = (TableRow) getLayoutInflater().inflate(R.layout.receiver_msg_row, msgContainer, false);
        TextView receiver_msg = (TextView) getLayoutInflater().inflate(R.layout.receiver_msg_txt, receiver_msg_row, false);
        TextView receiver_msg_time = (TextView) getLayoutInflater().inflate(R.layout.receiver_msg_time, receiver_msg_row, false);

        receiver_msg.setText(replyMessage);
        receiver_msg_time.setText(currentTime);

        receiver_msg_row.addView(receiver_msg, 0);
        receiver_msg_row.addView(receiver_msg_time, 1);

        msgContainer.addView(receiver_msg_row);

        scrollDown();

        // Started after the reply row is added, so the answer is already in the chat beneath the
        // dialog screen.
        if (sign) {

            Intent dialog_Box = new Intent(this, DialogBoxFCA.class);
            startActivity(dialog_Box);
        }
    }

    /**
     * Looks up the scroll view each time and scrolls it to the bottom 100 ms later, giving the
     * newly added row time to be laid out so the newest message is visible.
     */
    public void scrollDown() {
        scrollV = findViewById(R.id.scrollV);
        scrollV.postDelayed(new Runnable() {
            public void run() {
                scrollV.fullScroll(View.FOCUS_DOWN);
            }
        }, 100);
    }

}
