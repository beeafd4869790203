package app.callback;

import android.Manifest;

import androidx.activity.result.ActivityResultLauncher;

import app.util.DialogAction;

import com.ralvavel.app.act.DiaryEditAct;
import com.ralvavel.app.act.PhotoWallEditAct;

/**
 * Confirm of the first-use tip before picking a picture: asks for the storage permission through
 * the editor's launcher, whose callback opens the picker or handles the refusal.
 */
public final class ImageSourceDialog implements DialogAction {
    public final ActivityResultLauncher<String> permissionLauncher;

    public ImageSourceDialog(DiaryEditAct activity) {
        permissionLauncher = activity.permissionLauncher;
    }

    public ImageSourceDialog(PhotoWallEditAct activity) {
        permissionLauncher = activity.permissionLauncher;
    }

    @Override
    public final void execute() {
        permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
