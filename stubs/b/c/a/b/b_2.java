// Stand-in for the keep-alive library: what a tap on its notification calls.
package b.c.a.b;

import android.content.Context;
import android.content.Intent;

public interface b_2 {

    void onNotificationClick(Context context, Intent intent);
}
