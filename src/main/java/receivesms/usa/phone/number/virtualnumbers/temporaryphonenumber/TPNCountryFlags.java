package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

import java.util.Arrays;
import java.util.Locale;

/**
 * A country found by its ISO 3166 code: its English name and its flag drawable (flag_xx).
 */
public class TPNCountryFlags {

    String name;
    int flag;

    TPNCountryFlags(String name, int flag) {
        this.name = name;
        this.flag = flag;
    }

    /**
     * "us" or "US" gives the United States; a code that is no country gives null.
     */
    public static TPNCountryFlags getCountryByISO(String iso) {
        String code = iso.toUpperCase(Locale.ROOT);
        if (!Arrays.asList(Locale.getISOCountries()).contains(code)) {
            return null;
        }
        try {
            int flag = R.drawable.class.getField("flag_" + code.toLowerCase(Locale.ROOT)).getInt(null);
            return new TPNCountryFlags(new Locale("", code).getDisplayCountry(Locale.ENGLISH), flag);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public String getName() {
        return name;
    }

    public int getFlag() {
        return flag;
    }
}
