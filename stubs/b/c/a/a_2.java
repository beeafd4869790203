// Stand-in for the keep-alive library: its settings, which App fills before it starts
// JobHandlerService (a: the notification, b: the working callback, c: the mode).
package b.c.a;

import b.c.a.b.c_2;

public class a_2 {

    public static b.c.a.b.a_2 a;
    public static c_2 b;
    public static a_3 c;

    public enum a_3 {
        ROGUE
    }
}
