package app.account;

import android.app.Dialog;
import android.view.View;

import com.ralvavel.app.page.MinePage;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        int flag = MinePage.NO_FLAG;
        dialog.dismiss();
    }
}
