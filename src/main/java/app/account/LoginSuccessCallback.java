/*
 * Handles a login request result for a LoginPage. An error is shown in a toast before the loading
 * state is hidden. Success saves the token and member name when data is present, broadcasts
 * "logined" and finishes the page's activity.
 */
package app.account;

import android.app.Activity;
import android.content.Intent;

import app.api.ApiObserver;
import app.util.AppPrefs;
import app.util.ToastHelper;

import com.ralvavel.app.bean.LoginModel;
import com.ralvavel.app.page.LoginPage;

public class LoginSuccessCallback extends ApiObserver<LoginModel> {
    public final LoginPage page;

    public LoginSuccessCallback(LoginPage page) {
        this.page = page;
    }

    @Override
    public void onApiError(String msg, int code) {
        ToastHelper.showToast(msg);
        page.hideLoading();
    }

    @Override
    public void onSuccess(LoginModel t) {
        page.hideLoading();
        // When data is null, the broadcast and finish still run without any credentials being
        // stored.
        if (t.data != null) {
            String token = t.data.token;
            AppPrefs.getEditor().putString("token", token).apply();
            AppPrefs.setMemberName(t.data.userName);
        }
        Activity activity = page.requireActivity();
        Intent intent = new Intent("logined");
        activity.sendBroadcast(intent);
        page.requireActivity().finish();
    }
}
