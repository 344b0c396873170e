/*
 * Splash screen that waits three seconds on the main looper, then opens the terms screen on first
 * launch or the main screen afterwards. It finishes itself in both cases.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

public class TPNSplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tpn_splash);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                // The firsttimeopen preference is empty until TPNTOSActivity stores "1" on
                // acceptance; any non-empty value skips the terms screen.
                if (PreferenceManager.getDefaultSharedPreferences(TPNSplashActivity.this).getString("firsttimeopen", "").
                        equalsIgnoreCase("")) {
                    startActivity(new Intent(TPNSplashActivity.this, TPNTOSActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(TPNSplashActivity.this, TPNMainActivity.class));
                    finish();
                }
            }
        }, 3000);
    }
}
