/*
 * Starts MainAct under Robolectric and checks the consent dialog it shows at launch, the clickable
 * agreement links inside that dialog, the switching between the two bottom tabs and the activities
 * each entry opens. Every test goes through start, which idles the main looper so posted work such
 * as showing the dialog has run, and through next, which consumes the next started activity and
 * checks its class. setUp clears CrashReport's context so a test can see whether a later
 * app.onCreate initialises crash reporting, which happens only after the user has agreed.
 */
package com.ralvavel.app.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.util.AppPrefs;

import com.ralvavel.app.R;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppPrefs.preferences = app.getSharedPreferences("app_data", Context.MODE_PRIVATE);
        // Clearing the context makes a null getContext() afterwards mean that crash reporting was
        // never initialised in this test.
        CrashReport.setContext(null);
    }

    private MainAct start() {
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        // The dialog and the pager content are posted, so they exist only after the looper runs.
        ShadowLooper.idleMainLooper();
        return act;
    }

    private Intent next(Class<?> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void agreeStoresConsentAndCrashReportStartsOnNextStart() {
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.agreeButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(AppPrefs.isUserAgreed());
        // consent takes effect at the next start of the app
        assertNull(CrashReport.getContext());

        // Re-running Application.onCreate stands for the next launch; with consent stored it now
        // sets CrashReport's context to the app.
        app.onCreate();
        assertSame(app, CrashReport.getContext());
        start();
        // The latest dialog is still the old one, so a second start shows no new consent dialog
        // once the user has agreed.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void exitLeavesAppAndBackDoesNotDismiss() {
        MainAct act = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back must leave the dialog showing, so the user has to pick agree or exit.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.exitButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(act.isFinishing());
        assertFalse(AppPrefs.isUserAgreed());
        // Without consent a relaunch leaves crash reporting uninitialised.
        app.onCreate();
        assertNull(CrashReport.getContext());
    }

    @Test
    public void agreementLinksOpenWebLoadWithTitleAndUrl() {
        start();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.textView);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // Exactly two spans; each opens WebLoadAct with its own text as the title.
        assertEquals(2, spans.length);
        for (ClickableSpan span : spans) {
            String linked = spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString();
            span.onClick(text);
            Intent intent = next(WebLoadAct.class);
            assertEquals(linked, intent.getStringExtra("title"));
            // The page is chosen by link text; any other text gives null and fails the
            // assertNotNull below with that text as the message.
            String page = linked.equals("User Agreement") ? "/userAgreement?"
                    : linked.equals("Privacy Policy") ? "/privacyNotLogin?" : null;
            assertNotNull(linked, page);
            assertTrue(intent.getStringExtra("url").contains(page));
        }
    }

    @Test
    @Config(qualifiers = "zh")
    public void chineseAgreementLinksTheBracketedTitles() {
        start();
        Spanned spanned = (Spanned) ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView)).getText();
        StringBuilder linked = new StringBuilder();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            linked.append(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)));
        }
        // Under the zh qualifier the two spans cover the titles together with their brackets.
        assertEquals("《用户协议》《隐私政策》", linked.toString());
    }

    @Test
    public void tabsSwitchPagerAndSelectionAndMineSendsLogined() {
        MainAct act = start();
        act.mineTab.performClick();
        // The mine tab shows pager page 1 and selects only its own label and icon; the home tab
        // does the reverse.
        assertEquals(1, act.pager.getCurrentItem());
        assertTrue(act.mineLabel.isSelected() && act.mineIcon.isSelected());
        assertFalse(act.homeLabel.isSelected() || act.homeIcon.isSelected());

        act.homeTab.performClick();
        assertEquals(0, act.pager.getCurrentItem());
        assertTrue(act.homeLabel.isSelected() && act.homeIcon.isSelected());
        assertFalse(act.mineLabel.isSelected() || act.mineIcon.isSelected());

        // Exactly one "logined" broadcast is sent across both tab taps.
        assertEquals(1, shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "logined".equals(i.getAction())).count());
    }

    @Test
    public void homeEntriesOpenGalleryTabsAndEditors() {
        MainAct act = start();
        // Each gallery entry opens WidgetTabAct with its index as "pos", 0 to 2.
        int[] tabs = {R.id.ll_widget_tab0, R.id.ll_widget_tab1, R.id.ll_widget_tab2};
        for (int pos = 0; pos < tabs.length; pos++) {
            act.findViewById(tabs[pos]).performClick();
            assertEquals(pos, next(WidgetTabAct.class).getIntExtra("pos", -1));
        }
        act.findViewById(R.id.energy_widget1).performClick();
        next(Emotion1EditAct.class);
        act.findViewById(R.id.energy_widget2).performClick();
        next(EditEmotion2Act.class);
        act.findViewById(R.id.iv_type0).performClick();
        // The photo-wall and diary entries both open their editor with "type" 0.
        assertEquals(0, next(PhotoWallEditAct.class).getIntExtra("type", -1));
        act.findViewById(R.id.iv_diary).performClick();
        assertEquals(0, next(DiaryEditAct.class).getIntExtra("type", -1));
    }

    @Test
    public void mineRowsOpenAboutConnectAndWebPages() {
        MainAct act = start();
        act.mineTab.performClick();
        // The mine page is shown before its rows are looked up and tapped.
        ShadowLooper.idleMainLooper();

        act.findViewById(R.id.aboutRow).performClick();
        next(AboutAct.class);
        act.findViewById(R.id.connectRow).performClick();
        next(ConnectAct.class);
        act.findViewById(R.id.agreementRow).performClick();
        Intent intent = next(WebLoadAct.class);
        // The agreement and privacy rows open WebLoadAct with the string resource as title and a
        // url that contains the page's path.
        assertEquals(act.getString(R.string.userAgreement), intent.getStringExtra("title"));
        assertTrue(intent.getStringExtra("url").contains("/userAgreement?"));
        act.findViewById(R.id.privacyRow).performClick();
        intent = next(WebLoadAct.class);
        assertEquals(act.getString(R.string.privacy), intent.getStringExtra("title"));
        assertTrue(intent.getStringExtra("url").contains("/privacyNotLogin?"));
    }
}
