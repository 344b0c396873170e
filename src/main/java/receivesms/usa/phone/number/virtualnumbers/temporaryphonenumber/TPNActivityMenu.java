/*
 * Shows the menu layout with two actions. Back finishes the screen. Terms hands the
 * terms-of-service address to whatever app handles ACTION_VIEW, such as a browser. The screen
 * keeps no state.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main screen's menu: back, and the terms of service link that TPNTOSActivity opens too.
 */
public class TPNActivityMenu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tpn_menu);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.terms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no installed app can view the link, startActivity throws
                // ActivityNotFoundException. It is caught and ignored, so the tap does nothing
                // instead of crashing the screen.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/terms-of-service")));
                } catch (ActivityNotFoundException anfe) {
                }
            }
        });
    }
}
