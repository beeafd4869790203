/*
 * Profile tab fragment that shows the signed-in user's name and avatar, or a login prompt when no
 * token is stored, and offers links, logout and account deletion. refreshUserInfo alone decides
 * which look is shown, based on whether AppPrefs holds a non-empty token. It runs once when the
 * view is built and again whenever the activity receives a "logined" broadcast. When logged in it
 * fetches the profile through getUserProfile, with MineInfoCallback given this page. Logout and
 * deletion share one confirmation dialog, whose isDelete flag picks the wording and is passed on
 * to MineLogoutListener.
 */
package com.ralvavel.app.page;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.account.DialogDismissListener;
import app.account.MineInfoCallback;
import app.account.MineLogoutListener;
import app.api.AccountApi2;
import app.api.ApiClient;
import app.util.AppPrefs;

import com.ralvavel.app.R;
import com.ralvavel.app.act.AboutAct;
import com.ralvavel.app.act.ConnectAct;
import com.ralvavel.app.act.LoginAct;
import com.ralvavel.app.act.WebLoadAct;

public class MinePage extends BasePage implements View.OnClickListener {
    public LinearLayoutCompat connectRow;
    public LinearLayoutCompat userAgreementRow;
    public LinearLayoutCompat privacyRow;
    public LinearLayoutCompat aboutRow;
    public AppCompatTextView userNameText;

    /**
     * Registered against the activity in onCreateView and unregistered in onDestroyView, so its
     * registration follows the view's lifetime rather than the fragment's.
     */
    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, @NonNull Intent intent) {
            // Any action other than "logined" is ignored, and the filter built in onCreateView
            // adds only that one action.
            if (intent.getAction() != null && intent.getAction().equals("logined")) {
                refreshUserInfo();
            }
        }
    };
    public AppCompatImageView avatarImage;
    public LinearLayoutCompat logoutRow;
    public AppCompatTextView deleteAccountButton;

    /**
     * Needs logoutRow, deleteAccountButton, userNameText and avatarImage already looked up, which
     * is why onCreateView calls it last.
     */
    public final void refreshUserInfo() {
        if (!TextUtils.isEmpty(AppPrefs.getToken())) {
            logoutRow.setVisibility(View.VISIBLE);
            deleteAccountButton.setVisibility(View.VISIBLE);
            // The token is read again for the request, and the profile reply goes to
            // MineInfoCallback, which holds this page.
            String token = AppPrefs.getToken();
            MineInfoCallback infoCallback = new MineInfoCallback(this);
            AccountApi2.execute(ApiClient.getApi().getUserProfile(token), infoCallback);
        } else {
            // Without a token the whole logged-out look is restored, so a refresh after logout
            // clears whatever profile was shown.
            logoutRow.setVisibility(View.GONE);
            deleteAccountButton.setVisibility(View.GONE);
            userNameText.setText(R.string.loginReg);
            avatarImage.setImageResource(R.drawable.default_avatar);
        }
    }

    /**
     * Builds a fresh dialog on each call. isDelete true gives the delete-account title and tip,
     * false gives the logout ones, and the same flag goes to the submit listener.
     */
    public final void showConfirmDialog(boolean isDelete) {
        Dialog dialog = new Dialog(requireActivity(), R.style.dialog);
        dialog.setContentView(R.layout.dialog_confirm);
        AppCompatTextView titleText = dialog.findViewById(R.id.concrimTitleText);
        AppCompatTextView tipText = dialog.findViewById(R.id.tipText);
        titleText.setText(isDelete ? R.string.deleteAccount : R.string.loginout);
        tipText.setText(isDelete ? R.string.delAccountTip : R.string.tipReallyOut);
        // Not cancelable, so back presses and outside taps leave it open and the user must use one
        // of the two buttons.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.submitButton).setOnClickListener(new MineLogoutListener(this, dialog, isDelete));
        dialog.findViewById(R.id.cancelButton).setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreementRow:
                // Both legal rows open WebLoadAct with a title string and a fixed page address.
                WebLoadAct.start(requireActivity(),
                        getString(R.string.userAgreement),
                        "https://privacy.example/app/userAgreement?name=electricQuantityMod&os=android&language=zh");
                break;
            case R.id.userInfoRow:
                // Logged-in users get no action from this row; only without a token does it open
                // LoginAct.
                if (TextUtils.isEmpty(AppPrefs.getToken())) {
                    startActivity(new Intent(getActivity(), LoginAct.class));
                }
                break;
            case R.id.privacyRow:
                WebLoadAct.start(requireActivity(), getString(R.string.privacy), "https://privacy.example/app/privacyNotLogin?name=electricQuantityMod&os=android&language=zh");
                break;
            case R.id.connectRow:
                startActivity(new Intent(getActivity(), ConnectAct.class));
                break;
            case R.id.aboutRow:
                startActivity(new Intent(getActivity(), AboutAct.class));
                break;
            case R.id.logoutRow:
                showConfirmDialog(false);
                break;
            case R.id.deleteAccountButton:
                showConfirmDialog(true);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.page_mine, container, false);
        connectRow = contentView.findViewById(R.id.connectRow);
        userAgreementRow = contentView.findViewById(R.id.agreementRow);
        privacyRow = contentView.findViewById(R.id.privacyRow);
        aboutRow = contentView.findViewById(R.id.aboutRow);
        connectRow.setOnClickListener(this);
        userAgreementRow.setOnClickListener(this);
        privacyRow.setOnClickListener(this);
        aboutRow.setOnClickListener(this);
        userNameText = contentView.findViewById(R.id.userNameText);
        contentView.findViewById(R.id.userInfoRow).setOnClickListener(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("logined");
        // Registered on the activity rather than the fragment, so onDestroyView must unregister it
        // or the activity keeps a receiver tied to a dead view.
        requireActivity().registerReceiver(loginReceiver, intentFilter);
        avatarImage = contentView.findViewById(R.id.avatarImage);
        logoutRow = contentView.findViewById(R.id.logoutRow);
        deleteAccountButton = contentView.findViewById(R.id.deleteAccountButton);
        logoutRow.setOnClickListener(this);
        deleteAccountButton.setOnClickListener(this);
        // Runs last, after every view it touches has been found.
        refreshUserInfo();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loginReceiver != null) {
            requireActivity().unregisterReceiver(loginReceiver);
        }
    }
}
