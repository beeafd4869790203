package com.ralvavel.app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import app.api.AccountApi2;
import app.battery.BatteryMonitor;
import app.util.AppPrefs;

import com.ralvavel.app.R;
import com.ralvavel.app.act.Emotion1EditAct;

/**
 * Energy widget that shows the current energy percent as text, a bar offset, a quarter-based image
 * and a per-widget background.
 */
public class Emotion1Widget extends AppWidgetProvider {
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // super runs first so the standard widget actions are still dispatched. A "saveData"
        // action is re-sent as "emotion1_added", and a missing widget id is sent as 0.
        if ("saveData".equals(intent.getAction())) {
            Intent addedIntent = new Intent("emotion1_added");
            addedIntent.putExtra("id", intent.getIntExtra("appWidgetId", 0));
            context.sendBroadcast(addedIntent);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // For each removed widget, its background file is deleted and then its "<id>widget1"
        // preference key is removed.
        for (int i : appWidgetIds) {
            AccountApi2.deleteFile(AppPrefs.getWidget1(i));
            AppPrefs.preferences.edit().remove(i + "widget1").apply();
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_emotions1);
            // The left padding grows with energy over a 124 dp span. For example, 50% gives 62 dp
            // and 100% gives 124 dp.
            float energy = BatteryMonitor.getBatteryPercent(context);
            // The rounded value is used only for the label. For example, 49.6 shows as "50%".
            int round = Math.round(energy);
            remoteViews.setViewPadding(2131296401, AccountApi2.dp(Math.round((energy / 100.0f) * 124.0f)), 0, 0, 0);
            StringBuilder sb = new StringBuilder();
            sb.append(context.getString(2131755072));
            sb.append(" ");
            sb.append(round);
            sb.append("%");
            remoteViews.setTextViewText(2131296833, sb.toString());
            remoteViews.setImageViewResource(2131296526, getBackResource(energy));
            // Preset colours map to a background drawable; any other value is an image file path.
            String background = AppPrefs.getWidget1(appWidgetId);
            // Preset strings match exactly and are case-sensitive. "#ffffff" is lowercase, so
            // "#FFFFFF" falls through to the file-path branch.
            switch (background) {
                case "#115FA9":
                    remoteViews.setViewVisibility(2131296524, 8);
                    remoteViews.setInt(2131296573, "setBackgroundResource", 2131230863);
                    break;
                case "#1A9A9D":
                    remoteViews.setViewVisibility(2131296524, 8);
                    remoteViews.setInt(2131296573, "setBackgroundResource", 2131230850);
                    break;
                case "#38C3FE":
                    remoteViews.setViewVisibility(2131296524, 8);
                    remoteViews.setInt(2131296573, "setBackgroundResource", 2131230851);
                    break;
                case "#5F8FFE":
                    remoteViews.setViewVisibility(2131296524, 8);
                    remoteViews.setInt(2131296573, "setBackgroundResource", 2131230865);
                    break;
                case "#A2AAFF":
                    remoteViews.setViewVisibility(2131296524, 8);
                    remoteViews.setInt(2131296573, "setBackgroundResource", 2131230867);
                    break;
                case "#DDEEF6":
                    remoteViews.setViewVisibility(2131296524, 8);
                    remoteViews.setInt(2131296573, "setBackgroundResource", 2131230852);
                    break;
                case "#F2A686":
                    remoteViews.setViewVisibility(2131296524, 8);
                    remoteViews.setInt(2131296573, "setBackgroundResource", 2131230857);
                    break;
                case "#F99095":
                    remoteViews.setViewVisibility(2131296524, 8);
                    remoteViews.setInt(2131296573, "setBackgroundResource", 2131230854);
                    break;
                case "#FA9396":
                    remoteViews.setViewVisibility(2131296524, 8);
                    remoteViews.setInt(2131296573, "setBackgroundResource", 2131230868);
                    break;
                case "#FCC44D":
                    remoteViews.setViewVisibility(2131296524, 8);
                    remoteViews.setInt(2131296573, "setBackgroundResource", 2131230866);
                    break;
                case "#ffffff":
                    remoteViews.setViewVisibility(2131296524, 8);
                    remoteViews.setInt(2131296573, "setBackgroundResource", 2131231083);
                    break;
                case "#00000000":
                    remoteViews.setViewVisibility(2131296524, 8);
                    remoteViews.setInt(2131296573, "setBackgroundResource", 2131231059);
                    break;
                default:
                    // Any non-preset value is treated as an image file path. The image view is
                    // shown and the decoded bitmap is set on it. decodeFile returns null when the
                    // file cannot be decoded.
                    remoteViews.setViewVisibility(2131296524, 0);
                    remoteViews.setInt(2131296573, "setBackgroundResource", 2131231059);
                    remoteViews.setImageViewBitmap(2131296524, BitmapFactory.decodeFile(background));
                    break;
            }
            Intent intent = new Intent(context, Emotion1EditAct.class);
            intent.putExtra("id", appWidgetId);
            // Using the widget id as the request code keeps each widget's PendingIntent separate,
            // so one widget's "id" extra does not replace another's.
            remoteViews.setOnClickPendingIntent(2131296573, PendingIntent.getActivity(context, appWidgetId, intent, 201326592));
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    /**
     * The thresholds are inclusive upper bounds. For example, 25.0 picks the first image, 25.1
     * picks the second, and anything above 75 picks the last. NaN also lands on the last, because
     * every comparison with it is false.
     */
    public int getBackResource(float f) {
        if (f <= 25.0f) {
            return 2131230875;
        }
        if (f <= 50.0f) {
            return 2131230876;
        }
        return f <= 75.0f ? 2131230877 : 2131230874;
    }
}
