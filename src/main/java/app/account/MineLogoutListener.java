package app.account;

import android.app.Dialog;
import android.view.View;

import app.api.AccountApi2;
import app.api.ApiClient;
import app.util.AppPrefs;

import com.ralvavel.app.App;
import com.ralvavel.app.page.MinePage;

public final class MineLogoutListener implements View.OnClickListener {
    public final MinePage page;
    public final Dialog dialog;
    public final boolean isDelete;

    public MineLogoutListener(MinePage page, Dialog dialog, boolean isDelete) {
        this.page = page;
        this.dialog = dialog;
        this.isDelete = isDelete;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // MinePage passes its isDelete flag here: logout only signs out locally, delete account
        // deregisters on the server first (LogoutCallback then restarts).
        if (!isDelete) {
            App.restartApp();
        } else {
            page.showLoading();
            String token = AppPrefs.getToken();
            LogoutCallback logoutCallback = new LogoutCallback(page);
            AccountApi2.execute(ApiClient.getApi().deregister(token), logoutCallback);
        }
    }
}
