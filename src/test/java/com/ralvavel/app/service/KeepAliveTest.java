/*
 * Checks the keep-alive foreground service that App starts, and the battery service EleService
 * that it brings up. setUp broadcasts a battery level of 80/200. It then takes the service intent
 * App recorded when it was created and builds JobHandlerService from that intent. One test follows
 * the notification and its tap back to MainAct, then checks that App starts nothing outside the
 * main process. The other binds a real EleService and checks that a battery change reaches the
 * emotion widgets.
 */
package com.ralvavel.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Process;
import android.widget.TextView;

import app.util.AppPrefs;

import com.fanjun.keeplive.service.JobHandlerService;
import com.ralvavel.app.App;
import com.ralvavel.app.R;
import com.ralvavel.app.act.MainAct;
import com.ralvavel.app.widget.Emotion1Widget;
import com.ralvavel.app.widget.Emotion4Widget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {

    private App app;
    private ServiceController<JobHandlerService> keepAlive;

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        AppPrefs.preferences = app.getSharedPreferences("app_data", Context.MODE_PRIVATE);
        // 80 of 200 is 40%, the level the widgets show before any change.
        setBattery(80, 200);
        // App started it when it was created in the main process.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(JobHandlerService.class.getName(), started.getComponent().getClassName());
        // The service is built from the very intent App sent, so any extras App put on it reach
        // the service.
        keepAlive = Robolectric.buildService(JobHandlerService.class, started);
    }

    private void setBattery(int level, int scale) {
        // The broadcast is sticky, so receivers registered later, such as EleService's, still get
        // the latest level.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void notificationShowsConfigAndTapOpensMain() throws Exception {
        // startCommand(0, 1) delivers the start with flags 0 and start id 1.
        keepAlive.create().startCommand(0, 1);
        Notification n = shadowOf(keepAlive.get()).getLastForegroundNotification();
        assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.keep_alive_notification_content), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_launcher_pic, n.getSmallIcon().getResId());
        // The working callback bound EleService.
        assertEquals(EleService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The tap leads back into the service. Sending the content intent records a service start,
        // and delivering that intent as start 2 is what opens MainAct.
        n.contentIntent.send();
        keepAlive.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), main.getComponent().getClassName());

        // In another process of the app, App starts no keep-alive service.
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.singletonList(new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":remote", Process.myPid(), null)));
        // Running onCreate again repeats App's process check, this time against the faked process
        // list.
        app.onCreate();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void batteryChangeRefreshesEmotionWidgets() {
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int id1 = launcher.createWidget(Emotion1Widget.class, R.layout.widget_emotions1);
        int id4 = launcher.createWidget(Emotion4Widget.class, R.layout.widget_emotions4);
        // The Emotion4 widget shows the level from setUp as a bare percentage.
        assertEquals("40%", percent(launcher, id4));
        EleService ele = Robolectric.buildService(EleService.class).create().get();
        // Registers this EleService's binder so that a bindService call for its component connects
        // to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, EleService.class), ele.onBind(null));

        // The keep-alive service's working callback binds EleService, whose receiver then follows
        // the battery.
        keepAlive.create().startCommand(0, 1);
        // Lets the bind connection complete before the battery changes.
        ShadowLooper.idleMainLooper();
        // 9 of 10 gives 90%. Emotion1 shows it after "Energy ", while Emotion4 shows it without a
        // prefix.
        setBattery(9, 10);

        assertEquals("Energy 90%", percent(launcher, id1));
        assertEquals("90%", percent(launcher, id4));
    }

    private static String percent(ShadowAppWidgetManager launcher, int id) {
        return ((TextView) launcher.getViewFor(id).findViewById(R.id.percent)).getText().toString();
    }
}
