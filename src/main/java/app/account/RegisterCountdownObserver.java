/*
 * Drives the send-code button countdown on a RegisterPage. It receives one tick per second and
 * resets the button text and enables it on completion.
 */
package app.account;

import com.ralvavel.app.R;
import com.ralvavel.app.page.RegisterPage;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.observers.DisposableObserver;

public class RegisterCountdownObserver extends DisposableObserver<Long> {
    public final RegisterPage page;

    public RegisterCountdownObserver(RegisterPage page) {
        this.page = page;
    }

    @Override
    public void onComplete() {
        page.sendCodeButton.setText(page.getString(R.string.send_msm_code));
        page.sendCodeButton.setEnabled(true);
    }

    @Override
    public void onNext(@NotNull Long second) {
        // Tick values run from 0 to 59, so the label goes from "59s" down to "0s".
        page.sendCodeButton.setText(String.format("%ds", 60L - second - 1L));
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }
}
