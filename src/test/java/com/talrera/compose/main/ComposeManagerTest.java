/*
 * Robolectric tests of ComposeManager. The first obtains each service interface through create and
 * calls one method on it, then checks the share map and the IM network receiver. The second reads
 * the channel. setUp stores the test Application in ComposeManager's static context before each
 * test.
 */
package com.talrera.compose.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.talrera.compose.bugly.IBuglyService;
import com.talrera.compose.net.IHttpService;
import com.talrera.compose.oaid.IOAIDService;
import com.talrera.compose.pay.IPayService;
import com.talrera.compose.push.IPushService;
import com.talrera.compose.share.IShareService;
import com.talrera.compose.share.ShareManager;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** ComposeManager's services are found through their @Helper; the channel falls back to the manifest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComposeManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ComposeManager.mContext = app;
    }

    @Test
    public void eachServiceCallReachesItsHelper() {
        ComposeManager manager = ComposeManager.getInstance();
        // A helper that is missing or does not implement its interface fails the call.
        manager.create(IX5Service.class).registerX5(app);
        manager.create(IHttpService.class).registerHttp(app);
        manager.create(IPushService.class).registerPush(app, null);
        manager.create(IBuglyService.class).registerBugly(app, "app-id");
        manager.create(IOAIDService.class).setShouldWait(false);
        manager.create(IPayService.class).getPayChannel();

        // Registering share twice must keep the same ShareManager, so the second registerShare
        // call must not replace it.
        manager.create(IShareService.class).registerShare(app);
        ShareManager share = ComposeManager.getShareManager();
        // After the first registration, the map is keyed by exactly these three codes.
        assertEquals(new HashSet<>(Arrays.asList("wx", "qq", "sina")), share.getShareMap().keySet());
        manager.create(IShareService.class).registerShare(app);
        assertSame(share, ComposeManager.getShareManager());

        // IMClient is reached through its @Singleton getIns(): it starts watching the network.
        ComposeManager.injectIM("localhost", 8993, "handler", "user");
        // Passes only if a receiver for CONNECTIVITY_ACTION is registered on the application by
        // the time injectIM returns.
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
    }

    @Test
    public void channelFallsBackToTheManifestMetaData() {
        // The expected string must match the meta-data in the manifest of the test build; changing
        // it there breaks this test.
        assertEquals("apk.360.cn", ComposeManager.getChannel());
    }
}
