/*
 * Form that takes a phone number and, once the field is non-empty, shows a loading dialog for
 * three seconds before opening the submitted screen. The entered text is only checked for
 * emptiness here and is not passed on.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.satyajit.thespotsdialog.SpotsDialog;

public class TPNTPNAddNewNumberActivity extends AppCompatActivity {
    ImageView back;
    Button submit;
    Dialog dialog;
    EditText no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tpn_addnewnumber);

        back = findViewById(R.id.back);
        submit = findViewById(R.id.submit);
        no = findViewById(R.id.no);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace counts as input, so a single space passes this check.
                if (no.getText().toString().isEmpty()) {
                    Toast.makeText(TPNTPNAddNewNumberActivity.this, "Please enter phone number", Toast.LENGTH_SHORT).show();
                } else {
                    // A new dialog is built on each valid tap and stored in the field that the
                    // delayed task dismisses.
                    dialog = new SpotsDialog.Builder()
                            .setContext(TPNTPNAddNewNumberActivity.this)
                            .build();
                    dialog.show();
                    Handler handler = new Handler(Looper.getMainLooper());
                    // After 3000 ms on the main looper the dialog closes and this screen is
                    // replaced by TPNSubmittedscuccessfully.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            dialog.dismiss();
                            startActivity(new Intent(TPNTPNAddNewNumberActivity.this, TPNSubmittedscuccessfully.class));
                            finish();

                        }
                    }, 3000);
                }
            }
        });
    }


}
