/*
 * Binds a list of numbers to rows and turns a tap into an Intent for a messages screen. Each row
 * shows the item's Country_name text. A click starts the class given to the constructor,
 * VerificationActivity by default. The Intent carries the item's Flag field as "url", its
 * Country_name as "no", and "pageno" 1. The list is held by reference, not copied, so changes to
 * it show once the adapter is notified.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * One row per number: Country_name holds the number text, Flag its page link. A tap opens the
 * messages screen of that number's server, at page 1.
 */
public class TPNPhoneNumbersListAdapter extends RecyclerView.Adapter<TPNPhoneNumbersListAdapter.MyViewHolder> {

    List<TPNCountryNumbers> list = Collections.emptyList();
    Activity context;
    /**
     * The screen a tap opens. TPNSecondServerNumersActivity passes
     * TPNSecondServerVerificationActivity here, and VIPPhoneNumersActivity passes
     * VIPVerificationActivity.
     */
    Class<?> verification;

    public TPNPhoneNumbersListAdapter(List<TPNCountryNumbers> list, Activity context) {
        this(list, context, VerificationActivity.class);
    }

    public TPNPhoneNumbersListAdapter(List<TPNCountryNumbers> list, Activity context, Class<?> verification) {
        this.list = list;
        this.context = context;
        this.verification = verification;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tpnnumbers_item1, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.number.setText(list.get(position).getCountry_name());
        // Each bind sets a new listener, replacing the one left by the row's previous item. The
        // listener captures the position of this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, verification);
                intent.putExtra("url", list.get(position).getFlag());
                intent.putExtra("no", list.get(position).getCountry_name());
                intent.putExtra("pageno", 1);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView number;

        public MyViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.region_title);
        }
    }
}
