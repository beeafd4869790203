/*
 * Base activity that every screen extends to get screen adaptation and a white status bar with
 * dark icons. onCreate first hands a join point for itself to the screen-adaptation aspect, then
 * calls the AppCompat onCreate. After that it tries two vendor-specific dark status bar flags by
 * reflection and ignores any failure. It then sets the standard light-status-bar flag and paints
 * the bar white through AccountApi2.
 */
package com.ralvavel.app.act;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.api.AccountApi2;

import cn.leo.magic.screen.ScreenAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BaseAct extends AppCompatActivity {
    /**
     * Describes this onCreate; it is built once in the static block and paired with a new join
     * point on each call.
     */
    public static final JoinPoint.StaticPart ON_CREATE_JOIN_POINT;

    static {
        Factory factory = new Factory("BaseAct.java", BaseAct.class);
        ON_CREATE_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.ralvavel.app.act.BaseAct", "android.os.Bundle", "savedInstanceState",
                        "", "void"), 16);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // 屏幕适配切面
            JoinPoint joinPoint = Factory.makeJP(ON_CREATE_JOIN_POINT, this, this, savedInstanceState);
            // Runs before super.onCreate so adaptation happens before any subclass inflates its
            // layout.
            ScreenAspect.aspectOf().around(joinPoint);
            super.onCreate(savedInstanceState);

            //设置状态栏文字颜色及图标为深色
            Class clazz = getWindow().getClass();
            try {
                // This class exists only on MIUI builds; elsewhere the lookup throws and the catch
                // below skips this step.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The flag is a static field, so the object passed to getInt is ignored.
                int darkModeFlag = field.getInt(layoutParams);
                // Looked up on the window's runtime class because setExtraFlags is not part of the
                // public Window API.
                Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                //MIUI状态栏深色模式
                setExtraFlags.invoke(getWindow(), darkModeFlag, darkModeFlag);
            } catch (Exception e) {//忽略
            }
            try {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Both fields exist only on Meizu builds; on other devices getDeclaredField throws
                // and the step is skipped.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // ORing adds the dark-icon bit and keeps the other flags; if the bit is already
                // set, the value does not change.
                value |= bit;
                meizuFlags.setInt(lp, value);
                // The attributes must be set back for the changed flags to reach the window.
                getWindow().setAttributes(lp);
            } catch (Exception e) {
            }
            //状态栏使用深色文字和图标
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            //设置状态栏颜色为白色
            AccountApi2.setStatusBar(this, Color.WHITE,0);
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchecked and unwrapped, so callers see the original
            // exception type.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
