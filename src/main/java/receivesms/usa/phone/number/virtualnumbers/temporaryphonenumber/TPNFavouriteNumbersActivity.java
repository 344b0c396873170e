/*
 * Lists the favourites saved as a JSON array under key "favlist" in the "favlistitem" preferences.
 * onCreate reads them once, shows either the list or the nodata text, and attaches
 * TPNFavouriteListAdapter. The list is not reloaded while the screen stays open. The back image
 * finishes the activity.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TPNFavouriteNumbersActivity extends AppCompatActivity {
    ImageView back;
    TextView nodata;
    RecyclerView recyclerView;
    ArrayList<TPNSaveFavListModel> saveFavListModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tpn_favouritelist);
        back = findViewById(R.id.back);
        nodata = findViewById(R.id.nodata);
        recyclerView = findViewById(R.id.rv);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Gson returns null for the empty default string, so null here means nothing has been
        // saved yet; the adapter then gets an empty list.
        saveFavListModels = getsavefavlist();
        // A stored "[]" parses to an empty list, not null, so it takes the else branch: an empty
        // list is shown and nodata stays hidden.
        if (saveFavListModels == null) {
            saveFavListModels = new ArrayList<>();
            recyclerView.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        } else {
            // Called only when a saved list exists.
            LoadShowClass.Show(this);
            recyclerView.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
        }

        TPNFavouriteListAdapter arrayAdapter = new TPNFavouriteListAdapter(saveFavListModels, this);
        recyclerView.setAdapter(arrayAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * The TypeToken makes Gson build TPNSaveFavListModel elements rather than generic maps. JSON
     * that does not parse throws JsonSyntaxException out of onCreate.
     */
    private ArrayList<TPNSaveFavListModel> getsavefavlist() {
        SharedPreferences sharedPreferences = getSharedPreferences("favlistitem", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("favlist", "");
        return new Gson().fromJson(json, new TypeToken<List<TPNSaveFavListModel>>() {
        }.getType());
    }
}
