package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.os.Bundle;
import android.view.View;

/**
 * Messages of a number of the first site, on one page: no paging. Its favourite is server "1",
 * named by the number, with the "flagurl" given, if any.
 */
public class VerificationActivity extends TPNSecondServerVerificationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nextpage.setVisibility(View.GONE);
        previouspage.setVisibility(View.GONE);
    }

    @Override
    void showflag() {
        if (getIntent().hasExtra("flagurl")) {
            super.showflag();
        }
    }

    @Override
    void markfavourite() {
        savefavlist(url_pass, "1", getIntent().getStringExtra("no"), getIntent().getStringExtra("flagurl"));
    }
}
