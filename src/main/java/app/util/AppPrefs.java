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
        return preferences.getBoolean("first", true);
    }

    public static void setFirstLaunch(boolean bool) {
        getEditor().putBoolean("first", bool).apply();
    }

    /**
     * 获取token
     */
    public static String getToken() {
        return preferences.getString("token", "");
    }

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
    public static void setUserAgreed(boolean agreeded) {
        preferences.edit().putBoolean("userAgree", agreeded).apply();
    }

    public static String getWidget1(int date) {
        return preferences.getString(date + "widget1", "#DDEEF6");
    }

    public static String getWidget2(int date) {
        return preferences.getString(date + "widget2", "");
    }

    public static String getWidget3(int date) {
        return preferences.getString(date + "widget3", "");
    }

    public static String getWidget4(int date) {
        return preferences.getString(date + "widget4", "");
    }

    public static String getWidget5(int date) {
        return preferences.getString(date + "widget5", "");
    }

    public static void setWidget1(int date, String jsonData) {
        preferences.edit().putString(date + "widget1", jsonData).apply();
    }

    public static DiaryBean getDiary(int date, String widget) {
        String jsonData = preferences.getString(date + widget, "");
        return TextUtils.isEmpty(jsonData) ? new DiaryBean() : new Gson().fromJson(jsonData, DiaryBean.class);
    }

    public static void saveDiary(int date, DiaryBean diaryBean, String widget) {
        preferences.edit().putString(date + widget, new Gson().toJson(diaryBean)).apply();
    }

    public static PhotoWallBean getPhotoWall(int date, String widget) {
        String jsonData = preferences.getString(date + widget, "");
        return TextUtils.isEmpty(jsonData) ? new PhotoWallBean() : new Gson().fromJson(jsonData, PhotoWallBean.class);
    }

    public static void savePhotoWall(int date, PhotoWallBean photoWall, String widget) {
        preferences.edit().putString(date + widget, new Gson().toJson(photoWall)).apply();
    }
}
