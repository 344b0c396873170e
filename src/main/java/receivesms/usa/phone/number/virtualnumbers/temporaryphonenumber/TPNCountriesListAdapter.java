/*
 * Binds TPNCountryNumbers items to tpnlist_item rows. Each row looks up a TPNCountryFlags entry
 * from the last "/" segment of the item's Flag string to show a flag and a name. The counter shows
 * the last two space-separated words of Country_name. Tapping a row opens
 * TPNGetPhoneNumersActivity with the Flag string as "url".
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class TPNCountriesListAdapter extends RecyclerView.Adapter<TPNCountriesListAdapter.MyViewHolder> {

    List<TPNCountryNumbers> list = Collections.emptyList();
    Activity context;

    public TPNCountriesListAdapter(List<TPNCountryNumbers> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tpnlist_item, parent, false);
        return new MyViewHolder(v);
    }

    // load all views from layout using their ids and set their values according to their position
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Any exception here, such as a flag that is not found or a name with fewer than two
        // words, is swallowed. Views not yet set keep whatever the recycled holder showed before.
        try {
            // For "Australia 12 numbers" the counter becomes "12 numbers".
            String[] text = list.get(position).getCountry_name().split(" ");
            final String[] url = list.get(position).getFlag().split("/");
            TPNCountryFlags flag = TPNCountryFlags.getCountryByISO(url[url.length - 1]);
            // When no flag matches the segment, getCountryByISO gives null and this line throws,
            // so the name and counter are skipped too.
            holder.flag_image.setImageResource(flag.getFlag());
            holder.country_name.setText(flag.getName());
            holder.country_counter.setText(text[text.length - 2] + " " + text[text.length - 1]);

        } catch (Exception e) {
        }

        // Set outside the try so a row stays tappable even when binding failed. It reads the list
        // at the bound position when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    Intent intent = new Intent(context, TPNGetPhoneNumersActivity.class);
                    intent.putExtra("url", list.get(position).getFlag());
                    context.startActivity(intent);

                } catch (Exception e) {
                }

            }
        });

    }

    // return total item from List
    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView country_name;
        TextView country_counter;
        ImageView flag_image;

        public MyViewHolder(View itemView) {
            super(itemView);
            country_name = itemView.findViewById(R.id.region_title);
            country_counter = itemView.findViewById(R.id.region_counter);
            flag_image = itemView.findViewById(R.id.flag_img);

        }
    }
}
