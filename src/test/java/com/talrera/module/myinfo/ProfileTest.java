/*
 * Exercises the signed-in user's profile screens under Robolectric: avatar choice, logout, logoff,
 * the update offer, stored system messages, both faces' mine tabs, invite sharing and changing the
 * phone. Each test starts the app and signs in, then reads the user's uid, which keys the server's
 * own record of the user; many assertions check that record and the MMKV store rather than only
 * the screen. Results that arrive over the network are awaited with idleUntil, which polls the
 * looper until its condition holds. mineTab rebuilds HomeActivity into the inherited home field on
 * a chosen tab, and the tests read started activities from that field.
 */
package com.talrera.module.myinfo;

import com.talrera.module.main.AppTestBase;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ruibin.szqq.R;
import com.talrera.compose.bean.ShareParams;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.ShareDialog;
import com.talrera.module.common.UpdateDialog;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.LoginActivity;
import com.talrera.module.main.MyIMReceiverHandler;
import com.talrera.module.main.PhoneLoginActivity;
import com.talrera.module.notice.InformActivity;
import com.talrera.module.notice.MsgCenterActivity;
import com.talrera.module.order.OrderActivity;
import com.talrera.view.FragmentTabHost;
import com.tencent.mmkv.MMKV;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The profile jobs of a logged-in user: avatar, logout, logoff, and the stored messages. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestBase {

    /**
     * Signed-in number for every test here.
     */
    private static final String PHONE = "13700137000";
    /**
     * Current user's id after sign-in, used as the key into server.state.users and as the expected
     * invite code.
     */
    private String uid;

    @Before
    public void setUp() throws Exception {
        startApp();
        signIn(PHONE);
        uid = Account.curUid();
    }

    @Test
    public void aChosenSystemAvatarBecomesTheProfilesAvatar() throws Exception {
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // The row opens the dialog only once the avatar list has loaded, so the tap is repeated on
        // each poll until the dialog appears.
        idleUntil(() -> { // the avatar list arrives, then the row opens the dialog
            tap(info.findViewById(R.id.tv_avatar));
            return dialog(info, PersonAvatarDialog.class) != null;
        });
        tap(dialog(info, PersonAvatarDialog.class).getView().findViewById(R.id.close));
        // dialog returns null when no fragment of that type is attached, so null here proves the
        // close button removed it.
        assertNull(dialog(info, PersonAvatarDialog.class));
        tap(info.findViewById(R.id.tv_avatar));
        View view = dialog(info, PersonAvatarDialog.class).getView();
        RecyclerView list = view.findViewById(R.id.rv_list);
        // The list fills asynchronously, so the second row is awaited before tapping it.
        idleUntil(() -> row(list, 1) != null);
        tap(row(list, 1));
        screen("avatars", view);
        tap(view.findViewById(R.id.tv_sure));
        // The expected value is the URL of the avatar at the second row of the list the server
        // returns.
        String chosen = "http://127.0.0.1/avatar/bear.png";
        idleUntil(() -> chosen.equals(Account.curAvatar()));
        // Besides the local account, the server's record must now hold the chosen avatar, showing
        // the change was sent.
        assertEquals(chosen, server.state.users.get(uid).avatar);
    }

    @Test
    public void logoutEndsTheSessionAndLandsOnTheLoginScreenWithoutTheSavedAccount() throws Exception {
        // The session id is read before logout, because afterwards the local account is cleared
        // and the id would be lost.
        String sid = Account.curSid();
        ASettingsActivity settings = Robolectric.buildActivity(ASettingsActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        screen("settings", settings.findViewById(R.id.tv_logout));
        tap(settings.findViewById(R.id.tv_logout));
        View confirm = dialog(settings, MessageDialog.class).getView();
        screen("logout-dialog", confirm);
        // R.id.wc is the dialog's confirm button; the cancel side would leave the session
        // untouched.
        tap(confirm.findViewById(R.id.wc));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The saved account is removed, so the login screen opens without it.
        assertNull(MMKV.defaultMMKV().decodeString("save_my_account_data"));
        assertTrue(settings.isFinishing());
        // Ending the session on the server happens after the screen switch, so it is polled for
        // rather than asserted at once.
        idleUntil(() -> server.state.bySession(sid) == null);
    }

    @Test
    public void aNewerVersionIsOfferedFromTheSettingsAndPutOffByLater() throws Exception {
        // A stored latest version of 99.0.0 is higher than the app's own, so the settings screen
        // shows the new-version badge.
        MMKV.defaultMMKV().encode("latest_ver", "99.0.0");
        ASettingsActivity settings = Robolectric.buildActivity(ASettingsActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_version_new).getVisibility());
        tap(settings.findViewById(R.id.tv_version_tip));
        UpdateDialog update = dialog(settings, UpdateDialog.class);
        screen("update", update.getView());
        tap(update.getView().findViewById(R.id.v4)); // 以后再说
        // Putting the offer off stores pass_update as true and closes the dialog.
        assertTrue(MMKV.defaultMMKV().decodeBool("pass_update", false));
        assertNull(dialog(settings, UpdateDialog.class));
    }

    @Test
    public void logoffAfterTheRulesAreAcceptedDeletesTheAccount() throws Exception {
        ASettingsActivity settings = Robolectric.buildActivity(ASettingsActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        tap(settings.findViewById(R.id.tv_account_tip)); // 注销账号
        LogoffActivity logoff = Robolectric.buildActivity(LogoffActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        // The rules box must be ticked first; the confirm dialog below is awaited only after this
        // tap.
        tap(logoff.findViewById(R.id.tv_rule_check));
        screen("logoff", logoff.findViewById(R.id.st_left));
        tap(logoff.findViewById(R.id.st_left));
        // The dialog's R.id.v4 button is the one that goes ahead with deleting the account.
        tap(dialog(logoff, MessageDialog.class).getView().findViewById(R.id.v4)); // "注销账号"
        // The stored account being cleared marks the end of the logoff request, after which the
        // server's record is checked.
        idleUntil(() -> MMKV.defaultMMKV().decodeString("save_my_account_data") == null);
        assertNull(server.state.users.get(uid));
        assertTrue(logoff.isFinishing());
    }

    @Test
    public void aStoredOrderMessageIsMarkedReadAndShownAndOpensItsOrder() throws Exception {
        // The server must already hold order 9001 with submitId S9001, because opening the message
        // looks the order up by its orderid.
        server.state.users.get(uid).orders.add(new java.util.HashMap<>(java.util.Map.of(
                "orderId", "9001", "status", 3, "submitId", "S9001", "goodsType", 1)));
        MyIMReceiverHandler receiver = new MyIMReceiverHandler();
        // Message m0 is older and carries neither body nor url; m1 is newer and carries both plus
        // orderid 9001, so the two rows differ in what they show.
        receiver.handleMsgReceived("<message from=\"system@mk\" to=\"" + uid + "@mk\" type=\"system\" message_id=\"m0\">"
                + "<at>1699990000</at><systemMessageType>order</systemMessageType><subject>签收提醒</subject>"
                + "<button>查看</button></message>"); // no body, no link
        receiver.handleMsgReceived("<message from=\"system@mk\" to=\"" + uid + "@mk\" type=\"system\" message_id=\"m1\">"
                + "<at>1700000000</at><systemMessageType>order</systemMessageType><subject>发货通知</subject>"
                + "<body>您的娃娃已发货</body><url>app://editAddr</url><orderid>9001</orderid><button>查看</button></message>");

        MsgCenterActivity center = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        RecyclerView list = center.findViewById(R.id.z4);
        View banner = center.findViewById(R.id.ac3); // the whole page with its indicator
        // The third row's badge reads 2, one for each unread message just received; the banner is
        // also awaited until laid out with a height so the size check below is meaningful.
        idleUntil(() -> row(list, 2) != null && "2".contentEquals(((TextView) row(list, 2).findViewById(R.id.acc)).getText())
                && banner.isShown() && banner.getHeight() > 0);
        // The view R.id.adb must be exactly as tall as the banner page, indicator included.
        assertEquals(banner.getHeight(), center.findViewById(R.id.adb).getHeight());
        screen("messages", list);
        tap(row(list, 2));
        Intent next = shadowOf(center).getNextStartedActivity();
        // Opening the row marks its messages read, which hides the badge once the update has run.
        idleUntil(() -> row(list, 2).findViewById(R.id.acc).getVisibility() != View.VISIBLE);

        Activity inform = Robolectric.buildActivity(InformActivity.class, next).setup().get();
        RecyclerView messages = inform.findViewById(R.id.xg);
        // Rows are ordered newest first, so m1's 发货通知 sits at row 0 and the bare m0 at row 1.
        idleUntil(() -> row(messages, 1) != null && "发货通知".contentEquals(((TextView) row(messages, 0).findViewById(R.id.aaz)).getText()));
        // With no url, the message row hides its link part.
        assertFalse(row(messages, 1).findViewById(R.id.abb).isShown()); // the message with no link
        assertEquals("", ((TextView) row(messages, 1).findViewById(R.id.a78)).getText().toString()); // nor body
        screen("inform", messages);
        tap(row(messages, 0));
        // Tapping the message with orderid 9001 ends in a log line naming S9001, the submitId of
        // that order on the server.
        idleUntil(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("submitId=S9001")));
    }

    @Test
    public void theMineTabShowsTheServersMenuWhoseLinksAndFansEntryOpenTheirScreens() throws Exception {
        // Tab index 3 holds face B's mine page.
        MyFragmentV2 mine = (MyFragmentV2) mineTab(3); // face B's
        RecyclerView menu = mine.getView().findViewById(R.id.rv_menu);
        // Row 12 existing and the banner shown together mean both the menu and the banner have
        // arrived from the server.
        idleUntil(() -> row(menu, 12) != null && mine.getView().findViewById(R.id.iv_banner).getVisibility() == View.VISIBLE);
        // the fixed entries, the fans group after the online service, then the server's in their order
        assertEquals("粉丝群", title(row(menu, 7)));
        assertEquals("地址管理", title(row(menu, 12)));
        assertEquals("商城订单", title(row(menu, 13)));
        RecyclerView recommend = mine.getView().findViewById(R.id.rv_recommend);
        assertEquals(View.VISIBLE, recommend.getVisibility());
        // Window coordinates are compared, so the check holds even though the two lists sit in
        // different parents.
        assertTrue(bottom(recommend) <= top(menu)); // the recommended row above the menu, not over it
        screen("mine-b", menu);

        // Row 7 may lie below the visible area, so it is scrolled into view before the tap, as a
        // user would have to.
        tap(scrolledTo(row(menu, 7)));
        // The fans dialog is added as a child fragment of the mine page, not of the activity.
        FansDialog fans = (FansDialog) mine.getChildFragmentManager().getFragments().get(0);
        assertEquals("微信号：szqq_fans", ((TextView) fans.getView().findViewById(R.id.tv_wechat)).getText().toString());
        screen("fans", fans.getView());
        tap(fans.getView().findViewById(R.id.close));
        // Closing removes the dialog, leaving the child fragment manager empty.
        assertTrue(mine.getChildFragmentManager().getFragments().isEmpty());
        // Row 13 is the shop orders entry; tapping it starts OrderActivity.
        tap(scrolledTo(row(menu, 13)));
        assertEquals(OrderActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShareFromInviteFriendsCarriesTheUsersInviteCode() throws Exception {
        MyFragmentV2 mine = (MyFragmentV2) mineTab(3); // face B's
        RecyclerView recommend = mine.getView().findViewById(R.id.rv_recommend);
        // the recommended row, once the home has fetched the user's invite code
        idleUntil(() -> row(recommend, 0) != null && uid.equals(MMKV.defaultMMKV().decodeString("ivt_cd")));
        tap(row(recommend, 0)); // 邀请好友
        shadowOf(getMainLooper()).idle();
        ShareDialog share = dialog(home.get(), ShareDialog.class);
        screen("share", share.getView());
        tap(share.getView().findViewById(R.id.sg)); // 微信好友
        shadowOf(getMainLooper()).idle();
        // R.id.wc on the leave-app dialog allows the share to proceed to the next activity.
        tap(dialog(home.get(), MessageDialog.class).getView().findViewById(R.id.wc)); // 允许
        ShareParams params = (ShareParams) shadowOf(home.get()).getNextStartedActivity().getSerializableExtra("params");
        // The trailing & proves the whole code is present: with uid 12, a link with
        // invite_code=123& would not match.
        assertTrue(params.getSiteUrl(), params.getSiteUrl().contains("invite_code=" + uid + "&"));
    }

    @Test
    public void faceAsMineTabOpensTheOrdersOfAStatusAndTheSettings() throws Exception {
        // The face is read from the account when the home is built, so it must be set before
        // mineTab.
        App.myAccount.data.view = "A";
        View mine = mineTab(1).getView(); // face A's
        screen("mine-a", mine);

        tap(mine.findViewById(R.id.tv_shouhuo));
        Intent orders = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        // The receipt entry opens the order list at pos 2.
        assertEquals(2, orders.getIntExtra("pos", -1)); // 待收货
        tap(mine.findViewById(R.id.sv_setting));
        assertEquals(ASettingsActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changingThePhoneWithAWrongCodeShowsTheServersMessageAndTheRightOneBinds() throws Exception {
        App.myAccount.data.view = "A";
        tap(mineTab(1).getView().findViewById(R.id.sv_bind_phone)); // face A's
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        // An account that already has a phone opens the phone screen in its change mode, type 3.
        assertEquals(3, intent.getIntExtra("type", 0)); // the account has a phone: change it
        PhoneLoginActivity bind = Robolectric.buildActivity(PhoneLoginActivity.class, intent).setup().get();
        String phone = "13700137001";
        ((TextView) bind.findViewById(R.id.et_phone)).setText(phone);
        tap(bind.findViewById(R.id.tv_code));
        // The server records the code it issued for the new number, so the test can read it
        // instead of receiving a message.
        idleUntil(() -> server.state.issuedCode(phone, 2) != null);
        String code = server.state.issuedCode(phone, 2);
        ((TextView) bind.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        tap(bind.findViewById(R.id.tv_login));
        // The toast text is wrapped in String.valueOf because it is null until a toast appears.
        idleUntil(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        screen("bind-wrong-code", bind.findViewById(R.id.tv_login));

        // Advancing the clock by one second gets past the guard that ignores a second tap too soon
        // after the first.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the double-tap guard
        ((TextView) bind.findViewById(R.id.et_code)).setText(code);
        tap(bind.findViewById(R.id.tv_login));
        idleUntil(bind::isFinishing);
        // With the right code the screen finishes and the server's record holds the new number.
        assertEquals(phone, server.state.users.get(uid).phone);
    }

    /** The home opened on its tab given, the mine tab of the user's face; the page it shows. */
    private Fragment mineTab(int tab) {
        // Stores a fresh HomeActivity in the inherited home field; tests read started activities
        // from it.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        ((FragmentTabHost) home.get().findViewById(R.id.a48)).setCurrentTab(tab);
        shadowOf(getMainLooper()).idle();
        // The page is looked up only after idling, since the tab change commits its fragment
        // through the looper.
        return home.get().getSupportFragmentManager().findFragmentById(com.lihang.R.id.contentPanel);
    }

    /** The view, once its scrolling parent has brought it on screen as a person's swipe would. */
    private static View scrolledTo(View view) {
        // Passing true asks for an immediate scroll; idling then lets any posted layout or scroll
        // finish before the view is tapped.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(getMainLooper()).idle();
        return view;
    }

    private static int top(View view) {
        int[] at = new int[2];
        // Window coordinates let views in different parents be compared on one axis.
        view.getLocationInWindow(at);
        return at[1];
    }

    private static int bottom(View view) {
        return top(view) + view.getHeight();
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    private static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        // Returns null when no fragment of the type is attached, which several tests assert after
        // closing a dialog.
        return find(activity.getSupportFragmentManager(), type);
    }

}
