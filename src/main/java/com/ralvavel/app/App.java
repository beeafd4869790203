/*
 * Process-wide Application that sets up shared state when the process starts. onCreate sets a 360
 * dp screen design width, stores the singleton and start time, and builds the foreground
 * notification config. It then finds the current process name through ActivityManager. Only in the
 * main process does it fill KeepLive's static fields and start JobHandlerService. Crash reporting
 * starts only when AppPrefs records user agreement. The static helpers depend on instance, which
 * onCreate sets, and restartApp wipes preferences except two flags before relaunching MainAct.
 */
package com.ralvavel.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.battery.BatteryMonitor;
import app.main.common.NotificationClickListener;
import app.util.AppPrefs;

import cn.leo.magic.screen.MagicScreenAdapter;

import com.ralvavel.app.act.MainAct;
import com.ralvavel.app.service.EleService;
import com.fanjun.keeplive.KeepLive;
import com.fanjun.keeplive.config.ForegroundNotification;
import com.fanjun.keeplive.config.KeepLiveService;
import com.fanjun.keeplive.service.JobHandlerService;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Locale;
import java.util.UUID;

public class App extends Application {
    private static final String APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * Null until onCreate runs, so getAppContext and restartApp must not be called before then.
     */
    public static App instance;
    /**
     * Holds the start time in milliseconds as a string, and stays empty until onCreate.
     */
    public static String startTime = "";
    /**
     * Sent with every request by SignInterceptor.
     */
    public static String clientId = UUID.randomUUID().toString();

    public static Context getAppContext(){
        return instance.getApplicationContext();
    }

    /**
     * 判断当前的语言是否是中文
     *
     */
    public static boolean isChineseLanguage() {
        // Only language codes are compared, so any locale whose language is zh counts, including
        // Traditional Chinese ones.
        return Locale.getDefault().getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage());
    }

    /**
     * 重启应用
     */
    public static void restartApp() {
        // 保存启动状态记录
        boolean isFirstLaunch = AppPrefs.isFirstLaunch();
        // 同意隐私
        boolean isAgreed = AppPrefs.isUserAgreed();

        // clear() removes every key, so the two values read just above are written back to survive
        // the reset.
        AppPrefs.getEditor().clear().apply();

        // 还原启动状态记录
        AppPrefs.setFirstLaunch(isFirstLaunch);
        // 还原同意隐私
        AppPrefs.setUserAgreed(isAgreed);

        Intent intent = new Intent(getAppContext(), MainAct.class);
        // NEW_TASK is required because the start comes from the application context, and
        // CLEAR_TASK removes existing activities so MainAct becomes the root of a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // 关键代码
        getAppContext().startActivity(intent);
    }

    public ForegroundNotification keepLiveConfig;
    public KeepLiveService keepLiveListener = new KeepLiveService() {
        @Override
        public void onWorking() {
            // Binds EleService using BatteryMonitor's shared connection; BIND_AUTO_CREATE creates
            // the service if it is not already running.
            bindService(new Intent(App.this, EleService.class), BatteryMonitor.connection, Context.BIND_AUTO_CREATE);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        //初始化屏幕适配器
        MagicScreenAdapter.initDesignWidthInDp(360);


        instance = this;
        startTime = System.currentTimeMillis() + "";

        String title = getString(R.string.app_name);
        String content = getString(R.string.keep_alive_notification_content);
        int logo = R.drawable.ic_launcher_pic;
        keepLiveConfig = new ForegroundNotification(title,content,logo,NotificationClickListener.INSTANCE);
        // 获取当前进程号
        int pid = android.os.Process.myPid();
        String processName = "";
        // 根据进程号、在上下文中取出当前进程名
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // If the list is null, processName stays empty, isMainProcess becomes false, and the
        // keep-alive setup below is skipped.
        if (manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    processName = process.processName;
                    break;
                }
            }
        }
        // onCreate runs once in each process of the app; the main process is the one whose name
        // equals the package name, so any other process skips the setup below.
        boolean isMainProcess = processName.equals(getPackageName());

        if (isMainProcess) {
            // 绑定保活配置
            KeepLive.foregroundNotification = keepLiveConfig;
            KeepLive.keepLiveService = keepLiveListener;
            // All three KeepLive static fields are assigned before the service is started.
            KeepLive.runMode = KeepLive.RunMode.ROGUE;
            // 建立保活机制
            Intent intent = new Intent(this, JobHandlerService.class);
            // From Android O, apps are restricted from starting background services, so
            // startForegroundService is used there; it requires the started service to call
            // startForeground soon afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }

        // 同意隐私后初始化崩溃上报
        if (AppPrefs.isUserAgreed()) {
            // This runs in every process, but only after the agreement flag is stored, so a fresh
            // install reports no crashes until the user agrees.
            CrashReport.initCrashReport(instance, APP_ID, false);
        }

    }
}
