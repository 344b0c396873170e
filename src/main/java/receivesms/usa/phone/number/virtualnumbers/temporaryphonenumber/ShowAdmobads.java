/*
 * Shows one interstitial ad as soon as the screen opens, then swaps the text view for the nextload
 * panel, whose next button closes the screen. onCreate binds the three views, wires the button to
 * finish(), picks one of two ad unit ids at random and starts an asynchronous load. The load
 * callback shows the ad and registers full-screen callbacks. Whether the ad is dismissed, fails to
 * show or fails to load, the same two visibility changes run, so each of those outcomes leaves the
 * user facing nextload.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Random;

public class ShowAdmobads extends AppCompatActivity {

    /**
     * Holds the ad only from onAdLoaded until its display ends; each end path resets it to null.
     */
    private InterstitialAd mInterstitialAd = null;
    AppCompatButton next;
    TextView text;
    LinearLayout nextload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admobad);


        next = findViewById(R.id.next);
        text=findViewById(R.id.text1);
        nextload=findViewById(R.id.nextload);


        // The button does nothing but finish(), closing this activity whatever the ad state is.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        AdRequest adRequest = new AdRequest.Builder().build();

        // Pick one of two ad units at random
        int index = new Random().nextInt(61)+20;
        // nextInt(61)+20 yields 20..80. Of those 61 values, 31 are even and 30 odd, so the first
        // unit is picked 31 times in 61. For example, a draw of 47 gives 47 % 2 = 1 and selects
        // the second unit.
        index = index % 2;
        String unitId="";
        if (index ==0 ) {
            unitId="ca-app-pub-0000000000000000/0000000000";
        } else {
            unitId="ca-app-pub-0000000000000000/1111111111";
        }

        // Loading is asynchronous: onCreate returns at once and the callbacks below run later.
        InterstitialAd.load(
                this,
                unitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.show(ShowAdmobads.this);
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.

                                mInterstitialAd = null;
                                // Dismissal, failure to show and failure to load all apply this
                                // same swap, hiding the text view and revealing the nextload
                                // panel.
                                text.setVisibility(View.GONE);
                                nextload.setVisibility(View.VISIBLE);


                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                mInterstitialAd = null;
                                // This is the same swap as after dismissal, so a failed display
                                // still lets the user move on.
                                text.setVisibility(View.GONE);
                                nextload.setVisibility(View.VISIBLE);

                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.

                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                        // No ad could be fetched, so the screen goes straight to the nextload
                        // state with nothing shown.
                        text.setVisibility(View.GONE);
                        nextload.setVisibility(View.VISIBLE);
                    }
                });


    }
}
