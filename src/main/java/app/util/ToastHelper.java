/*
 * Shows short toasts through one shared Toast that is created on first use and reused afterwards,
 * so a new message replaces the current text instead of stacking another toast. Null or empty
 * messages are ignored.
 */
package app.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import app.api.AccountApi2;

import com.ralvavel.app.App;

public class ToastHelper {
    public static Toast toast;

    public static void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (toast == null) {
                toast = Toast.makeText(App.getAppContext(), message, Toast.LENGTH_SHORT);
                // Bottom gravity and the 80 dp offset are set only at creation, and later calls
                // keep them.
                toast.setGravity(Gravity.BOTTOM, 0, AccountApi2.dp(80f));
            } else {
                toast.setText(message);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }
}
