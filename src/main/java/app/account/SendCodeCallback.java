/*
 * When the login page's code request succeeds, it disables the send button and starts a countdown
 * shown by a LoginCountdownObserver, kept in page.countdownTask. Errors only show a toast and hide
 * the loading state.
 */
package app.account;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import app.api.ApiObserver;
import app.util.ToastHelper;

import com.ralvavel.app.bean.BaseModel;
import com.ralvavel.app.page.LoginPage;

import java.util.concurrent.TimeUnit;

public class SendCodeCallback extends ApiObserver<BaseModel> {
    public final LoginPage page;

    public SendCodeCallback(LoginPage page) {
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
        page.countdownTask = new LoginCountdownObserver(page);
        // The first tick comes at once and later ticks come each second. After 60 ticks,
        // onComplete re-enables the button. Views are touched only on the main thread.
        Observable.interval(0L, 1L, TimeUnit.SECONDS).take(60L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page.countdownTask);
    }
}
