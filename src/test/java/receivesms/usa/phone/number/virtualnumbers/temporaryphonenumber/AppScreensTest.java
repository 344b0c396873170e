/*
 * Drives the app's own screens under Robolectric and checks where each tap leads. Each test builds
 * an activity, taps views with performClick, and advances the main looper where a screen waits on
 * a timer. It then reads the next started Intent through opened or the shadow. Shared preferences
 * carry state between activity instances. The tests write the "firsttimeopen" flag and the
 * "favlist" JSON directly to steer later screens.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The first commit's own screens: splash, terms, main, menu, favourites, add number, ad screens. */
public class AppScreensTest extends ScreenTestBase {

    /**
     * getNextStartedActivity removes the Intent it returns from the queue, so repeated calls see
     * each started screen once, in order. With none started it returns null, and this method then
     * throws.
     */
    static String opened(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensTheTermsUntilTheyAreAcceptedThenTheMainScreen() {
        Activity splash = Robolectric.buildActivity(TPNSplashActivity.class).setup().get();
        // Three seconds of looper time lets the splash's delayed start run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(TPNTOSActivity.class.getName(), opened(splash));
        assertTrue(splash.isFinishing());

        // A stored "1" under "firsttimeopen" is what the terms screen saves on acceptance (checked
        // below), so a fresh splash goes to the main screen.
        PreferenceManager.getDefaultSharedPreferences(splash).edit().putString("firsttimeopen", "1").commit();
        Activity again = Robolectric.buildActivity(TPNSplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(TPNMainActivity.class.getName(), opened(again));
    }

    @Test
    public void termsNeedTheBoxTickedAndLinkToTheTerms() {
        Activity tos = Robolectric.buildActivity(TPNTOSActivity.class).setup().get();
        // With the box unticked, ok must neither save nor move on.
        tos.findViewById(R.id.ok).performClick();
        assertEquals("Please agree to the terms and condition", ShadowToast.getTextOfLatestToast());
        assertFalse(tos.isFinishing());

        tos.findViewById(R.id.read).performClick();
        Intent link = shadowOf(tos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://docs.example/terms-of-service", link.getDataString());

        ((CheckBox) tos.findViewById(R.id.checkbox)).setChecked(true);
        // Once the box is ticked, ok saves the acceptance in default preferences before starting
        // the main screen and finishing.
        tos.findViewById(R.id.ok).performClick();
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(tos).getString("firsttimeopen", ""));
        assertEquals(TPNMainActivity.class.getName(), opened(tos));
        assertTrue(tos.isFinishing());
    }

    @Test
    public void eachTileOpensItsScreen() {
        Activity main = Robolectric.buildActivity(TPNMainActivity.class).setup().get();
        // The two arrays pair by index. Tile ids don't follow the site numbering: server1 opens
        // the second-site countries screen, and server3 opens the first site's.
        int[] tiles = {R.id.menu, R.id.server1, R.id.server2, R.id.server3, R.id.vip, R.id.favourite, R.id.request};
        Class<?>[] screens = {TPNActivityMenu.class, TPNSecondServerCountriesActivity.class, TPNThirdServerCountriesActivity.class,
                TPNCountriesActivity.class, VIPPhoneNumersActivity.class, TPNFavouriteNumbersActivity.class, TPNTPNAddNewNumberActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // One activity takes every tap because opened consumes each Intent, so each assertion
            // sees only the latest click's screen.
            main.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), opened(main));
        }
    }

    @Test
    public void menuLinksToTheTermsAndGoesBack() {
        Activity menu = Robolectric.buildActivity(TPNActivityMenu.class).setup().get();
        menu.findViewById(R.id.terms).performClick();
        assertEquals("https://docs.example/terms-of-service", shadowOf(menu).getNextStartedActivity().getDataString());
        menu.findViewById(R.id.back).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void favouritesShowWhatIsSavedAndOpenItsServersScreen() {
        // With nothing saved, the empty-state view shows and the list has no rows.
        Activity empty = Robolectric.buildActivity(TPNFavouriteNumbersActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.nodata).getVisibility());
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.rv)).getAdapter().getItemCount());

        // One entry for each whichserver value "1" to "4". The third entry's name is a flag
        // address, and its row shows the image view with empty text.
        empty.getSharedPreferences("favlistitem", 0).edit().putString("favlist", "["
                + "{'url':'https://www.receivesms.co/phone-numbers/us/12025550143/','whichserver':'1','name':'+12025550143'},"
                + "{'url':'https://sms24.me/en/numbers/12025550143','whichserver':'2','name':'United States +12025550143'},"
                + "{'url':'https://mytempsms.com/receive-sms-online/us/12025550143.html','whichserver':'3','name':'https://mytempsms.com/flags/us.svg'},"
                + "{'url':'https://sms24.me/en/numbers/447700900123','whichserver':'4','name':'+447700900123'}]").commit();
        Activity favourites = Robolectric.buildActivity(TPNFavouriteNumbersActivity.class).setup().get();
        assertEquals(View.GONE, favourites.findViewById(R.id.nodata).getVisibility());
        assertEquals(Arrays.asList("+12025550143", "United States +12025550143", "", "+447700900123"), rows(favourites));
        RecyclerView rv = favourites.findViewById(R.id.rv);
        assertEquals(View.VISIBLE, rv.getChildAt(2).findViewById(R.id.imgdata).getVisibility());
        Class<?>[] screens = {VerificationActivity.class, TPNSecondServerVerificationActivity.class,
                TPNThirdServerVerificationActivity.class, VIPVerificationActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Rows keep the saved order, so row i opens the screen for whichserver i+1.
            rv.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), opened(favourites));
        }
    }

    @Test
    public void addNumberNeedsANumberThenConfirms() {
        Activity form = Robolectric.buildActivity(TPNTPNAddNewNumberActivity.class).setup().get();
        // An empty field only toasts; no screen is started.
        form.findViewById(R.id.submit).performClick();
        assertEquals("Please enter phone number", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.no)).setText("+15550100");
        form.findViewById(R.id.submit).performClick();
        // The confirmation screen starts only after a delay, hence the three seconds of looper
        // time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(TPNSubmittedscuccessfully.class.getName(), opened(form));
        assertTrue(form.isFinishing());
    }

    @Test
    public void adScreensCarryOnWithoutAnAd() {
        Activity ads = Robolectric.buildActivity(ShowAdmobads.class).setup().get();
        // idle runs the tasks the screen posted. That is where it settles on the no-ad layout
        // checked next.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, ads.findViewById(R.id.text1).getVisibility());
        assertEquals(View.VISIBLE, ads.findViewById(R.id.nextload).getVisibility());
        ads.findViewById(R.id.next).performClick();
        assertTrue(ads.isFinishing());

        Activity ads1 = Robolectric.buildActivity(ShowAdmobads1.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(ads1.isFinishing());
    }
}
