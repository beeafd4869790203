package cn.leo.magic.screen;

import android.app.Activity;

import org.aspectj.lang.JoinPoint;

/**
 * Screen adaptation advice of the activities' onCreate: adapts the activity the join point runs
 * on to the global design width.
 */
public class ScreenAspect {
    private static final ScreenAspect INSTANCE = new ScreenAspect();

    public static ScreenAspect aspectOf() {
        return INSTANCE;
    }

    public void around(JoinPoint joinPoint) {
        Object target = joinPoint.getTarget();
        if (target instanceof Activity) {
            ScreenAdapter.adaptScreen((Activity) target, 0);
        }
    }
}
