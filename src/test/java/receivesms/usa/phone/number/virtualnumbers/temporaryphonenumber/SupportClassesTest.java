package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SupportClassesTest {

    @Test
    public void aLoadedInterstitialShowsOnceThenNoneIsHeld() {
        List<Activity> shownOn = new ArrayList<>();
        // InterstitialAd is abstract in the ads stub, so the test supplies one that records each
        // activity it is shown on. It ignores the callback, so no dismiss event fires.
        LoadShowClass.mInterstitialAd = new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                shownOn.add(activity);
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }
        };
        // Any screen of the app serves as the activity to show on.
        Activity screen = Robolectric.buildActivity(TPNSubmittedscuccessfully.class).setup().get();
        LoadShowClass.Show(screen);
        assertEquals(List.of(screen), shownOn);
        // The static field is shared by every test in the JVM, so Show clearing it also keeps this
        // ad from leaking into later tests.
        assertNull(LoadShowClass.mInterstitialAd);
    }

    @Test
    public void countryFlagsFindACountryByItsCodeAndNothingElse() {
        TPNCountryFlags gb = TPNCountryFlags.getCountryByISO("gb");
        assertEquals("United Kingdom", gb.getName());
        assertEquals(R.drawable.flag_gb, gb.getFlag());
        // "NL" works in upper case. "numbers" is a URL path segment, and "zz" a code with no
        // country, so both must give null.
        assertEquals("Netherlands", TPNCountryFlags.getCountryByISO("NL").getName());
        assertNull(TPNCountryFlags.getCountryByISO("numbers"));
        assertNull(TPNCountryFlags.getCountryByISO("zz"));
    }
}
