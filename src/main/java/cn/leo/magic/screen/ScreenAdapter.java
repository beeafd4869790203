package cn.leo.magic.screen;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Sets an Activity's display density so that the design size in dp fills the screen; cancelling
 * puts back the system values.
 */
public class ScreenAdapter {
    /**
     * 设计图宽高dp, set by MagicScreenAdapter.initDesignWidthInDp
     */
    public static int mGlobalDesignWidthInDp;
    /**
     * true画布是高,false画布是宽
     */
    public static boolean mIsAdaptLongSide;

    /**
     * @param designSize 设计图尺寸, 0 uses mGlobalDesignWidthInDp
     */
    public static void adaptScreen(Activity activity, int designSize) {
        int size = designSize > 0 ? designSize : mGlobalDesignWidthInDp;
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int pixels = mIsAdaptLongSide ? metrics.heightPixels : metrics.widthPixels;
        metrics.density = pixels / (float) size;
        // Text keeps the user's font scale.
        metrics.scaledDensity = metrics.density * (system.scaledDensity / system.density);
        metrics.densityDpi = (int) (metrics.density * DisplayMetrics.DENSITY_DEFAULT);
    }

    public static void cancelAdaptScreen(Activity activity) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        metrics.density = system.density;
        metrics.scaledDensity = system.scaledDensity;
        metrics.densityDpi = system.densityDpi;
    }

    public static boolean isAdaptScreen(Activity activity) {
        return activity.getResources().getDisplayMetrics().density
                != Resources.getSystem().getDisplayMetrics().density;
    }
}
