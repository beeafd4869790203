/*
 * Tests the home-screen widget providers. They check rendering from settings saved in AppPrefs,
 * battery-driven emotion widgets, the pin-to-home flow from the photo wall editor, taps that open
 * the editor of the tapped widget, and deletion that removes settings and image files. Broadcasts
 * go straight to one new provider instance through send, and the rendered views are read back with
 * ShadowAppWidgetManager.getViewFor. Saved images are blank bitmaps whose widths serve as markers,
 * so bitmapWidth shows which file a view displays. setUp sets the battery to 80/200, or 40%.
 * setBattery and tap are public static so that other tests can reuse them.
 */
package com.ralvavel.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppPrefs;
import app.util.ImageUtil;
import app.util.ToastHelper;

import com.ralvavel.app.R;
import com.ralvavel.app.act.DiaryEditAct;
import com.ralvavel.app.act.EditorTest;
import com.ralvavel.app.act.EditEmotion3Act;
import com.ralvavel.app.act.Emotion1EditAct;
import com.ralvavel.app.act.PhotoWallEditAct;
import com.ralvavel.app.bean.DiaryBean;
import com.ralvavel.app.bean.PhotoWallBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private Application app;
    private AppWidgetManager manager;
    /**
     * The shadow of manager, used to create widgets, read their rendered views and control pin
     * support.
     */
    private ShadowAppWidgetManager launcher;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppPrefs.preferences = app.getSharedPreferences("app_data", Context.MODE_PRIVATE);
        ToastHelper.toast = null;
        manager = AppWidgetManager.getInstance(app);
        launcher = shadowOf(manager);
        setBattery(80, 200);
    }

    /**
     * Sticky, and idled afterwards, so widgets created later still read this level.
     */
    public static void setBattery(int level, int scale) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Hands a broadcast to the one provider it names, as Android does; Robolectric would hand it to
     * every provider whose filter has the action.
     */
    private void send(Class<? extends AppWidgetProvider> provider, Intent intent) {
        // A fresh provider gets the broadcast with its own component set, and the looper is idled
        // so that posted updates land before the test asserts.
        ReflectionHelpers.callConstructor(provider).onReceive(app, intent.setComponent(new ComponentName(app, provider)));
        ShadowLooper.idleMainLooper();
    }

    /** The update broadcast that the editors send for one widget, or Android for several. */
    private void update(Class<? extends AppWidgetProvider> provider, int... ids) {
        // Several ids in one broadcast let a test check that one id does not block the next.
        send(provider, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
    }

    private static String image(String name, int width) {
        // Saves a blank bitmap, width by 3 pixels, under the given name and returns its file path.
        // The width is the marker that bitmapWidth reads back.
        return ImageUtil.saveBitmap(Bitmap.createBitmap(width, 3, Bitmap.Config.ARGB_8888), name);
    }

    private static int bitmapWidth(View view) {
        // The view must show a BitmapDrawable, that is, a loaded image file rather than a
        // resource.
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap().getWidth();
    }

    private static int background(View view) {
        // Identifies a background by the resource it was inflated from.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static int imageRes(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int dp(int value) {
        // Converts dp with the system density. At density 1.5, dp(50) is 75.
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }

    @Test
    public void diaryAndPhotoWallRenderSavedSettings() {
        // A widget with no saved settings yet, updated first, does not stop the others.
        int unsaved = launcher.createWidget(DiaryWidget1.class, R.layout.layout_diary_widget1);
        // Settings are stored under the widget id followed by the provider name, for example
        // "15DiaryWidget1".
        int diaryId = launcher.createWidget(DiaryWidget1.class, R.layout.layout_diary_widget1);
        DiaryBean diary = new DiaryBean();
        diary.type = 0;
        diary.title = "Trip";
        diary.textColor = "#123456";
        // This color string is expected to render as the widget_diary_back3 drawable.
        diary.backResource = "#F2A686";
        diary.url1 = image("d1", 7);
        // One minute short of ten full days ago. The expected count of 10 rules out plain
        // truncation of the elapsed time, which would give 9.
        diary.time = System.currentTimeMillis() - 10 * DateUtils.DAY_IN_MILLIS + 60000;
        AppPrefs.saveDiary(diaryId, diary, "DiaryWidget1");
        update(DiaryWidget1.class, unsaved, diaryId);

        View view = launcher.getViewFor(diaryId);
        assertEquals("Trip", text(view, R.id.title));
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date(diary.time)), text(view, R.id.date));
        assertEquals("10", text(view, R.id.lengDay));
        // #123456 is read with full alpha, giving 0xFF123456.
        assertEquals(0xFF123456, ((TextView) view.findViewById(R.id.title)).getCurrentTextColor());
        assertEquals(0xFF123456, ((TextView) view.findViewById(R.id.date)).getCurrentTextColor());
        assertEquals(R.drawable.widget_diary_back3, background(view.findViewById(R.id.layout)));
        assertEquals(View.GONE, view.findViewById(R.id.other).getVisibility());
        // Width 7 shows that image1 displays the url1 file.
        assertEquals(7, bitmapWidth(view.findViewById(R.id.image1)));

        unsaved = launcher.createWidget(PhotoWallWidget1.class, R.layout.widget_my_photo1);
        int wallId = launcher.createWidget(PhotoWallWidget1.class, R.layout.widget_my_photo1);
        PhotoWallBean wall = new PhotoWallBean();
        // backUrl here is a file path: it shows in the other view over the journal_add_light
        // background. The pin test shows that a color value instead selects a drawable.
        wall.backUrl = image("back", 9);
        wall.url2 = image("p2", 5);
        AppPrefs.savePhotoWall(wallId, wall, "PhotoWallWidget1");
        update(PhotoWallWidget1.class, unsaved, wallId);

        view = launcher.getViewFor(wallId);
        assertEquals(View.VISIBLE, view.findViewById(R.id.other).getVisibility());
        assertEquals(9, bitmapWidth(view.findViewById(R.id.other)));
        assertEquals(R.drawable.journal_add_light, background(view.findViewById(R.id.layout)));
        assertEquals(5, bitmapWidth(view.findViewById(R.id.image2)));
    }

    @Test
    public void emotionWidgetsShowBatteryLevelAndBackground() {
        int id1 = launcher.createWidget(Emotion1Widget.class, R.layout.widget_emotions1);
        // A color string selects the ele_7_back_shape background and keeps back_image hidden.
        // Given a file path, as in the deletion test, this setter stores an image instead.
        AppPrefs.setWidget1(id1, "#FCC44D");
        update(Emotion1Widget.class, id1);
        View view = launcher.getViewFor(id1);
        assertEquals("Energy 40%", text(view, R.id.percent));
        assertEquals(R.drawable.emotion2_50, imageRes(view.findViewById(R.id.image)));
        // At 40% the padding is 50 dp for Emotion1 and 26 dp for Emotion3, both converted with the
        // system density.
        assertEquals(dp(50), view.findViewById(R.id.value_view).getPaddingLeft());
        assertEquals(R.drawable.ele_7_back_shape, background(view.findViewById(R.id.layout)));
        assertEquals(View.GONE, view.findViewById(R.id.back_image).getVisibility());

        int id3 = launcher.createWidget(Emotion3Widget.class, R.layout.widget_emotions3);
        // Writes the raw key, the id followed by "widget3". An image path makes back_image visible
        // with that file.
        AppPrefs.preferences.edit().putString(id3 + "widget3", image("e3", 6)).apply();
        update(Emotion3Widget.class, id3);
        view = launcher.getViewFor(id3);
        assertEquals("40%", text(view, R.id.percent));
        assertEquals(R.drawable.emotin_3_50, imageRes(view.findViewById(R.id.image)));
        assertEquals(dp(26), view.findViewById(R.id.value_view).getPaddingLeft());
        assertEquals(View.VISIBLE, view.findViewById(R.id.back_image).getVisibility());
        assertEquals(6, bitmapWidth(view.findViewById(R.id.back_image)));
    }

    @Test
    public void pinFlowAddsWidgetWithEditorSettings() {
        // With pin support on, the editor's pin request succeeds and Robolectric binds a new
        // widget for the provider.
        launcher.setRequestPinAppWidgetSupported(true);
        EditorTest.keepOnly(PhotoWallWidget1.class);
        ActivityController<PhotoWallEditAct> editor = Robolectric.buildActivity(PhotoWallEditAct.class,
                new Intent(app, PhotoWallEditAct.class).putExtra("type", 0)).setup();
        // An editor started with type 0 and no id saves its default settings, then asks to pin.
        editor.get().findViewById(R.id.save).performClick();
        ShadowLooper.idleMainLooper();

        int[] ids = manager.getAppWidgetIds(new ComponentName(app, PhotoWallWidget1.class));
        assertEquals(1, ids.length);
        // The single new widget carries the editor's default color, which renders as
        // widget_photo_wall_back4.
        assertEquals("#AFE6C7", AppPrefs.getPhotoWall(ids[0], "PhotoWallWidget1").backUrl);
        View view = launcher.getViewFor(ids[0]);
        assertNotNull(view);
        assertEquals(R.drawable.widget_photo_wall_back4, background(view.findViewById(R.id.layout)));
        assertEquals(app.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
        assertTrue(editor.get().isFinishing());

        // With pin support off, saving shows the error toast and the editor stays open.
        launcher.setRequestPinAppWidgetSupported(false);
        editor = Robolectric.buildActivity(PhotoWallEditAct.class,
                new Intent(app, PhotoWallEditAct.class).putExtra("type", 0)).setup();
        editor.get().findViewById(R.id.save).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.get().isFinishing());
    }

    /** Taps the widget and returns the activity intent that its click starts. */
    public static Intent tap(ShadowAppWidgetManager launcher, int id) {
        // The click goes to the layout view, the one whose pending intent starts the editor.
        launcher.getViewFor(id).findViewById(R.id.layout).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tapOpensEditorOfThatWidget() {
        int diaryId = launcher.createWidget(DiaryWidget1.class, R.layout.layout_diary_widget1);
        DiaryBean diary = new DiaryBean();
        diary.textColor = "#123456";
        diary.backResource = "#ffffff";
        AppPrefs.saveDiary(diaryId, diary, "DiaryWidget1");
        update(DiaryWidget1.class, diaryId);
        Intent intent = tap(launcher, diaryId);
        assertEquals(DiaryEditAct.class.getName(), intent.getComponent().getClassName());
        // The editor receives the widget id and the provider name, the same name that forms the
        // settings key.
        assertEquals(diaryId, intent.getIntExtra("id", -1));
        assertEquals("DiaryWidget1", intent.getStringExtra("action"));

        int wallId = launcher.createWidget(PhotoWallWidget1.class, R.layout.widget_my_photo1);
        PhotoWallBean wall = new PhotoWallBean();
        wall.backUrl = "#F4F4F4";
        AppPrefs.savePhotoWall(wallId, wall, "PhotoWallWidget1");
        update(PhotoWallWidget1.class, wallId);
        intent = tap(launcher, wallId);
        assertEquals(PhotoWallEditAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(wallId, intent.getIntExtra("id", -1));
        assertEquals("PhotoWallWidget1", intent.getStringExtra("action"));

        int id1 = launcher.createWidget(Emotion1Widget.class, R.layout.widget_emotions1);
        intent = tap(launcher, id1);
        assertEquals(Emotion1EditAct.class.getName(), intent.getComponent().getClassName());
        // Emotion1 opens its editor even with no saved setting and no update, with the id as the
        // only checked extra.
        assertEquals(id1, intent.getIntExtra("id", -1));

        int id3 = launcher.createWidget(Emotion3Widget.class, R.layout.widget_emotions3);
        AppPrefs.preferences.edit().putString(id3 + "widget3", "#F99095").apply();
        update(Emotion3Widget.class, id3);
        intent = tap(launcher, id3);
        assertEquals(EditEmotion3Act.class.getName(), intent.getComponent().getClassName());
        assertEquals(id3, intent.getIntExtra("id", -1));
    }

    private void delete(Class<? extends AppWidgetProvider> provider, int id) {
        // Deletion carries the single-id extra, unlike update, which carries an id array.
        send(provider, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
    }

    @Test
    public void removingWidgetDeletesSettingsAndImages() {
        DiaryBean diary = new DiaryBean();
        diary.textColor = "#123456";
        diary.backResource = image("db", 4);
        diary.url2 = image("d2", 4);
        // Ids 11 to 15 are never created in the launcher, so deletion works from the saved
        // settings alone.
        AppPrefs.saveDiary(11, diary, "DiaryWidget2");
        PhotoWallBean wall = new PhotoWallBean();
        wall.backUrl = "#CFDAFA";
        wall.url3 = image("p3", 4);
        AppPrefs.savePhotoWall(12, wall, "PhotoWallWidget3");
        String e1 = image("e1", 4);
        String e4 = image("e4", 4);
        AppPrefs.setWidget1(13, e1);
        AppPrefs.preferences.edit().putString("14widget4", e4).apply();
        // Id 15 is never deleted, so its key must remain. This shows that deletion is keyed by
        // both id and provider name.
        AppPrefs.saveDiary(15, diary, "DiaryWidget1");

        delete(DiaryWidget2.class, 11);
        delete(PhotoWallWidget3.class, 12);
        delete(Emotion1Widget.class, 13);
        delete(Emotion4Widget.class, 14);

        // Every image file referenced by the deleted settings must be removed from disk.
        for (String path : new String[]{diary.backResource, diary.url2, wall.url3, e1, e4}) {
            assertFalse(path, new File(path).exists());
        }
        assertFalse(AppPrefs.preferences.contains("11DiaryWidget2"));
        assertFalse(AppPrefs.preferences.contains("12PhotoWallWidget3"));
        assertFalse(AppPrefs.preferences.contains("13widget1"));
        assertFalse(AppPrefs.preferences.contains("14widget4"));
        assertTrue(AppPrefs.preferences.contains("15DiaryWidget1"));
    }
}
