/*
 * Handles a registration result for a RegisterPage. Both paths hide the loading state. Success
 * also shows the server message and broadcasts a "register" intent, but it does not finish the
 * activity.
 */
package app.account;

import android.app.Activity;
import android.content.Intent;

import app.api.ApiObserver;
import app.util.ToastHelper;

import com.ralvavel.app.bean.RegisterModel;
import com.ralvavel.app.page.RegisterPage;

public class RegisterCallback extends ApiObserver<RegisterModel> {
    public final RegisterPage page;

    public RegisterCallback(RegisterPage page) {
        this.page = page;
    }

    @Override
    public void onApiError(String msg, int code) {
        page.hideLoading();
        ToastHelper.showToast(msg);
    }

    @Override
    public void onSuccess(RegisterModel t) {
        page.hideLoading();
        ToastHelper.showToast(t.msg);
        Activity activity = page.requireActivity();
        Intent intent = new Intent("register");
        activity.sendBroadcast(intent);
    }
}
