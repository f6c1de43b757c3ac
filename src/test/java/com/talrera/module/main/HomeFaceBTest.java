package com.talrera.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.fastjson.JSON;
import com.ruibin.szqq.R;
import com.talrera.bean.Data;
import com.talrera.bean.MainDolls;
import com.talrera.compose.main.ComposeManager;
import com.talrera.module.app.App;
import com.talrera.module.common.UserRegisterGiftDialog;
import com.talrera.module.wawaList.SpecialTopicActivity;
import com.talrera.util.APPUtils;
import com.talrera.voicebroadcast.databinding.AcSearchBinding;
import com.tencent.mmkv.MMKV;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Face B's home tab, search, popups and topics, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeFaceBTest extends AppTestBase {

    private static final String PHONE = "13700137000";
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        startApp();
    }

    @After
    public void tearDown() {
        if (home != null && !home.get().isDestroyed()) {
            ComposeManager.closeIM();
        }
    }

    private void login() throws Exception {
        get("user/login/sendCode?phone=" + PHONE + "&type=1");
        MMKV.defaultMMKV().encode("save_my_account_data",
                get("user/login/phoneLogin?phone=" + PHONE + "&verifyCode=" + server.state.issuedCode(PHONE, 1)));
        APPUtils.checkAccount();
        // the switches that the login screen fetches after login
        App.myAccount.data.switchData = JSON.parseObject(get("user/user/control?sessionId=" + App.myAccount.data.sessionId))
                .getObject("data", Data.SwitchData.class);
    }

    @Test
    public void theHomeTabShowsTheDollTypesAndMachinesAndPagesOn() throws Exception {
        for (int i = 0; i < 12; i++) { // more plush dolls than a page holds
            Map<String, Object> doll = new LinkedHashMap<>(server.state.dolls.get("101"));
            doll.put("dollId", "9" + i);
            doll.put("name", "小熊" + i);
            server.state.dolls.put("9" + i, doll);
        }
        login();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        CatchDollFragment tab = (CatchDollFragment) home.get().getSupportFragmentManager().findFragmentById(com.lihang.R.id.contentPanel);
        idleUntil(() -> tab.dollTypes.size() == 3);
        MainWawaFragment first = (MainWawaFragment) tab.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = first.getView().findViewById(R.id.z2);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // a page holds 10: the rest comes as the list's end shows its load-more footer
        idleUntil(() -> adapter.getData().size() == server.state.dolls.size());
        assertEquals("101", ((MainDolls) adapter.getData().get(0)).dollId);
        assertEquals("手办", tab.dollTypes.get(2).getTypeName());
    }

    @Test
    public void searchFindsAMachineByNameAndReportsNoneForAnUnknownOne() throws Exception {
        login();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        AcSearchBinding b = search.getViewBinding();
        b.etSearch.setText("兔子");
        b.etSearch.onEditorAction(3); // the keyboard's search key
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) b.rvList.getAdapter();
        idleUntil(() -> found.getData().size() == 1);
        assertEquals("102", ((MainDolls) found.getData().get(0)).dollId);
        assertEquals(View.GONE, b.tvSearchNull.getVisibility());

        b.etSearch.setText("飞船");
        b.etSearch.onEditorAction(3);
        idleUntil(() -> b.tvSearchNull.getVisibility() == View.VISIBLE);
        assertTrue(b.tvSearchNull.getText().toString().contains("飞船"));
    }

    @Test
    public void aTopicOpensWithItsMachines() throws Exception {
        login();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SpecialTopicActivity.start(from, "1", 1); // as a topic of the home list opens it
        Intent intent = shadowOf(from).getNextStartedActivity();
        SpecialTopicActivity topic = Robolectric.buildActivity(SpecialTopicActivity.class, intent).setup().get();
        RecyclerView list = topic.findViewById(R.id.yq);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        idleUntil(() -> adapter.getData().size() == 2);
        assertEquals("毛绒专区", ((TextView) topic.findViewById(R.id.aaz)).getText().toString());
        assertEquals("102", ((MainDolls) adapter.getData().get(1)).dollId);
    }

    @Test
    public void thePopupQueueShowsTheServersPopupsInTheCodesOrder() throws Exception {
        server.state.seed.put("registerAward", Map.of("id", "g1", "roomId", "r1", "dollId", "101", "coin", "50", "awardType", 0));
        server.state.seed.put("driveTraffic", Map.of("awardVos", List.of(Map.of("awardNum", 10, "awardImg", "", "awardMsg", "10币", "awardType", "1"))));
        login();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        FragmentManager fm = home.get().getSupportFragmentManager();
        idleUntil(() -> fm.findFragmentByTag("12") != null); // the traffic awards come before the register gift
        assertNull(fm.findFragmentByTag("2"));
        ((DialogFragment) fm.findFragmentByTag("12")).dismiss();
        idleUntil(() -> fm.findFragmentByTag("2") instanceof UserRegisterGiftDialog);
        assertTrue(fm.findFragmentByTag("12") == null);
    }

}
