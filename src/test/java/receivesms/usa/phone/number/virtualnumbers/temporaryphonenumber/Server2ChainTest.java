/*
 * Drives the mytempsms.com chain: countries, then numbers, then messages. The country list loads
 * two countries a page as the list scrolls. The tests check how far that loading goes, that a
 * failed page adds nothing, and the search toast. The countries screen's public fields (page,
 * recyclerViewState, countryNumbers_array, copypageurl, recyclerView) are read and set directly to
 * time and steer the loads.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Tile "server2": TPNThirdServerCountriesActivity, TPNThirdServerNumersActivity, TPNThirdServerVerificationActivity. */
public class Server2ChainTest extends ScreenTestBase {

    @Test
    public void countriesLeadToPageTwoOfANumbersMessages() throws Exception {
        Activity countries = open(TPNThirdServerCountriesActivity.class, new Intent());
        // Page 1 holds two countries, and each row shows only the first word of its name, so both
        // read "United".
        assertEquals(Arrays.asList("United", "United"), rows(countries));
        Activity numbers = tapRow(countries, 0);
        // This site writes numbers split by ';' after a "+". The test expects plain digits with no
        // "+".
        assertEquals(Arrays.asList("12025550143", "12025550178"), rows(numbers));
        Activity messages = tapRow(numbers, 0);
        assertTrue(messages instanceof TPNThirdServerVerificationActivity);
        assertEquals(Arrays.asList("Amazon | Your code is 123456 | Just Now", "Uber | Uber code: 4242 | 5 minutes ago"), rows(messages));

        messages.findViewById(R.id.nextpage).performClick();
        assertEquals(Arrays.asList("Bank | Card ending 9921 was used | 12 minutes ago"), rows(next(messages)));
    }

    @Test
    public void scrollingToTheEndLoadsMorePagesUpToSix() {
        TPNThirdServerCountriesActivity countries = open(TPNThirdServerCountriesActivity.class, new Intent());
        // Six scrolls, for pages 2 to 7. Clearing recyclerViewState first lets waitFor tell when
        // the screen has handled this scroll.
        for (int page = 2; page <= 7; page++) {
            countries.recyclerViewState = null;
            rows(countries);
            countries.recyclerView.smoothScrollBy(0, 4000);
            // The list should hold min(page, 6) * 2 countries: 4 after the first scroll, 12 from
            // the fifth on. The seventh scroll must stop at page 6. waitFor gives up after 500
            // rounds of 20 ms and asserts anyway.
            waitFor(() -> countries.recyclerViewState != null && countries.countryNumbers_array.size() == Math.min(countries.page, 6) * 2);
        }
        assertEquals(6, countries.page);
        assertEquals(12, countries.countryNumbers_array.size());
        // getFlag of the twelfth country holds its country page link on the site, not an image.
        assertEquals("https://mytempsms.com/receive-sms-online/dk.html", countries.countryNumbers_array.get(11).getFlag());
    }

    @Test
    public void aPageThatFailsToLoadAddsNothing() {
        TPNThirdServerCountriesActivity countries = open(TPNThirdServerCountriesActivity.class, new Intent());
        countries.copypageurl = "https://mytempsms.com/receive-sms-online/missing.html";
        Object firstLoad = countries.recyclerView.getAdapter();
        rows(countries);
        countries.recyclerView.smoothScrollBy(0, 4000);
        // The screen sets a new adapter once the attempt ends, so a changed adapter marks the
        // failed load as handled.
        waitFor(() -> countries.recyclerView.getAdapter() != firstLoad);
        assertEquals(2, countries.countryNumbers_array.size());
    }

    @Test
    public void searchWithNoMatchShowsAToast() {
        Activity countries = open(TPNThirdServerCountriesActivity.class, new Intent());
        ((EditText) countries.findViewById(R.id.searchcountry)).setText("atlantis");
        assertEquals("No Country Found..", ShadowToast.getTextOfLatestToast());
    }
}
