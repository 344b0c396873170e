/*
 * Loads one page of a number's messages from a web page in a background task, lists them, and lets
 * the user page through them or save the number as a favourite. onCreate builds the page URL from
 * the intent's url and pageno extras, shows a loading dialog and starts GetData. GetData fills two
 * parallel lists off the main thread, then dismisses the dialog and binds both lists to the
 * adapter. Favourites are kept as one JSON list in shared preferences; each save reads that list
 * back with Gson first.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.satyajit.thespotsdialog.SpotsDialog;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Shows the messages for one number, scraped from the page URL passed in the intent. Next,
 * previous and refresh each relaunch this activity with a new "pageno" extra and finish the
 * current instance. The other servers' messages screens extend it: they change the page suffix,
 * the flag and the favourite they save.
 */
public class TPNSecondServerVerificationActivity extends AppCompatActivity {
    ImageView back, img_flag;
    RecyclerView recyclerView;
    /**
     * Parsed messages, with the sender text stored in country_name and the message body in flag.
     * Each entry has a time entry at the same index in timeagoarray.
     */
    ArrayList<TPNCountryNumbers> countryNumbers_array;
    TextView nextpage, nameno, textname, previouspage, refres, markfav;
    /**
     * Stays null when the fetch fails, because each instance runs GetData only once.
     */
    Document doc = null;
    Dialog dialog;
    /**
     * Full address fetched for this page; markfavourite also saves it as the favourite's key.
     */
    String url_pass = "";
    /**
     * Page number counted from 1; next and previous change it before relaunching.
     */
    int incre_page = 1;
    /**
     * Time text for each message; an entry is added here exactly when one is added to
     * countryNumbers_array.
     */
    ArrayList<String> timeagoarray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tpn_verification);
        incre_page = getIntent().getIntExtra("pageno", 1);
        dialog = new SpotsDialog.Builder().setContext(this).build();
        // Dismissed only in GetData.onPostExecute, once the fetch has ended.
        dialog.show();

        markfav = findViewById(R.id.addfav);
        markfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                markfavourite();
            }
        });
        nameno = findViewById(R.id.text1);
        previouspage = findViewById(R.id.previouspage);
        nameno.setText(getIntent().getStringExtra("no"));
        timeagoarray = new ArrayList<>();
        // Only exactly 1 loads the base URL. Any other value appends pagesuffix() and the number,
        // e.g. 3 gives url + "/page3".
        if (incre_page == 1) {
            url_pass = getIntent().getStringExtra("url");

        } else {
            url_pass = getIntent().getStringExtra("url") + pagesuffix() + incre_page;

        }
        img_flag = findViewById(R.id.img);
        showflag();
        recyclerView = findViewById(R.id.rv);
        countryNumbers_array = new ArrayList<>();

        back = findViewById(R.id.back);
        refres = findViewById(R.id.refresh);
        nextpage = findViewById(R.id.nextpage);
        nextpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                incre_page++;
                // getClass() relaunches the running subclass, so its own pagesuffix, flag and
                // favourite stay in use. The new intent forwards only url, no and pageno.
                Intent intent = new Intent(TPNSecondServerVerificationActivity.this, TPNSecondServerVerificationActivity.this.getClass());
                intent.putExtra("url", getIntent().getStringExtra("url"));
                intent.putExtra("no", getIntent().getStringExtra("no"));
                intent.putExtra("pageno", incre_page);
                startActivity(intent);
                finish();
            }
        });
        previouspage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                incre_page--;
                // Clamps at 1. For example, previous on page 1 gives 0, then 1, so page 1 reloads.
                if (incre_page < 1) {
                    incre_page = 1;
                }
                Intent intent = new Intent(TPNSecondServerVerificationActivity.this, TPNSecondServerVerificationActivity.this.getClass());
                intent.putExtra("url", getIntent().getStringExtra("url"));
                intent.putExtra("no", getIntent().getStringExtra("no"));
                intent.putExtra("pageno", incre_page);
                startActivity(intent);
                finish();
            }
        });
        refres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TPNSecondServerVerificationActivity.this, TPNSecondServerVerificationActivity.this.getClass());
                intent.putExtra("url", getIntent().getStringExtra("url"));
                intent.putExtra("no", getIntent().getStringExtra("no"));
                // Refresh always goes back to page 1 rather than to the page being viewed.
                intent.putExtra("pageno", 1);
                startActivity(intent);
                finish();
            }
        });

        // Started after every view it fills has been found; the adapter is attached in
        // onPostExecute.
        new GetData().execute();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
    }

    /**
     * Page N > 1 of a number is its url + this suffix + N.
     */
    String pagesuffix() {
        return "/page";
    }

    /**
     * A flagurl extra takes priority; otherwise the static flag held by
     * TPNSecondServerNumersActivity is loaded. The paging buttons do not forward flagurl, so pages
     * reached through them use the static flag.
     */
    void showflag() {
        if (getIntent().hasExtra("flagurl")) {
            Picasso.get().load(getIntent().getStringExtra("flagurl")).into(img_flag);
        } else {
            Picasso.get().load(TPNSecondServerNumersActivity.get_flag).into(img_flag);
        }
    }

    void markfavourite() {
        // Saves under server tag "2" with the current url_pass. Favouriting on page 3 therefore
        // stores url + "/page3", which the duplicate check treats as different from the page-1
        // url.
        savefavlist(url_pass, "2", TPNSecondServerNumersActivity.get_name+" "+getIntent().getStringExtra("no"),TPNSecondServerNumersActivity.get_flag);
    }

    /**
     * Runs once per activity instance. It returns "e" when any exception occurs and "" otherwise.
     */
    private class GetData extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                try {
                    // Uses a 30 second timeout, a fixed browser user agent and a fixed referrer.
                    doc = Jsoup.connect(url_pass)
                            .timeout(30000)
                            .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                            .referrer("http://www.google.com")
                            .get();
                } catch (IOException ex) {
                    // After an IOException doc stays null. The lookup below then throws a
                    // NullPointerException, and the RuntimeException branch returns "e".
                    ex.printStackTrace();

                }
                // Matches the whole class value exactly, so an element with class "direct-chat-msg
                // right" is skipped.
                Elements messages = doc.getElementsByAttributeValue("class", "direct-chat-msg left");
                for (Element message : messages) {
                    // The Matching variants treat the given class text as a regular expression.
                    Elements info = message.getElementsByAttributeValueMatching("class", "direct-chat-info clearfix");
                    Elements chattext = message.getElementsByAttributeValueMatching("class", "direct-chat-text");

                    TPNCountryNumbers tpnCountryNumbers = new TPNCountryNumbers();
                    // A message without time text is dropped entirely, so both lists grow together
                    // and stay the same length.
                    if (!info.select("time").text().isEmpty()) {

                        tpnCountryNumbers.setCountry_name(info.select("span").
                                text());
                        tpnCountryNumbers.setFlag(chattext.text());
                        countryNumbers_array.add(tpnCountryNumbers);
                        timeagoarray.add(info.select("time").text());
                    }
                }
            } catch (final RuntimeException e) {
                // onPostExecute tells the user; messages parsed before the failure are still
                // shown.
                return "e";
            } catch (final Exception e) {
                return "e";
            }
            return "";
        }

        @Override
        protected void onProgressUpdate(String... text) {
        }

        @Override
        protected void onPostExecute(String msg) {
            try {
                // onPostExecute already runs on the main thread, so this runs the dismissal at
                // once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                // A failed fetch and a page with no messages are told; the list then shows only
                // what was read.
                if (msg.equals("e")) {
                    Toast.makeText(TPNSecondServerVerificationActivity.this, "Messages could not be loaded, try again", Toast.LENGTH_SHORT).show();
                } else if (countryNumbers_array.size() <= 0) {
                    Toast.makeText(TPNSecondServerVerificationActivity.this, "No Message Found..", Toast.LENGTH_SHORT).show();
                }

                // A new adapter is built on each page load; it reads the two lists by position.
                TPNSecondServerVerificationAdapter myAdapter = new TPNSecondServerVerificationAdapter(countryNumbers_array, TPNSecondServerVerificationActivity.this, timeagoarray);
                recyclerView.setAdapter(myAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(TPNSecondServerVerificationActivity.this));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Appends one favourite unless its url string is already stored, then writes the whole list
     * back as JSON under "favlist". Duplicates are found by exact url equality, and a toast is the
     * only sign that one was found.
     */
    void savefavlist(String url, String which_server, String name,String flag_url) {
        ArrayList<TPNSaveFavListModel> arrayList;
        // getsavefavlist is called twice here, and each call parses the stored JSON again.
        if (getsavefavlist() == null) {
            arrayList = new ArrayList<>();
        } else {
            arrayList = getsavefavlist();
        }
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getUrl().equals(url)) {
                Toast.makeText(getApplicationContext(), "Number Already Added", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        TPNSaveFavListModel saveFavListModel = new TPNSaveFavListModel();
        saveFavListModel.setUrl(url);
        saveFavListModel.setWhichserver(which_server);
        saveFavListModel.setName(name);
        saveFavListModel.setFlagimg(flag_url);

        arrayList.add(saveFavListModel);
        Gson gson = new Gson();
        String json = gson.toJson(arrayList);

        SharedPreferences sharedpreferences = getSharedPreferences("favlistitem", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("favlist", json);
        // apply() writes to disk in the background, but later reads from these preferences already
        // see the new value.
        editor.apply();
        Toast.makeText(getApplicationContext(), "Added To Favourite", Toast.LENGTH_SHORT).show();
    }

    private ArrayList<TPNSaveFavListModel> getsavefavlist() {
        SharedPreferences prefs = getSharedPreferences("favlistitem", MODE_PRIVATE);
        // The default is empty when nothing is saved yet. Gson returns null for empty input, and
        // savefavlist treats that null as an empty list.
        String json = prefs.getString("favlist", "");
        return new Gson().fromJson(json, new TypeToken<List<TPNSaveFavListModel>>() {
        }.getType());
    }

}
