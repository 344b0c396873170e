package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TPNSubmittedscuccessfully extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Confirmation screen opened by the add-number form after its 3 s delay.
        setContentView(R.layout.tpn_datasubmitted);
        LoadShowClass.Show(this);
    }
}
