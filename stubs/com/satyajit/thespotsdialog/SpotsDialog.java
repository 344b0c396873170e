/*
 * Stand-in for the spots progress dialog library (com.satyajit.thespotsdialog), which no registry
 * here serves: Builder().setContext(c).build() gives a plain progress AlertDialog.
 */
package com.satyajit.thespotsdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

public class SpotsDialog {

    public static class Builder {
        private Context context;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public AlertDialog build() {
            return new AlertDialog.Builder(context)
                    .setMessage("Loading…")
                    .setView(new ProgressBar(context))
                    .setCancelable(false)
                    .create();
        }
    }
}
