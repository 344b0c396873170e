/*
 * Binds country entries to rows that show a flag and the first word of the name, and opens
 * TPNThirdServerNumersActivity for the tapped country. Each entry's country_name is split at '@'
 * into a name and a flag URL, and the flag is loaded with SvgLoader. getFlag() supplies the page
 * link that is passed on in the intent. filterList swaps in another list, so the caller keeps the
 * full list and hands over a filtered copy.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ahmadrosid.svgloader.SvgLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TPNThirdServerCountriesAdapter extends RecyclerView.Adapter<TPNThirdServerCountriesAdapter.MyViewHolder> {
    List<TPNCountryNumbers> list = Collections.emptyList();
    Activity context;

    public TPNThirdServerCountriesAdapter(List<TPNCountryNumbers> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tpn_item, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TPNThirdServerCountriesAdapter.MyViewHolder holder, int position) {
        try {
            // country_name holds "name@flag url"
            final String[] getnameflag = list.get(position).getCountry_name().split("@");
            SvgLoader.pluck()
                    .with(context)
                    .setPlaceHolder(R.mipmap.ic_launcher, R.mipmap.ic_launcher)
                    .load(getnameflag[1], holder.flag_image);

            // Only the first space-separated word is shown, so "United Kingdom" appears as
            // "United"; the intent still carries the full name.
            String[] nam = getnameflag[0].split(" ");

                holder.country_name.setText(nam[0]);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent intent = new Intent(context, TPNThirdServerNumersActivity.class);
                            // Uses the position bound here and passes the full name and the flag
                            // URL as separate extras.
                            intent.putExtra("url", list.get(position).getFlag());
                            intent.putExtra("name", getnameflag[0]);
                            intent.putExtra("flag", getnameflag[1]);
                            context.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                });

        } catch (NullPointerException e) {
        } catch (Exception e) {
            // A name without '@' makes getnameflag[1] throw ArrayIndexOutOfBoundsException, which
            // lands here and leaves the row's text and click unset.
            Log.d("exp", e.getMessage());

        }

    }

    /**
     * Replaces the shown list with the given one and redraws every row; the adapter keeps no
     * reference to the previous list.
     */
    public void filterList(ArrayList<TPNCountryNumbers> filterlist) {
        list = filterlist;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView country_name;
        TextView country_counter;
        ImageView flag_image;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            country_name = itemView.findViewById(R.id.region_title);
            country_counter = itemView.findViewById(R.id.region_counter);
            flag_image = itemView.findViewById(R.id.flag_img);
        }
    }

    /**
     * Removes every literal occurrence, so removeWords("a-b-a", "a") gives "-b-".
     */
    public static String removeWords(String line, String words) {
        return line.replace(words, "");
    }


}
