package app.account;

import com.ralvavel.app.R;
import com.ralvavel.app.page.LoginPage;

import org.jetbrains.annotations.NotNull;

import c.a.a.i.c_2;

public class LoginCountdownObserver extends c_2 {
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
    public void onNext(@NotNull Object o) {
        long second = (Long) o;
        page.sendCodeButton.setText(String.format("", 60L - second - 1L));
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }
}
