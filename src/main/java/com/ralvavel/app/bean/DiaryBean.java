/*
 * Diary entry fields: type, title, text color, background, two URLs and a time.
 */
package com.ralvavel.app.bean;

public class DiaryBean {
    public int type;
    public String title;
    public String textColor;
    public String backResource;
    public String url1, url2;
    public long time;
}
