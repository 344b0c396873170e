package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

/**
 * Messages of a VIP number, on one page like VerificationActivity's; nothing gives it a "flagurl",
 * so it shows no flag. Its favourite is server "4", named by the number.
 */
public class VIPVerificationActivity extends VerificationActivity {

    @Override
    void markfavourite() {
        savefavlist(url_pass, "4", getIntent().getStringExtra("no"), null);
    }
}
