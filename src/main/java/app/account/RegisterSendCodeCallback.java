/*
 * When the register page's code request succeeds, it disables the send button and starts a
 * sixty-second countdown that a RegisterCountdownObserver renders; errors only show a toast and
 * hide the loading state.
 */
package app.account;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import app.api.ApiObserver;
import app.util.ToastHelper;

import com.ralvavel.app.bean.BaseModel;
import com.ralvavel.app.page.RegisterPage;

import java.util.concurrent.TimeUnit;

public class RegisterSendCodeCallback extends ApiObserver<BaseModel> {
    public final RegisterPage page;

    public RegisterSendCodeCallback(RegisterPage page) {
        this.page = page;
    }

    @Override
    public void onApiError(String msg, int code) {
        ToastHelper.showToast(msg);
        page.hideLoading();
    }

    @Override
    public void onSuccess(BaseModel t) {
        page.hideLoading();
        ToastHelper.showToast(t.msg);
        page.sendCodeButton.setEnabled(false);
        page.countdownTask = new RegisterCountdownObserver(page);
        // interval(0, 1s) fires immediately and then every second. take(60) ends after ticks 0 to
        // 59. Results are observed on the main thread because the observer updates views.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60L).observeOn(AndroidSchedulers.mainThread())
                .subscribe(page.countdownTask);
    }
}
