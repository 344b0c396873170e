/*
 * Drives the receivesms.co chain: countries with counts, then numbers, then messages. It checks
 * the number header and that this chain has no next page. It also checks that a favourite saves
 * only once and reopens the number, and that a country the site lacks leaves the screen's own
 * numbers.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Tile "server3": TPNCountriesActivity, TPNGetPhoneNumersActivity, VerificationActivity. */
public class Server3ChainTest extends ScreenTestBase {

    static Activity firstNumber() throws Exception {
        Activity countries = open(TPNCountriesActivity.class, new Intent());
        // The country row joins the name and a count text. The count is 2 because the data file
        // gives the US two numbers.
        assertEquals("United States | 2 numbers", rows(countries).get(0));
        Activity numbers = tapRow(countries, 0);
        assertEquals(Arrays.asList("+12025550143", "+12025550178"), rows(numbers));
        return tapRow(numbers, 0);
    }

    @Test
    public void countriesLeadToANumbersMessages() throws Exception {
        Activity messages = firstNumber();
        assertTrue(messages instanceof VerificationActivity);
        assertEquals("+12025550143", ((TextView) messages.findViewById(R.id.text1)).getText().toString());
        assertEquals(Arrays.asList("Amazon | Your code is 123456 | Just Now", "Uber | Uber code: 4242 | 5 minutes ago"), rows(messages));
        assertEquals(View.GONE, messages.findViewById(R.id.nextpage).getVisibility());
    }

    @Test
    public void favouriteIsSavedOnceAndReopensTheNumber() throws Exception {
        Activity messages = firstNumber();
        messages.findViewById(R.id.addfav).performClick();
        assertEquals("Added To Favourite", ShadowToast.getTextOfLatestToast());
        // A second tap on the same number must not save it again. The favourites list below has
        // one entry.
        messages.findViewById(R.id.addfav).performClick();
        assertEquals("Number Already Added", ShadowToast.getTextOfLatestToast());

        Activity favourites = open(TPNFavouriteNumbersActivity.class, new Intent());
        // Unlike the other chains, a favourite from this chain shows only the number.
        assertEquals(Arrays.asList("+12025550143"), rows(favourites));
        Activity again = tapRow(favourites, 0);
        assertTrue(again instanceof VerificationActivity);
        assertEquals("Amazon | Your code is 123456 | Just Now", rows(again).get(0));
    }

    @Test
    public void aSiteThatDoesNotAnswerLeavesTheFallbackNumbers() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TPNGetPhoneNumersActivity.class).putExtra("url", "phone-numbers/zz/");
        assertEquals(Arrays.asList("Australia +61480089161", "Australia +61409425134", "Australia +61476857122"),
                rows(open(TPNGetPhoneNumersActivity.class, intent)));
    }
}
