package app.handler;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Exit button of the first-start agreement dialog: closes the dialog and every screen of the app.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public ExitClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The dialog's context wraps the activity that shows it.
        Context context = dialog.getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ((Activity) context).finishAffinity();
    }
}
