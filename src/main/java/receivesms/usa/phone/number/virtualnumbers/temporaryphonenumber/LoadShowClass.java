package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Random;

/**
 * Holds one interstitial for the whole app: the main screen loads it, list screens show it.
 */
public class LoadShowClass {

    static InterstitialAd mInterstitialAd = null;

    /**
     * Loads one interstitial from one of ShowAdmobads' two ad units into mInterstitialAd.
     */
    public static void LoadAd(Activity activity) {
        String unitId = new Random().nextBoolean() ? "ca-app-pub-0000000000000000/0000000000" : "ca-app-pub-0000000000000000/1111111111";
        InterstitialAd.load(activity, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Shows the loaded interstitial, if any, and drops it: an interstitial shows once.
     */
    public static void Show(Activity activity) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
            mInterstitialAd = null;
        }
    }
}
