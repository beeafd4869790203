/*
 * Checks a cold start under Robolectric. The running Application must be App and registered as
 * App.instance, and the package's launch intent must target MainAct. After setup, the home page
 * must be shown with the agreement dialog on top. setUp points AppPrefs at the app's "app_data"
 * preferences, which Robolectric starts empty in each test.
 */
package com.ralvavel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.util.AppPrefs;

import com.ralvavel.app.act.MainAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        AppPrefs.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("app_data", Context.MODE_PRIVATE);
    }

    /** The manifest's App and launcher start MainAct on the home page, with the agreement dialog on a first start. */
    @Test
    public void appStartsOnHomePageWithAgreementDialog() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertSame(app, App.instance);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainAct.class.getName(), launch.getComponent().getClassName());
        MainAct act = Robolectric.buildActivity(MainAct.class, launch).setup().get();
        // Runs every task queued on the main looper during setup before the checks below.
        ShadowLooper.idleMainLooper();

        // Page 0 of the pager is the home page, so its label must be selected and the tab0 widget
        // layout visible.
        assertEquals(0, act.pager.getCurrentItem());
        assertTrue(act.homeLabel.isSelected());
        assertTrue(act.findViewById(R.id.ll_widget_tab0).isShown());

        // getLatestDialog returns the dialog shown last, and its textView must hold the agreement
        // description.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.textView);
        assertEquals(act.getString(R.string.agree_protocol_description), text.getText().toString());
    }
}
