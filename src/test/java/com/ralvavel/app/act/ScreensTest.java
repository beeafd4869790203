/*
 * Robolectric tests for the plain screens. They cover the widget gallery WidgetTabAct with its
 * three tabs and editor shortcuts, the About, Connect and WebLoad screens, and the density
 * adaptation shared by every BaseAct screen. The gallery helpers start it on a chosen tab through
 * the "pos" extra, switch tabs by clicking the tab views, and find the fragment shown in
 * widget_tab_container. assertOpens clicks a gallery item and checks both the editor class it
 * starts and the "type" extra it passes. setUp only repoints AppPrefs and clears the static toast,
 * so each test builds its own activity.
 */
package com.ralvavel.app.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.TextView;

import app.util.AppPrefs;
import app.util.ToastHelper;

import cn.leo.magic.screen.MagicScreenAdapter;

import com.ralvavel.app.R;
import com.ralvavel.app.page.DiaryTab;
import com.ralvavel.app.page.EmotionTab;
import com.ralvavel.app.page.PhotoTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The Robolectric application for the current test, used for intents, shadows and system
     * services.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppPrefs.preferences = app.getSharedPreferences("app_data", Context.MODE_PRIVATE);
        ToastHelper.toast = null;
    }

    private WidgetTabAct startGallery(int pos) {
        // The "pos" extra picks the tab that is selected at start. Position 2 opens the diary tab.
        Intent intent = new Intent(app, WidgetTabAct.class).putExtra("pos", pos);
        WidgetTabAct act = Robolectric.buildActivity(WidgetTabAct.class, intent).setup().get();
        // Idling lets the fragment transaction for the initial tab commit before the test inspects
        // it.
        ShadowLooper.idleMainLooper();
        return act;
    }

    private void selectTab(WidgetTabAct act, int index) {
        // Each child of tabLayout is one tab view, in the same order as the tab positions.
        act.tabLayout.getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
    }

    private Object shownTab(WidgetTabAct act) {
        // Returns whatever fragment the container holds now, so after a tab switch it returns the
        // new tab's fragment.
        return act.getSupportFragmentManager().findFragmentById(R.id.widget_tab_container);
    }

    private void assertOpens(Activity act, int id, Class<?> editor, int type) {
        act.findViewById(id).performClick();
        // Each call takes the next recorded start, so every assertOpens sees only the intent from
        // its own click.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(editor.getName(), intent.getComponent().getClassName());
        // -1 is the fallback when the extra is absent. The emotion editors are expected to be
        // started with no "type" at all.
        assertEquals(type, intent.getIntExtra("type", -1));
    }

    @Test
    public void galleryOpensOnPosWithLabelledTabsAndSwitches() {
        WidgetTabAct act = startGallery(2);
        int[] labels = {R.string.label_content_one, R.string.label_content_two, R.string.label_content_three};
        assertEquals(3, act.tabLayout.getChildCount());
        for (int i = 0; i < 3; i++) {
            TextView tab = (TextView) act.tabLayout.getChildAt(i);
            assertEquals(act.getString(labels[i]), tab.getText().toString());
            // Only the tab matching pos 2 starts selected.
            assertEquals(i == 2, tab.isSelected());
        }
        assertTrue(shownTab(act) instanceof DiaryTab);
        selectTab(act, 0);
        assertTrue(shownTab(act) instanceof EmotionTab);
        assertTrue(act.tabLayout.getChildAt(0).isSelected());
        selectTab(act, 1);
        assertTrue(shownTab(act) instanceof PhotoTab);

        // The back button only finishes the activity.
        act.findViewById(R.id.back).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void everyGalleryItemOpensItsEditorWithItsType() {
        WidgetTabAct act = startGallery(0);
        int[] emotions = {R.id.energy_widget1, R.id.energy_widget2, R.id.energy_widget3, R.id.energy_widget4, R.id.energy_widget5};
        // The emotion widget at index i opens the editor at the same index.
        Class<?>[] editors = {Emotion1EditAct.class, EditEmotion2Act.class, EditEmotion3Act.class, EditEmotion4Act.class, EditEmotion5Act.class};
        for (int i = 0; i < emotions.length; i++) {
            assertOpens(act, emotions[i], editors[i], -1);
        }
        selectTab(act, 1);
        // The index of a photo wall view in this array is the type that its editor receives, from
        // 0 to 9.
        int[] photos = {R.id.photoWallType0, R.id.photoWallType1, R.id.photoWallType2, R.id.photoWallType3, R.id.photoWallType4,
                R.id.photoWallType5, R.id.photoWallType6, R.id.photoWallType7, R.id.photoWallType8, R.id.photoWallType9};
        for (int type = 0; type < photos.length; type++) {
            assertOpens(act, photos[type], PhotoWallEditAct.class, type);
        }
        selectTab(act, 2);
        // The diary shortcuts mix image and layout views, but the rule is the same: array index
        // equals type, from 0 to 8.
        int[] diaries = {R.id.iv_type0, R.id.ll_type1, R.id.ll_type2, R.id.ll_type3, R.id.iv_type4,
                R.id.ll_type5, R.id.iv_type6, R.id.ll_type7, R.id.ll_type8};
        for (int type = 0; type < diaries.length; type++) {
            assertOpens(act, diaries[type], DiaryEditAct.class, type);
        }
    }

    @Test
    public void aboutShowsVersionAndGoesBack() {
        AboutAct act = Robolectric.buildActivity(AboutAct.class).setup().get();
        // The About text is expected to be exactly the version string "1.6".
        assertEquals("1.6", ((TextView) act.findViewById(R.id.tv_about)).getText().toString());
        act.findViewById(R.id.bt_back).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void connectCopiesContactAndSaysSo() {
        ConnectAct act = Robolectric.buildActivity(ConnectAct.class).setup().get();
        // Copying puts connect_desc on the system clipboard and confirms with the copy_check
        // toast. The screen stays open.
        act.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(act.getString(R.string.connect_desc), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(act.getString(R.string.copy_check), ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());

        act.findViewById(R.id.backButton).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void webLoadShowsTitleAndLoadsUrl() {
        Intent intent = new Intent(app, WebLoadAct.class)
                .putExtra("title", "Terms").putExtra("url", "http://127.0.0.1/terms");
        WebLoadAct act = Robolectric.buildActivity(WebLoadAct.class, intent).setup().get();
        assertEquals("Terms", ((TextView) act.findViewById(R.id.action_title)).getText().toString());
        // The "url" extra is loaded unchanged into the screen's WebView, and the "title" extra
        // becomes the action title.
        assertEquals("http://127.0.0.1/terms", shadowOf(act.webView).getLastLoadedUrl());
        act.findViewById(R.id.back_btn).performClick();
        assertTrue(act.isFinishing());
    }

    /** Every BaseAct screen is laid out for App's 360 dp design width; cancelling gives back the system density. */
    @Test
    public void screensAreAdaptedTo360dpAndCancelRestores() {
        // Read before any screen adapts, so it serves as the reference that cancelAdapt must
        // restore.
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        Class<?>[] screens = {MainAct.class, WidgetTabAct.class, AboutAct.class, ConnectAct.class, WebLoadAct.class,
                LoginAct.class, ForgetAct.class, DiaryEditAct.class, PhotoWallEditAct.class, Emotion1EditAct.class,
                EditEmotion2Act.class, EditEmotion3Act.class, EditEmotion4Act.class, EditEmotion5Act.class};
        for (Class<?> screen : screens) {
            // the editors open a new widget of the given type, as the gallery starts them
            Intent intent = new Intent(app, screen).putExtra("type", 0);
            Activity act = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
            DisplayMetrics metrics = act.getResources().getDisplayMetrics();
            // Adaptation sets density to widthPixels / 360. For example, a 1080 px wide display
            // gives density 3.0.
            assertEquals(screen.getSimpleName(), metrics.widthPixels / 360f, metrics.density, 0.0001f);
            // Requires that the test display is not already 360 dp wide. Otherwise the previous
            // check would pass even with no adaptation.
            assertNotEquals(system.density, metrics.density, 0.0001f);
            if (act instanceof AboutAct) {
                // the 48 dp back button is inflated at the adapted density
                assertEquals(Math.round(48 * metrics.widthPixels / 360f),
                        act.findViewById(R.id.bt_back).getLayoutParams().width);
            }
            // cancelAdapt changes the same metrics object read above, which is why the earlier
            // reference shows the system density and dpi again.
            MagicScreenAdapter.cancelAdapt(act);
            assertEquals(system.density, metrics.density, 0f);
            assertEquals(system.densityDpi, metrics.densityDpi);
        }
    }
}
