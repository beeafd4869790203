/*
 * Calls finish() on the activity it was built with, closing only that screen, when its view is
 * clicked.
 */
package app.main.common.listener;

import android.app.Activity;
import android.view.View;

/**
 * Back button of a screen: closes it.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
