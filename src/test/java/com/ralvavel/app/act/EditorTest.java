/*
 * Drives each widget editor activity under Robolectric, either new (started with a "type" extra)
 * or stored (started with an "id" and "action"), and checks its preview, saved preferences, files
 * and outgoing broadcasts. The static helpers form a fixed chain: item lays a colour list out and
 * returns one cell, pickImage answers the image picker, cropStarted checks the uCrop request that
 * follows, and cropDone writes a cropped file and returns it to the editor. Image handling
 * completes off the main thread, so waitFor polls while idling the main looper. Each test resets
 * AppPrefs.preferences to the "app_data" file and clears ToastHelper.toast in setUp, and tearDown
 * restores the default time zone that the diary test changes.
 */
package com.ralvavel.app.act;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.AccountApi2;
import app.util.AppPrefs;
import app.util.ImageUtil;
import app.util.ToastHelper;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.ralvavel.app.R;
import com.ralvavel.app.bean.DiaryBean;
import com.ralvavel.app.bean.PhotoWallBean;
import com.ralvavel.app.view.CircleView;
import com.ralvavel.app.widget.DiaryWidget1;
import com.ralvavel.app.widget.DiaryWidget3;
import com.ralvavel.app.widget.Emotion1Widget;
import com.ralvavel.app.widget.Emotion3Widget;
import com.ralvavel.app.widget.WidgetTest;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * The widget editors as the app opens them: DiaryEditAct, PhotoWallEditAct, Emotion1EditAct and
 * EditEmotion3Act (through BaseEmotion2Act), for a new widget ("type") and a stored one ("id").
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Only read-external-storage is requested or granted here; refuse asserts that the request
     * names exactly this permission.
     */
    static final String STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Captured when the test instance is created, before any test changes it, so tearDown can put
     * it back.
     */
    final TimeZone zone = TimeZone.getDefault();
    Application app;
    /**
     * The request refuse last answered, kept so that the next refuse can insist on a fresh request
     * rather than the one it already denied.
     */
    ShadowActivity.PermissionsRequest lastRequest;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Points the shared AppPrefs store at this run's preferences, so every test reads and
        // writes its own Robolectric-backed file.
        AppPrefs.preferences = app.getSharedPreferences("app_data", Context.MODE_PRIVATE);
        ToastHelper.toast = null;
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** Lays the colour list out and returns the item view at position. */
    static View item(EasyRecyclerView list, int position) {
        // Scrolling first and then measuring and laying out at a fixed 1000 by 200 px binds the
        // view holder for position; without a layout pass findViewHolderForAdapterPosition returns
        // null and the call to itemView throws.
        RecyclerView rv = list.recyclerView;
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 200);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * True when the cell's check view is VISIBLE, which is how the lists show the current choice.
     */
    static boolean marked(EasyRecyclerView list, int position) {
        return item(list, position).findViewById(R.id.item_select_color_cell_check_view)
                .getVisibility() == View.VISIBLE;
    }

    /** Fill colour of a preview card's inner layout. */
    static int fill(ViewGroup preview) {
        // Assumes the preview's first child has a GradientDrawable background; getColor() returns
        // its ColorStateList, and the default colour is the plain fill the editors set.
        return ((GradientDrawable) preview.getChildAt(0).getBackground()).getColor().getDefaultColor();
    }

    /**
     * Puts the target class onto the caller's extras intent and runs create, start and resume
     * through setup(), so views and lists are ready on return.
     */
    static <T extends Activity> T start(Class<T> cls, Intent extras) {
        return Robolectric.buildActivity(cls, extras.setClass(RuntimeEnvironment.getApplication(), cls))
                .setup().get();
    }

    /** The image picker the editor started; answers it with a picked picture. */
    static void pickImage(Activity activity) {
        // Consumes the next started-for-result intent, so it must be called straight after the
        // click that opens the picker and before cropStarted.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // The answer always carries the same content uri; cropStarted expects exactly that uri as
        // the crop input.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/picked/1")));
    }

    /** The uCrop screen the editor started, checked for the given crop size in px. */
    static Intent cropStarted(Activity activity, int width, int height) {
        // Must follow pickImage: the editor starts uCrop only once it has a picked picture.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(Uri.parse("content://media/picked/1"), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // The aspect ratio and the maximum size are both expected to equal the target size; for
        // example, a 77 dp square slot asks for a ratio of side to side and a maximum of side by
        // side px.
        assertEquals(width, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(height, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        assertEquals(width, crop.intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0));
        assertEquals(height, crop.intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
        return crop.intent;
    }

    /** Writes a cropped picture where uCrop would and hands it back to the editor. */
    static File cropDone(Activity activity, Intent crop, int w, int h) throws Exception {
        // The file goes where the editor told uCrop to write; the test returns it so callers can
        // check whether the editor later deletes it.
        File out = new File(((Uri) crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A solid red PNG gives the editor a real decodable image; w and h may differ from the
        // crop size to test the editor's own cutting.
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(out)));
        return out;
    }

    /**
     * Taps the palette item of a battery editor, picks and crops a picture: it is saved in the
     * pictures folder as the editor's colour, shown in back, and the crop file is deleted.
     */
    File paletteCropShown(Activity act, EasyRecyclerView list, java.util.function.Supplier<String> color,
                                 ImageView back) throws Exception {
        // Item 0 of these palettes opens the picker instead of choosing a colour.
        item(list, 0).performClick();
        ShadowLooper.idleMainLooper();
        pickImage(act);
        // The battery editors crop their background as a square of 154 dp on each side.
        int side = AccountApi2.dp(154);
        File out = cropDone(act, cropStarted(act, side, side), side, side);
        // While a colour is chosen the value starts with "#"; it turns into the saved picture's
        // path once the background work is done.
        waitFor(() -> !color.get().startsWith("#"));
        File saved = new File(color.get());
        assertEquals(pictures(), saved.getParentFile());
        assertTrue(saved.exists());
        // The editor copies the crop into the pictures folder and removes uCrop's output, so only
        // the copy remains.
        assertFalse(out.exists());
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(side, ((BitmapDrawable) back.getDrawable()).getBitmap().getWidth());
        return saved;
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 10 ms, roughly ten seconds; each round also runs main-looper
        // tasks that the background work posts.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Fails the test if the condition never held within the limit.
        assertTrue(done.getAsBoolean());
    }

    File pictures() {
        return app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /**
     * Scans every broadcast the app sent and keeps the last with the given action; the assertion
     * message is the action name when none matched.
     */
    Intent lastBroadcast(String action) {
        Intent found = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                found = intent;
            }
        }
        assertNotNull(action, found);
        return found;
    }

    void assertUpdateSent(Class<?> widget, int id) {
        // Expects an explicit update broadcast to the given provider that carries exactly that one
        // widget id.
        Intent update = lastBroadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        assertEquals(widget.getName(), update.getComponent().getClassName());
        assertArrayEquals(new int[]{id}, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
    }

    /** Robolectric hands an explicit broadcast to every receiver listing its action: leave only these. */
    public static void keepOnly(Class<?>... providers) {
        Application app = RuntimeEnvironment.getApplication();
        // Copies the list before looping because unregistering receivers changes the registered
        // list underneath the loop.
        for (ShadowApplication.Wrapper w : new ArrayList<>(shadowOf(app).getRegisteredReceivers())) {
            if (w.broadcastReceiver instanceof AppWidgetProvider
                    && !java.util.Arrays.asList(providers).contains(w.broadcastReceiver.getClass())) {
                app.unregisterReceiver(w.broadcastReceiver);
            }
        }
    }

    @Test
    public void newDiaryTakesTitleColoursAndDateThenIsPinnedAndSaved() {
        // The day count below depends on whole calendar days, so the default zone is fixed here
        // and restored in tearDown.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC")); // whole days, no daylight saving
        DiaryEditAct act = start(DiaryEditAct.class, new Intent().putExtra("type", 0));
        ViewGroup preview = act.widgetView;
        TextView title = preview.findViewById(R.id.tv_title);
        assertEquals(View.VISIBLE, act.imageLayout1.getVisibility());
        assertEquals(View.VISIBLE, act.imageLayout2.getVisibility());
        assertEquals(act.getString(R.string.add_diary_widget), act.saveButton.getText().toString());
        // A new diary of type 0 starts with background item 1 marked.
        assertTrue(marked(act.backColorList, 1)); // the type's default #FFE8EE

        // Title: follows into the preview, at most 15 words doubled outside Chinese.
        String text = "Holiday by the sea, the third one we have had";
        // The 45-character text is cut to its first 30, "Holiday by the sea, the third " with its
        // trailing space, which shows the limit is applied as characters.
        act.titleEdit.setText(text);
        assertEquals(text.substring(0, 30), act.title);
        assertEquals(act.title, title.getText().toString());

        // Background: the transparent item (last) is marked and fills the preview.
        int last = act.backColorAdapter.getItemCount() - 1;
        item(act.backColorList, last).performClick();
        assertTrue(marked(act.backColorList, last));
        assertFalse(marked(act.backColorList, 1));
        assertEquals("#00000000", act.backResource);
        assertEquals(Color.TRANSPARENT, fill(preview));
        // Text colour.
        item(act.textColorList, 1).performClick();
        assertTrue(marked(act.textColorList, 1));
        int textColor = Color.parseColor(act.textColorAdapter.getItem(1).color);
        assertEquals(textColor, title.getCurrentTextColor());
        // The white circle (item 0) is filled white and outlined at every draw.
        CircleView white = item(act.textColorList, 0).findViewById(R.id.item_select_text_color_display);
        List<String> circles = new ArrayList<>();
        // A Canvas that only records each drawCircle paint's style and colour, so the circle's
        // drawing can be compared across calls.
        Canvas canvas = new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                circles.add(paint.getStyle() + " " + Integer.toHexString(paint.getColor()));
            }
        };
        white.onDraw(canvas);
        white.onDraw(canvas);
        assertEquals("FILL ffffffff", circles.get(0));
        // The second draw must record the same first two circles as the first, so the fill and
        // outline paints do not change between draws.
        assertEquals(circles.subList(0, 2), circles.subList(2, 4));

        // Date: the picker's day sets the label, the preview's date and its day count.
        act.dateLayout.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // A day 10 days back; with today counted as well the preview shows 11 days.
        day.add(Calendar.DAY_OF_MONTH, -10);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        String date = String.format("%tF", day);
        assertEquals(date, act.dateText.getText().toString());
        // The label shows the ISO date, for example 2024-03-05, and the preview shows it with
        // slashes, 2024/03/05.
        assertEquals(date.replace('-', '/'), ((TextView) preview.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("11", ((TextView) preview.findViewById(R.id.tv_day)).getText().toString());

        // Add: a launcher that cannot pin says so; one that can gets the request with "saveData".
        act.saveButton.performClick();
        // Pinning is unsupported by default in ShadowAppWidgetManager, so the first tap only
        // toasts and saves nothing.
        assertEquals(act.getString(R.string.pin_widget_unsupported), ShadowToast.getTextOfLatestToast());
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.setRequestPinAppWidgetSupported(true);
        // Without this every registered provider would receive the explicit callback.
        keepOnly(DiaryWidget1.class);
        act.saveButton.performClick();
        int[] ids = AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, DiaryWidget1.class));
        assertEquals(1, ids.length);
        Intent callback = lastBroadcast("saveData");
        assertEquals(DiaryWidget1.class.getName(), callback.getComponent().getClassName());
        assertEquals(ids[0], callback.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // The editor stays open after requesting the pin until the provider relays the new id.
        assertFalse(act.isFinishing());

        // The provider relays the new id; the editor saves its settings under it and closes.
        ShadowLooper.idleMainLooper();
        DiaryBean saved = AppPrefs.getDiary(ids[0], "DiaryWidget1");
        assertEquals(act.title, saved.title);
        assertEquals("#00000000", saved.backResource);
        assertEquals(act.textColorAdapter.getItem(1).color, saved.textColor);
        // The stored time is compared as a calendar day, so a time of day plays no part.
        assertEquals(date, String.format("%tF", saved.time));
        assertUpdateSent(DiaryWidget1.class, ids[0]);
        assertEquals(act.getString(R.string.diary_widget_added), ShadowToast.getTextOfLatestToast());
        assertTrue(act.isFinishing());
    }

    @Test
    public void storedDiaryIsEditedAndSavedUnderItsId() {
        DiaryBean bean = new DiaryBean();
        bean.type = 2;
        bean.title = "Our day";
        bean.textColor = "#F99095";
        bean.backResource = "#EFE9E5";
        AppPrefs.saveDiary(5, bean, "DiaryWidget3");
        // The "action" extra picks both the preference key and the preview's widget class, here
        // DiaryWidget3.
        DiaryEditAct act = start(DiaryEditAct.class, new Intent().putExtra("id", 5).putExtra("action", "DiaryWidget3"));
        assertEquals(DiaryWidget3.class, act.widgetView.getWidgetClass());
        assertEquals("Our day", act.titleEdit.getText().toString());
        // Type 2 has no first image slot, so its layout is hidden.
        assertEquals(View.GONE, act.imageLayout1.getVisibility());
        assertTrue(marked(act.backColorList, 1));
        // The stored "#F99095" matches text colour item 3 and the stored background matches
        // background item 1.
        assertTrue(marked(act.textColorList, 3));
        assertEquals(Color.parseColor("#EFE9E5"), fill(act.widgetView));
        assertEquals(act.getString(R.string.save_diary_widget), act.saveButton.getText().toString());

        act.titleEdit.setText("Our year");
        item(act.backColorList, 3).performClick();
        act.saveButton.performClick();
        DiaryBean saved = AppPrefs.getDiary(5, "DiaryWidget3");
        assertEquals("Our year", saved.title);
        assertEquals(act.backColorAdapter.getItem(3).color, saved.backResource);
        assertEquals("#F99095", saved.textColor);
        assertEquals(2, saved.type);
        // No date was ever picked for this diary, so time stays 0 after the save.
        assertEquals(0L, saved.time);
        assertUpdateSent(DiaryWidget3.class, 5);
        assertEquals(act.getString(R.string.diary_widget_updated), ShadowToast.getTextOfLatestToast());
        assertTrue(act.isFinishing());
    }

    @Test
    public void croppedDiaryImageIsCutSavedShownAndReplacesTheOld() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        File old = new File(pictures(), "old.png");
        assertTrue(old.createNewFile());
        DiaryBean bean = new DiaryBean();
        bean.type = 0;
        bean.title = "Us";
        bean.textColor = "#F99095";
        bean.backResource = "#FFE8EE";
        bean.url1 = old.getPath();
        AppPrefs.saveDiary(8, bean, "DiaryWidget1");
        DiaryEditAct act = start(DiaryEditAct.class, new Intent().putExtra("id", 8).putExtra("action", "DiaryWidget1"));

        // The background item crops at the widget's size, image 1 at the image's size.
        item(act.backColorList, 0).performClick();
        pickImage(act);
        cropStarted(act, AccountApi2.dp(329), AccountApi2.dp(154));
        act.imageLayout1.performClick();
        pickImage(act);
        int side = AccountApi2.dp(77);
        // The cropped file is 20 px wider than tall, so the assertions below show the editor
        // cutting it to a square of the shorter side.
        File out = cropDone(act, cropStarted(act, side, side), side + 20, side);

        // url1 changes from the old picture's path once the editor has saved its own cut copy.
        waitFor(() -> !old.getPath().equals(act.url1));
        File saved = new File(act.url1);
        assertEquals(pictures(), saved.getParentFile());
        assertTrue(old.exists()); // the stored diary names it until Save
        assertFalse(out.exists());
        // Cut to a square of the shorter side (Robolectric's legacy canvas draws no circle mask).
        Bitmap round = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(side, round.getWidth());
        assertEquals(side, round.getHeight());
        ImageView iv1 = act.widgetView.findViewById(R.id.iv_1);
        assertEquals(side, ((BitmapDrawable) iv1.getDrawable()).getBitmap().getWidth());
        assertEquals("#FFE8EE", act.backResource);

        act.saveButton.performClick();
        assertEquals(saved.getPath(), AppPrefs.getDiary(8, "DiaryWidget1").url1);
        // The old picture is deleted only when the new path is saved under id 8.
        assertFalse(old.exists());
    }

    /** Answers the editor's latest storage permission request with a refusal. */
    void refuse(Activity act) {
        ShadowActivity.PermissionsRequest request = shadowOf(act).getLastRequestedPermission();
        // Identity against lastRequest ensures the editor asked again rather than the test
        // re-reading the same request.
        assertTrue(request != null && request != lastRequest);
        lastRequest = request;
        assertArrayEquals(new String[]{STORAGE}, request.requestedPermissions);
        // Delivers the denial straight to the activity, then idles so any dialog it posts is
        // shown.
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
    }

    /**
     * Without the permission: the tip (where the editor has one) asks for it, the first refusal
     * only clears the first-use flag, a later one offers this app's settings.
     */
    void refuseTwice(Activity act, Runnable pick, int tipConfirm, int settingsConfirm) {
        // With the first-use flag set, the first refusal must only clear it and show no settings
        // prompt.
        AppPrefs.setFirstLaunch(true);
        lastRequest = null;
        pick.run();
        ShadowLooper.idleMainLooper();
        // A tipConfirm of 0 marks an editor that requests the permission at once; otherwise a tip
        // dialog shows first and nothing is requested until it is confirmed.
        if (tipConfirm != 0) {
            Dialog tip = ShadowDialog.getLatestDialog();
            assertTrue(tip.isShowing());
            assertNull(shadowOf(act).getLastRequestedPermission());
            tip.findViewById(tipConfirm).performClick();
            assertFalse(tip.isShowing());
        }
        refuse(act);
        assertFalse(AppPrefs.isFirstLaunch());
        // The latest dialog at this point is either none or the dismissed tip; the second refusal
        // must show a different one.
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(before == null || !before.isShowing());

        pick.run();
        ShadowLooper.idleMainLooper();
        refuse(act);
        Dialog denied = ShadowDialog.getLatestDialog();
        assertTrue(denied != before && denied.isShowing());
        denied.findViewById(settingsConfirm).performClick();
        assertFalse(denied.isShowing());
        // The settings prompt opens this app's details page, addressed by a "package:" uri with
        // the package name.
        Intent settings = shadowOf(act).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void refusedStoragePermissionInEveryEditor() {
        DiaryEditAct diary = start(DiaryEditAct.class, new Intent().putExtra("type", 1));
        refuseTwice(diary, diary.imageLayout2::performClick, R.id.bt_dialog_confirm, R.id.bt_dialog_confirm);
        PhotoWallEditAct wall = start(PhotoWallEditAct.class, new Intent().putExtra("type", 3));
        refuseTwice(wall, () -> item(wall.colorRecyclerView, 0).performClick(), R.id.dialog_confirm, R.id.dialog_confirm);
        Emotion1EditAct emotion1 = start(Emotion1EditAct.class, new Intent());
        refuseTwice(emotion1, () -> item(emotion1.recyclerView, 0).performClick(), 0, R.id.settingButton);
        EditEmotion3Act emotion3 = start(EditEmotion3Act.class, new Intent());
        refuseTwice(emotion3, () -> item(emotion3.colorList, 0).performClick(), 0, R.id.confirm);
    }

    @Test
    public void photoWallWithThreeSlotsTakesAColourAndCropsEachPictureAtItsSize() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        // Photo wall type 0 has three picture slots, all shown.
        PhotoWallEditAct act = start(PhotoWallEditAct.class, new Intent().putExtra("type", 0));
        assertEquals(View.VISIBLE, act.image1Layout.getVisibility());
        assertEquals(View.VISIBLE, act.image2Layout.getVisibility());
        assertEquals(View.VISIBLE, act.image3Layout.getVisibility());
        assertEquals(act.getString(R.string.add), act.saveButton.getText().toString());
        assertTrue(marked(act.colorRecyclerView, 1));

        item(act.colorRecyclerView, 4).performClick();
        assertTrue(marked(act.colorRecyclerView, 4));
        assertFalse(marked(act.colorRecyclerView, 1));
        // Choosing colour item 4 moves the mark off the default item 1 and fills the preview with
        // that colour.
        assertEquals(Color.parseColor(act.backUrl), fill(act.widgetView));
        assertEquals(act.colorAdapter.getItem(4).color, act.backUrl);

        item(act.colorRecyclerView, 0).performClick();
        pickImage(act);
        // As in the diary editor, the background crop is only checked and left unanswered.
        cropStarted(act, AccountApi2.dp(329), AccountApi2.dp(154));
        act.image3Layout.performClick();
        pickImage(act);
        // Slot 3 crops at 80 by 61 dp.
        int w = AccountApi2.dp(80);
        int h = AccountApi2.dp(61);
        File out = cropDone(act, cropStarted(act, w, h), w, h);
        // Unlike the diary, url3 becomes uCrop's own output path rather than a copy.
        waitFor(() -> out.getPath().equals(act.url3));
        ImageView iv3 = act.widgetView.findViewById(R.id.iv_3);
        assertEquals(w, ((BitmapDrawable) iv3.getDrawable()).getBitmap().getWidth());
        // Slot 1 was never filled, so its path stays null.
        assertNull(act.url1);
    }

    @Test
    public void storedPhotoWallKeepsAReplacedPictureUntilSaved() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        File old = new File(pictures(), "old2.png");
        assertTrue(old.createNewFile());
        PhotoWallBean bean = new PhotoWallBean();
        bean.backUrl = "#F4F4F4";
        bean.url1 = old.getPath();
        AppPrefs.savePhotoWall(4, bean, "PhotoWallWidget1");
        PhotoWallEditAct act = start(PhotoWallEditAct.class, new Intent().putExtra("id", 4).putExtra("action", "PhotoWallWidget1"));

        act.image1Layout.performClick();
        pickImage(act);
        // Slot 1 of a stored wall crops at 80 by 103 dp.
        int w = AccountApi2.dp(80);
        int h = AccountApi2.dp(103);
        File out = cropDone(act, cropStarted(act, w, h), w, h);
        waitFor(() -> out.getPath().equals(act.url1));
        // The old picture must survive until Save, since leaving without saving keeps the stored
        // widget pointing at it.
        assertTrue(old.exists()); // left with back now, the widget keeps its picture

        act.saveButton.performClick();
        assertEquals(out.getPath(), AppPrefs.getPhotoWall(4, "PhotoWallWidget1").url1);
        assertFalse(old.exists());
    }

    @Test
    public void emotion1TakesAColourThenAPictureAndSavesIt() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        File old = new File(pictures(), "old1.png");
        assertTrue(old.createNewFile());
        // A stored picture path makes palette item 0 marked and the background image visible on
        // opening.
        AppPrefs.setWidget1(7, old.getPath());
        Emotion1EditAct act = start(Emotion1EditAct.class, new Intent().putExtra("id", 7));
        ImageView back = act.widgetView.findViewById(R.id.ivBack);
        assertTrue(marked(act.recyclerView, 0));
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(act.getString(R.string.save), act.confirmButton.getText().toString());

        item(act.recyclerView, 5).performClick();
        assertTrue(marked(act.recyclerView, 5));
        assertFalse(marked(act.recyclerView, 0));
        assertEquals(act.colorAdapter.getItem(5).color, act.currentColor);
        assertEquals(Color.parseColor(act.currentColor), fill(act.widgetView));
        // Picking a plain colour hides the picture layer while the old file stays on disk.
        assertEquals(View.GONE, back.getVisibility());

        File saved = paletteCropShown(act, act.recyclerView, () -> act.currentColor, back);

        act.confirmButton.performClick();
        // Confirm stores the new picture's path for id 7 and deletes the old picture it replaces.
        assertEquals(saved.getPath(), AppPrefs.getWidget1(7));
        assertFalse(old.exists());
        assertUpdateSent(Emotion1Widget.class, 7);
        assertEquals(act.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertTrue(act.isFinishing());
    }

    @Test
    public void newEmotion3TakesAColourOrACroppedPictureThenAsksToPin() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        EditEmotion3Act act = start(EditEmotion3Act.class, new Intent());
        // With no extras the editor is in add mode, and its title text also acts as the add button
        // tapped below.
        assertEquals(act.getString(R.string.add_widget), act.titleText.getText().toString());

        item(act.colorList, 2).performClick();
        assertTrue(marked(act.colorList, 2));
        assertEquals(act.colorAdapter.getItem(2).color, act.currentColor);
        assertEquals(Color.parseColor(act.currentColor), fill(act.widgetView));

        paletteCropShown(act, act.colorList, () -> act.currentColor, act.widgetView.findViewById(R.id.iv_back));

        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        act.titleText.performClick();
        // Exactly one Emotion3Widget id exists after the pin request, and the "saveData" callback
        // carries that id.
        int[] ids = AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, Emotion3Widget.class));
        assertEquals(1, ids.length);
        Intent callback = lastBroadcast("saveData");
        assertEquals(Emotion3Widget.class.getName(), callback.getComponent().getClassName());
        assertEquals(ids[0], callback.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }

    /** Opens the editor that a tap on the widget starts. */
    Activity openFromTap(ShadowAppWidgetManager launcher, int id) throws Exception {
        // WidgetTest.tap returns the intent the widget's tap would send; the activity is built
        // from that intent's component class name.
        Intent tap = WidgetTest.tap(launcher, id);
        return Robolectric.buildActivity(Class.forName(tap.getComponent().getClassName())
                .asSubclass(Activity.class), tap).setup().get();
    }

    /**
     * A battery widget with a picture, opened from its tap: saved unchanged, it keeps the picture
     * and still draws it; saved with a colour, the picture is deleted.
     */
    void savedFromTap(Class<? extends AppWidgetProvider> provider, int layout, String key, int save,
                      int list, int colour) throws Exception {
        // Only the given provider stays registered, so its own update and callback broadcasts
        // reach nothing else.
        keepOnly(provider);
        WidgetTest.setBattery(50, 100);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int id = launcher.createWidget(provider, layout);
        String picture = ImageUtil.saveBitmap(Bitmap.createBitmap(5, 3, Bitmap.Config.ARGB_8888), key);
        // Stores the picture under the widget id followed by key; for id 3 and "widget1" the entry
        // is "3widget1".
        AppPrefs.preferences.edit().putString(id + key, picture).apply();

        // The first save from the tap changes nothing, so the file, the stored path and the drawn
        // 5 px wide picture must all remain.
        openFromTap(launcher, id).findViewById(save).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(new File(picture).exists());
        assertEquals(picture, AppPrefs.preferences.getString(id + key, null));
        ImageView back = launcher.getViewFor(id).findViewById(R.id.back_image);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(5, ((BitmapDrawable) back.getDrawable()).getBitmap().getWidth());

        Activity act = openFromTap(launcher, id);
        // Choosing colour item colour replaces the picture: saving deletes the file, stores a "#"
        // colour and hides the widget's back image.
        item(act.findViewById(list), colour).performClick();
        act.findViewById(save).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(new File(picture).exists());
        assertTrue(AppPrefs.preferences.getString(id + key, "").startsWith("#"));
        assertEquals(View.GONE, launcher.getViewFor(id).findViewById(R.id.back_image).getVisibility());
    }

    @Test
    public void emotion1KeepsAnUnchangedPictureAndDeletesAReplacedOne() throws Exception {
        savedFromTap(Emotion1Widget.class, R.layout.widget_emotions1, "widget1", R.id.confirmButton,
                R.id.recycler_view, 5);
    }

    @Test
    public void emotion3KeepsAnUnchangedPictureAndDeletesAReplacedOne() throws Exception {
        savedFromTap(Emotion3Widget.class, R.layout.widget_emotions3, "widget3", R.id.title, R.id.colorList, 2);
    }
}
