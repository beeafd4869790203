/*
 * Registration screen fragment that creates an account from a phone number, an SMS code and a
 * password. onCreateView looks up the widgets and sends their clicks to onClick. onClick either
 * requests a code through sendSmsCode or, after a chain of checks, calls register with the
 * encrypted password. Replies go to RegisterSendCodeCallback and RegisterCallback, each given this
 * page, and the widget fields and countdownTask are public.
 */
package com.ralvavel.app.page;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.account.RegisterCallback;
import app.account.RegisterSendCodeCallback;
import app.api.AccountApi2;
import app.api.ApiClient;
import app.util.ToastHelper;

import io.reactivex.rxjava3.observers.DisposableObserver;

import com.ralvavel.app.R;

public class RegisterPage extends BasePage implements View.OnClickListener {
    public AppCompatEditText phoneInput;
    public AppCompatEditText codeInput;
    public AppCompatTextView sendCodeButton;
    public AppCompatEditText passwordInput;
    public AppCompatImageView passwordVisibilityToggle;
    public AppCompatTextView registerButton;
    public AppCompatCheckBox agreementCheckBox;
    /**
     * Not assigned within this class; onDestroyView disposes it when set, so no countdown keeps
     * running after the view is gone.
     */
    public DisposableObserver<Long> countdownTask;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendCodeButton:
                if (!agreementCheckBox.isChecked()) {
                    ToastHelper.showToast(getString(R.string.tipCheckXieyi));
                    return;
                }
                String phone = phoneInput.getText().toString().trim();
                if (!AccountApi2.isValidPhone(phone)) {
                    ToastHelper.showToast(getResources().getString(R.string.tipPhone));
                    return;
                }
                showLoading();
                // The same send-code call as the login page, but with "5" in place of "1" and a
                // register-specific callback.
                AccountApi2.sendSmsCode(phone, "86", "5", new RegisterSendCodeCallback(this));
                break;
            case R.id.passwordVisibilityToggle:
                // Selected marks a visible password: a tap masks it when selected and reveals it
                // otherwise, then flips the state and moves the cursor back to the end.
                if (passwordVisibilityToggle.isSelected()) {
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                passwordVisibilityToggle.setSelected(!passwordVisibilityToggle.isSelected());
                passwordInput.setSelection(passwordInput.getText().length());
                break;
            case R.id.confirmButton:
                // Checks run in a fixed order and stop at the first failure: agreement, phone,
                // code, empty password, then short password. The keyboard is hidden right after
                // the agreement check, so it closes even when a later check fails.
                if (!agreementCheckBox.isChecked()) {
                    ToastHelper.showToast(getString(R.string.tipCheckXieyi));
                    return;
                }
                ((InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
                String registerPhone = phoneInput.getText().toString().trim();
                if (!AccountApi2.isValidPhone(registerPhone)) {
                    ToastHelper.showToast(getResources().getString(R.string.tipPhone));
                    return;
                }
                String code = codeInput.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastHelper.showToast(getResources().getString(R.string.tipCode));
                    return;
                }
                String password = passwordInput.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastHelper.showToast(getString(R.string.tipPswd));
                    return;
                }
                // Length is measured after trimming: "  abc12 " becomes "abc12", which is five
                // characters and is rejected, while six or more pass.
                if (password.length() < 6) {
                    ToastHelper.showToast(getString(R.string.tipPswdShort));
                    return;
                }
                // Loading starts only once every check has passed.
                showLoading();
                String encryptedPassword = AccountApi2.encryptPassword(password);
                RegisterCallback registerCallback = new RegisterCallback(this);
                // Arguments go in the order phone, the fixed "86", encrypted password, then code,
                // so the raw password is not sent from here.
                AccountApi2.execute(ApiClient.getApi().register(registerPhone, "86", encryptedPassword, code), registerCallback);
                break;

        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_register, container, false);
        // The root is tagged 1 where LoginPage uses 0, so the two page roots differ by tag.
        view.setTag(1);
        phoneInput = view.findViewById(R.id.phoneInput);
        codeInput = view.findViewById(R.id.codeInput);
        sendCodeButton = view.findViewById(R.id.sendCodeButton);
        passwordInput = view.findViewById(R.id.passwordInput);
        passwordVisibilityToggle = view.findViewById(R.id.passwordVisibilityToggle);
        registerButton = view.findViewById(R.id.confirmButton);
        agreementCheckBox = view.findViewById(R.id.agreementCheckBox);
        // The three listeners set here match the three cases in onClick.
        sendCodeButton.setOnClickListener(this);
        passwordVisibilityToggle.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        setPrivacyText(agreementCheckBox);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countdownTask != null) {
            countdownTask.dispose();
        }
    }

}
