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

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubsites.SmsSites;

/**
 * The start command (see README), not a test: the host's part under Robolectric. With the stand-in
 * sites up on the data file -Dsites.data, it creates the launcher activity, lets the main looper
 * run, opens each activity that the app starts and prints each screen with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        SmsSites sites = new SmsSites(System.getProperty("sites.data"), 10).start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        try {
            Activity screen = Robolectric.buildActivity(TPNSplashActivity.class).setup().get();
            while (screen != null) {
                // let its pages load, print it, then give its timers (the splash's 3 s) their time
                for (int i = 0; i < 50; i++) {
                    shadowOf(getMainLooper()).idle();
                    Thread.sleep(20);
                }
                System.out.println("== " + screen.getClass().getSimpleName());
                print(screen.getWindow().getDecorView(), "  ");
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
                Intent next = shadowOf(screen).getNextStartedActivity();
                screen = next == null || next.getComponent() == null ? null
                        : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            sites.stop();
        }
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 480, 4000);
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), view instanceof RecyclerView ? indent + "- " : indent);
            }
        }
    }
}
