/*
 * Click handler that dismisses its dialog and then executes the supplied DialogAction, keeping
 * that order on every click of the attached view.
 */
package app.util;

import android.app.Dialog;
import android.view.View;

public final class DialogConfirmSwapListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogAction action;

    public DialogConfirmSwapListener(Dialog dialog, DialogAction action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        action.execute();
    }
}
