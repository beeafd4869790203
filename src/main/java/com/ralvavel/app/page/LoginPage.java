/*
 * Login screen fragment that signs a user in by phone, using either an SMS code or a password, and
 * switches between the two forms in place. onCreateView inflates the layout, looks up each widget
 * into the public fields and sends every click to the single onClick. The visibility of codeLayout
 * is the only record of which mode is active, and the confirm branch reads it to choose quickLogin
 * or localLogin. Network replies go to callback objects built with this page, and the widget
 * fields and countdownTask are public, so code outside this class can reach them.
 */
package com.ralvavel.app.page;

import android.content.Context;
import android.content.Intent;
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
import androidx.appcompat.widget.LinearLayoutCompat;

import app.account.LoginCallback;
import app.account.LoginSuccessCallback;
import app.account.SendCodeCallback;
import app.api.AccountApi2;
import app.api.ApiClient;
import app.util.ToastHelper;

import io.reactivex.rxjava3.observers.DisposableObserver;

import com.ralvavel.app.R;
import com.ralvavel.app.act.ForgetAct;

public class LoginPage extends BasePage implements View.OnClickListener {

    public AppCompatEditText phoneInput;
    public LinearLayoutCompat codeLayout;
    public AppCompatEditText codeInput;
    public AppCompatTextView sendCodeButton;
    public LinearLayoutCompat passwordLayout;
    public AppCompatEditText passwordInput;
    public AppCompatImageView passwordVisibilityToggle;
    public AppCompatTextView forgetPasswordButton;
    public AppCompatTextView switchModeButton;
    public AppCompatTextView loginButton;
    public AppCompatCheckBox agreementCheckBox;

    /**
     * Not assigned within this class; onDestroyView disposes it only when it is non-null, so a
     * running countdown does not outlive the view.
     */
    public DisposableObserver<Long> countdownTask;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendCodeButton:
                // The agreement box must be ticked before any SMS is requested; the confirm button
                // applies the same check first.
                if (!agreementCheckBox.isChecked()) {
                    ToastHelper.showToast(getString(R.string.tipCheckXieyi));
                    return;
                }
                String phone = phoneInput.getText().toString().trim();
                if (!AccountApi2.isValidPhone(phone)) {
                    ToastHelper.showToast(getResources().getString(R.string.tipPhone));
                    return;
                }
                // Loading is shown only once both checks pass, and SendCodeCallback receives this
                // page to handle the reply.
                showLoading();
                AccountApi2.sendSmsCode(phone, "86", "1", new SendCodeCallback(this));
                break;
            case R.id.passwordVisibilityToggle:
                // Selected means the password is currently shown, so a tap on a selected toggle
                // masks it again and a tap on an unselected one reveals it; the selected state is
                // then flipped to match.
                if (passwordVisibilityToggle.isSelected()) {
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                passwordVisibilityToggle.setSelected(!passwordVisibilityToggle.isSelected());
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the text.
                passwordInput.setSelection(passwordInput.getText().length());
                break;
            case R.id.forgetPasswordButton:
                startActivity(new Intent(requireActivity(), ForgetAct.class));
                break;
            case R.id.switchModeButton:
                // Swaps which form is visible, and the button text then names the mode the next
                // tap will switch to; for example, after moving to the password form it reads the
                // code-login string.
                if (codeLayout.getVisibility() == View.VISIBLE) {
                    codeLayout.setVisibility(View.GONE);
                    passwordLayout.setVisibility(View.VISIBLE);
                    switchModeButton.setText(R.string.codeLogin);
                } else {
                    codeLayout.setVisibility(View.VISIBLE);
                    passwordLayout.setVisibility(View.GONE);
                    switchModeButton.setText(R.string.passwordLogin);
                }
                break;

            case R.id.confirmButton:
                if (!agreementCheckBox.isChecked()) {
                    ToastHelper.showToast(getString(R.string.tipCheckXieyi));
                    return;
                }
                String loginPhone = phoneInput.getText().toString().trim();
                if (!AccountApi2.isValidPhone(loginPhone)) {
                    ToastHelper.showToast(getResources().getString(R.string.tipPhone));
                    return;
                }
                // The visible form decides the login method: code login sends the trimmed code as
                // typed, while password login sends an encrypted password.
                if (codeLayout.getVisibility() == View.VISIBLE) {
                    String code = codeInput.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        ToastHelper.showToast(getResources().getString(R.string.tipCode));
                        return;
                    }
                    showLoading();
                    LoginSuccessCallback successCallback = new LoginSuccessCallback(this);
                    AccountApi2.execute(ApiClient.getApi().quickLogin(loginPhone, "86", code), successCallback);
                } else {
                    ((InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
                    // The keyboard has already been hidden by this point, even if the check below
                    // fails; trimming drops leading and trailing spaces before encryption.
                    String password = passwordInput.getText().toString().trim();
                    if (TextUtils.isEmpty(password)) {
                        ToastHelper.showToast(getResources().getString(R.string.tipPswd));
                        return;
                    }
                    showLoading();
                    // Only the encrypted form goes to localLogin, and this path uses LoginCallback
                    // rather than LoginSuccessCallback.
                    String encryptedPassword = AccountApi2.encryptPassword(password);
                    LoginCallback loginCallback = new LoginCallback(this);
                    AccountApi2.execute(ApiClient.getApi().localLogin(loginPhone, "86", encryptedPassword), loginCallback);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_login, container, false);
        // The root view is tagged 0 while RegisterPage tags its root 1, so the two roots can be
        // told apart by tag.
        view.setTag(0);
        phoneInput = view.findViewById(R.id.phoneInput);
        codeLayout = view.findViewById(R.id.codeLayout);
        codeInput = view.findViewById(R.id.codeInput);
        sendCodeButton = view.findViewById(R.id.sendCodeButton);
        passwordLayout = view.findViewById(R.id.passwordLayout);
        passwordInput = view.findViewById(R.id.passwordInput);
        passwordVisibilityToggle = view.findViewById(R.id.passwordVisibilityToggle);
        forgetPasswordButton = view.findViewById(R.id.forgetPasswordButton);
        switchModeButton = view.findViewById(R.id.switchModeButton);
        loginButton = view.findViewById(R.id.confirmButton);
        agreementCheckBox = view.findViewById(R.id.agreementCheckBox);

        // Every clickable widget shares this page as its listener, so onClick needs a case for
        // each id registered here.
        sendCodeButton.setOnClickListener(this);
        passwordVisibilityToggle.setOnClickListener(this);
        forgetPasswordButton.setOnClickListener(this);
        switchModeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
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
