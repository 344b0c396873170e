/*
 * Runnable that closes the activity's loading dialog through the GetData task it keeps, and skips
 * the call when that dialog is null.
 */
package receivesms.usa.phone.number.virtualnumbers.temporaryphonenumber;

class TPNSecondServerNumersActivity$GetData$2 implements Runnable {
    final TPNSecondServerNumersActivity.GetData getData;

    TPNSecondServerNumersActivity$GetData$2(TPNSecondServerNumersActivity.GetData getData) {
        this.getData = getData;
    }

    @Override
    public void run() {
        if (getData.activity.dialog != null) {
            getData.activity.dialog.dismiss();
        }
    }
}
