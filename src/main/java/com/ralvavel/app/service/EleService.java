/*
 * A bound service whose LocalBinder hands the client this very instance. Its batteryReceiver
 * refreshes the home-screen widgets on each broadcast. For each of the five Emotion widget classes
 * it builds a provider object, looks up that class's placed widget ids and calls onUpdate with
 * them. Nothing is kept between broadcasts.
 */
package com.ralvavel.app.service;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.ralvavel.app.widget.Emotion1Widget;
import com.ralvavel.app.widget.Emotion2Widget;
import com.ralvavel.app.widget.Emotion3Widget;
import com.ralvavel.app.widget.Emotion4Widget;
import com.ralvavel.app.widget.Emotion5Widget;

/**
 * Bound through BatteryMonitor.connection, which registers batteryReceiver on it for
 * ACTION_BATTERY_CHANGED.
 */
public class EleService extends Service {

    public final IBinder binder = new LocalBinder();

    /**
     * Redraws every placed battery widget with the new level.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            // New provider objects are made on each broadcast. They only name their class and run
            // onUpdate, so no provider state carries over.
            AppWidgetProvider[] providers = {new Emotion1Widget(), new Emotion2Widget(),
                    new Emotion3Widget(), new Emotion4Widget(), new Emotion5Widget()};
            for (AppWidgetProvider provider : providers) {
                // The ComponentName of each provider's class selects only the widgets of that
                // kind.
                int[] ids = manager.getAppWidgetIds(new ComponentName(context, provider.getClass()));
                provider.onUpdate(context, manager, ids);
            }
        }
    };

    public class LocalBinder extends Binder {
        public EleService getService() {
            // Returns the outer service, so a client in the same process can reach batteryReceiver
            // directly.
            return EleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The same binder object is returned for every bind.
        return binder;
    }
}
