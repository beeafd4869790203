/*
 * Click handler that dismisses its dialog first and then runs the supplied DialogAction, so the
 * action always runs after the close request.
 */
package app.util;

import android.app.Dialog;
import android.view.View;

public final class DialogConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogAction action;

    public DialogConfirmListener(Dialog dialog, DialogAction action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        action.execute();
    }
}
