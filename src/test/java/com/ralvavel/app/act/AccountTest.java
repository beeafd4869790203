/*
 * Drives LoginAct and ForgetAct against an AccountServer. setUp points ApiClient.baseUrl at the
 * server and nulls ApiClient.api. Each test types into the screens' fields, clicks, and waits for
 * the outcome while idling the main looper. Static helpers call the server directly to sign up or
 * to try a password login without the screens. Every screen started is kept in started, so
 * tearDown can destroy it before the server stops.
 */
package com.ralvavel.app.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.api.AccountApi2;
import app.api.ApiClient;
import app.server.AccountServer;
import app.util.AppPrefs;
import app.util.ToastHelper;

import com.google.gson.JsonObject;
import com.ralvavel.app.R;
import com.ralvavel.app.page.LoginPage;
import com.ralvavel.app.page.RegisterPage;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Send code, register, code login, reset and network failure on LoginAct and ForgetAct. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * An 11-digit number starting with 1, so it passes AccountApi2.isValidPhone.
     */
    static final String PHONE = "13800001234";

    AccountServer server;
    final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppPrefs.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("app_data", Context.MODE_PRIVATE);
        // Clears the static ToastHelper.toast so no toast object carries over from an earlier
        // test.
        ToastHelper.toast = null;
        server = new AccountServer(0);
        ApiClient.baseUrl = server.url();
        ApiClient.api = null;
    }

    @After
    public void tearDown() {
        // Destroying the screens stops their countdowns.
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        server.stop();
        // Nulled again so a later test does not reuse a client built for this server's address.
        ApiClient.api = null;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives the condition up to 10 seconds. Each pass idles the main looper so results posted
        // from the io thread are delivered, then sleeps 5 ms to let background work go on.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Checked once more so a timeout fails the test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    static String toast() {
        // String.valueOf turns a missing toast (null) into "null", so the comparisons never meet a
        // null.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static JsonObject call(AccountServer server, String path, String... keyValues) {
        Map<String, String> params = new HashMap<>();
        // keyValues alternate key and value: ("mobile", phone, "smsType", "5") gives
        // {mobile=phone, smsType=5}. An odd count throws on keyValues[i + 1].
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        return server.answer(path, params, null);
    }

    static void signUp(AccountServer server, String phone, String password) {
        call(server, "/passport/sendSms", "mobile", phone, "smsType", "5");
        // Registers with the code the server just created for this number and the same MD5 hash of
        // the password that AccountApi2 sends.
        call(server, "/passport/register", "mobile", phone, "code", server.lastCode(phone), "password", AccountApi2.encryptPassword(password));
    }

    static int passwordLogin(AccountServer server, String phone, String password) {
        // Returns the code field of the login answer; these tests read 0 as success and 1 as a
        // refused password.
        return call(server, "/passport/localLogin", "mobile", phone, "password", AccountApi2.encryptPassword(password)).get("code").getAsInt();
    }

    <T extends android.app.Activity> T start(Class<T> type) {
        // setup() runs create, start, postCreate, resume and visible. The controller is kept so
        // tearDown can destroy the screen.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        started.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    static LoginPage loginPage(LoginAct act) {
        // Page 0 of LoginAct's pager adapter is the login page and page 1 the register page; the
        // casts fail if that order changes.
        return (LoginPage) ((LoginAct.LoginPagerAdapter) act.pager.getAdapter()).pages.get(0);
    }

    static RegisterPage registerPage(LoginAct act) {
        return (RegisterPage) ((LoginAct.LoginPagerAdapter) act.pager.getAdapter()).pages.get(1);
    }

    /** Sends a code from a screen and waits until its button counts down. */
    static void sendCode(TextView phoneInput, TextView button, String phone) throws InterruptedException {
        phoneInput.setText(phone);
        button.performClick();
        // "59s" is the first countdown text, shown only after a successful send, and the button
        // must then be disabled.
        waitFor(() -> "59s".equals(button.getText().toString()));
        assertFalse(button.isEnabled());
    }

    @Test
    public void sendCodeIsRefusedWithoutAgreementOrValidNumberAndCountsDown() throws Exception {
        LoginAct act = start(LoginAct.class);
        LoginPage login = loginPage(act);

        // The number is valid, but without the agreement box ticked the click is refused with
        // tipCheckXieyi.
        login.phoneInput.setText("13800000000");
        login.sendCodeButton.performClick();
        assertEquals(text(R.string.tipCheckXieyi), toast());

        login.agreementCheckBox.setChecked(true);
        // Starts with 2 and has 10 digits, so it fails the phone check.
        login.phoneInput.setText("2380000000");
        login.sendCodeButton.performClick();
        assertEquals(text(R.string.tipPhone), toast());

        sendCode(login.phoneInput, login.sendCodeButton, PHONE);
        // Only the accepted number reached the server: a code exists for PHONE and none for the
        // refused number.
        assertNotNull(server.lastCode(PHONE));
        assertNull(server.lastCode("13800000000"));

        // The register tab refuses the same way; its sending is part of the register test.
        RegisterPage register = registerPage(act);
        register.phoneInput.setText("13900000000");
        register.sendCodeButton.performClick();
        assertEquals(text(R.string.tipCheckXieyi), toast());
        register.agreementCheckBox.setChecked(true);
        register.phoneInput.setText("139");
        register.sendCodeButton.performClick();
        assertEquals(text(R.string.tipPhone), toast());
        assertNull(server.lastCode("13900000000"));
    }

    @Test
    public void registerNeedsTheRightCodeThenSwitchesToTheLoginTab() throws Exception {
        LoginAct act = start(LoginAct.class);
        // Clicking the second tab child switches the pager to the register page.
        act.tabLayout.getChildAt(1).performClick();
        assertEquals(1, act.pager.getCurrentItem());
        RegisterPage page = registerPage(act);
        page.agreementCheckBox.setChecked(true);
        sendCode(page.phoneInput, page.sendCodeButton, PHONE);

        // Picks a code that differs from the real one, so the server refuses the register with its
        // own message.
        page.codeInput.setText("000000".equals(server.lastCode(PHONE)) ? "111111" : "000000");
        page.passwordInput.setText("secret1");
        page.registerButton.performClick();
        waitFor(() -> "Wrong verification code".equals(toast()));

        page.codeInput.setText(server.lastCode(PHONE));
        // A 5-character password is refused with tipPswdShort, checked with no waiting.
        page.passwordInput.setText("12345");
        page.registerButton.performClick();
        assertEquals(text(R.string.tipPswdShort), toast());

        page.passwordInput.setText("secret1");
        page.registerButton.performClick();
        // A successful register moves the pager back to the login tab, and the password then works
        // on the server.
        waitFor(() -> act.pager.getCurrentItem() == 0);
        assertEquals(0, passwordLogin(server, PHONE, "secret1"));
    }

    @Test
    public void codeLoginStoresTheTokenBroadcastsAndCloses() throws Exception {
        // The account is signed up directly on the server before the screen opens.
        signUp(server, PHONE, "secret1");
        LoginAct act = start(LoginAct.class);
        LoginPage page = loginPage(act);
        page.agreementCheckBox.setChecked(true);
        page.phoneInput.setText(PHONE);
        // A login with no code entered is refused with tipCode.
        page.loginButton.performClick();
        assertEquals(text(R.string.tipCode), toast());

        sendCode(page.phoneInput, page.sendCodeButton, PHONE);
        page.codeInput.setText(server.lastCode(PHONE));
        page.loginButton.performClick();
        waitFor(act::isFinishing);

        // The token AppPrefs stored must be one the server issued.
        assertTrue(server.tokens.containsKey(AppPrefs.getToken()));
        assertEquals("User1234", AppPrefs.preferences.getString("member_name", ""));
        boolean logined = false;
        // The login must have sent a broadcast with the action "logined"; any broadcast of the
        // application counts.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            logined |= "logined".equals(intent.getAction());
        }
        assertTrue(logined);
    }

    @Test
    public void forgetActResetsThePassword() throws Exception {
        signUp(server, PHONE, "oldpass1");
        ForgetAct act = start(ForgetAct.class);
        // "123" fails the format check, giving invalid_phone_format before any request.
        act.phoneInput.setText("123");
        act.sendCodeButton.performClick();
        assertEquals(text(R.string.invalid_phone_format), toast());

        sendCode(act.phoneInput, act.sendCodeButton, PHONE);
        act.codeInput.setText(server.lastCode(PHONE));
        act.passwordInput.setText("12345");
        act.resetButton.performClick();
        // A 5-character password is refused with less_6.
        assertEquals(text(R.string.less_6), toast());

        act.passwordInput.setText("newpass1");
        act.resetButton.performClick();
        waitFor(act::isFinishing);
        assertEquals(0, passwordLogin(server, PHONE, "newpass1"));
        // After the reset the new password logs in with code 0 and the old one is refused with 1.
        assertEquals(1, passwordLogin(server, PHONE, "oldpass1"));
    }

    @Test
    public void networkFailureShowsTheNetworkMessage() throws Exception {
        // Binds a free local port and closes it at once, so the base URL points at a port where
        // nothing listens and the request fails to connect.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            ApiClient.baseUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        ApiClient.api = null;
        LoginPage page = loginPage(start(LoginAct.class));
        page.agreementCheckBox.setChecked(true);
        page.phoneInput.setText(PHONE);
        page.sendCodeButton.performClick();
        waitFor(() -> text(R.string.network_exception).equals(toast()));
        // A failed send starts no countdown and leaves the button enabled.
        assertTrue(page.sendCodeButton.isEnabled());
    }
}
