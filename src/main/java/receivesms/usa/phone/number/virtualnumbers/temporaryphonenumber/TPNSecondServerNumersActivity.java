/*
 * Shows the numbers of one second-site country. onCreate stores the intent's name in a static
 * field, plus a resource URI built from its flag drawable id. It then starts GetData, which reads
 * the intent's "url" page into countryNumbers_array. When GetData finishes, it attaches a
 * TPNPhoneNumbersListAdapter whose taps open TPNSecondServerVerificationActivity. The static
 * fields outlive this screen and hold the last country opened, for whichever screen reads them.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.satyajit.thespotsdialog.SpotsDialog;

import java.util.ArrayList;

/**
 * Lists the numbers of one country of the second site ("url", "name", "flag" drawable id); a row
 * opens TPNSecondServerVerificationActivity. get_name and get_flag keep the chosen country for it.
 */
public class TPNSecondServerNumersActivity extends AppCompatActivity {

    static String get_name, get_flag;
    ArrayList<TPNCountryNumbers> countryNumbers_array;
    RecyclerView recyclerView;
    ImageView back;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tpn_selectphonenumber);
        LoadShowClass.Show(this);

        dialog = new SpotsDialog.Builder().setContext(this).build();
        dialog.show();

        // Because the field is static, the name stays set after this screen closes, and each new
        // open overwrites it.
        get_name = getIntent().getStringExtra("name");
        // the flag drawable as a string Picasso loads
        get_flag = "android.resource://" + getPackageName() + "/" + getIntent().getIntExtra("flag", 0);
        recyclerView = findViewById(R.id.rv);
        countryNumbers_array = new ArrayList<>();
        back = findViewById(R.id.back);

        new GetData().execute();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Holds no anonymous class: TPNSecondServerNumersActivity$GetData$1 is the Runnable that
     * dismisses the dialog.
     */
    class GetData extends AsyncTask<String, String, String> {
        /**
         * Captures the enclosing screen once, so both steps reach its intent, list and views
         * through one reference.
         */
        final TPNSecondServerNumersActivity activity = TPNSecondServerNumersActivity.this;

        @Override
        protected String doInBackground(String... strings) {
            try {
                TPNGetPhoneNumersActivity.readtable(activity.getIntent().getStringExtra("url"), "abs:href", activity.countryNumbers_array);
            } catch (Exception e) {
                return "e";
            }
            return "";
        }

        @Override
        protected void onPostExecute(String response) {
            // onPostExecute already runs on the main thread, and there runOnUiThread runs the
            // Runnable at once. So the spinner is dismissed before the adapter is set.
            activity.runOnUiThread(new TPNSecondServerNumersActivity$GetData$1(this));
            activity.recyclerView.setAdapter(new TPNPhoneNumbersListAdapter(activity.countryNumbers_array, activity, TPNSecondServerVerificationActivity.class));
            activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        }
    }
}
