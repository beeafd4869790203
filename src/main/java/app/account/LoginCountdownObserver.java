/*
 * Drives the send-code button countdown on a LoginPage: one tick arrives each second, and the
 * button is restored when the sequence completes.
 */
package app.account;

import com.ralvavel.app.R;
import com.ralvavel.app.page.LoginPage;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.observers.DisposableObserver;

public class LoginCountdownObserver extends DisposableObserver<Long> {
    public final LoginPage page;

    public LoginCountdownObserver(LoginPage page) {
        this.page = page;
    }

    @Override
    public void onComplete() {
        page.sendCodeButton.setText(page.getString(R.string.send_msm_code));
        page.sendCodeButton.setEnabled(true);
    }

    @Override
    public void onNext(@NotNull Long second) {
        // Ticks count up from 0, so tick 0 shows "59s" and the last tick, 59, shows "0s".
        page.sendCodeButton.setText(String.format("%ds", 60L - second - 1L));
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }
}
