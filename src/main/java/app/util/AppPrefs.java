/*
 * Wraps the private "app_data" SharedPreferences with typed accessors for launch state, login
 * token, member name, agreement flag and per-widget data; diary and photo wall objects are kept as
 * Gson JSON. The preferences instance is created when the class loads, so the App context must
 * already exist. Writes use apply(), which updates memory at once and saves to disk
 * asynchronously.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralvavel.app.App;
import com.ralvavel.app.bean.DiaryBean;
import com.ralvavel.app.bean.PhotoWallBean;
import com.google.gson.Gson;

public class AppPrefs {

    /*
     * 第一个参数为SharedPreferences文件的名字。
     * 第二个参数为访问模式。
     */
    public static SharedPreferences preferences = App.getAppContext().getSharedPreferences(
            "app_data", Context.MODE_PRIVATE);

    public static boolean isFirstLaunch() {
        // Defaults to true, so a fresh install reports a first launch until false is stored.
        return preferences.getBoolean("first", true);
    }

    public static void setFirstLaunch(boolean firstLaunch) {
        getEditor().putBoolean("first", firstLaunch).apply();
    }

    /**
     * 获取token
     */
    public static String getToken() {
        // Returns an empty string rather than null when no token has been saved.
        return preferences.getString("token", "");
    }

    /**
     * Each call returns a new editor, so a change must be put and applied on the same editor, as
     * the setters here do.
     */
    public static SharedPreferences.Editor getEditor() {
        return preferences.edit();
    }

    /**
     * 保存会员姓名
     */
    public static void setMemberName(String memberName) {
        getEditor().putString("member_name", memberName).apply();
    }

    /**
     * 是否同意用户协议
     */
    public static boolean isUserAgreed() {
        return preferences.getBoolean("userAgree", false);
    }

    /**
     * 设置用户协议
     */
    public static void setUserAgreed(boolean agreed) {
        preferences.edit().putBoolean("userAgree", agreed).apply();
    }

    public static String getWidget1(int widgetId) {
        // Keys put the widget id first, so widget 7 reads "7widget1". Only widget1 has a non-empty
        // default.
        return preferences.getString(widgetId + "widget1", "#DDEEF6");
    }

    public static String getWidget2(int widgetId) {
        return preferences.getString(widgetId + "widget2", "");
    }

    public static String getWidget3(int widgetId) {
        return preferences.getString(widgetId + "widget3", "");
    }

    public static String getWidget4(int widgetId) {
        return preferences.getString(widgetId + "widget4", "");
    }

    public static String getWidget5(int widgetId) {
        return preferences.getString(widgetId + "widget5", "");
    }

    public static void setWidget1(int widgetId, String background) {
        preferences.edit().putString(widgetId + "widget1", background).apply();
    }

    public static DiaryBean getDiary(int widgetId, String widget) {
        String jsonData = preferences.getString(widgetId + widget, "");
        // A missing or empty entry yields a new DiaryBean rather than null. The key is the widget
        // id plus the caller's suffix, in the same key space as widget1 to widget5.
        return TextUtils.isEmpty(jsonData) ? new DiaryBean() : new Gson().fromJson(jsonData, DiaryBean.class);
    }

    public static void saveDiary(int widgetId, DiaryBean diaryBean, String widget) {
        preferences.edit().putString(widgetId + widget, new Gson().toJson(diaryBean)).apply();
    }

    public static PhotoWallBean getPhotoWall(int widgetId, String widget) {
        String jsonData = preferences.getString(widgetId + widget, "");
        return TextUtils.isEmpty(jsonData) ? new PhotoWallBean() : new Gson().fromJson(jsonData, PhotoWallBean.class);
    }

    public static void savePhotoWall(int widgetId, PhotoWallBean photoWall, String widget) {
        preferences.edit().putString(widgetId + widget, new Gson().toJson(photoWall)).apply();
    }
}
