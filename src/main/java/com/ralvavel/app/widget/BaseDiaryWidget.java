/*
 * Renders each diary widget from a DiaryBean that AppPrefs loads by widget id and the subclass's
 * simple name. onUpdate builds fresh RemoteViews per id with photos, title, a date and an
 * elapsed-day count chosen by the bean's type, then a background from a fixed colour table or else
 * an image file, then a tap intent to DiaryEditAct. onDeleted removes each widget's files and
 * prefs entry, and onReceive relays "saveData" under the subclass's name. Subclasses supply only
 * the layout and date format.
 */
package com.ralvavel.app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RemoteViews;

import app.api.AccountApi2;
import app.util.AppPrefs;

import com.ralvavel.app.R;
import com.ralvavel.app.act.DiaryEditAct;
import com.ralvavel.app.bean.DiaryBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseDiaryWidget extends AppWidgetProvider {

    /**
     * Inflated for every widget, and compared with widget_diary6 when the background key is
     * "#FD9FC2".
     */
    public abstract int getLayout();
    /**
     * Called once per rendered widget, only for types other than 3 and 4, and used straight away
     * on the diary time.
     */
    public abstract SimpleDateFormat getSimpleDateFormat();

    /**
     * The simple class name is the prefs key suffix, the editor's action extra and the relay
     * action, so each subclass keeps separate data; widget 42 of DiaryWidget1 has key
     * "42DiaryWidget1", which is what onDeleted removes, and renaming a subclass changes that key.
     */
    private String getAction(){
        return getClass().getSimpleName();
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for(int id:appWidgetIds) {
            // Built anew for each id, so nothing set for one widget carries over to the next.
            RemoteViews rv =  new RemoteViews(context.getPackageName(), getLayout());
            DiaryBean diaryBean = AppPrefs.getDiary(id, getAction());
            // A bean with no text colour is skipped before any Color.parseColor call, so that
            // widget gets no update and no tap intent.
            if(TextUtils.isEmpty(diaryBean.textColor)){
                continue;
            }
            // Photos are set only when a path is stored; if the file cannot be decoded, decodeFile
            // yields null.
            if (!TextUtils.isEmpty(diaryBean.url1)) {
                rv.setImageViewBitmap(R.id.image1, BitmapFactory.decodeFile(diaryBean.url1));
            }
            if (!TextUtils.isEmpty(diaryBean.url2)) {
                rv.setImageViewBitmap(R.id.image2, BitmapFactory.decodeFile(diaryBean.url2));
            }
            rv.setTextViewText(R.id.title, diaryBean.title);
            // Types 3 and 4 get no date and no day-count colour, leaving those views as the layout
            // defines them.
            if(diaryBean.type!=3&&diaryBean.type!=4) {
                rv.setTextViewText(R.id.date, getSimpleDateFormat().format(new Date(diaryBean.time)));
                rv.setTextColor(R.id.date, Color.parseColor(diaryBean.textColor));
            }
            // Every type but 1 shows the day count: a time 36 hours ago gives 1.5 days, shown as
            // 2, and a time 12 hours ahead gives -0.5, which ceil and the int cast turn into 0.
            if(diaryBean.type!=1) {
                // whole days elapsed since the diary time, rounded up
                rv.setTextViewText(R.id.lengDay, (int) Math.ceil((System.currentTimeMillis() - diaryBean.time) / (double) DateUtils.DAY_IN_MILLIS) + "");
                if(diaryBean.type!=3&&diaryBean.type!=4) {
                    rv.setTextColor(R.id.lengDay, Color.parseColor(diaryBean.textColor));
                }
            }
            // Only these five types recolour the solar view.
            if(diaryBean.type == 2||diaryBean.type == 5||diaryBean.type   ==6||diaryBean.type==7||diaryBean.type ==8) {
                rv.setTextColor(R.id.solar,Color.parseColor(diaryBean.textColor));
            }
            rv.setTextColor(R.id.title,Color.parseColor(diaryBean.textColor));
            // Named colour keys pick a drawable and hide the other view; every other value reaches
            // default and is read as an image file path.
            switch (diaryBean.backResource) {
                case "#F2A686":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back3);
                    break;
                case "#FA9396":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back8);
                    break;
                case "#FCC44D":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back6);
                    break;
                case "#1C9EA0":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back15);
                    break;
                case "#1A9A9D":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back10);
                    break;
                case "#38C3FE":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back12);
                    break;
                case "#5F8FFE":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back7);
                    break;
                case "#115FA9":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back14);
                    break;
                case "#A2AAFF":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back13);
                    break;
                // Same drawable as default, but the other image stays hidden.
                case "#00000000":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.journal_add_light);
                    break;
                case "#ffffff":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back20);
                    break;
                case "#D8B9AC":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back18);
                    break;
                case "#F7E8D9":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back17);
                    break;
                case  "#FFE8EE":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back16);
                    break;
                case  "#E1D5CE":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back11);
                    break;
                case  "#EFE9E5":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.widget_diary_back9);
                    break;
                // This colour has two drawables. widget_diary6 gets widget_diary_back2;
                // every other layout shares widget_diary_back4.
                case "#FD9FC2":
                    rv.setViewVisibility(R.id.other,View.GONE);
                    if(getLayout() == R.layout.widget_diary6) {
                        rv.setInt(R.id.layout, "setBackgroundResource", R.drawable.widget_diary_back2);
                    }else {
                        rv.setInt(R.id.layout, "setBackgroundResource", R.drawable.widget_diary_back4);
                    }
                    break;
                // An unmatched key is decoded as a file and shown in the other view above the
                // journal_add_light background.
                default:
                    rv.setViewVisibility(R.id.other,View.VISIBLE);
                    rv.setInt(R.id.layout,"setBackgroundResource", R.drawable.journal_add_light);
                    rv.setImageViewBitmap(R.id.other,BitmapFactory.decodeFile(diaryBean.backResource));
                    break;
            }
            // The editor gets the widget id and this subclass's action, the same pair used to load
            // the bean above.
            Intent intent = new Intent(context, DiaryEditAct.class);
            intent.putExtra("id", id);
            intent.putExtra("action", getAction());
            // The widget id as request code keeps one PendingIntent per widget; with a shared
            // code, intents differing only in extras would match and FLAG_UPDATE_CURRENT would
            // give every widget the last id.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            rv.setOnClickPendingIntent(R.id.layout, pendingIntent);
            appWidgetManager.updateAppWidget(id, rv);
        }
    }

    /**
     * The bean is read before its prefs key is removed, because its stored paths are needed for
     * the deleteFile calls.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        for(int id:appWidgetIds) {
            DiaryBean diaryBean = AppPrefs.getDiary(id,getAction());
            AccountApi2.deleteFile(diaryBean.backResource);
            AccountApi2.deleteFile(diaryBean.url1);
            AccountApi2.deleteFile(diaryBean.url2);
            AppPrefs.preferences.edit().remove(id+getAction()).apply();
        }
    }

    /**
     * super.onReceive runs first so the standard widget broadcasts still reach onUpdate and
     * onDeleted; "saveData" is re-sent under this subclass's action with the widget id, or 0 when
     * that extra is missing.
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
