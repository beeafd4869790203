/*
 * Reads the current battery charge as a percentage, and supplies a service connection that, once
 * bound to EleService, registers that service's battery receiver for battery-change broadcasts.
 */
package app.battery;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.BatteryManager;
import android.os.IBinder;

import com.ralvavel.app.service.EleService;

public class BatteryMonitor {

    /**
     * 当前电量占满电量的百分比
     */
    public static float getBatteryPercent(Context context) {
        // Passing a null receiver for the sticky battery broadcast returns the last battery intent
        // without subscribing to it.
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // The float cast avoids integer division: level 45 on scale 50 gives 4500 / 50.0 = 90.0.
        return level * 100 / (float) scale;
    }

    public static ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

            // Binders other than EleService.LocalBinder are ignored.
            if (iBinder instanceof EleService.LocalBinder) {
                EleService aliveService = ((EleService.LocalBinder) iBinder).getService();
                if (aliveService != null) {
                    //避免多次重复注册广播
                    try {
                        // Unregistering first keeps repeated connections to one registration. If
                        // the receiver was not registered, the exception is only logged.
                        aliveService.unregisterReceiver(aliveService.batteryReceiver);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(Intent.ACTION_BATTERY_CHANGED);
                    aliveService.registerReceiver(aliveService.batteryReceiver, filter);
                }
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };
}
