/*
 * Shows the message center: three category rows, plus a customer-service row when enabled, each
 * with its latest preview, time and unread badge, and a marketing banner. The fixed rows in
 * msgTypes are built once and then refreshed in place from a database LiveData of per-type
 * summaries for the current user. Tapping a category opens InformActivity for it and zeroes that
 * type's unread count in the database. The banner is fetched from the server in initData and again
 * on event 2049.
 */
package com.talrera.module.notice;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.bean.im.Message;
import com.talrera.bean.other.MarketBannerInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.AppExecutors;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.main.KefuWeb;
import com.talrera.module.repository.AppDatabase;
import com.talrera.module.repository.MsgType;
import com.talrera.module.repository.dao.MsgTypeDao;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.DateUtils;
import com.talrera.view.MarketBannerView;
import com.ruibin.szqq.R;

import java.util.ArrayList;
import java.util.List;

public class MsgCenterActivity extends BaseActivity {

    @BindView(R.id.z4)
    RecyclerView rvMsg;

    @BindView(R.id.ac3)
    MarketBannerView vBanner;

    private RecyclerAdapter<MsgType> adapter;

    /**
     * Indexed by row id 0 to 3, so its order must match the names in initMsgTypes.
     */
    private int[] typeIcons = new int[]{R.drawable.uo, R.drawable.um, R.drawable.ul, R.drawable.un};

    /**
     * Row ids 0 to 2 map to these keys; the fourth row has no key.
     */
    private String[] typeKeys = new String[]{Message.Inform, Message.Activity, Message.Order};

    /**
     * A row's position equals its id; the observer and the click handler both rely on this.
     */
    private List<MsgType> msgTypes;

    @Override
    protected int getContentView() {
        return R.layout.av;
    }

    @Override
    protected int getStatusColor() {
        return Color.TRANSPARENT;
    }

    private void initMsgTypes() {
        // Built only once, so a repeated initData does not add duplicate rows.
        if (msgTypes != null) return;
        msgTypes = new ArrayList<>();
        String[] typeNames = {"通知消息", "活动消息", "订单消息", "在线客服"};
        // The double negation reduces to: customer service switched on and APPUtils.supportKefu()
        // true; only then is the fourth row added.
        boolean supportKf = !(!App.myAccount.data.switchData.customerService || !APPUtils.supportKefu());
        int count = supportKf ? 4 : 3;
        for (int i = 0; i < count; i++) {
            MsgType msgType = new MsgType();
            msgType.setId(i);
            msgType.setName(typeNames[i]);
            msgTypes.add(msgType);
        }
    }

    private void onMsgTypeClick(MsgType msgType) {
        if (msgType.getId() < 3) {
            String key = typeKeys[msgType.getId()];
            Intent intent = new Intent(MsgCenterActivity.this, InformActivity.class);
            intent.putExtra("id", msgType.getId());
            intent.putExtra("type", key);
            startActivity(intent);
            // After the list screen starts, a disk thread finds the first summary with this key in
            // the LiveData's latest value and writes it back with unread set to 0; with no value
            // yet, nothing is reset.
            AppExecutors.diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    MsgTypeDao msgTypeDao = AppDatabase.getInstance(MsgCenterActivity.this).unreadDao();
                    List<MsgType> allUnreads = unreadLiveData.getValue();
                    if (allUnreads == null || allUnreads.isEmpty()) return;
                    for (MsgType ms : allUnreads) {
                        if (key.equals(ms.getType())) {
                            ms.setUnread(0);
                            msgTypeDao.insert(ms);
                            break;
                        }
                    }
                }
            });
        } else {
            // Only id 3, the customer-service row, reaches here.
            KefuWeb.newInstance(this).launchKefu(null);
        }
    }

    /**
     * Set in initData before any click can read it in onMsgTypeClick.
     */
    LiveData<List<MsgType>> unreadLiveData;

    /**
     * Returns one slot per key in Inform, Activity, Order order, holding the first matching
     * summary or null when there is none; a list with only an Order row gives [null, null, row].
     */
    private MsgType[] groupByType(List<MsgType> msgTypes) {
        String[] haveKeys = new String[]{Message.Inform, Message.Activity, Message.Order};
        MsgType[] ret = new MsgType[3];
        for (int i = 0; i < haveKeys.length; i++) {
            for (MsgType msgType1 : msgTypes) {
                if (haveKeys[i].equals(msgType1.getType())) {
                    ret[i] = msgType1;
                    break;
                }
            }
        }
        return ret;
    }

    @Override
    protected void initData() {
        initMsgTypes();
        unreadLiveData = AppDatabase.getInstance(this).unreadDao().loadAllAsync(Account.curUid());
        adapter = new RecyclerAdapter<MsgType>(MsgCenterActivity.this, R.layout.hz) {
            @Override
            protected void convert(BaseViewHolder helper, MsgType item) {
                helper.setText(R.id.aaz, item.getName());
                helper.setText(R.id.a78, item.getContent());
                helper.setVisible(R.id.a78, !TextUtils.isEmpty(item.getContent()));
                helper.setImageResource(R.id.or, typeIcons[item.getId()]);
                // Time is in seconds, and it is hidden when it is 0 or less.
                if (item.getTime() > 0) {
                    helper.setText(R.id.a7j, DateUtils.parse(item.getTime() * 1000));
                }
                helper.setVisible(R.id.a7j, item.getTime() > 0);
                helper.setVisible(R.id.acc, item.getUnread() > 0);
                // Counts above 99 show "99+": 150 gives "99+" and 7 gives "7"; the badge is hidden
                // at 0.
                helper.setText(R.id.acc, item.getUnread() > 99 ? "99+" : "" + item.getUnread());
                // The divider is hidden on the last row only; with 4 rows, index 3 gets none.
                helper.setVisible(R.id.iw, getItemIndex(item) < getItemCount() - 1);
                helper.setOnItemClickListener(view -> onItemClick(item, view));
            }

            private void onItemClick(MsgType item, View v) {
                onMsgTypeClick(item);
            }
        };
        // The rows are added now, before any database result, so they show with names and icons at
        // once.
        adapter.addData(msgTypes);
        rvMsg.setAdapter(adapter);
        rvMsg.setLayoutManager(new LinearLayoutManager(this));
        unreadLiveData.observe(this, new Observer<List<MsgType>>() {
            @Override
            public void onChanged(@Nullable List<MsgType> msgTypes) {
                MsgType[] newMsgs = groupByType(msgTypes);
                // Copies fields into the fixed rows at the same positions and keeps their ids and
                // names; a missing type leaves its row unchanged, and the service row is never
                // touched.
                for (int i = 0; i < 3; i++) {
                    if (newMsgs[i] == null) continue;
                    MsgCenterActivity.this.msgTypes.get(i).setIcon(newMsgs[i].getIcon());
                    MsgCenterActivity.this.msgTypes.get(i).setContent(newMsgs[i].getContent());
                    MsgCenterActivity.this.msgTypes.get(i).setTime(newMsgs[i].getTime());
                    MsgCenterActivity.this.msgTypes.get(i).setUnread(newMsgs[i].getUnread());
                    MsgCenterActivity.this.msgTypes.get(i).setType(newMsgs[i].getType());
                }
                adapter.notifyDataSetChanged();
            }
        });
        loadMarketBanner();
        //通知弹窗
        new NoticeDialog().checkNoticeSwitch(this, (short) 0);
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        if (event.what == 2049){
            loadMarketBanner();
        }
    }

    /**
     * The banner runs only while the screen is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        vBanner.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        vBanner.stop();
    }

    /***
     * 加载banner
     */
    private void loadMarketBanner() {
        App.retrofit.create(DollService.class)
                .reqMarketBanner(8)
                .enqueue(new Tcallback<BaseEntity<MarketBannerInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<MarketBannerInfo> baseResp, int code) {
                        // A failed call leaves the banner as it is; it is shown only when the list
                        // is non-empty and is never hidden here.
                        if (code <= 0) {
                            return;
                        }

                        if (baseResp.data.list != null && !baseResp.data.list.isEmpty()){
                            showView(vBanner);
                            vBanner.fillData(baseResp.data.list);
                        }
                    }
                });
    }
}
