/*
 * The start command (see README): starts the app under Robolectric as Android would. The stand-in game server
 * (StubServer) runs on 127.0.0.1 at the manifest's TEST dispatch address; Robolectric creates the Application
 * the manifest names, the launcher activity of the manifest is started, and the app is driven as far as a
 * person's first taps go, touches at the centre of the controls shown: accept the statement, log in by phone
 * code. Each screen reached is printed and drawn to target/start/NN-Screen.png. Not a test: surefire runs it only when asked (-Dtest=StartApp).
 */
package com.talrera.stub;

import static android.os.Looper.getMainLooper;
import static com.talrera.module.main.AppTestBase.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ruibin.szqq.R;
import com.talrera.stub.server.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    private static final String PHONE = "13800138000";
    private static StubServer server;
    private int shots;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port of the manifest's meta-data DISPATCH_TEST (http://127.0.0.1:8990/), which App.onCreate reads.
        server = new StubServer(8990).start();
        System.out.println("stand-in server at " + server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        FragmentActivity welcome = (FragmentActivity) open(launch);

        DialogFragment statement = (DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag("statementDialog");
        if (statement != null) {
            screen("StatementDialog", statement.getDialog().getWindow().getDecorView());
            tap(statement.getView().findViewById(R.id.tv_right_btn));
        }
        Activity login = open(next(welcome));
        if (!login.getClass().getSimpleName().equals("LoginActivity")) {
            return; // an account saved earlier went straight home
        }
        tap(login.findViewById(R.id.acr)); // tick the agreement
        tap(login.findViewById(R.id.pg)); // log in by phone
        Activity phone = open(next(login));
        ((TextView) phone.findViewById(R.id.et_phone)).setText(PHONE);
        tap(phone.findViewById(R.id.tv_code));
        while (server.state.issuedCode(PHONE, 1) == null) {
            settle(100);
        }
        ((TextView) phone.findViewById(R.id.et_code)).setText(server.state.issuedCode(PHONE, 1));
        tap(phone.findViewById(R.id.view_check));
        screen(phone.getClass().getSimpleName() + "-filled", phone.getWindow().getDecorView());
        tap(phone.findViewById(R.id.tv_login));
        open(next(phone));
    }

    /** Starts the activity the intent names, lets it load, prints and draws it. */
    private Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        settle(1500);
        screen(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    /** The next screen the activity starts; the main looper runs (clock too) while the server answers. */
    private Intent next(Activity from) throws Exception {
        // Robolectric does not start the activity that startActivity names; it only records the
        // intent, which open() then builds. The previous activity therefore stays resumed, where
        // Android would pause and stop it.
        for (int i = 0; i < 300 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            settle(100);
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new IllegalStateException(from.getClass().getSimpleName() + " opened no other screen");
        }
        return intent;
    }

    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            // Each step advances the main looper's clock by 100 ms after 20 ms of real time. While
            // settle runs, app timers go about five times faster than on a device, and background
            // threads such as the server's replies still get real time.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void screen(String name, View root) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(String.format("target/start/%02d-%s.png", ++shots, name));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + name + " -> " + file);
    }
}
