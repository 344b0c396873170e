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

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TPNGetPhoneNumersActivity extends AppCompatActivity {

    ArrayList<TPNCountryNumbers> countryNumbers_array;
    RecyclerView recyclerView;
    int miss_first = 0;
    String pass_url = "";
    ImageView back;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tpn_selectphonenumber);
        LoadShowClass.Show(this);

        dialog = new SpotsDialog.Builder().setContext(this).build();
        dialog.show();

        // The "url" extra is appended as given to the base address.
        pass_url = "https://www.receivesms.co/" + getIntent().getStringExtra("url");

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
     * Fetches and parses the page off the main thread. countryNumbers_array is filled in the
     * background and read only in onPostExecute.
     */
    private class GetData extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            String response = "e";
            try {

                readtable(pass_url, "abs:href", countryNumbers_array);
                // An empty string marks success; "e" remains after any error. onPostExecute looks
                // only at the list size, not at this value.
                response = "";
            } catch (Exception e) {
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {

            // onPostExecute already runs on the main thread, so this runs immediately.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }
            });

            // When scraping gave nothing, three fixed entries keep the screen from being empty.
            if (countryNumbers_array.size() <= 0) {
                TPNCountryNumbers countryNumbers = new TPNCountryNumbers();
                countryNumbers.setCountry_name("Australia +61480089161");
                countryNumbers.setFlag("https://sms24.me/en/numbers/61480089161");
                countryNumbers_array.add(countryNumbers);

                TPNCountryNumbers countryNumbers1 = new TPNCountryNumbers();
                countryNumbers1.setCountry_name("Australia +61409425134");
                countryNumbers1.setFlag("https://sms24.me/en/numbers/61409425134");
                countryNumbers_array.add(countryNumbers1);

                TPNCountryNumbers countryNumbers2 = new TPNCountryNumbers();
                countryNumbers2.setCountry_name("Australia +61476857122");
                countryNumbers2.setFlag("https://sms24.me/en/numbers/61476857122");
                countryNumbers_array.add(countryNumbers2);
            }


            TPNPhoneNumbersListAdapter arrayAdapter = new TPNPhoneNumbersListAdapter(countryNumbers_array, TPNGetPhoneNumersActivity.this);
            recyclerView.setAdapter(arrayAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(TPNGetPhoneNumersActivity.this));
        }

        @Override
        protected void onProgressUpdate(String... text) {
        }
    }

    /**
     * Reads the table page at pass_url into countryNumbers_array, one entry a row: the third cell
     * (index 2) is the text, the link of the fifth (index 4) is read by the attribute link
     * ("abs:href" for an absolute one, "href" as the page writes it). Every screen that lists a
     * table page reads it here.
     */
    static void readtable(String pass_url, String link, ArrayList<TPNCountryNumbers> countryNumbers_array) {
        Document doc = null;
        try {
            // 30-second timeout. On IOException doc stays null and the select below throws
            // to the caller with the list left empty (here onPostExecute then falls back to
            // its fixed entries).
            doc = Jsoup.connect(pass_url)
                    .timeout(30 * 1000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("http://www.google.com").get();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Elements tbody = doc.getElementsByTag("table").select("tbody");
        Elements trs = tbody.select("tr");

        // A one-row table is read directly, because the sibling walk below would skip its
        // only row. The third cell (index 2) is the display text. The fifth cell (index 4)
        // holds the link.
        if (trs.size() == 1) {
            TPNCountryNumbers countryNumbers = new TPNCountryNumbers();
            countryNumbers.setCountry_name(trs.select("td").get(2).text());
            countryNumbers.setFlag(trs.select("td").get(4).select("a").attr(link));
            countryNumbers_array.add(countryNumbers);
        } else {
            // rows following each row, so the first row is skipped; a row without the five cells
            // is passed over, not let end the list
            for (Element row : trs.next()) {
                if (row.select("td").size() < 5) {
                    continue;
                }
                TPNCountryNumbers countryNumbers = new TPNCountryNumbers();
                countryNumbers.setCountry_name(row.select("td").get(2).text());
                countryNumbers.setFlag(row.select("td").get(4).select("a").attr(link));
                countryNumbers_array.add(countryNumbers);
            }
        }
    }
}
