package app.handler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.util.DialogAction;

/**
 * Confirm of the dialog shown after the storage permission was refused: opens this app's page in
 * the system settings, where the permission can be granted.
 */
public final class PermissionSettingAction implements DialogAction {
    public final Activity activity;

    public PermissionSettingAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
