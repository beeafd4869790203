// Stand-in for the keep-alive library: the notification that its foreground service shows.
package b.c.a.b;

public class a_2 {

    public final String title;
    public final String content;
    public final int icon;
    public final b_2 clickListener;

    public a_2(String title, String content, int icon, b_2 clickListener) {
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.clickListener = clickListener;
    }
}
