/*
 * Shows saved favourites and opens the matching verification screen on tap. Each row shows
 * getName() either as a Picasso-loaded image, when it is a valid URL, or as text. The click
 * handler chooses the target activity from getWhichserver() and passes the saved url, with the
 * name as "no". Servers 1 to 3 also get flagurl, and servers 2 and 3 get pageno 1.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

public class TPNFavouriteListAdapter extends RecyclerView.Adapter<TPNFavouriteListAdapter.MyViewHolder> {

    /**
     * Read by position both when a row is bound and when it is tapped.
     */
    List<TPNSaveFavListModel> list = Collections.emptyList();
    Activity context;

    public TPNFavouriteListAdapter(List<TPNSaveFavListModel> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tpnfavlist_item, parent, false);
        return new MyViewHolder(v);
    }

    // load all views from layout using their ids and set their values according to their position
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Both branches set both visibilities because holders are recycled. A holder that last
        // showed an image must hide it when rebound to a text name, and the reverse.
        if (URLUtil.isValidUrl(list.get(position).getName())) {
            // Picasso loads asynchronously and places the image into imgdata once it is fetched.
            Picasso.get().load(list.get(position).getName()).into(holder.imgdata);
            holder.country_name.setVisibility(View.GONE);
            holder.imgdata.setVisibility(View.VISIBLE);
        } else {
            holder.country_name.setVisibility(View.VISIBLE);
            holder.imgdata.setVisibility(View.GONE);
            holder.country_name.setText(list.get(position).getName());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Matched as exact strings, so any value other than "1" to "4" opens nothing and
                // the tap is ignored.
                if (list.get(position).getWhichserver().equals("1")) {
                    Intent intent = new Intent(context, VerificationActivity.class);
                    intent.putExtra("url", list.get(position).getUrl());
                    intent.putExtra("no", list.get(position).getName());
                    intent.putExtra("flagurl", list.get(position).getFlagimg());
                    context.startActivity(intent);
                } else if (list.get(position).getWhichserver().equals("2")) {
                    Intent intent = new Intent(context, TPNSecondServerVerificationActivity.class);
                    intent.putExtra("url", list.get(position).getUrl());
                    intent.putExtra("no", list.get(position).getName());
                    intent.putExtra("flagurl", list.get(position).getFlagimg());
                    // Servers 2 and 3 get pageno as the int 1; server 1 gets no pageno.
                    intent.putExtra("pageno", 1);
                    context.startActivity(intent);
                } else if (list.get(position).getWhichserver().equals("3")) {
                    Intent intent = new Intent(context, TPNThirdServerVerificationActivity.class);
                    intent.putExtra("url", list.get(position).getUrl());
                    intent.putExtra("no", list.get(position).getName());
                    intent.putExtra("flagurl", list.get(position).getFlagimg());
                    intent.putExtra("pageno", 1);
                    context.startActivity(intent);
                } else if (list.get(position).getWhichserver().equals("4")) {
                    // Server 4 sends only url and no, without flagurl or pageno.
                    Intent intent = new Intent(context, VIPVerificationActivity.class);
                    intent.putExtra("url", list.get(position).getUrl());
                    intent.putExtra("no", list.get(position).getName());
                    context.startActivity(intent);
                }

            }
        });
    }

    // return total item from List
    @Override
    public int getItemCount() {
        // The list is the one passed to the constructor. No method here replaces it, so the count
        // follows that list.
        return list.size();
    }


    /**
     * Holds the row views; onBindViewHolder toggles country_name and imgdata so that exactly one
     * of them shows the favourite's name.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView country_name;
        TextView country_counter;
        ImageView flag_image, imgdata;

        public MyViewHolder(View itemView) {
            super(itemView);
            country_name = itemView.findViewById(R.id.region_title);
            country_counter = itemView.findViewById(R.id.region_counter);
            flag_image = itemView.findViewById(R.id.flag_img);
            imgdata = itemView.findViewById(R.id.imgdata);

        }
    }
}
