/*
 * Base subscriber for AccountApi calls. Each value goes straight to onSuccess, and each error
 * becomes a message and code for onApiError. Server errors raised as ApiException keep the
 * server's message and code; every other exception type maps to a localized string with code -1.
 */
package app.api;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import com.ralvavel.app.App;
import com.ralvavel.app.R;
import com.ralvavel.app.bean.BaseModel;
import com.google.gson.JsonParseException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

import app.net.error.ApiException;

public abstract class ApiObserver<T extends BaseModel> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        String msg = "";
        int code = -1;
        // ApiException is itself an IOException, so it is tested first. Socket timeouts fall into
        // the InterruptedIOException branch because they extend that class.
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            msg = apiException.message;
            code = apiException.code;
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            msg = App.getAppContext().getResources().getString(R.string.network_exception);
        } else if (e instanceof InterruptedIOException) {
            msg = App.getAppContext().getResources().getString(R.string.server_exception);
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            msg = App.getAppContext().getResources().getString(R.string.json_exception);
        } else if (e instanceof HttpException) {
            msg = App.getAppContext().getResources().getString(R.string.http_exception);
        } else {
            msg = App.getAppContext().getResources().getString(R.string.unknown_exception);
        }

        onApiError(msg, code);

        // This runs after onApiError, so the subclass handles codes 1001 and 1002 before the app
        // restarts.
        if (code == 1001 || code == 1002) {
            App.restartApp();
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onApiError(String msg, int code);
}
