/*
 * Opens MainAct when the keep-alive foreground notification is tapped; the one shared INSTANCE is
 * used, and it holds no state.
 */
package app.main.common;

import android.content.Context;
import android.content.Intent;

import com.ralvavel.app.act.MainAct;
import com.fanjun.keeplive.config.ForegroundNotificationClickListener;

/**
 * A tap on the keep-alive notification opens the app's main screen.
 */
public final class NotificationClickListener implements ForegroundNotificationClickListener {
    public static final NotificationClickListener INSTANCE = new NotificationClickListener();

    @Override
    public final void onNotificationClick(Context context, Intent intent) {
        Intent mainIntent = new Intent(context, MainAct.class);
        // The given context need not be an activity, and starting an activity from a non-activity
        // context needs FLAG_ACTIVITY_NEW_TASK.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainIntent);
    }
}
