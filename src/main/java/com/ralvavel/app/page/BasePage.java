/*
 * Base fragment for the app's pages, shared through two features. It builds a spinning progress
 * overlay in onCreate, which showLoading and hideLoading then use. Its setPrivacyText turns the
 * two agreement names in a privacy tip string into tappable links, and each link opens WebLoadAct.
 */
package com.ralvavel.app.page;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralvavel.app.App;
import com.ralvavel.app.R;
import com.ralvavel.app.act.WebLoadAct;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.jetbrains.annotations.NotNull;

public class BasePage extends Fragment {

    /**
     * Stays null until onCreate runs, which is why both loading methods check it first.
     */
    public KProgressHUD progressHud;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressHud = KProgressHUD.create(requireActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.2f);
    }

    public void showLoading(){
        // The overlay is not shown while the host activity is finishing or destroyed.
        // requireActivity throws if the fragment is not attached.
        if(progressHud!=null&&!requireActivity().isFinishing()&&!requireActivity().isDestroyed()){
            progressHud.show();
        }
    }

    public void hideLoading(){
        if(progressHud!=null){
            progressHud.dismiss();
        }
    }

    public void setPrivacyText(TextView textView) {
        // A transparent highlight stops a tapped link from painting a colored background.
        textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        SpannableStringBuilder spannableString = new SpannableStringBuilder(getResources().getString(R.string.privacy_tip2));
        if (App.isChineseLanguage()) {
            // Each span starts at the first marker found and covers 6 characters. If a marker is
            // missing, indexOf returns -1 and setSpan throws.
            spannableString.setSpan(new UserAgreementSpan(), spannableString.toString().indexOf("《用户"), spannableString.toString().indexOf("《用户") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new PrivacyPolicySpan(), spannableString.toString().indexOf("《隐私"), spannableString.toString().indexOf("《隐私") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // lastIndexOf takes the final occurrence of each name. The value 14 is the length of
            // both "User Agreement" and "Privacy Policy".
            int st = spannableString.toString().lastIndexOf("User Agreement");
            spannableString.setSpan(new UserAgreementSpan(), st, st + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            st = spannableString.toString().lastIndexOf("Privacy Policy");
            spannableString.setSpan(new PrivacyPolicySpan(), st, st + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }

    public class PrivacyPolicySpan extends ClickableSpan {

        @Override
        public void onClick(@NotNull View widget) {
            WebLoadAct.start(requireActivity(), getString(R.string.privacy_policy), "https://privacy.example/app/privacyNotLogin?name=electricQuantityMod&os=android&language=zh");
        }

        /**
         * This override does not call super, so it sets only the color and the link is drawn
         * without ClickableSpan's default underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.premium_button_bg));
        }
    }

    public class UserAgreementSpan extends ClickableSpan {
        @Override
        public void onClick(@NotNull View widget) {
            // requireContext throws if the fragment is detached when the link is tapped.
            WebLoadAct.start(requireContext(), getString(R.string.user_agreement), "https://privacy.example/app/userAgreement?name=electricQuantityMod&os=android&language=zh");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.premium_button_bg));
        }
    }
}
