/*
 * Static entry point for screen adaptation that hands all work to ScreenAdapter. The init methods
 * write the global design size and the long-side flag into ScreenAdapter's static fields. The
 * adapt overloads pass an Activity, or a Fragment's host activity, to ScreenAdapter.adaptScreen.
 * The one-argument overloads pass a size of 0. The cancel overloads undo adaptation only when
 * ScreenAdapter reports the activity as adapted. The init methods should therefore run before any
 * adapt call that relies on the global size.
 */
package cn.leo.magic.screen;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 屏幕适配器
 */
public class MagicScreenAdapter {

    /**
     * A private constructor means the class cannot be instantiated, so it is used only through its
     * static methods.
     */
    private MagicScreenAdapter() {
    }

    /**
     * 适配Activity
     *
     * @param activity Activity
     */
    @RequiresApi(api = Build.VERSION_CODES.DONUT)
    public static void adapt(@NonNull Activity activity) {
        adapt(activity, 0);
    }

    /**
     * 取消适配
     *
     * @param activity Activity
     */
    @RequiresApi(api = Build.VERSION_CODES.DONUT)
    public static void cancelAdapt(@NonNull Activity activity) {
        // Checking first means cancelling on an activity that was never adapted does not call
        // cancelAdaptScreen.
        if (ScreenAdapter.isAdaptScreen(activity)) {
            ScreenAdapter.cancelAdaptScreen(activity);
        }
    }

    /**
     * 全局初始化
     *
     * @param globalDesignSize 设计图宽高dp
     */
    public static void initDesignWidthInDp(int globalDesignSize) {
        // Only the width is overwritten; mIsAdaptLongSide keeps whatever value was set earlier.
        ScreenAdapter.mGlobalDesignWidthInDp = globalDesignSize;
    }

    /**
     * 适配Fragment
     *
     * @param fragment Fragment
     */
    @RequiresApi(api = Build.VERSION_CODES.DONUT)
    public static void adapt(@NonNull Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        // A fragment that is not attached has no activity, so the call quietly does nothing.
        if (activity != null) {
            adapt(activity, 0);
        }
    }

    /**
     * 全局初始化
     *
     * @param designSize  设计图宽高dp
     * @param isAdaptLong true画布是高,false画布是宽
     */
    public static void initDesignWidthInDp(int designSize, boolean isAdaptLong) {
        ScreenAdapter.mGlobalDesignWidthInDp = designSize;
        // Both global settings are overwritten together, so a later call replaces both.
        ScreenAdapter.mIsAdaptLongSide = isAdaptLong;
    }

    /**
     * 取消适配Fragment
     *
     * @param fragment Fragment
     */
    @RequiresApi(api = Build.VERSION_CODES.DONUT)
    public static void cancelAdapt(@NonNull Fragment fragment) {
        // A detached fragment is skipped here in the same way as in adapt.
        if (fragment.getActivity() != null)
            cancelAdapt(fragment.getActivity());
    }


    /**
     * 适配Activity 可自定义适配参数
     *
     * @param activity Activity
     * @param size     设计图尺寸,0不设置
     */
    @RequiresApi(api = Build.VERSION_CODES.DONUT)
    public static void adapt(@NonNull Activity activity, int size) {
        ScreenAdapter.adaptScreen(activity, size);
    }

    /**
     * 适配Fragment
     *
     * @param fragment   Fragment
     * @param designSize 设计图宽高
     */
    @RequiresApi(api = Build.VERSION_CODES.DONUT)
    public static void adapt(@NonNull Fragment fragment, int designSize) {
        // A non-zero designSize is forwarded unchanged to the Activity overload for this
        // fragment's host.
        if (fragment.getActivity() != null)
            adapt(fragment.getActivity(), designSize);
    }
}
