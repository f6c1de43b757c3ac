/*
 * Drives the app's first screens the way a user does, against the StubServer that
 * AppTestBase.startServer starts before each test. launch starts WelcomeActivity with the launcher
 * intent, next waits until a screen has started another, and open builds that screen, so each step
 * hands its intent to the next. phoneScreen chains these through the statement dialog, the
 * agreement box and the phone entry until the server has issued a code. The tests cover the
 * agreement gate, login with the right code and with a wrong one, the maintenance stop, and a
 * saved account going straight home with the tabs of the face the server chose.
 */
package com.talrera.module.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ruibin.szqq.R;
import com.talrera.module.common.StatementDialog;
import com.talrera.module.myinfo.MyFragmentV2;
import com.talrera.module.myinfo.MyInfoFragment;
import com.talrera.view.FragmentTabHost;
import com.tencent.mmkv.MMKV;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app's start as Android runs it: App from the manifest, the launcher, login by phone code, home. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    /**
     * The phone used for the code requests; issuedCode looks its code up with type 1.
     */
    private static final String PHONE = "13800138000";
    @Before
    public void setUp() throws Exception {
        // Resets the per-process state and starts the server before each test.
        startServer();
    }

    /** The screen the activity opened next, once it has. */
    static Intent next(Activity from) throws InterruptedException {
        // peek leaves the intent in the queue, so getNextStartedActivity then takes that same one.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails at once if the started intent names an activity other than the expected one.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, so
        // taps can reach its views.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the launcher activity of the manifest. */
    private WelcomeActivity launch() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Idling lets WelcomeActivity's posted work run, such as showing the statement dialog.
        shadowOf(getMainLooper()).idle();
        return welcome;
    }

    private PhoneLoginActivity phoneScreen() throws Exception {
        WelcomeActivity welcome = launch();
        StatementDialog statement = (StatementDialog) welcome.getSupportFragmentManager().findFragmentByTag("statementDialog");
        // Accepting the statement is what makes the welcome screen start the login screen.
        tap(statement.getView().findViewById(R.id.tv_right_btn));
        LoginActivity login = open(LoginActivity.class, next(welcome));
        tap(login.findViewById(R.id.acr)); // the agreement box
        // The phone login opens only when the agreement is ticked, as the first test shows by
        // tapping pg before acr.
        tap(login.findViewById(R.id.pg));
        PhoneLoginActivity phone = open(PhoneLoginActivity.class, next(login));
        ((TextView) phone.findViewById(R.id.et_phone)).setText(PHONE);
        tap(phone.findViewById(R.id.tv_code));
        // Waits until the server has recorded a code for this phone, so a test can read it and
        // type it in.
        idleUntil(() -> server.state.issuedCode(PHONE, 1) != null);
        tap(phone.findViewById(R.id.view_check));
        return phone;
    }

    @Test
    public void firstStartShowsTheStatementThenTheLoginScreen() throws Exception {
        WelcomeActivity welcome = launch();
        StatementDialog statement = (StatementDialog) welcome.getSupportFragmentManager().findFragmentByTag("statementDialog");
        assertNotNull(statement);
        tap(statement.getView().findViewById(R.id.tv_right_btn));
        LoginActivity login = open(LoginActivity.class, next(welcome));
        // Accepting the statement has made the app register its IMEI with the server.
        assertTrue(server.state.activations.containsKey(com.talrera.constant.MyConstants.IMEI));

        tap(login.findViewById(R.id.pg)); // the agreement is not ticked yet
        assertNull(shadowOf(login).getNextStartedActivity());
        tap(login.findViewById(R.id.acr));
        // Ticking acr shows as the selected state of ns.
        assertTrue(login.findViewById(R.id.ns).isSelected());
        tap(login.findViewById(R.id.pg));
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneCodeLoginReachesHomeWithTheFaceTheServerChose() throws Exception {
        PhoneLoginActivity phone = phoneScreen();
        ((TextView) phone.findViewById(R.id.et_code)).setText(server.state.issuedCode(PHONE, 1));
        tap(phone.findViewById(R.id.tv_login));
        HomeActivity home = open(HomeActivity.class, next(phone));
        shadowOf(getMainLooper()).idle();

        FragmentTabHost tabs = home.findViewById(R.id.a48);
        // the seed's view "B"
        Class<?>[] faces = {CatchDollFragment.class, WebViewFragment.class, WebViewFragment.class, MyFragmentV2.class};
        // Each tab is chosen in turn and the fragment in contentPanel must be of the expected
        // class; tabs 1 and 2 both show WebViewFragment.
        for (int i = 0; i < faces.length; i++) {
            tabs.setCurrentTab(i);
            shadowOf(getMainLooper()).idle();
            Fragment shown = home.getSupportFragmentManager().findFragmentById(com.lihang.R.id.contentPanel);
            assertEquals(faces[i], shown.getClass());
        }
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() throws Exception {
        PhoneLoginActivity phone = phoneScreen();
        // Chooses a code that surely differs from the issued one: 000000, or 111111 when 000000
        // was issued.
        String wrong = server.state.issuedCode(PHONE, 1).equals("000000") ? "111111" : "000000";
        ((TextView) phone.findViewById(R.id.et_code)).setText(wrong);
        tap(phone.findViewById(R.id.tv_login));
        // Waits for the server's error text to appear as a toast; after that no new screen may
        // have started.
        idleUntil(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(phone).getNextStartedActivity());
    }

    @Test
    public void duringMaintenanceTheWelcomeScreenSaysSoAndGoesNoFurther() throws Exception {
        // maintain must be set before delayRun, because the dispatch answer is what carries it
        // into App.isMaintain.
        server.state.maintain = true;
        com.talrera.module.app.App.app.delayRun(); // the app has run before: the dispatch answer is in
        idleUntil(() -> com.talrera.module.app.App.isMaintain);
        WelcomeActivity welcome = launch();
        tap(welcome.getSupportFragmentManager().findFragmentByTag("statementDialog").getView().findViewById(R.id.tv_right_btn));
        idleUntil(() -> welcome.findViewById(R.id.tv_system_maintain).isShown());
        screen("maintenance", welcome.findViewById(R.id.tv_system_maintain));
        // Five seconds of delayed main-thread work is allowed to run; the welcome screen must
        // still be open and must have started nothing.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertTrue(!welcome.isFinishing());
    }

    @Test
    public void anAccountSavedByAnEarlierLoginGoesHomeWithoutTheLoginScreen() throws Exception {
        // The seed is set before the login request, so the saved answer and the later re-login
        // both use face A.
        server.state.seed.put("view", "A");
        get("user/login/sendCode?phone=" + PHONE + "&type=1");
        String account = get("user/login/phoneLogin?phone=" + PHONE + "&verifyCode=" + server.state.issuedCode(PHONE, 1));
        // The saved login answer plus a false check_statement_dialog make the welcome screen skip
        // the dialog and go home.
        MMKV.defaultMMKV().encode("save_my_account_data", account);
        MMKV.defaultMMKV().encode("check_statement_dialog", false);

        WelcomeActivity welcome = launch();
        assertNull(welcome.getSupportFragmentManager().findFragmentByTag("statementDialog"));
        HomeActivity home = open(HomeActivity.class, next(welcome));
        // The stored answer changes once the re-login has written its own, and the tabs are only
        // checked after that.
        idleUntil(() -> !account.equals(MMKV.defaultMMKV().decodeString("save_my_account_data"))); // the quiet re-login

        FragmentTabHost tabs = home.findViewById(R.id.a48);
        // view "A", as the server now answers
        Class<?>[] faces = {ShopMallNewFragment.class, MyInfoFragment.class};
        for (int i = 0; i < faces.length; i++) {
            tabs.setCurrentTab(i);
            shadowOf(getMainLooper()).idle();
            assertEquals(faces[i], home.getSupportFragmentManager().findFragmentById(com.lihang.R.id.contentPanel).getClass());
        }
    }
}
