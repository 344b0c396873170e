package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Tile "server1": TPNSecondServerCountriesActivity, TPNSecondServerNumersActivity, TPNSecondServerVerificationActivity. */
public class Server1ChainTest extends ScreenTestBase {

    /**
     * Shared by two tests. It asserts at each step, so a broken countries or numbers screen fails
     * here rather than later, and it returns the messages screen for +12025550143.
     */
    static Activity firstNumber() throws Exception {
        Activity countries = open(TPNSecondServerCountriesActivity.class, new Intent());
        assertEquals("United States", rows(countries).get(0));
        Activity numbers = tapRow(countries, 0);
        assertEquals(Arrays.asList("+12025550143", "+12025550178"), rows(numbers));
        return tapRow(numbers, 0);
    }

    @Test
    public void countriesLeadToPageTwoOfANumbersMessages() throws Exception {
        Activity messages = firstNumber();
        assertTrue(messages instanceof TPNSecondServerVerificationActivity);
        // Only the two newest messages are on page 1, because the page size is 2. Each row joins
        // sender, text and time with " | ", as rows() builds it.
        assertEquals(Arrays.asList("Amazon | Your code is 123456 | Just Now", "Uber | Uber code: 4242 | 5 minutes ago"), rows(messages));

        // getNextStartedActivity pops the intent, so this consumes the "previous" intent and
        // next() below gets the one from nextpage. The default 0 makes a missing pageno extra fail
        // the assertion.
        messages.findViewById(R.id.previouspage).performClick();
        assertEquals(1, shadowOf(messages).getNextStartedActivity().getIntExtra("pageno", 0));

        messages.findViewById(R.id.nextpage).performClick();
        Activity page2 = next(messages);
        assertEquals(Arrays.asList("Bank | Card ending 9921 was used | 12 minutes ago"), rows(page2));
    }

    @Test
    public void messagesTellOfNoneOrOfAFailedLoadAndMakeNoneUp() {
        Intent quiet = new Intent().putExtra("url", "https://sms24.me/en/numbers/12025550178");
        assertTrue(rows(open(TPNSecondServerVerificationActivity.class, quiet)).isEmpty());
        assertEquals("No Message Found..", ShadowToast.getTextOfLatestToast());

        // Page 2 of a number with no messages answers 404, so the screen must treat it as a failed
        // load and show no made-up rows. putExtra also changes quiet itself.
        assertTrue(rows(open(TPNSecondServerVerificationActivity.class, quiet.putExtra("pageno", 2))).isEmpty());
        assertEquals("Messages could not be loaded, try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchNarrowsTheCountriesAndKeepsThemWhenNothingMatches() {
        Activity countries = open(TPNSecondServerCountriesActivity.class, new Intent());
        EditText search = countries.findViewById(R.id.searchcountry);
        // "united" keeps two countries. "atlantis" keeps none, and the test expects a toast while
        // the list still shows the last matches instead of going empty.
        search.setText("united");
        assertEquals(Arrays.asList("United States", "United Kingdom"), rows(countries));
        search.setText("atlantis");
        assertEquals("No Country Found..", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("United States", "United Kingdom"), rows(countries));
    }

    @Test
    public void favouriteKeepsTheCountryAndReopensTheNumber() throws Exception {
        Activity messages = firstNumber();
        messages.findViewById(R.id.addfav).performClick();

        Activity favourites = open(TPNFavouriteNumbersActivity.class, new Intent());
        // A favourite from this chain shows the country name before the number.
        assertEquals(Arrays.asList("United States +12025550143"), rows(favourites));
        Activity again = tapRow(favourites, 0);
        assertTrue(again instanceof TPNSecondServerVerificationActivity);
        // The reopened screen gets the bundled flag_us drawable as an android.resource URI, built
        // from the package name and the resource id.
        assertEquals("android.resource://" + again.getPackageName() + "/" + R.drawable.flag_us, again.getIntent().getStringExtra("flagurl"));
        assertEquals("Amazon | Your code is 123456 | Just Now", rows(again).get(0));
    }
}
