package app.handler;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.util.AppPrefs;

/**
 * Agree button of the first-start agreement dialog: stores the consent and closes the dialog.
 */
public final class AgreeClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public AgreeClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppPrefs.setUserAgreed(true);
        dialog.dismiss();
    }
}
