/*
 * Shows one interstitial ad over an otherwise passive screen and closes the activity once the ad
 * attempt is over. onCreate sets the layout, picks one of two ad unit ids at random and starts an
 * asynchronous load; no views are bound. Once loaded, the ad is shown and given full-screen
 * callbacks. Dismissal, failure to show and failure to load each call finish(), so every ad
 * outcome ends this screen.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Random;

public class ShowAdmobads1 extends AppCompatActivity {

    /**
     * This field is set only in onAdLoaded and cleared on each end path, just before the activity
     * finishes.
     */
    private InterstitialAd mInterstitialAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admobad1);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Pick one of two ad units at random
        int index = new Random().nextInt(61)+20;
        // This is the same draw as in the other ad screen: 20..80 holds 31 even and 30 odd values,
        // so index 0 (the first unit) wins 31 times in 61.
        index = index % 2;
        String unitId="";
        if (index ==0 ) {
            unitId="ca-app-pub-0000000000000000/0000000000";
        } else {
            unitId="ca-app-pub-0000000000000000/1111111111";
        }

        InterstitialAd.load(
                this,
                unitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;

                        // show needs the hosting activity; passing ShowAdmobads1.this ties the ad
                        // to this screen, which finishes when the ad closes.
                        mInterstitialAd.show(ShowAdmobads1.this);
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.

                                mInterstitialAd = null;
                                // Finishing here removes this screen as soon as the user closes
                                // the ad.
                                finish();


                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                mInterstitialAd = null;
                                // A failed display ends the screen the same way, so the user is
                                // not left on it.
                                finish();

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
                        // Without an ad there is nothing to wait for, so the screen closes at
                        // once.
                        finish();

                    }
                });


    }
}
