/*
 * Lists all numbers of the second site on one screen. onCreate shows any waiting interstitial,
 * puts up a spinner and starts GetData. GetData reads the all-numbers page into
 * countryNumbers_array off the main thread. When it finishes it dismisses the spinner and attaches
 * a TPNPhoneNumbersListAdapter. A tap on a row opens VIPVerificationActivity with that row's link,
 * number and page 1.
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
 * Lists every number of the second site; a row opens VIPVerificationActivity.
 */
public class VIPPhoneNumersActivity extends AppCompatActivity {

    ArrayList<TPNCountryNumbers> countryNumbers_array;
    RecyclerView recyclerView;
    ImageView back;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tpn_selectphonenumber);
        // Shows and drops the ad that LoadShowClass holds, if one finished loading.
        LoadShowClass.Show(this);

        dialog = new SpotsDialog.Builder().setContext(this).build();
        dialog.show();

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

    private class GetData extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            try {
                // "abs:href" gives full link addresses, which the adapter passes on unchanged as
                // the "url" extra.
                TPNGetPhoneNumersActivity.readtable("https://sms24.me/en/numbers", "abs:href", countryNumbers_array);
            } catch (Exception e) {
                return "e";
            }
            return "";
        }

        @Override
        protected void onPostExecute(String response) {
            // The result string isn't read, so on failure the list shows the rows read before it.
            dialog.dismiss();
            recyclerView.setAdapter(new TPNPhoneNumbersListAdapter(countryNumbers_array, VIPPhoneNumersActivity.this, VIPVerificationActivity.class));
            recyclerView.setLayoutManager(new LinearLayoutManager(VIPPhoneNumersActivity.this));
        }
    }
}
