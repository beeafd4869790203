/*
 * Home-screen widget provider that shows the battery level as an energy bar, a labelled percentage
 * and a level image, over a background stored per widget. For each widget id, onUpdate builds the
 * views: it sets bar padding from the battery percent, picks the image with getBackResource,
 * applies the stored background and attaches a tap intent that opens Emotion1EditAct with that id.
 * onReceive turns a "saveData" action into an "emotion1_added" broadcast that carries the widget
 * id. onDeleted clears each removed widget's stored value and its preference key.
 */
package com.ralvavel.app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RemoteViews;

import app.api.AccountApi2;
import app.battery.BatteryMonitor;
import app.util.AppPrefs;

import com.ralvavel.app.R;
import com.ralvavel.app.act.Emotion1EditAct;

public class Emotion1Widget extends AppWidgetProvider {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling super first lets the framework route standard widget broadcasts to onUpdate and
        // onDeleted before the custom action is checked.
        super.onReceive(context, intent);
        if ("saveData".equals(intent.getAction())) {
            Intent addedIntent = new Intent("emotion1_added");
            // If the incoming intent has no "appWidgetId" extra, the rebroadcast id falls back to
            // 0.
            addedIntent.putExtra("id", intent.getIntExtra("appWidgetId", 0));
            context.sendBroadcast(addedIntent);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // The preference key is the widget id followed by "widget1", so id 7 removes "7widget1";
        // the stored value is passed to deleteFile first, while the key still exists.
        for (int i : appWidgetIds) {
            AccountApi2.deleteFile(AppPrefs.getWidget1(i));
            AppPrefs.preferences.edit().remove(i + "widget1").apply();
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_emotions1);
            // The maths below treats this as a 0 to 100 percentage.
            float energy = BatteryMonitor.getBatteryPercent(context);
            int round = Math.round(energy);
            // Left padding grows with the level, scaling 0 to 100 onto 0 to 124: at 50 percent,
            // 0.5 × 124 = 62, and 62 is passed through AccountApi2.dp.
            remoteViews.setViewPadding(R.id.value_view, AccountApi2.dp(Math.round((energy / 100.0f) * 124.0f)), 0, 0, 0);
            // The label uses the rounded value, so 73.6 shows as the energy label followed by "
            // 74%".
            remoteViews.setTextViewText(R.id.percent, context.getString(R.string.energy_label) + " " + round + "%");
            remoteViews.setImageViewResource(R.id.image, getBackResource(energy));
            // Preset colours map to a background drawable; any other value is an image file path.
            String background = AppPrefs.getWidget1(appWidgetId);
            // String switch matching is exact and case-sensitive, so "#FFFFFF" in upper case would
            // not match "#ffffff" and would fall to the image-path branch.
            switch (background) {
                case "#115FA9":
                    // Each preset hides the image view so that only the layout's drawable
                    // background shows.
                    remoteViews.setViewVisibility(R.id.back_image, View.GONE);
                    remoteViews.setInt(R.id.layout, "setBackgroundResource", R.drawable.ele_5_back_shape);
                    break;
                case "#1A9A9D":
                    remoteViews.setViewVisibility(R.id.back_image, View.GONE);
                    remoteViews.setInt(R.id.layout, "setBackgroundResource", R.drawable.ele_10_back_shape);
                    break;
                case "#38C3FE":
                    remoteViews.setViewVisibility(R.id.back_image, View.GONE);
                    remoteViews.setInt(R.id.layout, "setBackgroundResource", R.drawable.ele_11_back_shape);
                    break;
                case "#5F8FFE":
                    remoteViews.setViewVisibility(R.id.back_image, View.GONE);
                    remoteViews.setInt(R.id.layout, "setBackgroundResource", R.drawable.ele_6_back_shape);
                    break;
                case "#A2AAFF":
                    remoteViews.setViewVisibility(R.id.back_image, View.GONE);
                    remoteViews.setInt(R.id.layout, "setBackgroundResource", R.drawable.ele_8_back_shape);
                    break;
                case "#DDEEF6":
                    remoteViews.setViewVisibility(R.id.back_image, View.GONE);
                    remoteViews.setInt(R.id.layout, "setBackgroundResource", R.drawable.ele_1_back_shape);
                    break;
                case "#F2A686":
                    remoteViews.setViewVisibility(R.id.back_image, View.GONE);
                    remoteViews.setInt(R.id.layout, "setBackgroundResource", R.drawable.ele_3_back_shape);
                    break;
                case "#F99095":
                    remoteViews.setViewVisibility(R.id.back_image, View.GONE);
                    remoteViews.setInt(R.id.layout, "setBackgroundResource", R.drawable.ele_2_back_shape);
                    break;
                case "#FA9396":
                    remoteViews.setViewVisibility(R.id.back_image, View.GONE);
                    remoteViews.setInt(R.id.layout, "setBackgroundResource", R.drawable.ele_9_back_shape);
                    break;
                case "#FCC44D":
                    remoteViews.setViewVisibility(R.id.back_image, View.GONE);
                    remoteViews.setInt(R.id.layout, "setBackgroundResource", R.drawable.ele_7_back_shape);
                    break;
                case "#ffffff":
                    remoteViews.setViewVisibility(R.id.back_image, View.GONE);
                    remoteViews.setInt(R.id.layout, "setBackgroundResource", R.drawable.white_shape_19);
                    break;
                // The fully transparent preset uses the same drawable as the image branch, but
                // without showing an image.
                case "#00000000":
                    remoteViews.setViewVisibility(R.id.back_image, View.GONE);
                    remoteViews.setInt(R.id.layout, "setBackgroundResource", R.drawable.trans_back_19);
                    break;
                default:
                    // With an image path, the picture is drawn over a transparent background;
                    // BitmapFactory.decodeFile returns null when the file cannot be decoded, and
                    // that null is what the image view receives.
                    remoteViews.setViewVisibility(R.id.back_image, View.VISIBLE);
                    remoteViews.setInt(R.id.layout, "setBackgroundResource", R.drawable.trans_back_19);
                    remoteViews.setImageViewBitmap(R.id.back_image, BitmapFactory.decodeFile(background));
                    break;
            }
            Intent intent = new Intent(context, Emotion1EditAct.class);
            intent.putExtra("id", appWidgetId);
            // The widget id is the request code, so each widget gets its own PendingIntent;
            // intents that differ only in extras would otherwise share one. FLAG_UPDATE_CURRENT
            // refreshes the "id" extra on an existing one, and FLAG_IMMUTABLE stops the receiver
            // from changing it.
            remoteViews.setOnClickPendingIntent(R.id.layout, PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            // Each pass replaces the views for this one widget id only.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    /**
     * Upper bounds are inclusive: 25.0 gives emotion2_25, 50.0 gives emotion2_50, 50.1 gives
     * emotion2_75, and anything above 75 gives emotion2_100.
     */
    public int getBackResource(float percent) {
        if (percent <= 25.0f) {
            return R.drawable.emotion2_25;
        }
        if (percent <= 50.0f) {
            return R.drawable.emotion2_50;
        }
        return percent <= 75.0f ? R.drawable.emotion2_75 : R.drawable.emotion2_100;
    }
}
