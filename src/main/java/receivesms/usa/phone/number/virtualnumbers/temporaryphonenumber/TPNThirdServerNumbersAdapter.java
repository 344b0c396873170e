/*
 * Binds phone number entries to rows and opens TPNThirdServerVerificationActivity for the tapped
 * one. The text shown is rebuilt from the HTML-escaped stored value, and every row loads the same
 * flag from TPNThirdServerNumersActivity.get_flag. The stored value and the page link are passed
 * on unchanged, with page number 1.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ahmadrosid.svgloader.SvgLoader;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

public class TPNThirdServerNumbersAdapter extends RecyclerView.Adapter<TPNThirdServerNumbersAdapter.MyViewHolder> {
    List<TPNCountryNumbers> list= Collections.emptyList();
    Activity context;

    public TPNThirdServerNumbersAdapter(List<TPNCountryNumbers> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.tpnnumbers_item1, parent,false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {


            // escape the number, then keep the last character of each ';'-separated part
            String htm = list.get(position).getCountry_name();
            // escapeHtml turns special characters into entity references such as "&amp;", each of
            // which ends in ';'.
            String no=StringEscapeUtils.escapeHtml(htm);
            // split drops trailing empty strings, so a value ending in ';' adds no extra part. An
            // empty part inside the value makes substring(-1) throw, and the catch then skips this
            // row's text and flag.
            String parts[]=no.split(";");
            String latestnum="";
            // For "ab;cd;ef" the parts are ab, cd and ef, and the text becomes "bdf"; any text
            // after the last ';' is a part of its own and adds its last character too.
            for (int i=0;i<parts.length;i++){
                String part=parts[i];
                String lastdigit=part.substring(part.length()-1);
                latestnum=latestnum+lastdigit;
            }
            holder.country_name.setText(latestnum);
            // get_flag is static, so every row shows the same flag.
            SvgLoader.pluck()
                    .with(context)
                    .setPlaceHolder(R.mipmap.ic_launcher, R.mipmap.ic_launcher)
                    .load(TPNThirdServerNumersActivity.get_flag, holder.flag_image);

        }
        catch (Exception e){}
        // Set outside the try, so a row can be tapped even when its text or flag failed to bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(context, TPNThirdServerVerificationActivity.class);
                    intent.putExtra("url", list.get(position).getFlag());
                    // Sends the raw stored value, not the rebuilt text shown in the row.
                    intent.putExtra("no", list.get(position).getCountry_name());
                    intent.putExtra("pageno", 1);
                    context.startActivity(intent);
                }
                catch (Exception e){}

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView country_name;
        ImageView flag_image;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            country_name=itemView.findViewById(R.id.region_title);
            flag_image=itemView.findViewById(R.id.country_flag);
        }
    }


}
