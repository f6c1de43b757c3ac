/*
 * Robolectric tests of face B's home screen, its search, popups, topics and rooms. setUp starts
 * the app through AppTestBase before each test. Each test then seeds server.state (dolls, catches,
 * seeded popups, a user's game), signs in and builds HomeActivity. It polls with idleUntil until
 * the asynchronous loads and IM pushes land, then asserts on views, started intents, fragment tags
 * and adapter data. homeTab stores the built activity in the inherited home field, which later
 * steps read through home.get(); title, roomStartedFrom and tap(list, position) are helpers shared
 * by several tests, and screen captures chosen views along the way.
 */
package com.talrera.module.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ruibin.szqq.R;
import com.talrera.bean.MainDolls;
import com.talrera.bean.VersionInfoBean;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.im.IMClient;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.GlobalNoticeFragment;
import com.talrera.module.common.BuyPurchaseDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.UpdateDialog;
import com.talrera.module.common.UserRegisterGiftDialog;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.myinfo.MyFragmentV2;
import com.talrera.module.myinfo.MyInfoFragment;
import com.talrera.module.wawaList.SpecialTopicActivity;
import com.talrera.module.wwj.WaWaListNewActivity;
import com.talrera.module.wwj.WaWaLiveRoomActivity;
import com.talrera.view.FragmentTabHost;
import com.talrera.voicebroadcast.databinding.AcSearchBinding;
import com.talrera.voicebroadcast.databinding.FrShopmallNewBinding;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Face B's home tab, search, popups and topics, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeFaceBTest extends AppTestBase {

    /**
     * The account homeTab and most tests sign in as; the first test logs a second number in as an
     * extra room watcher.
     */
    private static final String PHONE = "13700137000";

    /**
     * Only starts the app: signing in is left to each test, since several must seed server.state
     * before login or before home opens.
     */
    @Before
    public void setUp() throws Exception {
        startApp();
    }


    @Test
    public void theHomeTabShowsTheDollTypesAndMachinesAndPagesOn() throws Exception {
        // A second user's login answer is parsed as JSON and its sessionId is read from the data
        // object, so that user can act separately from PHONE.
        String other = JSON.parseObject(login("13700137001")).getJSONObject("data").getString("sessionId");
        get("show/room/audienceList?roomId=r1&sessionId=" + other); // a watcher of doll 101's room
        // Twelve copies give 13 dolls in all, more than the 10 of one page, so the full count can
        // only be reached through load-more.
        for (int i = 0; i < 12; i++) { // more plush dolls than a page holds
            // Copied into a new LinkedHashMap so that changing dollId and name leaves doll 101's
            // own map untouched; ids run "90" to "99", then "910" and "911".
            Map<String, Object> doll = new LinkedHashMap<>(server.state.dolls.get("101"));
            doll.put("dollId", "9" + i);
            doll.put("name", "小熊" + i);
            server.state.dolls.put("9" + i, doll);
        }
        CatchDollFragment tab = homeTab();
        // The doll list lives in the tab's first child fragment, a MainWawaFragment, not in the
        // tab itself.
        RecyclerView list = ((MainWawaFragment) tab.getChildFragmentManager().getFragments().get(0)).getView().findViewById(R.id.z2);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // a page holds 10: the rest comes as the list's end shows its load-more footer
        idleUntil(() -> adapter.getData().size() == server.state.dolls.size());
        // Doll 101 stays first once all pages are in; the extra dolls come after it.
        assertEquals("101", ((MainDolls) adapter.getData().get(0)).dollId);
        // Position 1, because position 0 holds the list's header.
        View live = row(list, 1); // doll 101's live row
        assertEquals("棕色小熊直播间", ((TextView) live.findViewById(R.id.a8y)).getText().toString());
        assertEquals("1", ((TextView) live.findViewById(R.id.a9j)).getText().toString());
        list.scrollBy(0, 300); // the row's foot shows above the tab bar
        screen("home-live", live);
        // Index 2 of the server's three types; the loop below expects 推荐 and 毛绒 before it.
        assertEquals("手办", tab.dollTypes.get(2).getTypeName());
        // a jump from 推荐 to 手办, past 毛绒: only 手办 is in the selected colour
        tap(title(tab, "手办"));
        // computeScroll is called on each poll so the pager's scroller advances frame by frame;
        // the page is in place when scrollX equals two widths, i.e. page index 2.
        idleUntil(() -> { // the frames that scroll its page in
            tab.dollPager.computeScroll();
            return tab.dollPager.getScrollX() == 2 * tab.dollPager.getWidth();
        });
        screen("home-types", tab.categoryIndicator);
        for (String type : new String[] {"推荐", "毛绒", "手办"}) {
            // aq is expected only for the tapped 手办 and cy for the other two; the type name is the
            // failure message.
            int colour = home.get().getColor(type.equals("手办") ? R.color.aq : R.color.cy); // selected, normal
            assertEquals(type, colour, title(tab, type).getCurrentTextColor());
        }
    }

    @Test
    public void comingBackToATabOrAFaceShowsItsOwnPage() throws Exception {
        CatchDollFragment catchDoll = homeTab();
        FragmentTabHost tabs = home.get().tabhost;
        // Visits tab 1, home, tab 3 and home again, idling after each switch so every page
        // attaches before the next one.
        for (int tab : new int[] {1, 0, 3, 0}) { // each tab's page registers with EventBus once
            tabs.setCurrentTab(tab);
            shadowOf(getMainLooper()).idle();
        }
        // The last switch was back to tab 0, so the home page must be current.
        assertTrue(tabs.getCurrentFragment() instanceof CatchDollFragment);
        // each return reloads the float ad, which replaces the last one
        okhttp3.Dispatcher calls = AppConfig.zww_client.dispatcher();
        idleUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
        // A single child after several returns shows that each reload replaced the ad view rather
        // than adding another.
        assertEquals(1, ((ViewGroup) catchDoll.getView().findViewById(R.id.h_)).getChildCount());
        screen("home-float-ad", catchDoll.getView());
        // The face switch below arrives over IM, so the connection must be up first.
        idleUntil(() -> IMClient.getIns().isIMConnected());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5)); // past the login's refresh
        // The server pushes face A to the signed-in user; home then swaps its current page to the
        // shop.
        server.im.switchView(App.myAccount.data.userId, "A");
        idleUntil(() -> tabs.getCurrentFragment() instanceof ShopMallNewFragment);
        FrShopmallNewBinding shop = ((ShopMallNewFragment) tabs.getCurrentFragment()).viewBinding;
        // The shop counts as loaded only once its pager, its hot-goods list and its title all have
        // content.
        idleUntil(() -> shop.shopPager.getAdapter().getCount() > 0 && shop.rvHotShop.getAdapter().getItemCount() > 0
                && shop.tvNewTilte.length() > 0);
        screen("home-face-a", shop.getRoot());
        // On face A, tab 1 is MyInfoFragment; switching back to B and opening tab 3 gives
        // MyFragmentV2, so each face maps the tab indexes to its own pages.
        tabs.setCurrentTab(1);
        idleUntil(() -> tabs.getCurrentFragment() instanceof MyInfoFragment);
        server.im.switchView(App.myAccount.data.userId, "B");
        idleUntil(() -> tabs.getCurrentFragment() instanceof CatchDollFragment);
        tabs.setCurrentTab(3);
        idleUntil(() -> tabs.getCurrentFragment() instanceof MyFragmentV2);
    }

    @Test
    public void anIconOfTheHomesIconRowOpensItsLink() throws Exception {
        MainWawaFragment main = (MainWawaFragment) homeTab().getChildFragmentManager().getFragments().get(0);
        // Three icons, with the third actually shown, i.e. the row has laid out.
        idleUntil(() -> main.rvIcon.getChildCount() == 3 && main.rvIcon.getChildAt(2).isShown());
        screen("home-icons", main.rvIcon);
        tap(main.rvIcon.getChildAt(0)); // 任务: the task centre, a page of the mini-program
        // The tap is verified through the MiniManager log tag, whose message must carry
        // path=taskCenter; no activity intent is checked.
        assertTrue(ShadowLog.getLogsForTag("MiniManager").stream().anyMatch(log -> log.msg.contains("path=taskCenter")));
    }

    @Test
    public void anUnreadMessageMarksTheMessageEntry() throws Exception {
        View mark = homeTab().getView().findViewById(R.id.a2d);
        // The message is delivered over IM, so it is sent only after the connection is up.
        idleUntil(() -> IMClient.getIns().isIMConnected());
        server.im.sendSystemMessage(App.myAccount.data.userId, "inform", "系统通知", "欢迎");
        // A width above zero, not visibility alone, shows the mark was laid out before the
        // screenshot.
        idleUntil(() -> mark.isShown() && mark.getWidth() > 0);
        screen("home-unread", mark);
    }

    /** Signs in and opens home; its first tab, once the server's three doll types are in. */
    private CatchDollFragment homeTab() throws Exception {
        // Signs in before building HomeActivity, so home opens logged in; the activity is kept in
        // the inherited home field.
        signIn(PHONE);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The tab is found by the contentPanel container id from com.lihang's R, where the home
        // places its current page.
        CatchDollFragment tab = (CatchDollFragment) home.get().getSupportFragmentManager().findFragmentById(com.lihang.R.id.contentPanel);
        // Waits for exactly three types; tests index dollTypes and the indicator titles by that
        // count.
        idleUntil(() -> tab.dollTypes.size() == 3);
        return tab;
    }

    /** The title of the home's doll type named name. */
    private static TextView title(CatchDollFragment tab, String name) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_TEXT collects every view under the indicator
        // whose text contains name, ignoring case; the first match is returned, and an empty
        // result throws IndexOutOfBoundsException.
        tab.categoryIndicator.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }

    /** The room that from started next (other screens it started on the way are passed over). */
    private static EnterRoomInfo roomStartedFrom(Activity from) throws Exception {
        // A one-slot array lets the lambda keep the last intent it read.
        Intent[] intent = new Intent[1];
        // Each poll consumes the next started intent, so intents for other screens are discarded
        // until one targets WaWaLiveRoomActivity.
        idleUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null
                && intent[0].getComponent().getClassName().equals(WaWaLiveRoomActivity.class.getName()));
        // The room is read from the intent's serializable "info" extra.
        return (EnterRoomInfo) intent[0].getSerializableExtra("info");
    }

    private static void tap(RecyclerView list, int position) throws Exception {
        // A row off screen has no view holder, so the list is scrolled and the holder awaited
        // before its view is tapped.
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(row(list, position));
    }

    @Test
    public void aMachineOfTheHomeListOpensItsRoomThroughTheDollsMachines() throws Exception {
        // With videoType 0 the doll tap goes to the doll's machine list rather than straight into
        // a room.
        server.state.dolls.get("101").put("videoType", 0); // no stream of its own: its machines are listed first
        CatchDollFragment tab = homeTab();
        RecyclerView list = ((MainWawaFragment) tab.getChildFragmentManager().getFragments().get(0)).getView().findViewById(R.id.z2);
        idleUntil(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        tap(list, 1); // the first doll, under the list's header
        // The first intent home started must be the machine list; it is then built from that very
        // intent.
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(WaWaListNewActivity.class.getName(), intent.getComponent().getClassName());
        WaWaListNewActivity machines = Robolectric.buildActivity(WaWaListNewActivity.class, intent).setup().get();
        RecyclerView rooms = machines.getViewBinding().rvList;
        // The server has two machines for doll 101, the count the 2台 label reports.
        idleUntil(() -> ((RecyclerAdapter<?>) rooms.getAdapter()).getDataSize() == 2);
        screen("home-machines", rooms);
        assertEquals("2台", ((TextView) machines.findViewById(R.id.tv_doll_count)).getText().toString());
        // Position 2, since position 0 is the doll's header, so this is machine r2.
        tap(rooms, 2); // the second machine, under the doll's header
        EnterRoomInfo room = roomStartedFrom(machines);
        assertEquals("r2", room.roomInfo.roomId);
        assertEquals("101", room.roomInfo.dollId);
    }

    @Test
    public void theHomeShowsTheServersLatestCatchAndItOpensThatRoom() throws Exception {
        // Catch entries use the keys the home notice reads; roomId and dollId are what its tap
        // must open.
        server.state.catches.add(Map.of("nick", "小明", "avatar", "", "catchType", "1", "dollName", "粉色兔子",
                "roomId", "r3", "dollId", "102", "icon", ""));
        signIn(PHONE);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        FragmentManager fm = home.get().getSupportFragmentManager();
        // The notice fragment is added under tag "TAG"; its view must exist before its text is
        // read.
        idleUntil(() -> fm.findFragmentByTag("TAG") instanceof GlobalNoticeFragment && fm.findFragmentByTag("TAG").getView() != null);
        View notice = fm.findFragmentByTag("TAG").getView();
        // The text joins the catch's nick, a fixed phrase and its dollName.
        assertEquals("小明刚刚抓中了粉色兔子", ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
        tap(notice.findViewById(R.id.sv));
        EnterRoomInfo room = roomStartedFrom(home.get());
        assertEquals("r3", room.roomInfo.roomId);
        assertEquals("102", room.roomInfo.dollId);
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedAndItsPackageDownloadedForInstall() throws Exception {
        // mustUpdate is 1, and downloadAddr points to a file the same server serves, so the
        // download can be compared byte for byte.
        server.state.seed.put("versionInfo", Map.of("newestVersion", "2.1.0", "verIntro", "修复问题", "mustUpdate", 1,
                "downloadAddr", server.url() + "download/app.apk"));
        // Triggers the dispatch request directly; its answer posts the version as a sticky
        // MsgEvent, awaited before home is built.
        AppConfig.getDispatchAddress(); // the dispatch answer carries the version: it is known before home opens
        idleUntil(() -> EventBus.getDefault().getStickyEvent(MsgEvent.class) != null
                && "2.1.0".equals(((VersionInfoBean) EventBus.getDefault().getStickyEvent(MsgEvent.class).obj).getNewestVersion()));
        signIn(PHONE);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        FragmentManager fm = home.get().getSupportFragmentManager();
        // The update dialog is found by its "update" tag once its view exists.
        idleUntil(() -> fm.findFragmentByTag("update") instanceof UpdateDialog && fm.findFragmentByTag("update").getView() != null);
        View dialog = fm.findFragmentByTag("update").getView();
        assertEquals("版本更新（2.1.0)", ((TextView) dialog.findViewById(R.id.abf)).getText().toString());
        // The permission is granted before the tap; the test then expects an install intent rather
        // than a stop.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.REQUEST_INSTALL_PACKAGES);
        tap(dialog.findViewById(R.id.wc));
        Intent[] install = new Intent[1];
        // Started intents are consumed until one with ACTION_VIEW appears.
        idleUntil(() -> (install[0] = shadowOf(home.get()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The package is saved under the external files dir "compose", in a file named by the
        // version.
        File apk = new File(home.get().getExternalFilesDir("compose"), "2.1.0");
        // The expected bytes are fetched straight from the server's URL, independent of the app's
        // download.
        try (InputStream in = new URL(server.url() + "download/app.apk").openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }

    @Test
    public void searchFindsAMachineByNameAndReportsNoneForAnUnknownOne() throws Exception {
        homeTab();
        // Home must be open first; the tap's started intent then builds SearchActivity.
        tap(home.get().findViewById(R.id.q0)); // the home's search field
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
        AcSearchBinding b = search.getViewBinding();
        b.etSearch.setText("兔子");
        // 3 is EditorInfo.IME_ACTION_SEARCH.
        b.etSearch.onEditorAction(3); // the keyboard's search key
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) b.rvList.getAdapter();
        // One result in the adapter and one row laid out; only doll 102 matches 兔子.
        idleUntil(() -> found.getData().size() == 1 && b.rvList.getChildCount() == 1);
        screen("search", b.rvList);
        assertEquals("102", ((MainDolls) found.getData().get(0)).dollId);
        assertEquals(View.GONE, b.tvSearchNull.getVisibility());

        b.etSearch.setText("飞船");
        b.etSearch.onEditorAction(3);
        // An unknown keyword shows the empty notice, whose text includes the keyword.
        idleUntil(() -> b.tvSearchNull.getVisibility() == View.VISIBLE);
        assertTrue(b.tvSearchNull.getText().toString().contains("飞船"));

        // clearing the field shows the keywords searched (newest first); a tap on one searches it again
        tap(b.ivClearContent);
        // Two history tags from the two searches; with newest first, 飞船 is at index 0, so index 1
        // is 兔子.
        idleUntil(() -> b.tagFlow.getChildCount() == 2 && b.clHistory.getWidth() > 0);
        tap(b.tagFlow.getChildAt(1));
        assertEquals("兔子", b.etSearch.getText().toString());
        // Searching 兔子 again shows the list and hides the empty notice.
        idleUntil(() -> b.rvList.getVisibility() == View.VISIBLE && b.tvSearchNull.getVisibility() == View.GONE);
        tap(b.tvCancel);
        assertTrue(search.isFinishing());
    }

    @Test
    public void aTopicOpensWithItsMachines() throws Exception {
        signIn(PHONE);
        // A bare Activity serves as the caller, so SpecialTopicActivity.start can be invoked and
        // its intent captured.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SpecialTopicActivity.start(from, "1", 1); // as a topic of the home list opens it
        Intent intent = shadowOf(from).getNextStartedActivity();
        SpecialTopicActivity topic = Robolectric.buildActivity(SpecialTopicActivity.class, intent).setup().get();
        RecyclerView list = topic.findViewById(R.id.yq);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Topic 1 holds two dolls, with 102 second.
        idleUntil(() -> adapter.getData().size() == 2);
        assertEquals("毛绒专区", ((TextView) topic.findViewById(R.id.aaz)).getText().toString());
        assertEquals("102", ((MainDolls) adapter.getData().get(1)).dollId);
        // The back control finishes the topic screen.
        tap(topic.findViewById(R.id.c7)); // back
        assertTrue(topic.isFinishing());
    }

    @Test
    public void thePopupQueueShowsTheServersPopupsInTheCodesOrder() throws Exception {
        // Both popups are seeded before login, so the home's popup queue receives them together.
        server.state.seed.put("registerAward", Map.of("id", "g1", "roomId", "r1", "dollId", "101", "coin", "50", "awardType", 0));
        server.state.seed.put("driveTraffic", Map.of("awardVos", List.of(Map.of("awardNum", 10, "awardImg", "", "awardMsg", "10币", "awardType", "1"))));
        signIn(PHONE);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        FragmentManager fm = home.get().getSupportFragmentManager();
        idleUntil(() -> fm.findFragmentByTag("12") != null // the traffic awards come before the register gift
                && fm.findFragmentByTag("12").getView() != null && fm.findFragmentByTag("12").getView().getWidth() > 0);
        // While tag "12" shows, tag "2" is not yet added: the queue shows one popup at a time.
        assertNull(fm.findFragmentByTag("2"));
        tap(fm.findFragmentByTag("12").getView().findViewById(R.id.iv_bottom)); // 开心收下
        idleUntil(() -> fm.findFragmentByTag("2") instanceof UserRegisterGiftDialog);
        // Tag "12" is removed before tag "2" appears.
        assertTrue(fm.findFragmentByTag("12") == null);
        home.recreate(); // a rotation: the gift is restored without the package newInstance gave it
        shadowOf(getMainLooper()).idle();
        // After recreation, tag "2" is no longer in the new fragment manager.
        assertNull(home.get().getSupportFragmentManager().findFragmentByTag("2"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void withNoActivityPopupTheCouponsAndThePopupAdStillShow() throws Exception {
        // The seed's popUps map is changed in place, so it must be mutable.
        Map<String, Object> popUps = (Map<String, Object>) server.state.seed.get("popUps");
        popUps.put("couponSend", List.of(Map.of("id", "k1", "type", "charge", "name", "充值券", "extra", "5", "condition", 3000)));
        popUps.put("coupon", Map.of("id", "k2", "type", "charge", "name", "将过期券", "extra", "3", "condition", 1000));
        ((List<Object>) server.state.seed.get("ads")).add(Map.of("position", 8, "scene", 0, "list", "popUpList",
                "adImage", "ad/home.png", "link", "app://invitePage"));
        signIn(PHONE);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        FragmentManager fm = home.get().getSupportFragmentManager();
        // Tags are awaited in this order and each is dismissed, so the queue can move to the next
        // one.
        for (String popup : new String[] {"6", "7", "8"}) { // the new coupon, the expiring one, the pop-up ad
            idleUntil(() -> fm.findFragmentByTag(popup) != null);
            ((DialogFragment) fm.findFragmentByTag(popup)).dismiss();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPurchasePopupClosesByItsCloseButton() throws Exception {
        Map<String, Object> popUps = (Map<String, Object>) server.state.seed.get("popUps");
        // The purchase item c1 is what the charge window refers to through amountPriceId.
        popUps.put("purchaseItems", List.of(Map.of("productId", "c1", "rmb", 6, "amount", 60, "chargeType", 1)));
        popUps.put("chargeWindow", List.of(Map.of("id", "a1", "amountPriceId", "c1", "popType", 2)));
        signIn(PHONE);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        FragmentManager fm = home.get().getSupportFragmentManager();
        // The window appears as a BuyPurchaseDialog under tag "4".
        idleUntil(() -> fm.findFragmentByTag("4") instanceof BuyPurchaseDialog && fm.findFragmentByTag("4").getView() != null);
        screen("home-purchase", fm.findFragmentByTag("4").getView());
        tap(fm.findFragmentByTag("4").getView().findViewById(R.id.g8));
        // Tag "4" disappears once the close button has dismissed it.
        idleUntil(() -> fm.findFragmentByTag("4") == null);
    }

    @Test
    public void backOnTheHomeOffersTomorrowsWelfareAndClosingItOffersToStay() throws Exception {
        // The list is wrapped in an ArrayList, so it is mutable, unlike List.of.
        server.state.seed.put("tomorrowWelfare", Map.of("list", new ArrayList<>(List.of(
                Map.of("type", 1, "name", "首充福利：", "target", "充值任意金额", "count", "送10币", "status", 0)))));
        signIn(PHONE);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Back is pressed straight after setup; it is expected to show the welfare dialog, not
        // leave.
        home.get().onBackPressed();
        FragmentManager fm = home.get().getSupportFragmentManager();
        idleUntil(() -> welfare(fm) != null && welfare(fm).getView().getWidth() > 0);
        RecyclerView rows = welfare(fm).getView().findViewById(R.id.rv_list);
        assertEquals(3, rows.getAdapter().getItemCount()); // the server's one, then the task and other rows
        tap(welfare(fm).getView().findViewById(R.id.iv_close)); // 关闭
        // Null once closed, since welfare only matches a dialog that still has a view.
        assertNull(welfare(fm));
        // Closing the welfare offers a MessageDialog to stay.
        assertTrue(fm.getFragments().stream().anyMatch(f -> f instanceof MessageDialog)); // 留下来
    }

    /**
     * Returns the first TomorrowWelfareDialog that has a view, or null, so one not yet created or
     * already torn down counts as absent.
     */
    private static Fragment welfare(FragmentManager fm) {
        return fm.getFragments().stream().filter(f -> f instanceof TomorrowWelfareDialog && f.getView() != null).findFirst().orElse(null);
    }

    @Test
    public void anUnfinishedGameIsOfferedFirstAndContinuingItOpensItsRoom() throws Exception {
        signIn(PHONE);
        // The unfinished game is set on the server's record of this user after login and before
        // home opens; status 3 with room r3 and doll 102.
        server.state.find(u -> PHONE.equals(u.phone)).game = Map.of("status", 3, "roomId", "r3", "machineId", "m3", "dollId", "102", "leftTime", 0);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        FragmentManager fm = home.get().getSupportFragmentManager();
        // The restore dialog uses tag "GameRestore".
        idleUntil(() -> fm.findFragmentByTag("GameRestore") != null && fm.findFragmentByTag("GameRestore").getView() != null);
        View dialog = fm.findFragmentByTag("GameRestore").getView();
        assertEquals("您还有正在进行中的游戏，是否继续游戏？", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // Clicked directly with performClick; the room intent is then read by roomStartedFrom.
        dialog.findViewById(R.id.positive).performClick();
        EnterRoomInfo room = roomStartedFrom(home.get());
        assertEquals("r3", room.roomInfo.roomId);
        assertEquals("102", room.roomInfo.dollId);
    }

}
