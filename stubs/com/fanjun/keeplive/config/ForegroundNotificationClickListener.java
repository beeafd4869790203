// Stand-in for the keep-alive library: what a tap on its notification calls.
package com.fanjun.keeplive.config;

import android.content.Context;
import android.content.Intent;

public interface ForegroundNotificationClickListener {

    void onNotificationClick(Context context, Intent intent);
}
