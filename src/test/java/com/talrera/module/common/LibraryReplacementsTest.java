/*
 * Runs project code on the library replacements with a plain Application, so the app's own
 * Application class is not started. The map test installs one map package, shows MapChoiceDialog
 * and taps its only row. The LitePal test saves four messages and runs the queries the IM handler
 * and the inform list make. The MMKV test checks that the dated refusal marker written by
 * ComposeManager can be read from the default store.
 */
package com.talrera.module.common;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ruibin.szqq.R;
import com.talrera.bean.im.Message;
import com.talrera.compose.main.ComposeManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The project's own code on the replacements in stubs/: a BRVAH list, LitePal's message queries, MMKV values. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryReplacementsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void mapDialogListsTheInstalledMapAppAndOpensIt() {
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Only this package is installed, so the dialog should list exactly one map app.
        shadowOf(app.getPackageManager()).installPackage(baidu);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

        MapChoiceDialog dialog = MapChoiceDialog.Companion.newInstance(new MapChoiceDialog.HisLocationBean(39.9, 116.4, "Home"));
        dialog.show(activity.getSupportFragmentManager(), null);
        // Idling lets the dialog create its view and lay out its list before the rows are counted.
        shadowOf(getMainLooper()).idle();

        RecyclerView rv = dialog.getInflate().rv;
        assertEquals(1, rv.getChildCount());
        assertEquals("百度地图", ((TextView) rv.getChildAt(0).findViewById(R.id.a99)).getText().toString());
        // The row's click starts an intent whose URI has the app's own scheme and puts latitude
        // before longitude, so 39.9 and 116.4 become "39.9,116.4".
        rv.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("baidumap", opened.getData().getScheme());
        assertEquals("39.9,116.4", opened.getData().getQueryParameter("location"));
    }

    @Test
    public void storedMessagesAreFoundByTheQueriesTheCodeMakes() {
        // LitePal must have the application before save() and where() are used.
        LitePal.initialize(app);
        // Four rows: two inform messages to u1, one to u2 and one order message to u1; only the
        // first two should make up u1's inform tab.
        Message first = message("m1", "u1@mk", Message.Inform);
        Message second = message("m2", "u1@mk", Message.Inform);
        message("m3", "u2@mk", Message.Inform);
        message("m4", "u1@mk", Message.Order);

        // MyIMReceiverHandler's duplicate check, then InformActivity's list of one tab, newest first.
        assertFalse(LitePal.where("message_id = ? and to = ?", "m1", "u1@mk").find(Message.class).isEmpty());
        // m3 exists but was sent to u2, so the query on id and receiver together finds nothing.
        assertTrue(LitePal.where("message_id = ? and to = ?", "m3", "u1@mk").find(Message.class).isEmpty());
        List<Message> tab = LitePal.where("to = ? and systemMessageType = ?", "u1@mk", Message.Inform)
                .order("id desc").find(Message.class);
        assertEquals(2, tab.size());
        assertEquals(second.message_id, tab.get(0).message_id);
        assertEquals(first.subject, tab.get(1).subject);
    }

    @Test
    public void refusalMarkerOutlivesTheStoreInstance() {
        // MMKV needs initialising before defaultMMKV(), and ComposeManager needs its context
        // before it writes.
        MMKV.initialize(app);
        ComposeManager.mContext = app;
        // The key ends in today's date in yyyy-MM-dd form, so the test builds the key for the day
        // it runs.
        String key = "imei_denied_" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());

        ComposeManager.refuseLowIMEI();

        assertTrue(MMKV.defaultMMKV().decodeBool(key, false));
    }

    private static Message message(String id, String to, String type) {
        Message message = new Message();
        message.message_id = id;
        message.to = to;
        message.systemMessageType = type;
        message.subject = "subject " + id;
        // save() returns false when the row is not stored, so the test stops here rather than at a
        // puzzling query result.
        assertTrue(message.save());
        return message;
    }
}
