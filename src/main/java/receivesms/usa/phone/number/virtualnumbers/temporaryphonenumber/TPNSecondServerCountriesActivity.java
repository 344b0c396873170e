/*
 * Shows the second site's countries with a live search. onCreate puts up a spinner, hooks the
 * search field to filter and starts GetData. GetData reads the countries page into
 * countryNumbers_array off the main thread. When it finishes it dismisses the spinner and creates
 * countriesAdapter over that list. filter never changes countryNumbers_array, so each search runs
 * over the full list and deleting text brings earlier rows back. Unlike the other list screens,
 * this one shows no interstitial when it opens.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.satyajit.thespotsdialog.SpotsDialog;

import java.util.ArrayList;

/**
 * Lists the countries of the second site, each linking to its page (last segment = ISO code), with
 * a search field that narrows the list.
 */
public class TPNSecondServerCountriesActivity extends AppCompatActivity {

    ArrayList<TPNCountryNumbers> countryNumbers_array;
    RecyclerView recyclerView;
    ImageView back;
    /**
     * Set only in onPostExecute. filter touches it only when some row matched.
     */
    TPNCountriesAdapter countriesAdapter;
    Dialog dialog;
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tpn_secondservercountries);

        dialog = new SpotsDialog.Builder().setContext(this).build();
        dialog.show();
        editText = findViewById(R.id.searchcountry);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, deletions included, so the list follows each keystroke.
                // An empty text is contained in every name, so it matches every row.
                filter(editable.toString());
            }
        });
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
                // "abs:href" makes jsoup resolve each link against the page address, so each row
                // holds a full URL.
                TPNGetPhoneNumersActivity.readtable("https://sms24.me/en/countries", "abs:href", countryNumbers_array);
            } catch (Exception e) {
                return "e";
            }
            return "";
        }

        @Override
        protected void onPostExecute(String response) {
            dialog.dismiss();
            countriesAdapter = new TPNCountriesAdapter(countryNumbers_array, TPNSecondServerCountriesActivity.this);
            recyclerView.setAdapter(countriesAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(TPNSecondServerCountriesActivity.this));
        }
    }

    /**
     * Case-insensitive substring match on the country name; with no match the toast shows and the
     * list stays as it was.
     */
    private void filter(String text) {
        // Example: take rows "United States", "United Kingdom" and "Canada". The text "UNI"
        // lowercases to "uni" and keeps the first two rows. The text "xyz" keeps none, so the
        // toast shows and the adapter keeps its previous rows.
        ArrayList<TPNCountryNumbers> filteredList = new ArrayList<>();
        for (TPNCountryNumbers countryNumbers : countryNumbers_array) {
            if (countryNumbers.getCountry_name().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(countryNumbers);
            }
        }
        if (filteredList.isEmpty()) {
            Toast.makeText(TPNSecondServerCountriesActivity.this, "No Country Found..", Toast.LENGTH_SHORT).show();
        } else {
            countriesAdapter.filterList(filteredList);
        }
    }
}
