// Stand-in for the keep-alive library: the notification that its foreground service shows.
package com.fanjun.keeplive.config;

public class ForegroundNotification {

    public final String title;
    public final String content;
    public final int icon;
    public final ForegroundNotificationClickListener clickListener;

    public ForegroundNotification(String title, String content, int icon, ForegroundNotificationClickListener clickListener) {
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.clickListener = clickListener;
    }
}
