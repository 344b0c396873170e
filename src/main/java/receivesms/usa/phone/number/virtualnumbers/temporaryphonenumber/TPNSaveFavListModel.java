package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

/**
 * One saved favourite, kept as JSON under "favlist" in the "favlistitem" preferences. whichserver
 * ("1" to "4") picks the screen that reopens it.
 */
public class TPNSaveFavListModel {

    private String url, whichserver, name, flagimg;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWhichserver() {
        return whichserver;
    }

    public void setWhichserver(String whichserver) {
        this.whichserver = whichserver;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFlagimg() {
        return flagimg;
    }

    public void setFlagimg(String flagimg) {
        this.flagimg = flagimg;
    }
}
