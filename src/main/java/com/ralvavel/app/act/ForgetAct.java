/*
 * Password reset screen: the user requests an SMS code for a phone number, then submits phone,
 * code and new password. Each input is checked locally before any network call. Both requests show
 * the progress dialog and pass their results to SendCodeCallback or ResetPasswordCallback, each
 * built with this activity. countdownTask holds a Long observer that onDestroy disposes if one was
 * set.
 */
package com.ralvavel.app.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.handler.ResetPasswordCallback;
import app.handler.SendCodeCallback;

import app.api.AccountApi2;
import app.api.ApiClient;
import app.util.ToastHelper;

import io.reactivex.rxjava3.observers.DisposableObserver;

import com.ralvavel.app.R;

public class ForgetAct extends BaseProgressDialogAct implements View.OnClickListener {
    public AppCompatImageButton backButton;
    public AppCompatEditText phoneInput;
    public AppCompatEditText codeInput;
    public AppCompatTextView sendCodeButton;
    public AppCompatEditText passwordInput;
    public AppCompatImageView passwordToggle;
    public AppCompatTextView resetButton;

    /**
     * Assigned outside this class; onDestroy disposes it so it stops receiving values once the
     * screen is gone.
     */
    public DisposableObserver<Long> countdownTask;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_layout);

        backButton = findViewById(R.id.backButton);
        phoneInput = findViewById(R.id.accountInput);
        codeInput = findViewById(R.id.codeInput);
        sendCodeButton = findViewById(R.id.getCodeButton);
        passwordInput = findViewById(R.id.passwordInput);
        passwordToggle = findViewById(R.id.passwordToggle);
        resetButton = findViewById(R.id.resetButton);

        sendCodeButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        passwordToggle.setOnClickListener(this);
        backButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            // The trimmed phone is validated first; an invalid number returns with only a toast,
            // before any progress dialog appears.
            case R.id.getCodeButton: {

                String phone = phoneInput.getText().toString().trim();
                if (!AccountApi2.isValidPhone(phone)) {
                    ToastHelper.showToast(getResources().getString(R.string.invalid_phone_format));
                    return;
                }

                showProgress();

                // Sends the phone with the fixed arguments "86" and "3"; SendCodeCallback receives
                // this activity to report back to.
                AccountApi2.sendSmsCode(phone, "86", "3", new SendCodeCallback(this));
            }

            break;

            // The toggle's selected state means plain text is showing: if selected, the password
            // is masked again, if not, it is revealed, and then the state flips. The cursor is
            // then moved to the end of the text.
            case R.id.passwordToggle: {
                // 切换明文和密文显示
                if (passwordToggle.isSelected()) {
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());

                } else {
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }

                passwordToggle.setSelected(!passwordToggle.isSelected());

                // 将光标移动到输入框末尾
                passwordInput.setSelection(passwordInput.getText().length());
            }
            break;
            // Checks run in order: phone, code, password, then length, and the first failure
            // returns with its own toast. For example, a password that is 5 characters after
            // trimming fails the length check even with a valid phone and code.
            case R.id.resetButton: {

                String phone = phoneInput.getText().toString().trim();
                if (!AccountApi2.isValidPhone(phone)) {
                    ToastHelper.showToast(getResources().getString(R.string.invalid_phone_format));
                    return;
                }

                String code = codeInput.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastHelper.showToast(getResources().getString(R.string.empty_code));
                    return;
                }

                String password = passwordInput.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastHelper.showToast(getResources().getString(R.string.empty_password));
                    return;
                }

                if (password.length() < 6) {
                    ToastHelper.showToast(getString(R.string.less_6));
                    return;
                }

                showProgress();

                // Only the encrypted form of the password is passed to resetPassword.
                String encryptPassword = AccountApi2.encryptPassword(password);

                AccountApi2.execute(ApiClient.getApi().resetPassword(phone, "86", code, encryptPassword), new ResetPasswordCallback(this));
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (countdownTask != null) {
            countdownTask.dispose();
        }
    }
}
