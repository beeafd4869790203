/*
 * Shows the device battery level on each widget of a subclass: an image chosen by quarter, a
 * percent label, and a value view pushed right by start padding in proportion to the level. The
 * background comes from a key the subclass stores, matched against fixed colour strings or else
 * loaded as an image file. A tap opens the subclass's activity with the widget id, while cleanup
 * on delete and the relay broadcast's action are left to the subclass.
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

import com.ralvavel.app.R;

public abstract class BaseEmotion2Widget extends AppWidgetProvider {

    public abstract int getLayout();
    /**
     * Must hold at least four drawable ids, ordered from the highest level at index 0 to the
     * lowest at index 3.
     */
    public abstract int[] getBackArray();
    /**
     * Returns a colour key or an image file path; the switch in onUpdate treats every unmatched
     * value as a path.
     */
    public abstract String getSelectRes(int appWidgetId);
    public abstract void delete(int appWidgetId);
    public abstract Class getActClass();
    public abstract String getAction();
    /**
     * Full travel of the value view, in the units passed to AccountApi2.dp; the start padding is
     * the battery share of it.
     */
    public abstract int getValueViewWidth();

    /**
     * Bounds are inclusive, so 25 picks index 3, 50 picks index 2, 50.5 picks index 1 and anything
     * above 75 picks index 0.
     */
    public int getBackResource(float percent) {
        if (percent <= 25) {
            return getBackArray()[3];
        } else if (percent <= 50) {
            return getBackArray()[2];
        } else if (percent <= 75) {
            return getBackArray()[1];
        } else {
            return getBackArray()[0];
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for(int id:appWidgetIds) {
            RemoteViews rv =  new RemoteViews(context.getPackageName(), getLayout());
            // Read inside the loop, once per widget; every widget in one update shows the same
            // level.
            float batteryPercent = BatteryMonitor.getBatteryPercent(context);
            // The share is rounded before AccountApi2.dp: at 40 percent with a width of 120, 0.4 ×
            // 120 = 48, so dp(48) becomes the start padding.
            int paddingStart = AccountApi2.dp(Math.round(batteryPercent / 100f * getValueViewWidth()));
            rv.setViewPadding(R.id.value_view,paddingStart,0,0,0);
            // Math.round rounds halves up, so 67.5 shows as "68%".
            rv.setTextViewText(R.id.percent,Math.round(batteryPercent)+"%");
            rv.setImageViewResource(R.id.image,getBackResource(batteryPercent));
            String selectRes = getSelectRes(id);
            // Named colours hide back_image and pick a drawable; "#00000000" uses
            // journal_add_light, the same background that default uses.
            switch (selectRes) {
                case "#00000000"://透明
                    rv.setViewVisibility(R.id.back_image,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.journal_add_light);
                    break;
                case "#F99095"://红色
                    rv.setViewVisibility(R.id.back_image,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_energy_back3);
                    break;
                case "#FCC44D"://黄色
                    rv.setViewVisibility(R.id.back_image,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back6);
                    break;
                case "#ADC5B8"://绿色
                    rv.setViewVisibility(R.id.back_image,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_energy_back2);
                    break;
                case  "#ffffff":
                    rv.setViewVisibility(R.id.back_image,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back20);
                    break;
                case  "#115FA9":
                    rv.setViewVisibility(R.id.back_image,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back14);
                    break;
                case  "#1A9A9D":
                    rv.setViewVisibility(R.id.back_image,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back10);
                    break;
                case  "#1C9EA0":
                    rv.setViewVisibility(R.id.back_image,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back15);
                    break;
                case  "#38C3FE":
                    rv.setViewVisibility(R.id.back_image,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back12);
                    break;
                case  "#5F8FFE":
                    rv.setViewVisibility(R.id.back_image,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back7);
                    break;
                case  "#A2AAFF":
                    rv.setViewVisibility(R.id.back_image,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back13);
                    break;
                case  "#F2A686":
                    rv.setViewVisibility(R.id.back_image,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back3);
                    break;
                case  "#FA9396":
                    rv.setViewVisibility(R.id.back_image,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back8);
                    break;
                // Any other value is decoded as a file into back_image.
                default:
                    rv.setViewVisibility(R.id.back_image,View.VISIBLE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.journal_add_light);
                    rv.setImageViewBitmap(R.id.back_image,BitmapFactory.decodeFile(selectRes));
                    break;
            }
            // Only the widget id is passed, and the activity comes from getActClass rather than a
            // fixed editor.
            Intent intent = new Intent(context, getActClass());
            intent.putExtra("id", id);
            // The widget id as request code keeps a separate PendingIntent per widget, so
            // FLAG_UPDATE_CURRENT does not overwrite another widget's id extra.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            rv.setOnClickPendingIntent(R.id.layout, pendingIntent);
            appWidgetManager.updateAppWidget(id, rv);
        }
    }

    /**
     * Cleanup is delegated to delete, once per removed id.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        for (int id : appWidgetIds) {
            delete(id);
        }
    }

    /**
     * Same relay as the other widget bases, except the action is whatever the subclass returns
     * from getAction; a missing widget id extra becomes 0.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if ("saveData".equals(action)) {
            Intent mIntent = new Intent(getAction());
            mIntent.putExtra("id",intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,0));
            context.sendBroadcast(mIntent);
        }
    }
}
