/*
 * Handles a MinePage request result, such as the deregister call. Errors show a toast and hide the
 * loading state. Success shows the server message and restarts the app.
 */
package app.account;

import app.api.ApiObserver;
import app.util.ToastHelper;

import com.ralvavel.app.App;
import com.ralvavel.app.bean.BaseModel;
import com.ralvavel.app.page.MinePage;

public class LogoutCallback extends ApiObserver<BaseModel> {
    public final MinePage page;

    public LogoutCallback(MinePage page) {
        this.page = page;
    }

    @Override
    public void onApiError(String msg, int code) {
        ToastHelper.showToast(msg);
        page.hideLoading();
    }

    @Override
    public void onSuccess(BaseModel t) {
        ToastHelper.showToast(t.msg);
        page.hideLoading();
        App.restartApp();
    }
}
