package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubsites.SmsSites;

/**
 * Runs the screens as the app joins them, against the stand-in sites serving src/test/resources/sites.txt
 * two to a page.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    static SmsSites sites;

    @Before
    public void startSitesAndProviders() throws Exception {
        // started inside the Android environment, so that client and server use the same TLS provider
        if (sites == null) {
            sites = new SmsSites("src/test/resources/sites.txt", 2).start();
        }
        // the host's part: Robolectric starts no manifest provider, Picasso.get() needs this one
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @AfterClass
    public static void stopSites() {
        if (sites != null) {
            sites.stop();
            sites = null;
        }
    }

    /** Lets the main looper run until done holds: fetches run on their own threads and post back. */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        if (rv != null) {
            waitFor(() -> rv.getAdapter() != null);
        }
        return activity;
    }

    /** Opens the screen that from asked for last, as the system would. */
    static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Each row of the list, laid out on a 480x4000 screen, as its texts joined by " | ". */
    static List<String> rows(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rv.getChildAt(i);
            StringJoiner shown = new StringJoiner(" | ");
            for (int j = 0; j < row.getChildCount(); j++) {
                if (row.getChildAt(j) instanceof TextView && ((TextView) row.getChildAt(j)).length() > 0) {
                    shown.add(((TextView) row.getChildAt(j)).getText());
                }
            }
            texts.add(shown.toString());
        }
        return texts;
    }

    /** Taps row i and opens what it asks for. */
    static Activity tapRow(Activity activity, int i) throws ClassNotFoundException {
        rows(activity);
        ((RecyclerView) activity.findViewById(R.id.rv)).getChildAt(i).performClick();
        return next(activity);
    }
}
