package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.ralvavel.app.App;
import com.ralvavel.app.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops, scales down and saves the pictures the editors pick.
 */
public class ImageUtil {

    /**
     * Longest side in px that a saved picture keeps.
     */
    public static int maxSize = 1080;

    /**
     * Scales the bitmap down so that its longer side is at most maxSize; a smaller one is returned
     * as it is.
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide <= maxSize) {
            return bitmap;
        }
        float scale = maxSize / (float) longSide;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    /**
     * Saves the bitmap as name.png in the app's pictures folder and returns its path, or null when
     * it cannot be written.
     */
    public static String saveBitmap(Bitmap bitmap, String name) {
        File file = new File(App.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Opens uCrop on the picked image at the ratio and maximum size width x height, as
     * DiaryEditAct.jumpCropPicture does when isCircle is false. The result comes back in the
     * activity's onActivityResult with UCrop.REQUEST_CROP.
     */
    public static void startCrop(Uri imageUri, int width, int height, Activity activity) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(activity.getColor(R.color.crop_bar));
        options.setStatusBarColor(activity.getColor(R.color.crop_bar));
        options.setHideBottomControls(true);
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setFreeStyleCropEnabled(false);
        options.setCircleDimmedLayer(false);
        options.setShowCropGrid(false);
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis() + ".png");
        UCrop.of(imageUri, Uri.fromFile(file)).withAspectRatio(width, height)
                .withMaxResultSize(width, height)
                .withOptions(options)
                .start(activity);
    }
}
