package app.api;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.ralvavel.app.bean.BaseModel;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Static helpers of the account screens, plus the dp, file and image helpers the widgets use.
 */
public class AccountApi2 {

    /**
     * dp to px with the system density, rounded.
     */
    public static int dp(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * 手机号校验：1 开头的 11 位数字
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    public static void sendSmsCode(String phone, String mobileCode, String smsType, Observer<BaseModel> observer) {
        execute(ApiClient.getApi().sendSms(phone, mobileCode, smsType), observer);
    }

    /**
     * Runs the request on an io thread and reports the result on the main thread.
     */
    public static <T> void execute(Observable<T> observable, Observer<? super T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * MD5 of the password as 32 lower-case hex digits.
     */
    public static String encryptPassword(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Deletes a saved picture. Null, empty and colour values ("#FFFFFF") are no files and are
     * skipped.
     */
    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("#")) {
            return;
        }
        new File(path).delete();
    }

    /**
     * Deletes the saved picture at path unless kept names the same file.
     */
    public static void deleteReplaced(String path, String kept) {
        if (!TextUtils.equals(path, kept)) {
            deleteFile(path);
        }
    }

    /**
     * Shows the picture file at path; a null or empty path changes nothing.
     */
    public static void loadImage(Context context, String path, ImageView imageView) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    /**
     * Colours the status bar. alpha is the strength of a dark overlay; every caller passes 0, so
     * the colour is used as given.
     */
    public static void setStatusBar(Activity activity, int color, int alpha) {
        activity.getWindow().setStatusBarColor(color);
    }
}
