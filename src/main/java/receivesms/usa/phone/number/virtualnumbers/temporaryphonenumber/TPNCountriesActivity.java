/*
 * Shows the countries of the first site as a list. onCreate shows any interstitial waiting in
 * LoadShowClass, puts up a spinner and starts GetData. GetData fills countryNumbers_array off the
 * main thread through TPNGetPhoneNumersActivity.readtable. It then dismisses the spinner on the
 * main thread and attaches a TPNCountriesListAdapter over the filled list. The list is written
 * only by the background step and read only after that step ends.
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
 * Lists the countries of the first site, each as "Name N numbers" with the link its page writes
 * ("phone-numbers/us/"); TPNGetPhoneNumersActivity puts the base address in front of it.
 */
public class TPNCountriesActivity extends AppCompatActivity {

    ArrayList<TPNCountryNumbers> countryNumbers_array;
    RecyclerView recyclerView;
    ImageView back;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tpn_selectphonenumber);
        // Show clears the shared ad after showing it, so only the first list screen opened after a
        // load shows one.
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
                // This reads the plain "href" attribute, so links stay relative as the page writes
                // them. The other sites' screens use "abs:href" instead.
                TPNGetPhoneNumersActivity.readtable("https://www.receivesms.co/", "href", countryNumbers_array);
            } catch (Exception e) {
                return "e";
            }
            return "";
        }

        @Override
        protected void onPostExecute(String response) {
            // The result string isn't read. After a failure the list shows whatever rows were
            // added before it, possibly none.
            dialog.dismiss();
            recyclerView.setAdapter(new TPNCountriesListAdapter(countryNumbers_array, TPNCountriesActivity.this));
            recyclerView.setLayoutManager(new LinearLayoutManager(TPNCountriesActivity.this));
        }
    }
}
