package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import com.ahmadrosid.svgloader.SvgLoader;

/**
 * Messages of a number of the third site, paged by "?page=N". Its favourite is server "3", named
 * by the country and the number, with the country's flag image (an SVG, loaded like the number
 * rows load it).
 */
public class TPNThirdServerVerificationActivity extends TPNSecondServerVerificationActivity {

    @Override
    String pagesuffix() {
        return "?page=";
    }

    @Override
    void showflag() {
        SvgLoader.pluck()
                .with(this)
                .setPlaceHolder(R.mipmap.ic_launcher, R.mipmap.ic_launcher)
                .load(getIntent().hasExtra("flagurl") ? getIntent().getStringExtra("flagurl") : TPNThirdServerNumersActivity.get_flag, img_flag);
    }

    @Override
    void markfavourite() {
        savefavlist(url_pass, "3", TPNThirdServerNumersActivity.get_name + " " + getIntent().getStringExtra("no"), TPNThirdServerNumersActivity.get_flag);
    }
}
