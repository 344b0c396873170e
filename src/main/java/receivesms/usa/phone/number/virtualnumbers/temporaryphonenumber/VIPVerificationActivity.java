package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.os.Bundle;
import android.view.View;

/**
 * Messages of a VIP number, on one page: no paging and no flag. Its favourite is server "4",
 * named by the number.
 */
public class VIPVerificationActivity extends TPNSecondServerVerificationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nextpage.setVisibility(View.GONE);
        previouspage.setVisibility(View.GONE);
    }

    @Override
    void showflag() {
    }

    @Override
    void markfavourite() {
        savefavlist(url_pass, "4", getIntent().getStringExtra("no"), null);
    }
}
