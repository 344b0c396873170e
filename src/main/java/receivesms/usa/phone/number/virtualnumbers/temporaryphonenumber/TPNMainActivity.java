/*
 * Home screen that gathers ad consent, starts the Mobile Ads SDK once consent allows, and opens
 * the other screens from its buttons. onCreate asks the User Messaging Platform for a consent
 * update and shows a form if one is required. Initialization can start from that callback or from
 * the check made right after it. onResume then starts an interstitial load through LoadShowClass
 * when none is held. consentInformation is set in onCreate and read by both callbacks and by
 * onResume.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

public class TPNMainActivity extends AppCompatActivity {

    ImageView menu;

    RelativeLayout server1, server2, server3, vip, favourite, request;

    private ConsentInformation consentInformation;
    /**
     * Set by the first initializeMobileAdsSdk call so that later calls skip initialization.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);


    @Override
    public void onResume() {
        super.onResume();
        // Starts an interstitial load on resume only when none is held, so coming back here does
        // not stack loads, and only once consent allows ad requests.
        if (LoadShowClass.mInterstitialAd == null && consentInformation.canRequestAds()) {
            LoadShowClass.LoadAd(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                    .build();
            consentInformation = UserMessagingPlatform.getConsentInformation(this);
            // The update runs asynchronously. On success the form is loaded and shown only if
            // required, then ads start if consent allows. On failure the error is only logged.
            consentInformation.requestConsentInfoUpdate(
                    this, params,
                    () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this, formError -> {
                                if (formError != null) {
                                    Log.d("TAG", String.format("%s: %s",
                                            formError.getErrorCode(), formError.getMessage()));
                                }
                                if (consentInformation.canRequestAds()) {
                                    initializeMobileAdsSdk();
                                }
                            }
                    ),
                    formError -> Log.d("TAG", String.format("%s: %s",
                            formError.getErrorCode(), formError.getMessage())));
            // Checked immediately as well, so consent already held from an earlier session lets
            // the SDK start without waiting for the update.
            if (consentInformation.canRequestAds()) {
                initializeMobileAdsSdk();
            }


            // The layout and every listener are set inside the same try, after the consent calls.
            // An exception above therefore leaves them all unset, and the catch swallows it.
            setContentView(R.layout.tpn_main);

            server1 = findViewById(R.id.server1);
            server2 = findViewById(R.id.server2);
            server3 = findViewById(R.id.server3);
            vip = findViewById(R.id.vip);
            favourite = findViewById(R.id.favourite);
            request = findViewById(R.id.request);

            menu = findViewById(R.id.menu);

            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(TPNMainActivity.this, TPNActivityMenu.class));
                }
            });


            // server1 opens TPNSecondServerCountriesActivity, server2 opens the third-server
            // screen and server3 opens TPNCountriesActivity; the button names do not follow the
            // class names.
            server1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(TPNMainActivity.this, TPNSecondServerCountriesActivity.class));
                }
            });

            server2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(TPNMainActivity.this, TPNThirdServerCountriesActivity.class));
                }
            });

            server3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(TPNMainActivity.this, TPNCountriesActivity.class));
                }
            });

            vip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(TPNMainActivity.this, VIPPhoneNumersActivity.class));
                }
            });

            favourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(TPNMainActivity.this, TPNFavouriteNumbersActivity.class));
                }
            });
            // The request button opens TPNTPNAddNewNumberActivity.
            request.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(TPNMainActivity.this, TPNTPNAddNewNumberActivity.class));
                }
            });


        } catch (Exception e) {
        }
    }

    private void initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so only the first call, from either consent path,
        // reaches MobileAds.initialize. Later calls return here.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(this);
    }
}
