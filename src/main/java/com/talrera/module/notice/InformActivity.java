/*
 * Lists the stored messages of one category for the signed-in user and reacts when one is tapped.
 * The launching intent gives "id", the tab index that picks the title and one of two row layouts,
 * and "type", the category key used to query the local LitePal store. Rows load on a disk thread
 * and are handed to the adapter on the main thread, and they load again whenever event 1011
 * arrives. A tap either opens the message's link or, for address-edit links, fetches the order and
 * routes to the matching order page.
 */
package com.talrera.module.notice;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.bean.DollOrderInfoEntity;
import com.talrera.bean.UserDollsEntity;
import com.talrera.bean.im.Message;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.AppExecutors;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.DateUtils;
import com.ruibin.szqq.R;
import com.dorsavik.minisdk.MiniManager;

import java.util.List;

import org.litepal.LitePal;

public class InformActivity extends BaseActivity {

    @BindView(R.id.xg)
    RecyclerView rv;

    @BindView(R.id.aaz)
    TextView tvTitle;

    /**
     * Built by one of the two setup methods before the list receives it; loadMessagesFromDb
     * assumes it exists.
     */
    private RecyclerAdapter<Message> adapter;
    private int typeIndex;
    private String msgType;

    @Override
    protected int getContentView() {
        return R.layout.au;
    }

    /**
     * 在没有滚动的页面状态栏的颜色可设置为透明
     *
     * @return 状态栏的颜色
     */
    @Override
    protected int getStatusColor() {
        return Color.TRANSPARENT;
    }

    private void handleItemClick(Message message) {
        // Links containing "editAddr" are not opened as they are; the order is looked up first to
        // decide where to go.
        if (message.url.contains("editAddr")) {
            reqOrder(message.orderid);
        } else {
            APPUtils.dealUrl(InformActivity.this, message.url);
        }
    }

    @Override
    protected void initData() {
        String[] unreadTabNames = {"通知消息", "活动消息", "订单消息"};
        // Used directly as an index into the three titles, so it must be 0, 1 or 2;
        // MsgCenterActivity passes its row ids 0 to 2 in the same order.
        typeIndex = getIntent().getIntExtra("id", Message.Idinform);
        msgType = getIntent().getStringExtra("type");
        tvTitle.setText(unreadTabNames[typeIndex]);
        // Order messages get a layout with a doll name and different button rules; the other two
        // categories share the notice layout.
        if (typeIndex == Message.Idorder) {
            setupOrderAdapter();
        } else {
            setupNoticeAdapter();
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        loadMessagesFromDb();
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        if (event.what == 1011) {
            loadMessagesFromDb();
        }
    }

    private void setupNoticeAdapter() {
        adapter = new RecyclerAdapter<Message>(this, com.ruibin.szqq.R.layout.hx) {

            // Empty-state view: the notice icon with the text saying there are no messages yet.
            @Override
            protected void onBindLoadingView(BaseViewHolder helper) {
                helper.setVisible(com.ruibin.szqq.R.id.jm, true);
                helper.setVisible(com.ruibin.szqq.R.id.jk, true);
                helper.setImageResource(com.ruibin.szqq.R.id.jm, com.ruibin.szqq.R.drawable.vr);
                helper.setText(com.ruibin.szqq.R.id.jk, "暂无消息");
            }

            @Override
            protected void convert(BaseViewHolder helper, Message item) {
                // "at" is a count of seconds held as text; "120" becomes 120000 ms before
                // formatting, and a non-numeric value throws here.
                helper.setText(R.id.a7j, DateUtils.parse(Long.parseLong(item.at) * 1000));
                helper.setText(R.id.aaz, item.subject);
                //部分邮件没有正文
                if (TextUtils.isEmpty(item.body)) {
                    helper.setText(R.id.a78, "");
                } else {
                    // Each "#hh$^" marker in the body becomes a line break.
                    helper.setText(R.id.a78, item.body.replace("#hh$^", "\n"));
                }
                helper.setText(R.id.abb, item.button);
                boolean hasPic = !TextUtils.isEmpty(item.picture);
                // The image is hidden when the row has none, so a recycled row does not keep an
                // old picture.
                helper.setVisible(R.id.pj, hasPic);
                if (hasPic) {
                    helper.setImageUrl(R.id.pj, item.picture);
                }
                boolean hasButton = !TextUtils.isEmpty(item.url);
                helper.setVisible(R.id.ac0, hasButton);
                // Rows are recycled, so the previous item's listener is cleared before deciding
                // whether this one gets a new one.
                helper.setOnItemClickListener(null);
                // An address-edit message that was already tapped keeps its button row but is
                // relabelled "view order details" and gets no listener; any other link stays
                // tappable every time.
                if (hasButton && item.isClick && item.url.contains("editAddr")) {
                    helper.setText(R.id.abb, "查看订单详情");
                } else if (hasButton) {
                    helper.setOnItemClickListener(view -> onItemClick(item, view));
                }
            }

            private void onItemClick(Message item, View v) {
                handleItemClick(item);
            }
        };
    }

    private void setupOrderAdapter() {
        adapter = new RecyclerAdapter<Message>(this, com.ruibin.szqq.R.layout.hy) {

            @Override
            protected void onBindLoadingView(BaseViewHolder helper) {
                helper.setVisible(com.ruibin.szqq.R.id.jm, true);
                helper.setVisible(com.ruibin.szqq.R.id.jk, true);
                helper.setImageResource(com.ruibin.szqq.R.id.jm, com.ruibin.szqq.R.drawable.od);
                helper.setText(com.ruibin.szqq.R.id.jk, "暂无消息");
            }

            @Override
            protected void convert(BaseViewHolder helper, Message item) {
                helper.setText(R.id.a7j, DateUtils.parse(Long.parseLong(item.at) * 1000));
                helper.setText(R.id.aaz, item.subject);
                helper.setText(R.id.a78, TextUtils.isEmpty(item.body) ? "" : item.body.replace("#hh$^", "\n"));
                helper.setText(R.id.abb, item.button);
                // Image and doll name appear only when both are present, so a row never shows one
                // without the other.
                boolean hasOrderInfo = !TextUtils.isEmpty(item.picture) &&
                        !TextUtils.isEmpty(item.dollName);
                if (hasOrderInfo) {
                    helper.setImageUrl(R.id.pj, item.picture);
                    helper.setText(R.id.a7t, item.dollName);
                }
                helper.setVisible(R.id.pj, hasOrderInfo);
                helper.setVisible(R.id.a7t, hasOrderInfo);
                boolean hasButton = !TextUtils.isEmpty(item.url);
                // Here a tapped message hides its button row and stays inert, unlike in the notice
                // layout.
                helper.setVisible(R.id.ac0, hasButton && !item.isClick);
                helper.setOnItemClickListener(null);
                if (hasButton && !item.isClick) {
                    helper.setOnItemClickListener(view -> onItemClick(item, view));
                }
            }

            private void onItemClick(Message item, View v) {
                handleItemClick(item);
            }
        };
    }

    private void loadMessagesFromDb() {
        AppExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the disk thread; matches messages addressed to the user id plus "@mk"
                // with this category key, newest first by id.
                List<Message> msgs = LitePal.where("to = ? and systemMessageType = ?",
                        Account.curUid() + "@mk",
                        msgType).order("id desc").find(Message.class);
                AppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Back on the main thread the list is replaced, not appended to; a null
                        // result leaves it empty.
                        adapter.clear();
                        if (msgs != null) {
                            adapter.addData(msgs);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }


    /**
     * Asks the server for the order behind an address-edit message and opens the page that matches
     * its state; a failed call or an empty doll list does nothing.
     */
    public void reqOrder(String orderId) {
        App.retrofit.create(DollService.class)
                .queryOrderInfo(orderId)
                .enqueue(new Tcallback<BaseEntity<DollOrderInfoEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<DollOrderInfoEntity> event, int code) {
                        if (code > 0 && !APPUtils.isListEmpty(event.data.dollList)) {
                            // Only the first doll of the order decides the route.
                            UserDollsEntity.Dolls order = event.data.dollList.get(0);
                            if (TextUtils.isEmpty(order.submitId)) {
                                // 没有submitid 处于准备中状态 跳转到loading
                                if (order.status == 0) {
                                    MiniManager.getInstance().openUniToPath("pages/loading/index?path=subOrder");
                                } else {
                                    APPUtils.gotoMiniWawaDetail(InformActivity.this, order);
                                }
                            } else {
                                // With a submit id, the order detail opens, keyed by that id and
                                // the goods type as text.
                                APPUtils.gotoMiniOrderDetail(InformActivity.this, order.submitId, order.goodsType + "");
                            }
                        }
                    }
                });
    }
}
