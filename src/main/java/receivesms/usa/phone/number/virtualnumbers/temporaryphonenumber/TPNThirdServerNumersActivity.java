/*
 * Shows the numbers of one third-site country by scraping the page here rather than through
 * readtable. onCreate keeps the intent's name and flag URL in static fields and starts GetData.
 * GetData fetches the intent's "url" with jsoup and turns each card into a row holding the link
 * text and absolute link. When it finishes it attaches a TPNThirdServerNumbersAdapter. doc is
 * written only by the background step.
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

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Lists the numbers of one country of the third site ("url", "name", "flag" image URL), read from
 * its cards like TPNThirdServerCountriesActivity reads the countries. get_name and get_flag keep the
 * chosen country for the rows and the messages screen.
 */
public class TPNThirdServerNumersActivity extends AppCompatActivity {

    static String get_name, get_flag;
    ArrayList<TPNCountryNumbers> countryNumbers_array;
    RecyclerView recyclerView;
    Document doc = null;
    ImageView back;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tpn_selectphonenumber);
        LoadShowClass.Show(this);

        dialog = new SpotsDialog.Builder().setContext(this).build();
        dialog.show();

        get_name = getIntent().getStringExtra("name");
        // Here "flag" is an image URL string, not a drawable id as in the second site's numbers
        // screen. TPNThirdServerVerificationActivity loads it as an SVG when no "flagurl" is
        // given.
        get_flag = getIntent().getStringExtra("flag");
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
                try {
                    // Waits up to 30000 ms for the page. The request sends a desktop browser user
                    // agent and a referrer.
                    doc = Jsoup.connect(getIntent().getStringExtra("url"))
                            .timeout(30000)
                            .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                            .referrer("http://www.google.com")
                            .get();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // One card a number: the link's text is the number as the site writes it (the
                // adapter reads its digits back), its address the number's page.
                for (Element element : doc.getElementsByAttributeValue("class", "col-sm-6")) {
                    // select gathers every "div.bg-white" in the card. text() joins the texts of
                    // all matched links with spaces, while attr returns the first link's value. So
                    // a card is read as intended when it holds one link.
                    Elements div1 = element.select("div.bg-white");
                    TPNCountryNumbers number = new TPNCountryNumbers();
                    number.setCountry_name(div1.select("a").text());
                    number.setFlag(div1.select("a").attr("abs:href"));
                    countryNumbers_array.add(number);
                }
            } catch (Exception e) {
                return "e";
            }
            return "";
        }

        @Override
        protected void onPostExecute(String response) {
            // The result isn't read, so after a failure the rows added before it still show.
            dialog.dismiss();
            recyclerView.setAdapter(new TPNThirdServerNumbersAdapter(countryNumbers_array, TPNThirdServerNumersActivity.this));
            recyclerView.setLayoutManager(new LinearLayoutManager(TPNThirdServerNumersActivity.this));
        }
    }
}
