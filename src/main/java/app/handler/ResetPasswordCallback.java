package app.handler;

import app.api.ApiObserver;
import app.util.ToastHelper;

import com.ralvavel.app.act.ForgetAct;
import com.ralvavel.app.bean.RegisterModel;

/**
 * Reset result of ForgetAct: on success the screen closes and the login screen is back.
 */
public class ResetPasswordCallback extends ApiObserver<RegisterModel> {
    public final ForgetAct act;

    public ResetPasswordCallback(ForgetAct act) {
        this.act = act;
    }

    @Override
    public void onApiError(String msg, int code) {
        act.hideProgress();
        ToastHelper.showToast(msg);
    }

    @Override
    public void onSuccess(RegisterModel t) {
        act.hideProgress();
        ToastHelper.showToast(t.msg);
        act.finish();
    }
}
