/*
 * Shows a list of countries scraped from a paged web listing, with a search box, and loads further
 * pages as the user scrolls to the end. onCreate sets up the views, shows a progress dialog and
 * starts GetData for the base URL. GetData downloads pageurl with Jsoup off the UI thread and
 * parses each card into a TPNCountryNumbers. onPostExecute appends those entries to
 * countryNumbers_array and rebuilds the adapter. When the list comes to rest at its bottom, the
 * scroll listener builds the next page URL from copypageurl and starts another GetData, up to page
 * 6. filter reads the same shared list to narrow what the adapter shows.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class TPNThirdServerCountriesActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Holds the most recently downloaded page; GetData writes and reads it on its background
     * thread.
     */
    Document doc = null;
    /**
     * Number of the last page requested; 1 is the base URL with no query, and the scroll listener
     * raises it to at most 6.
     */
    int page = 1;
    ArrayList<TPNCountryNumbers> countryNumbers_array;
    ImageView back;
    TPNThirdServerCountriesAdapter countriesListAdapter;
    Dialog dialog;
    EditText editText;
    private boolean loading = true;
    LinearLayoutManager mLayoutManager;

    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Index of the last entry after the previous load, used to scroll back to the old end once the
     * adapter is rebuilt; 0 means no load has set it yet.
     */
    int lastitemsize;
    Parcelable recyclerViewState;

    /**
     * pageurl is the address GetData fetches; copypageurl keeps the base, so each "?page=" query
     * is added to it rather than to an earlier query.
     */
    String pageurl = "https://mytempsms.com/receive-sms-online/country.html";
    String copypageurl = "https://mytempsms.com/receive-sms-online/country.html";

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter only exists once the first load has finished, so an early resume has nothing
        // to refresh.
        if (countriesListAdapter!=null){
            countriesListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            setContentView(R.layout.tpn_secondservercountries);
            // The dialog stays up until onPostExecute dismisses it after the first load.
            dialog = new SpotsDialog.Builder().setContext(this).build();
            dialog.show();
            editText=findViewById(R.id.searchcountry);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Every edit refilters the full list; an empty search text matches every
                    // entry, because contains("") is always true.
                    filter(editable.toString());

                }
            });
            recyclerView = findViewById(R.id.rv);
            countryNumbers_array = new ArrayList<>();
            back = findViewById(R.id.back);

            // Loads page 1 from the base URL.
            new GetData().execute();

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (!recyclerView.canScrollVertically(1)) {
                            // here we are getting recyclerview if it has scrolled at last or not using canScrollVertically(1)
                            // so if recyclerview at last item it will execute the if condition

                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                // page runs 1 to 6, so pages 2 to 6 are fetched, at most six pages in
                                // all. E.g. page = 5 becomes 6 and fetches "...country.html?page=6";
                                // after that the condition stops further loads.
                                if (page <=5) {
                                    page = page + 1;
                                    pageurl = copypageurl + "?page=" + page;
                                    new GetData().execute();
                                }

                                // Reads mLayoutManager, which onPostExecute creates, so this
                                // depends on a load having finished.
                                recyclerViewState = mLayoutManager.onSaveInstanceState();

                            }

                        }
                    }
                });



        } catch (OutOfMemoryError e) {

        }

    }





    /**
     * Downloads pageurl and turns its cards into entries in the background, then updates the list
     * on the UI thread. It returns "e" on failure and "" otherwise, but onPostExecute does not
     * look at the result.
     */
    private class GetData extends AsyncTask<String, String, String> {
        /**
         * This page's countries. They join countryNumbers_array in onPostExecute, on the UI thread
         * that the search and the list read it on.
         */
        ArrayList<TPNCountryNumbers> pagecountries = new ArrayList<>();

        protected void onPreExecute() {

        }


        protected String doInBackground(String... arg0) {
            try {
                //we will get the webcontent(Html Code) using JSOUP library
                try {
                    // Each request waits at most 30 seconds and sends the fixed user agent and
                    // referrer.
                    doc = Jsoup.connect(pageurl)
                            .timeout(30000)
                            .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                            .referrer("http://www.google.com")
                            .get();
                } catch (IOException e) {
                    e.printStackTrace();
                    // doc still holds the previous page, which must not be read again
                    return "e";
                }
                // Any failure while parsing ends up in the outer catch, which returns "e". The
                // countries read before it are still added.
                Elements cards = doc.getElementsByAttributeValue("class", "col-sm-6");
                // Each element whose class attribute is exactly "col-sm-6" is treated as one
                // country card.
                for (Element element : cards) {
                    Elements div = element.getElementsByAttributeValueMatching("class", "card text-center border-0 shadow p-3 mb-4 bg-white rounded");
                    Elements div1 = div.select("div.bg-white");
                    TPNCountryNumbers countryNumbers = new TPNCountryNumbers();
                    String linktext = div1.select("a").text();
                    // Keeps the text before the first "mobile phone number", so "Canada mobile
                    // phone number" gives "Canada " with its trailing space; text without the
                    // phrase is kept whole.
                    String name = linktext.split("mobile phone number")[0];
                    // absUrl resolves the image src against the page address. A card without an
                    // image makes first() return null, and the loop ends in the outer catch.
                    String flagurl = div.select("a").select("div.card-body").select("img").first().absUrl("src");
                    // Name and flag URL are packed into one string joined by '@', which the
                    // adapter splits again; the country page link goes into the flag field.
                    countryNumbers.setCountry_name(name + "@" + flagurl);
                    countryNumbers.setFlag(div1.select("a").attr("abs:href"));
                    pagecountries.add(countryNumbers);
                }
            } catch (Exception e) {
                return "e";
            }
            return "";

        }


        protected void onPostExecute(String result) {
            // Appends rather than replaces, so each later page adds to the entries already shown.
            countryNumbers_array.addAll(pagecountries);
            // onPostExecute already runs on the UI thread, so runOnUiThread runs this at once;
            // later loads dismiss a dialog that is already closed.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stuff that updates the UI
                    if (dialog!=null)
                    {
                        dialog.dismiss();
                    }


                }
            });
            // fall back to a fixed list of countries when nothing could be loaded
            if (countryNumbers_array.size() <= 0) {
                // The fallback applies only while the list is still empty, so a failed later page
                // keeps the entries loaded before it.
                TPNCountryNumbers countryNumbers = new TPNCountryNumbers();
                // Uses the same "name@flag url" form as parsed entries, so the adapter handles
                // both alike.
                countryNumbers.setCountry_name("United Kingdom@https://temporary-phone-number.com/style/flags/round/gb.png");
                countryNumbers.setFlag("https://temporary-phone-number.com/UK-Phone-Number/");
                countryNumbers_array.add(countryNumbers);

                TPNCountryNumbers countryNumbers1 = new TPNCountryNumbers();
                countryNumbers1.setCountry_name("Netherlands@https://temporary-phone-number.com/style/flags/round/nl.png");
                countryNumbers1.setFlag("https://temporary-phone-number.com/Netherlands-Phone-Number");
                countryNumbers_array.add(countryNumbers1);


                TPNCountryNumbers countryNumbers2 = new TPNCountryNumbers();
                countryNumbers2.setCountry_name("United States@https://temporary-phone-number.com/style/flags/round/us.png");
                countryNumbers2.setFlag("https://temporary-phone-number.com/US-Phone-Number");
                countryNumbers_array.add(countryNumbers2);


                TPNCountryNumbers countryNumbers3 = new TPNCountryNumbers();
                countryNumbers3.setCountry_name("Russia@https://temporary-phone-number.com/style/flags/round/ru.png");
                countryNumbers3.setFlag("https://temporary-phone-number.com/Russia-Phone-Number");
                countryNumbers_array.add(countryNumbers3);
            }
            // A new adapter and layout manager are made on every load, which would put the list
            // back at the top without the scroll below.
            countriesListAdapter = new TPNThirdServerCountriesAdapter(countryNumbers_array, TPNThirdServerCountriesActivity.this);
            mLayoutManager = new LinearLayoutManager(TPNThirdServerCountriesActivity.this);
            // A first page of 20 entries sets this to 19. When the second page brings the list to
            // 40, the view scrolls to index 19, the last old entry, and the value becomes 39. If
            // the first load gave a single entry, it stays 0 and the next load is handled like the
            // first.
            if (lastitemsize == 0) {
                lastitemsize = countryNumbers_array.size() - 1;
            } else {
                mLayoutManager.scrollToPositionWithOffset(lastitemsize, 0);
                lastitemsize = countryNumbers_array.size() - 1;
            }
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(countriesListAdapter);
            loading = true;
        }

        protected void onProgressUpdate(final String... values) {
        }
    }
    /**
     * Matches case-insensitively against the whole stored string, flag URL after '@' included, so
     * search text can match URL text as well as the name. An empty result shows a toast and leaves
     * the adapter on its previous list.
     */
    private void filter(String text) {
        ArrayList<TPNCountryNumbers> filteredList = new ArrayList<>();

        for (TPNCountryNumbers countryNumbers : countryNumbers_array) {
            if (countryNumbers.getCountry_name().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(countryNumbers);
            }
        }

        if (filteredList.isEmpty()) {
            Toast.makeText(TPNThirdServerCountriesActivity.this, "No Country Found..", Toast.LENGTH_SHORT).show();
        } else {
            countriesListAdapter.filterList(filteredList);
        }
    }
}
