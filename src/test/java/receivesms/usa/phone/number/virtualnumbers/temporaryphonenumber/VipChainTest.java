/*
 * Drives the VIP chain: numbers straight to their messages, with no country screen. It then saves
 * the third number as a favourite and reopens it from the favourites screen.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;

/** Tile "vip": VIPPhoneNumersActivity, VIPVerificationActivity. */
public class VipChainTest extends ScreenTestBase {

    @Test
    public void numbersLeadToTheirMessagesAndAFavouriteReopensThem() throws Exception {
        Activity numbers = open(VIPPhoneNumersActivity.class, new Intent());
        // Three numbers in data-file order, from both countries.
        assertEquals(Arrays.asList("+12025550143", "+12025550178", "+447700900123"), rows(numbers));
        // Row 2 is the UK number, which has one message in the data.
        Activity messages = tapRow(numbers, 2);
        assertTrue(messages instanceof VIPVerificationActivity);
        assertEquals(Arrays.asList("Google | G-775533 is your code | 2 minutes ago"), rows(messages));

        messages.findViewById(R.id.addfav).performClick();
        Activity favourites = open(TPNFavouriteNumbersActivity.class, new Intent());
        // A VIP favourite shows only the number, with no country name.
        assertEquals(Arrays.asList("+447700900123"), rows(favourites));
        Activity again = tapRow(favourites, 0);
        assertTrue(again instanceof VIPVerificationActivity);
        assertEquals(Arrays.asList("Google | G-775533 is your code | 2 minutes ago"), rows(again));
    }
}
