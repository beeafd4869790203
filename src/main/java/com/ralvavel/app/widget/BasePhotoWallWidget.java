/*
 * Renders each photo-wall widget from a PhotoWallBean that AppPrefs loads by widget id and the
 * subclass's simple name. onUpdate sets up to three photos, then a background chosen from a colour
 * table, with one colour depending on the layout, or loaded from an image file, then a tap intent
 * to PhotoWallEditAct. onDeleted removes each widget's stored files and prefs entry, and onReceive
 * relays "saveData" under the subclass's name. Subclasses supply only the layout.
 */
package com.ralvavel.app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import app.api.AccountApi2;
import app.util.AppPrefs;

import com.ralvavel.app.R;
import com.ralvavel.app.act.PhotoWallEditAct;
import com.ralvavel.app.bean.PhotoWallBean;

public abstract class BasePhotoWallWidget extends AppWidgetProvider {

    /**
     * Inflated per widget, and compared with widget_my_photo1 and widget_my_photo7 to pick the
     * "#F4F4F4" drawable.
     */
    public abstract int getLayout();

    /**
     * Serves as prefs key suffix, editor extra and relay action; widget 42 of a subclass named
     * PhotoWallWidget7 has key "42PhotoWallWidget7", the one onDeleted removes.
     */
    private String getAction(){
        return getClass().getSimpleName();
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for(int id:appWidgetIds) {
            // Fresh per id, so no view state carries over between widgets.
            RemoteViews rv =  new RemoteViews(context.getPackageName(), getLayout());
            PhotoWallBean photoWallBean = AppPrefs.getPhotoWall(id, getAction());
            // Each photo is set only when its path is stored; empty slots keep what the layout
            // shows.
            if (!TextUtils.isEmpty(photoWallBean.url1)) {
                rv.setImageViewBitmap(R.id.image1, BitmapFactory.decodeFile(photoWallBean.url1));
            }
            if (!TextUtils.isEmpty(photoWallBean.url2)) {
                rv.setImageViewBitmap(R.id.image2, BitmapFactory.decodeFile(photoWallBean.url2));
            }
            if (!TextUtils.isEmpty(photoWallBean.url3)) {
                rv.setImageViewBitmap(R.id.image3, BitmapFactory.decodeFile(photoWallBean.url3));
            }
            // This check comes after the photos, so an empty backUrl discards them as well: the
            // loop moves on without updateAppWidget, and the widget keeps its last state and tap
            // intent, if it had any.
            if(TextUtils.isEmpty(photoWallBean.backUrl)){
                continue;
            }
            // Several keys map to the same drawables as in BaseDiaryWidget, but "#FD9FC2" here
            // gives widget_photo_wall_back3 rather than a diary drawable.
            switch (photoWallBean.backUrl) {
                case "#F4F4F4":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    // Any layout other than these two gets widget_photo_wall_back1, so a layout
                    // needing its own drawable for this colour must be added here.
                    if(getLayout() == R.layout.widget_my_photo1) {
                        rv.setInt(R.id.layout, "setBackgroundResource", R.drawable.widget_diary_back1);
                    }else if(getLayout() == R.layout.widget_my_photo7){
                        rv.setInt(R.id.layout, "setBackgroundResource", R.drawable.widget_photo_wall_back7);
                    }else{
                        rv.setInt(R.id.layout, "setBackgroundResource", R.drawable.widget_photo_wall_back1);
                    }
                    break;
                case "#CFDAFA":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_photo_wall_back6);
                    break;
                case "#FD9FC2":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_photo_wall_back3);
                    break;
                case "#AFE6C7":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_photo_wall_back4);
                    break;
                case "#C8DFF8":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_photo_wall_back5);
                    break;
                case "#90C3FC":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_photo_wall_back2);
                    break;
                case  "#115FA9":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back14);
                    break;
                case  "#1A9A9D":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back10);
                    break;
                case  "#38C3FE":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back12);
                    break;
                case  "#5F8FFE":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back7);
                    break;
                case  "#A2AAFF":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back13);
                    break;
                case  "#F2A686":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back3);
                    break;
                case  "#FA9396":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back8);
                    break;
                case  "#FCC44D":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back6);
                    break;
                case  "#F99095":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_energy_back3);
                    break;
                case  "#F7E8D9":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back17);
                    break;
                case  "#D8B9AC":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back18);
                    break;
                // Same background as default, with the other image hidden.
                case "#00000000":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.journal_add_light);
                    break;
                case "#ffffff":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back20);
                    break;
                // An unmatched key is taken as an image file path and shown in the other view over
                // journal_add_light.
                default:
                    rv.setViewVisibility(R.id.other,View.VISIBLE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.journal_add_light);
                    rv.setImageViewBitmap(R.id.other,BitmapFactory.decodeFile(photoWallBean.backUrl));
                    break;
            }
            // The editor gets the widget id and action, the same pair AppPrefs.getPhotoWall used
            // above.
            Intent intent = new Intent(context, PhotoWallEditAct.class);
            intent.putExtra("id", id);
            intent.putExtra("action", getAction());
            // The widget id as request code keeps one PendingIntent per widget; otherwise
            // FLAG_UPDATE_CURRENT would give every widget the last id extra.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            rv.setOnClickPendingIntent(R.id.layout, pendingIntent);
            appWidgetManager.updateAppWidget(id, rv);
        }
    }

    /**
     * Reads the bean before removing its key, because the stored background and photo paths are
     * needed for the four deleteFile calls.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        for(int id : appWidgetIds) {
            PhotoWallBean photoWallBean = AppPrefs.getPhotoWall(id,getAction());
            AccountApi2.deleteFile(photoWallBean.backUrl);
            AccountApi2.deleteFile(photoWallBean.url1);
            AccountApi2.deleteFile(photoWallBean.url2);
            AccountApi2.deleteFile(photoWallBean.url3);
            AppPrefs.preferences.edit().remove(id+getAction()).apply();
        }
    }

    /**
     * super.onReceive runs first so update and delete broadcasts still reach this provider;
     * "saveData" is re-sent as a broadcast named after the subclass, carrying the widget id or 0.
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
