/*
 * Terms screen shown until the user accepts. A link opens the terms page in a browser, OK requires
 * the checkbox and then records acceptance before opening the main screen, and cancel closes the
 * app. The splash screen checks the stored acceptance value to decide whether to show this screen
 * again.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class TPNTOSActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tpn_tos);
        Button ok = findViewById(R.id.ok);
        Button cancel = findViewById(R.id.cancel);
        TextView read = findViewById(R.id.read);
        CheckBox checkBox = findViewById(R.id.checkbox);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Keeps the existing paint flags and adds underlining, so the text reads as a link.
        read.setPaintFlags(read.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no app can open the link, the exception is caught and the tap does nothing.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/terms-of-service"));
                    startActivity(i);
                } catch (ActivityNotFoundException anfe) {

                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox.isChecked()) {
                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(TPNTOSActivity.this);
                    SharedPreferences.Editor editor = pref.edit();
                    // Any non-empty value makes the splash screen skip this screen from then on.
                    editor.putString("firsttimeopen", "1");
                    editor.apply();
                    startActivity(new Intent(TPNTOSActivity.this, TPNMainActivity.class));
                    finish();
                } else {
                    Toast.makeText(TPNTOSActivity.this, "Please agree to the terms and condition", Toast.LENGTH_LONG).show();
                }

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes every activity in this task and then ends the process.
                finishAffinity();
                System.exit(0);
            }
        });


    }
}
