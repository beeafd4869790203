/*
 * Main screen with two pages in a ViewPager2 that only the home and mine tabs switch; each tab's
 * icon and label selected states follow the current page. Until the user has agreed, a
 * non-cancelable dialog shows the agreement text. Clickable spans in it for the user agreement and
 * privacy policy each open WebLoadAct. Its agree and exit buttons are handled by
 * AgreeClickListener and ExitClickListener. Moving to page 1 sends a "logined" broadcast.
 */
package com.ralvavel.app.act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.handler.AgreeClickListener;
import app.handler.ExitClickListener;

import app.util.AppPrefs;

import com.ralvavel.app.App;
import com.ralvavel.app.R;
import com.ralvavel.app.adapter.MainPageAdapter;

public class MainAct extends BaseAct implements View.OnClickListener {

    public ViewPager2 pager;

    public LinearLayoutCompat homeTab;
    public AppCompatImageView homeIcon;
    public AppCompatTextView homeLabel;

    public LinearLayoutCompat mineTab;
    public AppCompatImageView mineIcon;
    public AppCompatTextView mineLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);

        pager = findViewById(R.id.pager);

        homeTab = findViewById(R.id.homeTab);
        homeIcon = findViewById(R.id.homeIcon);
        homeLabel = findViewById(R.id.homeLabel);

        mineTab = findViewById(R.id.mineTab);
        mineIcon = findViewById(R.id.mineIcon);
        mineLabel = findViewById(R.id.mineLabel);

        homeTab.setOnClickListener(this);
        mineTab.setOnClickListener(this);

        // Swiping is disabled, so page changes come only from the tab clicks.
        pager.setUserInputEnabled(false);
        pager.setAdapter(new MainPageAdapter(this));
        pager.registerOnPageChangeCallback(pageListener);

        selectHomeTab();

        if (!AppPrefs.isUserAgreed()) {
            Dialog dialog = new Dialog(this, R.style.AlertDialog);
            dialog.setContentView(R.layout.user_agreement_layout);

            // Back and outside touches cannot dismiss it; the exit and agree buttons are the only
            // ways to close it.
            dialog.setCancelable(false);

            AppCompatTextView textView = dialog.findViewById(R.id.textView);
            // A transparent highlight keeps a tapped span from getting a colored background.
            textView.setHighlightColor(getResources().getColor(android.R.color.transparent));

            SpannableStringBuilder agreementText = new SpannableStringBuilder(getResources().getString(R.string.agree_protocol_description));

            // Span ranges are found in the localized string. The Chinese text uses the first
            // occurrence of each bracketed marker and covers six characters from there. The
            // English text uses the last occurrence of each phrase and covers 14 characters, the
            // length of both "User Agreement" and "Privacy Policy".
            if (App.isChineseLanguage()) {

                agreementText.setSpan(new MainAct.UserAgreementSpan(),
                        agreementText.toString().indexOf("《用户"), agreementText.toString().indexOf("《用户") + 6,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                agreementText.setSpan(new MainAct.PrivacyPolicySpan(),
                        agreementText.toString().indexOf("《隐私"), agreementText.toString().indexOf("《隐私") + 6,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else {

                int phraseStart = agreementText.toString().lastIndexOf("User Agreement");
                agreementText.setSpan(new MainAct.UserAgreementSpan(),
                        phraseStart, phraseStart + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                phraseStart = agreementText.toString().lastIndexOf("Privacy Policy");
                agreementText.setSpan(new MainAct.PrivacyPolicySpan(),
                        phraseStart, phraseStart + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

            // LinkMovementMethod is what lets the ClickableSpans receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(agreementText);

            dialog.findViewById(R.id.exitButton).setOnClickListener(new ExitClickListener(dialog));
            dialog.findViewById(R.id.agreeButton).setOnClickListener(new AgreeClickListener(this, dialog));

            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        if (pageListener != null) {
            pager.unregisterOnPageChangeCallback(pageListener);
        }

        super.onDestroy();
    }

    /**
     * Runs for every selection of page 1, including the one from the mine tab click, and sends a
     * "logined" broadcast with no extras.
     */
    public ViewPager2.OnPageChangeCallback pageListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            if (position == 1) {
                Intent intent = new Intent("logined");
                MainAct.this.sendBroadcast(intent);
            }
        }
    };

    /**
     * Also sets the initial state in onCreate; passing false to setCurrentItem skips the scroll
     * animation.
     */
    public final void selectHomeTab() {
        pager.setCurrentItem(0, false);

        homeLabel.setSelected(true);
        homeIcon.setSelected(true);

        mineLabel.setSelected(false);
        mineIcon.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homeTab:
                selectHomeTab();
                break;
            case R.id.mineTab:
                pager.setCurrentItem(1, false);

                mineLabel.setSelected(true);
                mineIcon.setSelected(true);

                homeLabel.setSelected(false);
                homeIcon.setSelected(false);

                break;
            default:
                break;
        }
    }

    /**
     * Opens the user agreement page in WebLoadAct under the user agreement title string.
     */
    public class UserAgreementSpan extends ClickableSpan {
        @Override
        public void onClick(View view) {

            WebLoadAct.start(MainAct.this, getString(R.string.user_agreement_title),
                    "https://privacy.example/app/userAgreement?name=electricQuantityMod&os=android&language=zh");

        }

        /**
         * Sets only the color and never calls super, so the span drops ClickableSpan's default
         * link color and underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            //改变指定文字颜色
            ds.setColor(getResources().getColor(R.color.orange));
        }
    }

    public class PrivacyPolicySpan extends ClickableSpan {
        @Override
        public void onClick(View view) {
            WebLoadAct.start(MainAct.this, getString(R.string.privacy_policy_title),
                    "https://privacy.example/app/privacyNotLogin?name=electricQuantityMod&os=android&language=zh");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            //改变指定文字颜色
            ds.setColor(getResources().getColor(R.color.orange));
        }
    }
}
