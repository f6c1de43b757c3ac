/*
 * Robolectric tests of face A's shop and order flow. start() launches the app, seeds the server's
 * "view" as "A" and signs in; tests then seed goods types, addresses or orders in server.state.
 * They drive the shop, CommitOrderActivity, OrderActivity, OrderDetailActivity and
 * LogisticsActivity, building each next screen from the intent the previous one started. Results
 * are awaited with idleUntil and checked in the views, toasts and the server's stored orders.
 * goods and listed read adapter data out of nested fragments, returning an empty list while a page
 * or its view does not exist yet.
 */
package com.talrera.module.order;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavik.mnshop.moudle.order.OrderGrabFragment;
import com.ruibin.szqq.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talrera.bean.ConfirmOrderVo;
import com.talrera.bean.LogisticWrap;
import com.talrera.bean.OrderGoodsVo;
import com.talrera.bean.OrderListBean;
import com.talrera.bean.shop.MainItemBean;
import com.talrera.module.app.App;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.main.AppTestBase;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.ShopMallListFragment;
import com.talrera.module.main.ShopMallNewFragment;
import com.talrera.voicebroadcast.databinding.AcCommitOrderBinding;
import com.talrera.voicebroadcast.databinding.AcOrderdetailBinding;
import com.talrera.voicebroadcast.databinding.FrShopmallNewBinding;

import java.time.Duration;
import java.time.Year;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Face A's shop against the stand-in server, from a logged-in app. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends AppTestBase {

    /**
     * The account every test signs in as; orders and addresses are seeded on the server's user
     * record with this phone.
     */
    private static final String PHONE = "13600136000";

    /** The app on face A, logged in as PHONE. */
    private void start() throws Exception {
        startApp();
        // Set after startApp but before signIn, so the login already sees face A.
        server.state.seed.put("view", "A");
        signIn(PHONE);
    }

    /** The app started on face A and its home opened: the shop. */
    private ShopMallNewFragment openShop() throws Exception {
        start();
        // On face A the home's contentPanel holds the shop, so this cast holds only after start().
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        return (ShopMallNewFragment) home.get().getSupportFragmentManager().findFragmentById(com.lihang.R.id.contentPanel);
    }

    @Test
    public void theShopShowsTheGoodsOfEachType() throws Exception {
        ShopMallNewFragment shop = openShop();
        // getGoodType(1) returning non-null marks the goods types as loaded.
        idleUntil(() -> shop.getGoodType(1) != null);
        FrShopmallNewBinding b = shop.viewBinding;
        // Page 0 is the first type the server sends, 数码.
        assertEquals("数码", b.shopPager.getAdapter().getPageTitle(0));
        idleUntil(() -> goods(shop, 0).size() == 2);
        assertEquals("蓝牙耳机", goods(shop, 0).get(0).name);
        // the best sellers strip
        idleUntil(() -> b.rvHotShop.getAdapter().getItemCount() == 2);

        // Turning to page 1 creates that page's list, which then loads its one good.
        b.shopPager.setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        idleUntil(() -> goods(shop, 1).size() == 1);
        assertEquals("抱枕", goods(shop, 1).get(0).name);
    }

    @Test
    public void aRefreshGivesThePageShownAndTheNextOneTheServersNewTypesAndAnEmptyListNoPage() throws Exception {
        ShopMallNewFragment shop = openShop();
        FrShopmallNewBinding b = shop.viewBinding;
        // Before the refresh, 数码 has two goods on page 0 and 家居 has one on page 1.
        idleUntil(() -> goods(shop, 0).size() == 2 && goods(shop, 1).size() == 1); // 数码, 家居
        // The server's types are now reversed, with 家居 first.
        server.state.seed.put("productTypes", List.of(Map.of("id", 2, "goodsType", "家居"), Map.of("id", 1, "goodsType", "数码")));
        b.swipe.autoRefresh(); // a pull
        // Page 0 now holds 家居's single good, proving the shown page reloaded for the new type
        // order.
        idleUntil(() -> goods(shop, 0).size() == 1);
        b.shopPager.setCurrentItem(1);
        // Page 1 now holds 数码's two goods.
        idleUntil(() -> goods(shop, 1).size() == 2);
        assertEquals("蓝牙耳机", goods(shop, 1).get(0).name);
        screen("shop-types-refreshed", b.getRoot());
        server.state.seed.put("productTypes", List.of());
        // The second pull starts only once the first pull's state is back to None.
        idleUntil(() -> b.swipe.getState() == RefreshState.None); // the last pull's spinner gone
        b.swipe.autoRefresh();
        // An empty type list leaves the pager with no pages.
        idleUntil(() -> b.shopPager.getAdapter().getCount() == 0);
    }

    @Test
    public void committingAnOrderWithNoAddressIsRefused() throws Exception {
        start();
        // The order is built by hand: one 蓝牙耳机 at 99, so no shop tap is needed.
        OrderGoodsVo goods = new OrderGoodsVo();
        goods.name = "蓝牙耳机";
        goods.price = "99";
        goods.count = 1;
        ConfirmOrderVo order = new ConfirmOrderVo();
        order.goodList = List.of(goods);
        order.totalNum = 1;
        order.totalPrice = "99";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CommitOrderActivity.start(from, order, 0, "99");
        CommitOrderActivity commit = Robolectric.buildActivity(CommitOrderActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        AcCommitOrderBinding b = commit.getViewBinding();
        // Without a seeded address the name field keeps the prompt to choose one.
        idleUntil(() -> "请选择收货地址".equals(b.tvName.getText().toString())); // the server has no address for the user
        tap(b.stPay);
        assertEquals("请填写收货地址！", ShadowToast.getTextOfLatestToast());
        // The refused commit starts no further screen.
        assertNull(shadowOf(commit).getNextStartedActivity());
    }

    /**
     * From face A's home, once it set up payment after login, taps the shop's first goods, one 蓝牙耳机 (sku 501), with
     * the user's default address; the order screen it opens.
     */
    private CommitOrderActivity commitWith(Map<String, Object> address) throws Exception {
        // The address is added to the server's user before home opens, so the commit screen can
        // load it as the default.
        server.state.find(u -> PHONE.equals(u.phone)).addresses.add(address);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // isDevelop reaching 1 is the signal awaited before going on to the goods.
        idleUntil(() -> App.myAccount.data.isDevelop == 1);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // PayManager drops a purchase within 1 s of the last
        ShopMallNewFragment shop = (ShopMallNewFragment) home.get().getSupportFragmentManager()
                .findFragmentById(com.lihang.R.id.contentPanel);
        idleUntil(() -> goods(shop, 0).size() == 2);
        // The pager's page 0 is found by FragmentPagerAdapter's tag, and its root view is itself
        // the goods RecyclerView.
        RecyclerView list = (RecyclerView) shop.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + shop.viewBinding.shopPager.getId() + ":0").getView();
        idleUntil(() -> row(list, 0) != null);
        tap(row(list, 0));
        Intent[] next = new Intent[1];
        // Started intents are consumed until one targets CommitOrderActivity.
        idleUntil(() -> (next[0] = shadowOf(home.get()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(CommitOrderActivity.class.getName()));
        CommitOrderActivity commit = Robolectric.buildActivity(CommitOrderActivity.class, next[0]).setup().get();
        // The recipient's name showing means the default address is loaded.
        idleUntil(() -> "张三".equals(commit.getViewBinding().tvName.getText().toString()));
        return commit;
    }

    private static Map<String, Object> address(String area, String town) {
        // Map.of is copied into a HashMap so it stays mutable; area and town vary per test, and
        // defaultSelection true makes it the default.
        return new HashMap<>(Map.of("addressId", "A1", "toName", "张三", "phone", PHONE, "province", "广东省",
                "city", "深圳市", "area", area, "town", town, "addr", "科技园1号", "defaultSelection", true));
    }

    @Test
    public void aGoodsItemsOrderToTheCheckedDefaultAddressIsCreatedUnpaidAndItsDetailShowsDatePriceAndSpec() throws Exception {
        start();
        CommitOrderActivity commit = commitWith(address("南山区", "粤海街道"));
        AcCommitOrderBinding b = commit.getViewBinding();
        idleUntil(() -> row(b.rvList, 0) != null);
        assertEquals("蓝牙耳机", ((TextView) row(b.rvList, 0).findViewById(R.id.a8f)).getText().toString());
        // The 99 price is shown with two decimals.
        assertEquals("¥99.00", ((TextView) row(b.rvList, 0).findViewById(R.id.a_c)).getText().toString());
        List<Map<String, Object>> orders = server.state.find(u -> PHONE.equals(u.phone)).shopOrders;
        screen("commit-order", b.stPay);
        // Taps only while the server has no order, so a later tap cannot create a second one; it
        // succeeds once a MessageDialog shows.
        idleUntil(() -> { // tapped until the address check passed and an order was made
            if (orders.isEmpty()) {
                tap(b.stPay);
            }
            return commit.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MessageDialog);
        });
        // the payment stand-in answers unpaid (the code's dialog: 已生成订单): the order stays, awaiting payment
        assertEquals(1, orders.size());
        Map<String, Object> order = orders.get(0);
        // Status 1 is the unpaid state, which the list below shows as 待付款.
        assertEquals(1, order.get("status"));
        assertEquals("粤海街道", order.get("town"));
        // The server stores the sum formatted as 99.00.
        assertEquals("99.00", order.get("sumRmb"));

        // Tab 0 is the list of all orders.
        OrderActivity.start(commit, 0);
        OrderActivity list = Robolectric.buildActivity(OrderActivity.class,
                shadowOf(commit).getNextStartedActivity()).setup().get();
        idleUntil(() -> listed(list, 0).size() == 1); // 全部
        assertEquals(order.get("orderNo"), listed(list, 0).get(0).orderNo);
        assertEquals("待付款", OrderListBean.getOrderStatusString(listed(list, 0).get(0).status));
        RecyclerView rows = list.findViewById(R.id.recycle);
        idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // A goods row is a child of the nested list yw inside the order row; tapping it opens the
        // order's detail.
        tap(((RecyclerView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.yw)).getChildAt(0));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        AcOrderdetailBinding d = detail.getViewBinding();
        idleUntil(() -> row(d.rvGoods, 0) != null);
        screen("order-detail-unpaid", d.rvGoods);
        // The creation time starts with the current year and a dot.
        assertTrue(d.tvOrderTime.getText().toString().startsWith(Year.now() + "."));
        assertEquals("¥99.00", d.tvAllMoney.getText().toString());
        assertEquals("单价：¥99.00", ((TextView) row(d.rvGoods, 0).findViewById(R.id.a_c)).getText().toString());
        assertEquals("规格：白色", ((TextView) row(d.rvGoods, 0).findViewById(R.id.a7l)).getText().toString());
    }

    @Test
    public void anAddressWithoutTheTownItsCountyHasIsRefused() throws Exception {
        start();
        CommitOrderActivity commit = commitWith(address("南山区", ""));
        // Taps on every poll until the toast rejecting the address appears.
        idleUntil(() -> {
            tap(commit.getViewBinding().stPay);
            return "收货地址不合规，请重新填写！".equals(ShadowToast.getTextOfLatestToast());
        });
        // The rejected address leads to no stored order.
        assertTrue(server.state.find(u -> PHONE.equals(u.phone)).shopOrders.isEmpty());
    }

    @Test
    public void aSentOrdersDetailAndLogisticsShowAndConfirmingReceiptCompletesIt() throws Exception {
        start();
        // Status 3 with an empty town; it is the server's own map, so status changes made by the
        // server show in it.
        Map<String, Object> order = new HashMap<>(Map.of("orderNo", "M1001", "status", 3, "toName", "张三",
                "phone", "13600136000", "province", "广东省", "city", "深圳市", "area", "南山区", "town", "", "addr", "科技园1号",
                "sumRmb", "99"));
        order.put("createTime", 1_700_000_000L);
        order.put("goodsList", List.of(Map.of("name", "蓝牙耳机", "price", "99", "countRmb", "99", "count", 1, "skuStr", "白色")));
        order.put("logistics", List.of(Map.of("acceptStation", "派送中", "acceptTime", "2026-12-14 10:00"),
                Map.of("acceptStation", "已揽收", "acceptTime", "2026-12-13 18:00")));
        server.state.find(u -> PHONE.equals(u.phone)).shopOrders.add(order);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        OrderDetailActivity.start(from, "M1001");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        AcOrderdetailBinding b = detail.getViewBinding();
        // Status 3 is shown as 待收货.
        idleUntil(() -> "待收货".equals(b.tvStatus.getText().toString()));
        screen("order-detail", b.tvLogistics);
        tap(b.tvLogistics);
        LogisticsActivity logistics = Robolectric.buildActivity(LogisticsActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerAdapter<?> events = (RecyclerAdapter<?>) logistics.getViewBinding().rvExpress.getAdapter();
        // Both logistics events loaded; the first is the first seeded.
        idleUntil(() -> events.getData().size() == 2);
        screen("logistics", logistics.getViewBinding().rvExpress);
        assertEquals("派送中", ((LogisticWrap.Bean) events.getData().get(0)).getAcceptStation());

        tap(b.tvConfirm);
        // Idled so the confirm dialog is added before it is looked up.
        shadowOf(getMainLooper()).idle();
        MessageDialog dialog = (MessageDialog) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageDialog).findFirst().get();
        tap(dialog.getView().findViewById(R.id.wc)); // 确认收货
        idleUntil(() -> "已完成".equals(b.tvStatus.getText().toString()));
        // The server has updated the shared order map to status 4.
        assertEquals(4, order.get("status"));
        // A completed order hides the confirm button.
        assertEquals(View.GONE, b.tvConfirm.getVisibility());
    }

    @Test
    public void theOrderListShowsEveryOrderThatFitsAndAGoodsRowOpensItsOrder() throws Exception {
        start();
        List<Map<String, Object>> orders = server.state.find(u -> PHONE.equals(u.phone)).shopOrders;
        // Four orders, M2001 to M2004, all at status 3.
        for (int i = 1; i <= 4; i++) {
            Map<String, Object> order = new HashMap<>(Map.of("orderNo", "M200" + i, "status", 3, "sumRmb", "99"));
            order.put("goodsList", List.of(Map.of("name", "蓝牙耳机", "price", "99", "count", 1)));
            orders.add(order);
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        OrderActivity.start(from, 0);
        OrderActivity list = Robolectric.buildActivity(OrderActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Tab 0, the all-orders tab, lists all four.
        idleUntil(() -> listed(list, 0).size() == 4);
        RecyclerView rows = list.findViewById(R.id.recycle);
        idleUntil(() -> rows.findViewHolderForAdapterPosition(2) != null);
        screen("orders", rows);

        View third = rows.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(third.getBottom() <= rows.getHeight()); // the third order whole on screen, not a strip of one
        tap(((RecyclerView) third.findViewById(R.id.yw)).getChildAt(0));
        // Position 2 is the third order, M2003, so rows follow the server's order.
        assertEquals("M2003", shadowOf(list).getNextStartedActivity().getStringExtra("orderNo"));
    }

    @SuppressWarnings("unchecked")
    private static List<OrderListBean.OrderList> listed(OrderActivity orders, int tab) {
        // OrderActivity's first fragment holds an OrderGrabFragment as its first child, which
        // holds one OrderChildFragment per status.
        OrderGrabFragment grab = (OrderGrabFragment) orders.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        // The tab index selects the status through {0, 2, 3, 4}: tab 0 matches status 0, and tab 2
        // matches status 3.
        OrderChildFragment list = grab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof OrderChildFragment
                && ((OrderChildFragment) f).getStatus() == new int[] {0, 2, 3, 4}[tab]).map(f -> (OrderChildFragment) f).findFirst().orElse(null);
        // An empty list while that tab's fragment or view is missing lets callers poll by size.
        return list == null || list.getView() == null ? List.of()
                : ((RecyclerAdapter<OrderListBean.OrderList>) ((RecyclerView) list.getView().findViewById(R.id.recycle)).getAdapter()).getData();
    }

    @SuppressWarnings("unchecked")
    private static List<MainItemBean> goods(ShopMallNewFragment shop, int page) {
        // the pager's page of that position, under the tag FragmentPagerAdapter gives it
        ShopMallListFragment list = (ShopMallListFragment) shop.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + shop.viewBinding.shopPager.getId() + ":" + page);
        // Returns an empty list until that page's fragment and view exist, so idleUntil can poll
        // on size.
        return list == null || list.getView() == null ? List.of()
                : ((RecyclerAdapter<MainItemBean>) ((RecyclerView) list.getView()).getAdapter()).getData();
    }
}
