/*
 * Adds a shared spinning progress overlay that subclasses show and hide around slow work, such as
 * the image save in BaseEmotion2Act. It is built in onCreate, so both calls do nothing before
 * then.
 */
package com.ralvavel.app.act;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kaopiz.kprogresshud.KProgressHUD;

public class BaseProgressDialogAct extends BaseAct {

    public KProgressHUD progressHud;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressHud =
                KProgressHUD.create(this)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setCancellable(true)
                        .setAnimationSpeed(1)
                        .setDimAmount(0.2f);
    }

    public void hideProgress() {
        if (progressHud != null) {
            progressHud.dismiss();
        }
    }


    public void showProgress() {
        if (progressHud != null) {
            // Skips showing for an activity that is finishing or destroyed, because a dialog
            // cannot be attached to a window that is going away.
            if (!isFinishing() && !isDestroyed()) {
                progressHud.show();
            }
        }
    }
}
