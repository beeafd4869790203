package app.account;

import android.app.Dialog;
import android.view.View;

import app.api.AccountApi2;
import app.api.ApiClient;
import app.util.AppPrefs;

import com.ralvavel.app.App;
import com.ralvavel.app.page.MinePage;

import java.util.Objects;

public final class MineLogoutListener implements View.OnClickListener {
    public final MinePage page;
    public final Dialog dialog;
    public final boolean exitApp;

    public MineLogoutListener(MinePage page, Dialog dialog, boolean exitApp) {
        this.page = page;
        this.dialog = dialog;
        this.exitApp = exitApp;
    }

    @Override
    public final void onClick(View view) {
        MinePage page = this.page;
        Dialog dialog = this.dialog;
        boolean exitApp = this.exitApp;
        Objects.requireNonNull(page);
        dialog.dismiss();
        // MinePage passes its isDelete flag here: logout only signs out locally, delete account
        // deregisters on the server first (LogoutCallback then restarts).
        if (!exitApp) {
            App.restartApp();
        } else {
            page.showLoading();
            String token = AppPrefs.getToken();
            LogoutCallback logoutCallback = new LogoutCallback(page);
            AccountApi2.execute(ApiClient.getApi().deregister(token), logoutCallback);
        }
    }
}
