/*
 * Pairs a display string with a link string: Country_name is the row label and Flag holds a path
 * or URL whose use depends on the adapter reading it.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

public class TPNCountryNumbers {

    String Country_name, Flag;

    public TPNCountryNumbers(String Country_name, String Flag) {
        this.Country_name = Country_name;
        this.Flag = Flag;
    }

    public TPNCountryNumbers() {

    }

    public String getCountry_name() {
        return Country_name;
    }

    public void setCountry_name(String country_name) {
        Country_name = country_name;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }
}
