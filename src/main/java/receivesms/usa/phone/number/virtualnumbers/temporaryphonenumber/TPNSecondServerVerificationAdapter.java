/*
 * Binds each parsed message to a row showing its sender text, its message body and its time text.
 * The time text comes from a separate list at the same position.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TPNSecondServerVerificationAdapter extends RecyclerView.Adapter<TPNSecondServerVerificationAdapter.MyViewHolder> {
    /**
     * Replaced by the constructor's list; that list's size alone sets the item count.
     */
    List<TPNCountryNumbers> list = Collections.emptyList();
    Activity context;
    ArrayList<String> time_ago_array;

    public TPNSecondServerVerificationAdapter(List<TPNCountryNumbers> list, Activity context, ArrayList<String> time_ago_array) {
        this.list = list;
        this.context = context;
        this.time_ago_array = time_ago_array;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tpnverification_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.country_name.setText(list.get(position).getCountry_name());
        holder.country_counter.setText(list.get(position).getFlag());
        // time_ago_array must be at least as long as list. Only the exact text "0 minutes ago"
        // becomes "Just Now", so "1 minutes ago" is shown unchanged.
        if (time_ago_array.get(position).equals("0 minutes ago")) {
            holder.time_ago.setText("Just Now");
        } else {
            holder.time_ago.setText(time_ago_array.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the three text views of a row, looked up once each time a row is inflated.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView country_name, country_counter, time_ago;

        public MyViewHolder(View itemView) {
            super(itemView);
            country_name = itemView.findViewById(R.id.region_title);
            country_counter = itemView.findViewById(R.id.region_counter);
            time_ago = itemView.findViewById(R.id.time_ago);
        }
    }
}
