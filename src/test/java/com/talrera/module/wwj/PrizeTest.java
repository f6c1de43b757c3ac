/*
 * Robolectric tests of a signed-in user's prizes. Each test seeds the stub server's state or the
 * user's own record, drives the real screens by taps and key events, then checks both what is
 * shown and what the server state now holds. The areas covered are a prize-pool draw in room r6, a
 * chip catch and chip merging in room r7, and the highlight list. The helpers openChips and
 * highlights seed `me` before they open their screen, so the screen loads the seeded data. The
 * await helper waits for a fragment to appear and have a view.
 */
package com.talrera.module.wwj;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ruibin.szqq.R;
import com.talrera.compose.im.IMClient;
import com.talrera.module.chipCompose.ComposeDollDialog;
import com.talrera.module.chipCompose.ComposeSuccessDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.fanshang.FanShangCatchDialog;
import com.talrera.module.hightlight.HighlightVideoActivity;
import com.talrera.module.hightlight.MyHighlightListActivity;
import com.talrera.module.main.AppTestBase;
import com.talrera.module.main.HomeActivity;
import com.talrera.stub.server.State;
import com.talrera.util.APPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Prizes of a logged-in user: a prize-pool draw after a catch, merging doll chips, and the highlight list. */
@RunWith(RobolectricTestRunner.class)
public class PrizeTest extends AppTestBase {

    /**
     * Used both to sign in and to look up the server's record of that user, so the two always
     * refer to the same account.
     */
    private static final String PHONE = "13700137015";
    /**
     * The server-side record of the signed-in user; tests read its draws, chips, orders and
     * highlights directly, and the helpers write into it before a screen loads.
     */
    private State.User me;

    @Before
    public void setUp() throws Exception {
        startApp();
        signIn(PHONE);
        // The lookup runs after signIn, matching users by the same phone the app signed in with.
        me = server.state.find(u -> PHONE.equals(u.phone));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aDrawAfterACatchTakesOnePrizeFromThePoolsStock() throws Exception {
        server.state.machines.get("m6").put("plays", 2L); // the next round on m6 is the catchHitEvery-th: a hit
        WaWaFragment fragment = enterRoom("r6", 601, HomeActivity.class); // the home screen links the IM
        // Both conditions are awaited because the tvPoint assertion reads room data that exists
        // only once the room is loaded.
        idleUntil(() -> IMClient.getIns().isIMConnected() && fragment.room != null);
        assertEquals("可兑300积分", fragment.tvPoint.getText().toString());
        screen("prize-room", fragment.getView());
        tap(fragment.getView().findViewById(R.id.y9));
        // Waiting for isPlaying makes the next tap land only once a round is under way.
        idleUntil(() -> fragment.mState.isPlaying());
        tap(fragment.getView().findViewById(R.id.oj));
        FanShangCatchDialog draw = await(fragment.getChildFragmentManager(), FanShangCatchDialog.class);
        // The tip showing 8 marks the pool's stock as loaded; after one draw the stocks must sum
        // to 7.
        idleUntil(() -> draw.getViewBinding().tvAllNumTip.getText().toString().contains("8"));
        screen("prize-draw", draw.getView());
        tap(draw.getViewBinding().stButton);
        SuccessFailNewDialog result = await(fragment.getChildFragmentManager(), SuccessFailNewDialog.class);
        List<Map<String, Object>> tiers = (List<Map<String, Object>>) server.state.pools.get("601").get("list");
        assertEquals(7, tiers.stream().mapToLong(t -> ((Number) t.get("stock")).longValue()).sum());
        // Matches the drawn tier by the rewardType the result reports; get() throws if no tier
        // matches, which fails the test.
        Map<String, Object> drawn = tiers.stream().filter(t -> ((Number) t.get("rewardType")).intValue() == result.lotteryResultInfo.rewardType)
                .findFirst().get();
        // The matched tier lost exactly one item, and with the total now at 7, no other tier lost
        // anything.
        assertEquals(((Number) drawn.get("totalStock")).longValue() - 1, ((Number) drawn.get("stock")).longValue());
        assertEquals(drawn.get("dollName"), result.lotteryResultInfo.dollName);
    }

    @Test
    public void aDrawClosedEarlyIsDrawnAsAtItsTimeoutAndTheRoomPlaysOn() throws Exception {
        server.state.machines.get("m6").put("plays", 2L);
        WaWaFragment fragment = enterRoom("r6", 601, HomeActivity.class);
        idleUntil(() -> IMClient.getIns().isIMConnected());
        tap(fragment.getView().findViewById(R.id.y9));
        idleUntil(() -> fragment.mState.isPlaying());
        tap(fragment.getView().findViewById(R.id.oj));
        FanShangCatchDialog draw = await(fragment.getChildFragmentManager(), FanShangCatchDialog.class);
        // The events go through the dialog's own dispatch rather than dismiss(), so the dialog's
        // back-key handling runs.
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) { // a person's back key
            draw.requireDialog().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
        SuccessFailNewDialog result = await(fragment.getChildFragmentManager(), SuccessFailNewDialog.class);
        // Closing early leaves the user's draw count for pool 601 at 0.
        assertEquals(0, (int) me.draws.get("601"));
        TextView message = result.getView().findViewById(com.lihang.R.id.message);
        // The result text is built as loRewName, then "赏：", then dollName.
        assertEquals(result.lotteryResultInfo.loRewName + "赏：" + result.lotteryResultInfo.dollName, message.getText().toString());
        screen("prize-draw-closed-early", result.getView());
        tap(result.getView().findViewById(R.id.nw)); // leave the machine
        // The room must be idle again before a new round can start.
        idleUntil(() -> fragment.mState.isIdle());
        tap(fragment.getView().findViewById(R.id.y9)); // the room plays on
        idleUntil(() -> fragment.mState.isPlaying());
    }

    @Test
    public void aChipCatchBumpsTheRoomsChipCount() throws Exception {
        server.state.machines.get("m7").put("plays", 2L); // the next round on m7 is the catchHitEvery-th: a hit
        WaWaFragment fragment = enterRoom("r7", 701, HomeActivity.class);
        // The count starts at 0 of 3 chips needed.
        idleUntil(() -> IMClient.getIns().isIMConnected() && "0/3".equals(fragment.tvChipCount.getText().toString()));
        tap(fragment.getView().findViewById(R.id.y9));
        idleUntil(() -> fragment.mState.isPlaying());
        tap(fragment.getView().findViewById(R.id.oj));
        SuccessFailNewDialog result = await(fragment.getChildFragmentManager(), SuccessFailNewDialog.class);
        assertEquals("恭喜获得碎片小熊碎片", ((TextView) result.getView().findViewById(com.lihang.R.id.message)).getText().toString());
        screen("prize-chip-catch", result.getView());
        tap(result.getView().findViewById(R.id.nw)); // leave the machine: the chip flies to the room's count
        // The count rises only after leaving the machine, to 1/3, matching the one chip now stored
        // for 701.
        idleUntil(() -> "1/3".equals(fragment.tvChipCount.getText().toString()));
        assertEquals(1, me.chips.get("701").size());
    }

    /**
     * Gives the user the given number of chips of doll 701, opens room r7 and its chip dialog, and
     * returns the dialog once its progress matches the count.
     */
    private ComposeDollDialog openChips(int chips) throws Exception {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (int i = 0; i < chips; i++) {
            // Each chip gets its own catchTime, 1700000000 plus its index, and is wrapped in a
            // HashMap because Map.of is immutable.
            mine.add(new java.util.HashMap<>(Map.of("catchTime", 1700000000L + i, "image", "doll/701.png", "leftTime", 86400L)));
        }
        me.chips.put("701", mine);
        WaWaFragment fragment = enterRoom("r7", 701, Activity.class);
        View chipPanel = fragment.getView().findViewById(R.id.f_);
        idleUntil(chipPanel::isShown);
        tap(chipPanel);
        ComposeDollDialog dialog = await(fragment.getChildFragmentManager(), ComposeDollDialog.class);
        // Integer division: 1 chip gives 33 and 3 chips give 100.
        idleUntil(() -> dialog.getViewBinding().progressbar.getProgress() == chips * 100 / 3);
        screen("prize-chips", dialog.getView());
        return dialog;
    }

    @Test
    public void enoughChipsMergeIntoTheirDoll() throws Exception {
        ComposeDollDialog dialog = openChips(3);
        assertEquals("去合成", dialog.getViewBinding().tvButton.getText().toString());
        tap(dialog.getViewBinding().tvButton);
        MessageDialog confirm = await(dialog.getChildFragmentManager(), MessageDialog.class);
        confirm.getView().findViewById(R.id.wc).performClick();
        // The success dialog is awaited on room.get()'s fragment manager, not on the chip dialog's
        // child manager.
        ComposeSuccessDialog merged = await(room.get().getSupportFragmentManager(), ComposeSuccessDialog.class);
        // Merging uses up all of doll 701's chips and puts one order for that doll first in the
        // user's orders.
        assertTrue(me.chips.get("701").isEmpty());
        assertEquals("701", me.orders.get(0).get("dollId"));
        View sure = merged.getViewBinding().tvSure;
        idleUntil(sure::isEnabled); // once its animation has played
        screen("prize-compose-success", sure);
        tap(sure);
        // Tapping the button removes the success dialog.
        idleUntil(() -> find(room.get().getSupportFragmentManager(), ComposeSuccessDialog.class) == null);
    }

    @Test
    public void tooFewChipsAreNotMerged() throws Exception {
        ComposeDollDialog dialog = openChips(1);
        assertEquals("碎片不足，去抓碎片", dialog.getViewBinding().tvButton.getText().toString());
        tap(dialog.getViewBinding().tvButton);
        // With too few chips, the button closes the dialog instead of asking to merge; the chip,
        // orders and success dialog stay untouched.
        idleUntil(() -> !dialog.isAdded());
        assertEquals(1, me.chips.get("701").size());
        assertTrue(me.orders.isEmpty());
        assertNull(find(room.get().getSupportFragmentManager(), ComposeSuccessDialog.class));
    }

    /**
     * Adds one highlight per end time: gameId g0, g1 and so on, each created 30 seconds before it
     * ends. It then opens the list and returns its rows once they are all loaded and row 0 is
     * bound.
     */
    private RecyclerView highlights(long... endTimes) throws Exception {
        for (int i = 0; i < endTimes.length; i++) {
            me.highlights.add(new java.util.HashMap<>(Map.of("gameId", "g" + i, "machineId", "m1", "cover", "hl/g" + i + ".png",
                    "videoUrl", "hl/g" + i + ".mp4", "createTime", endTimes[i] - 30, "endTime", endTimes[i])));
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        APPUtils.dealUrl(from, "app://myHightlight"); // as the profile's menu item opens it
        // The list is built from the intent dealUrl started, so it receives whatever extras that
        // intent carries.
        Activity list = Robolectric.buildActivity(MyHighlightListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // Waiting for row 0 as well as the data size ensures callers can reach a bound row view at
        // once.
        idleUntil(() -> ((RecyclerAdapter<?>) rows.getAdapter()).getData().size() == endTimes.length && row(rows, 0) != null);
        return rows;
    }

    @Test
    public void aHighlightIsDeletedFromTheList() throws Exception {
        // End times are in seconds; an hour ahead keeps both highlights unexpired.
        long later = System.currentTimeMillis() / 1000 + 3600;
        RecyclerView rows = highlights(later, later);
        row(rows, 0).findViewById(R.id.os).performLongClick(); // a person's long press on the cover
        // The long press makes that view visible on row 0.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.rl).getVisibility());
        idleUntil(() -> row(rows, 0).findViewById(R.id.o7).getWidth() > 0); // laid out over the cover
        screen("prize-highlights", rows);
        tap(row(rows, 0).findViewById(R.id.o7));
        // Deleting row 0 leaves one item both in the adapter and on the server, namely g1.
        idleUntil(() -> ((RecyclerAdapter<?>) rows.getAdapter()).getData().size() == 1);
        assertEquals(1, me.highlights.size());
        assertEquals("g1", me.highlights.get(0).get("gameId"));
    }

    @Test
    public void anExpiredHighlightShowsAsExpiredAndDoesNotPlay() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // Row 0 ended a minute ago and has expired; row 1 ends in an hour.
        RecyclerView rows = highlights(now - 60, now + 3600);
        Activity list = (Activity) rows.getContext();
        tap(row(rows, 0).findViewById(R.id.os));
        assertEquals("视频已失效", ShadowToast.getTextOfLatestToast());
        // An expired highlight shows the toast and starts no activity.
        assertNull(shadowOf(list).getNextStartedActivity());
        tap(row(rows, 1).findViewById(R.id.os));
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(HighlightVideoActivity.class.getName(), play.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the expected 1.
        assertEquals(1, play.getIntExtra("source", -1));
        ActivityController<HighlightVideoActivity> video = Robolectric.buildActivity(HighlightVideoActivity.class, play).setup();
        // Two pages must exist before recreating, and the same two must still exist after
        // recreation.
        idleUntil(() -> video.get().getSupportFragmentManager().getFragments().size() == 2);
        video.recreate(); // a rotation: the pages are restored without the items newInstance gave them
        shadowOf(getMainLooper()).idle();
        assertEquals(2, video.get().getSupportFragmentManager().getFragments().size());
    }

    /**
     * Polls until the manager holds a fragment of the type and that fragment has a view, since
     * callers read its views right away.
     */
    private static <T extends Fragment> T await(FragmentManager manager, Class<T> type) throws InterruptedException {
        idleUntil(() -> find(manager, type) != null && find(manager, type).getView() != null);
        return find(manager, type);
    }
}
