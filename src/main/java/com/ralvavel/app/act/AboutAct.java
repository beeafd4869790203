/*
 * About screen that shows a fixed text and a back button. onCreate first passes a join point
 * describing this onCreate call to the screen-adaptation aspect. It then calls BaseAct's onCreate,
 * inflates the layout and wires the controls.
 */
package com.ralvavel.app.act;

import android.os.Bundle;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.main.common.listener.BackClickListener;

import cn.leo.magic.screen.ScreenAspect;

import com.ralvavel.app.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AboutAct extends BaseAct {
    /**
     * Built once in the static block and reused for every call; only the per-call join point is
     * created inside onCreate.
     */
    public static final JoinPoint.StaticPart ON_CREATE_JOIN_POINT;

    static {
        Factory factory = new Factory("AboutAct.java", AboutAct.class);
        ON_CREATE_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.ralvavel.app.act.AboutAct", "android.os.Bundle", "savedInstanceState",
                        "", "void"), 17);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // 屏幕适配切面
            JoinPoint joinPoint = Factory.makeJP(ON_CREATE_JOIN_POINT, this, this, savedInstanceState);
            // The aspect runs before super.onCreate and setContentView, so its adaptation comes
            // before the layout is inflated.
            ScreenAspect.aspectOf().around(joinPoint);
            // This is BaseAct.onCreate, which invokes the aspect again with its own join point and
            // applies the status-bar styling.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.act_copyright);

            ImageButton backButton = findViewById(R.id.bt_back);
            AppCompatTextView textView = findViewById(R.id.tv_about);
            textView.setText("1.6");
            backButton.setOnClickListener(new BackClickListener(this));
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is rethrown unchanged without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that declares none; the
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }

}
