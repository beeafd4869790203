/*
 * Drives the Mine tab of MainAct under Robolectric against a local AccountServer and covers four
 * flows: signing in by password through LoginAct, logging out, deleting the account, and being
 * signed out when the server rejects the saved token. setUp points ApiClient at a fresh server and
 * registers PHONE, so every test starts with that account on the server. Signed-in tests fetch a
 * token straight from the server with signIn and store it in AppPrefs before MainAct starts. Every
 * activity opened through start is recorded so that tearDown can destroy it before it clears the
 * preferences and stops the server.
 */
package com.ralvavel.app.act;

import static com.ralvavel.app.act.AccountTest.call;
import static com.ralvavel.app.act.AccountTest.passwordLogin;
import static com.ralvavel.app.act.AccountTest.signUp;
import static com.ralvavel.app.act.AccountTest.text;
import static com.ralvavel.app.act.AccountTest.toast;
import static com.ralvavel.app.act.AccountTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.api.AccountApi2;
import app.api.ApiClient;
import app.server.AccountServer;
import app.util.AppPrefs;
import app.util.ToastHelper;

import com.ralvavel.app.R;
import com.ralvavel.app.adapter.MainPageAdapter;
import com.ralvavel.app.page.LoginPage;
import com.ralvavel.app.page.MinePage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The Mine page of MainAct: login prompt, password login, logout and delete account. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * The tests expect the Mine page to show the name User5678 once this number is signed in.
     */
    static final String PHONE = "13800005678";

    AccountServer server;
    /**
     * Holds the controllers opened by start so that tearDown can destroy each one.
     */
    final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Points the static AppPrefs store at the "app_data" preferences of this test's
        // application, before anything reads the token or the consent.
        AppPrefs.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("app_data", Context.MODE_PRIVATE);
        AppPrefs.setUserAgreed(true);
        // Clears the static toast so that toast() reads only what this test shows.
        ToastHelper.toast = null;
        server = new AccountServer(0);
        // The server's own url() becomes the API base, and the cached api object is cleared in the
        // same step.
        ApiClient.baseUrl = server.url();
        ApiClient.api = null;
        // Registers PHONE with the password "secret1". signIn and the login test depend on this
        // account existing.
        signUp(server, PHONE, "secret1");
    }

    @After
    public void tearDown() {
        // Pause, stop and destroy run in lifecycle order, so no activity from this test outlives
        // it.
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        // The next App reads the consent from this static store before its test resets it.
        AppPrefs.getEditor().clear().commit();
        server.stop();
        ApiClient.api = null;
    }

    <T extends android.app.Activity> T start(ActivityController<T> controller) {
        // setup() creates, starts and resumes the activity. Idling the main looper then runs the
        // work it posted, such as the first page load.
        started.add(controller.setup());
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Starts MainAct and taps its Mine tab. */
    MinePage minePage() {
        MainAct main = start(Robolectric.buildActivity(MainAct.class));
        main.mineTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter holds the Mine page at index 1, the tab that was just clicked.
        return (MinePage) ((MainPageAdapter) main.pager.getAdapter()).pages.get(1);
    }

    void signIn() {
        // Logs in at the server endpoint directly, bypassing the UI, with the password encoded by
        // AccountApi2.encryptPassword. The token is read from the data.token field of the JSON
        // reply.
        String token = call(server, "/passport/localLogin", "mobile", PHONE, "password", AccountApi2.encryptPassword("secret1"))
                .getAsJsonObject("data").get("token").getAsString();
        // Saved under the "token" key. The logout test reads it back through AppPrefs.getToken
        // right after this call.
        AppPrefs.getEditor().putString("token", token).apply();
    }

    /** Taps a row of the signed-in Mine page and confirms the dialog it asks with. */
    void confirm(MinePage page, View row, int title) throws Exception {
        // The name arrives through an asynchronous profile request, so the test polls for it
        // before checking the rows that only a signed-in page shows.
        waitFor(() -> "User5678".equals(page.userNameText.getText().toString()));
        assertEquals(View.VISIBLE, page.logoutRow.getVisibility());
        assertEquals(View.VISIBLE, page.deleteAccountButton.getVisibility());
        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's title tells the rows apart: the logout row and the delete button open the
        // same dialog layout with different titles.
        assertEquals(text(title), ((TextView) dialog.findViewById(R.id.concrimTitleText)).getText().toString());
        dialog.findViewById(R.id.submitButton).performClick();
    }

    static Intent nextStarted() {
        // The shadow hands each started intent out once, so a second call returns the next one,
        // not the same one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void signedOutMineOpensLoginAndPasswordLoginShowsTheName() throws Exception {
        MinePage mine = minePage();
        // While signed out, the name field shows the login/register prompt and the logout row is
        // hidden.
        assertEquals(text(R.string.loginReg), mine.userNameText.getText().toString());
        assertEquals(View.GONE, mine.logoutRow.getVisibility());
        mine.requireView().findViewById(R.id.userInfoRow).performClick();
        Intent intent = nextStarted();
        assertEquals(LoginAct.class.getName(), intent.getComponent().getClassName());

        // Robolectric only records the start request, so the test builds LoginAct itself from the
        // recorded intent.
        LoginAct act = start(Robolectric.buildActivity(LoginAct.class, intent));
        LoginPage page = (LoginPage) ((LoginAct.LoginPagerAdapter) act.pager.getAdapter()).pages.get(0);
        // Switches to password mode. With the phone filled in and the password empty, the tap
        // shows only the tipPswd prompt and sends nothing.
        page.switchModeButton.performClick();
        page.agreementCheckBox.setChecked(true);
        page.phoneInput.setText(PHONE);
        page.loginButton.performClick();
        assertEquals(text(R.string.tipPswd), toast());

        page.passwordInput.setText("wrong12");
        page.loginButton.performClick();
        // The wrong password is rejected by the server asynchronously, so the test polls the
        // toast.
        waitFor(() -> "Wrong phone number or password".equals(toast()));

        page.passwordInput.setText("secret1");
        page.loginButton.performClick();
        waitFor(act::isFinishing);
        // The stored token must be one the server actually issued.
        assertTrue(server.tokens.containsKey(AppPrefs.getToken()));
        // The Mine page instance from before the login is still live and picks up the new name.
        waitFor(() -> "User5678".equals(mine.userNameText.getText().toString()));
        assertEquals(View.VISIBLE, mine.deleteAccountButton.getVisibility());
    }

    @Test
    public void logoutAsksThenSignsOutLocally() throws Exception {
        signIn();
        String token = AppPrefs.getToken();
        MinePage page = minePage();
        confirm(page, page.logoutRow, R.string.loginout);

        // Logout clears the token synchronously, with no wait, and then restarts MainAct.
        assertEquals("", AppPrefs.getToken());
        assertEquals(MainAct.class.getName(), nextStarted().getComponent().getClassName());
        // Logging out locally leaves the account and its session on the server.
        assertTrue(server.tokens.containsKey(token));
    }

    @Test
    public void deleteAccountAsksDeregistersAndSignsOut() throws Exception {
        signIn();
        MinePage page = minePage();
        confirm(page, page.deleteAccountButton, R.string.deleteAccount);

        // Deletion goes through the server first, so the cleared token is awaited.
        waitFor(() -> AppPrefs.getToken().isEmpty());
        assertEquals(MainAct.class.getName(), nextStarted().getComponent().getClassName());
        // The last check logs in again with the original credentials, so it depends on
        // deregistration having reached the server, not only on local state.
        assertEquals(1, passwordLogin(server, PHONE, "secret1"));
    }

    @Test
    public void unknownTokenSignsOut() throws Exception {
        // The server no longer knows this session (code 1001): the profile request signs out.
        AppPrefs.getEditor().putString("token", "stale").apply();
        // No wait for a name here: the profile request for the unknown token is expected to end in
        // a signed-out restart of MainAct.
        minePage();
        waitFor(() -> AppPrefs.getToken().isEmpty());
        assertEquals(MainAct.class.getName(), nextStarted().getComponent().getClassName());
    }
}
