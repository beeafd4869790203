/*
 * Handles ForgetAct's send-code reply. Either outcome hides the progress indicator and shows the
 * server's message. A success also disables the send button and runs a 60-second countdown on it.
 * The countdown observer is kept in act.countdownTask as a DisposableObserver, so it can be
 * disposed. When the countdown completes, the button gets its label back and is enabled again.
 */
package app.handler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;

import app.api.ApiObserver;
import app.util.ToastHelper;

import com.ralvavel.app.R;
import com.ralvavel.app.act.ForgetAct;
import com.ralvavel.app.bean.BaseModel;

import java.util.concurrent.TimeUnit;

/**
 * Send-code result of ForgetAct: on success the button counts down the seconds left.
 */
public class SendCodeCallback extends ApiObserver<BaseModel> {
    public final ForgetAct act;

    public SendCodeCallback(ForgetAct act) {
        this.act = act;
    }

    @Override
    public void onApiError(String msg, int code) {
        ToastHelper.showToast(msg);
        act.hideProgress();
    }

    @Override
    public void onSuccess(BaseModel t) {
        act.hideProgress();
        ToastHelper.showToast(t.msg);
        act.sendCodeButton.setEnabled(false);
        // The observer is stored on the activity before it is subscribed, so the activity holds
        // the running countdown.
        act.countdownTask = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long second) {
                // interval emits 0 at once, so the first tick shows 60 - 0 - 1 = 59s and the last
                // one (second = 59) shows 0s.
                act.sendCodeButton.setText(String.format("%ds", 60L - second - 1L));
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                act.sendCodeButton.setText(act.getString(R.string.send_msm_code));
                act.sendCodeButton.setEnabled(true);
            }
        };
        // take(60) ends the stream after ticks 0 to 59, which calls onComplete. observeOn moves
        // the ticks from the computation scheduler, where interval runs by default, to the main
        // thread, where the button may be touched.
        Observable.interval(0L, 1L, TimeUnit.SECONDS).take(60L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(act.countdownTask);
    }
}
