package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists countries. Each row shows a flag found from the last path segment of the item's Flag URL,
 * and tapping the row opens TPNSecondServerNumersActivity.
 */
public class TPNCountriesAdapter extends RecyclerView.Adapter<TPNCountriesAdapter.MyViewHolder> {

    List<TPNCountryNumbers> list = Collections.emptyList();
    Activity context;

    public TPNCountriesAdapter(List<TPNCountryNumbers> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tpn_item, parent, false);
        return new MyViewHolder(v);
    }

    // load all views from layout using their ids and set their values according to their position
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        try {
            // Only the last "/" segment is used as the lookup key, so "a/b/xx" gives "xx". A code
            // with no flag shows none (and passes 0) rather than failing here, which would leave
            // the holder with the previous binding's name and tap.
            String[] url = list.get(position).getFlag().split("/");
            TPNCountryFlags flagsModel = TPNCountryFlags.getCountryByISO(url[url.length - 1]);
            holder.flag_image.setImageResource(flagsModel == null ? 0 : flagsModel.getFlag());
            holder.country_name.setText(list.get(position).Country_name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(context, TPNSecondServerNumersActivity.class);
                        intent.putExtra("url", list.get(position).getFlag());
                        intent.putExtra("name", list.get(position).Country_name);
                        // flagsModel is captured at bind time, so the tap passes the same drawable
                        // id the row is showing.
                        intent.putExtra("flag", flagsModel == null ? 0 : flagsModel.getFlag());

                        context.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Keeps the caller's list instead of copying it, so the caller's later changes to filteredList
     * show up here. notifyDataSetChanged rebinds every row.
     */
    public void filterList(ArrayList<TPNCountryNumbers> filteredList) {
        list = filteredList;
        notifyDataSetChanged();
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
