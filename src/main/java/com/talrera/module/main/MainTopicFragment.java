/*
 * Renders up to three themed sections, each a clickable card with a title, a slogan, an optional
 * icon and its own list of doll cards. The theme list is handed over through newInstance into a
 * field. onCreate builds the three list adapters, onCreateView binds the views, and onViewCreated
 * attaches adapters and dividers before bindTopics fills everything in. bindTopics sorts themes
 * into three slots by showType, hides empty slots, reshapes the first two cards according to which
 * slots are filled, and posts an event describing that layout. Clicking a card opens
 * SpecialTopicActivity for its theme.
 */
package com.talrera.module.main;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrera.bean.EventTypes;
import com.talrera.bean.MainDolls;
import com.talrera.bean.UserThematic;
import com.talrera.module.base.CompatFragment;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.wawaList.SpecialTopicActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.ruibin.szqq.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MainTopicFragment extends CompatFragment {

    /**
     * Set only by newInstance and not saved in the arguments, so it is null after recreation, and
     * bindTopics then does nothing.
     */
    private List<UserThematic.Data.ThematicList> thematicList;

    /**
     * Built once in onCreate rather than per view, so they outlive onDestroyView and are attached
     * again in onViewCreated.
     */
    private RecyclerAdapter<MainDolls> topic1Adapter;
    private RecyclerAdapter<MainDolls> topic2Adapter;
    private RecyclerAdapter<MainDolls> topic3Adapter;

    Unbinder binder;

    @BindView(R.id.fw)
    ConstraintLayout clTopic1;
    @BindView(R.id.fx)
    ConstraintLayout clTopic2;
    @BindView(R.id.fy)
    ConstraintLayout clTopic3;

    @BindView(R.id.a1c)
    Space spTopic1;
    @BindView(R.id.a1d)
    Space spTopic2;
    @BindView(R.id.a1e)
    Space spTopic3;

    @BindView(R.id.pa)
    ImageView ivNew1;
    @BindView(R.id.pb)
    ImageView ivNew2;
    @BindView(R.id.pc)
    ImageView ivNew3;

    @BindView(R.id.za)
    RecyclerView rvTopic1;
    @BindView(R.id.zb)
    RecyclerView rvTopic2;
    @BindView(R.id.zc)
    RecyclerView rvTopic3;

    @BindView(R.id.ab2)
    TextView tvTopic1;
    @BindView(R.id.ab3)
    TextView tvTopic2;
    @BindView(R.id.ab4)
    TextView tvTopic3;

    @BindView(R.id.ab5)
    TextView tvTopicFindMore1;
    @BindView(R.id.ab6)
    TextView tvTopicFindMore2;
    @BindView(R.id.ab7)
    TextView tvTopicFindMore3;

    @BindView(R.id.ab8)
    TextView tvTopicTip1;
    @BindView(R.id.ab9)
    TextView tvTopicTip2;
    @BindView(R.id.ab_)
    TextView tvTopicTip3;

    @BindView(R.id.qf)
    ImageView ivTopicRight1;
    @BindView(R.id.qg)
    ImageView ivTopicRight2;
    @BindView(R.id.qh)
    ImageView ivTopicRight3;

    /**
     * Filled by bindTopics: showType 0 goes to topic1, 1 to topic2 and any other value to topic3.
     * The click handler also reads them.
     */
    private UserThematic.Data.ThematicList topic1;
    private UserThematic.Data.ThematicList topic2;
    private UserThematic.Data.ThematicList topic3;

    private void bindDollItem(BaseViewHolder holder, String isFree, String dollName) {
        ImageView ivBadge = holder.getView(R.id.qa);
        TextView tvName = holder.getView(R.id.a7t);

        // An empty isFree counts as 0. Values other than 0, 1 and 2 leave the badge unchanged,
        // which in a recycled row means the previous item's image.
        int type = Integer.parseInt(TextUtils.isEmpty(isFree) ? "0" : isFree);
        switch (type) {
            case 0:
                ivBadge.setImageResource(R.drawable.oa);
                break;
            case 1:
                ivBadge.setImageResource(R.drawable.ob);
                break;
            case 2:
                ivBadge.setImageResource(R.drawable.o6);
                break;
        }

        // The view with id sd is rendered to a drawable so it can be placed inline in the text.
        Drawable nikeDrawable = APPUtils.convertViewToDrawable(holder.getView(R.id.sd));

        // The four placeholder characters are covered by the span below, which is why the span
        // runs from 0 to 4.
        SpannableStringBuilder builder = new SpannableStringBuilder("icon");

        // Width uses the intrinsic width but height uses the minimum height; without bounds the
        // drawable would have no size inside the span.
        nikeDrawable.setBounds(0, 0, nikeDrawable.getIntrinsicWidth(), nikeDrawable.getMinimumHeight());
//现在 "图标"就是名称的前缀了
        builder.setSpan(new ImageSpan(nikeDrawable), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvName.setText(builder);
        // append keeps the span already set, so the name follows the image.
        tvName.append(dollName);
    }

    private void bindTopics() {
        // With no themes, the sections are left as they are and no layout event is posted.
        if (thematicList == null || thematicList.size() == 0) {
            return;
        }
        // When several themes land in the same slot, the last one in the list wins.
        for (UserThematic.Data.ThematicList thematic : thematicList) {
            int showType = thematic.showType;
            if (showType == 0) {
                topic1 = thematic;
            } else if (showType == 1) {
                topic2 = thematic;
            } else {
                topic3 = thematic;
            }
        }
        if (topic1 != null) {
            show(clTopic1, spTopic1);
            // An empty icon hides the corner image instead of loading it.
            if (TextUtils.isEmpty(topic1.icon)) {
                hide(ivNew1);
            } else {
                show(ivNew1);
                ImageUtil.loadInto(this, topic1.icon, ivNew1);
            }
            tvTopic1.setText(topic1.title);
            tvTopicTip1.setText(topic1.slogen);
            // titleColor tints the slogan line, not the title, and must be a string
            // Color.parseColor accepts, such as "#RRGGBB".
            if (!TextUtils.isEmpty(topic1.titleColor)) tvTopicTip1.setTextColor(Color.parseColor(topic1.titleColor));
            // coverPicList supplies this section's doll cards.
            topic1Adapter.setNewData(topic1.coverPicList);
        } else {
            // The card and its paired Space are hidden together.
            hide(clTopic1, spTopic1);
        }

        if (topic2 != null) {
            show(clTopic2, spTopic2);
            if (TextUtils.isEmpty(topic2.icon)) {
                hide(ivNew2);
            } else {
                show(ivNew2);
                ImageUtil.loadInto(this, topic2.icon, ivNew2);
            }
            tvTopic2.setText(topic2.title);
            tvTopicTip2.setText(topic2.slogen);
            if (!TextUtils.isEmpty(topic2.titleColor)) tvTopicTip2.setTextColor(Color.parseColor(topic2.titleColor));
            topic2Adapter.setNewData(topic2.coverPicList);
        } else {
            hide(clTopic2, spTopic2);
        }

        if (topic3 != null) {
            show(clTopic3, spTopic3);
            if (TextUtils.isEmpty(topic3.icon)) {
                hide(ivNew3);
            } else {
                show(ivNew3);
                ImageUtil.loadInto(this, topic3.icon, ivNew3);
            }
            tvTopic3.setText(topic3.title);
            tvTopicTip3.setText(topic3.slogen);
            if (!TextUtils.isEmpty(topic3.titleColor)) tvTopicTip3.setTextColor(Color.parseColor(topic3.titleColor));
            topic3Adapter.setNewData(topic3.coverPicList);
        } else {
            hide(clTopic3, spTopic3);
        }

        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) clTopic1.getLayoutParams();
        // The first card uses the shorter 375:300 ratio only when it is the sole section; any
        // other filled slot gives 375:349.
        if (topic1 != null && topic2 == null && topic3 == null) {
            layoutParams1.dimensionRatio = "375:300";
        } else {
            layoutParams1.dimensionRatio = "375:349";
        }

        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) clTopic2.getLayoutParams();
        // The second card is 375:179 without a third section and 375:234 with one, even when
        // topic2 itself is hidden.
        if (topic3 == null) layoutParams2.dimensionRatio = "375:179";
        else layoutParams2.dimensionRatio = "375:234";

        EventTypes.RefreshMainIndicatorBg indicatorBg = new EventTypes.RefreshMainIndicatorBg();
        // Example: showTypes 0 and 1 leave topic3 null with topic2 set, giving showType 1,
        // clTopic1 at 375:349 and clTopic2 at 375:179. Any filled topic3 gives 2 regardless of the
        // other slots.
        if (topic3 != null) indicatorBg.showType = 2;
        else if (topic2 != null && topic3 == null) indicatorBg.showType = 1;
        else if (topic1 != null && topic3 == null && topic2 == null) indicatorBg.showType = 0;
        // Posted on the default EventBus, and only when at least one theme exists, because of the
        // early return above.
        EventBus.getDefault().post(indicatorBg);
    }

    /**
     * The Bundle is set but left empty; the list travels only through the field.
     */
    public static MainTopicFragment newInstance(List<UserThematic.Data.ThematicList> thematicList) {
        Bundle args = new Bundle();

        MainTopicFragment fragment = new MainTopicFragment();

        fragment.thematicList = thematicList;

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three adapters differ only in row layout and in that topic2's rows skip the free
        // badge and name; every row opens the doll's detail link when clicked.
        topic1Adapter = new RecyclerAdapter<MainDolls>(getContext(), R.layout.h3) {
            @Override
            protected void convert(BaseViewHolder holder, MainDolls dollItemInfo) {
                TextView tvCoin = holder.getView(R.id.a73);
                APPUtils.setCoinSize(tvCoin, dollItemInfo.getPrice());

                ImageView ivDoll = holder.getView(R.id.o8);
                ImageUtil.loadInto(context, dollItemInfo.getIcon(), ivDoll);

                String isFree = dollItemInfo.getIsFree();
                bindDollItem(holder, isFree, dollItemInfo.getDollName());

                holder.setOnItemClickListener((view) -> openDollDetail(dollItemInfo, view));
            }

            private void openDollDetail(MainDolls dollItemInfo, View view) {
                String link = "app://listOrRoom&dollId=" + dollItemInfo.getDollId();
                APPUtils.dealUrl(getActivity(), link);
            }
        };

        topic2Adapter = new RecyclerAdapter<MainDolls>(getContext(), R.layout.h4) {
            @Override
            protected void convert(BaseViewHolder holder, MainDolls dollItemInfo) {
                TextView tvCoin = holder.getView(R.id.a73);
                APPUtils.setCoinSize(tvCoin, dollItemInfo.getPrice());

                ImageView ivDoll = holder.getView(R.id.o8);
                ImageUtil.loadInto(context, dollItemInfo.getIcon(), ivDoll);

                holder.setOnItemClickListener((view) -> openDollDetail(dollItemInfo, view));
            }

            private void openDollDetail(MainDolls dollItemInfo, View view) {
                String link = "app://listOrRoom&dollId=" + dollItemInfo.getDollId();
                APPUtils.dealUrl(getActivity(), link);
            }
        };

        topic3Adapter = new RecyclerAdapter<MainDolls>(getContext(), R.layout.h5) {
            @Override
            protected void convert(BaseViewHolder holder, MainDolls dollItemInfo) {
                TextView tvCoin = holder.getView(R.id.a73);
                APPUtils.setCoinSize(tvCoin, dollItemInfo.getPrice());

                ImageView ivDoll = holder.getView(R.id.o8);
                ImageUtil.loadInto(context, dollItemInfo.getIcon(), ivDoll);

                String isFree = dollItemInfo.getIsFree();
                bindDollItem(holder, isFree, dollItemInfo.getDollName());

                holder.setOnItemClickListener((view) -> openDollDetail(dollItemInfo, view));
            }

            private void openDollDetail(MainDolls dollItemInfo, View view) {
                String link = "app://listOrRoom&dollId=" + dollItemInfo.getDollId();
                APPUtils.dealUrl(getActivity(), link);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ht, container, false);
        // Kept so onDestroyView can release the bindings; the generated unbinder throws if it is
        // unbound twice.
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @OnClick({R.id.fw, R.id.fx, R.id.fy})
    public void onViewClicked(View view) {
        // Clicking a card whose slot is empty does nothing. layoutType must be a numeric string,
        // since Integer.parseInt parses it.
        switch (view.getId()) {
            case R.id.fw:
                if (topic1 != null)
                    SpecialTopicActivity.start(getActivity(), topic1.thematicId, Integer.parseInt(topic1.layoutType));
                break;
            case R.id.fx:
                if (topic2 != null)
                    SpecialTopicActivity.start(getActivity(), topic2.thematicId, Integer.parseInt(topic2.layoutType));
                break;
            case R.id.fy:
                if (topic3 != null)
                    SpecialTopicActivity.start(getActivity(), topic3.thematicId, Integer.parseInt(topic3.layoutType));
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rvTopic1 gets no divider, unlike the other two lists.
        rvTopic1.setAdapter(topic1Adapter);

        // rvTopic2 and rvTopic3 use identical spacing; the second computation repeats the first.
        int leftSpace = APPUtils.getWidth(getContext(),2.9f);
        int topSpace = APPUtils.getWidth(getContext(),2.7f);
        LinearDivider divider = new LinearDivider(leftSpace, topSpace, leftSpace);
        rvTopic2.addItemDecoration(divider);
        rvTopic2.setAdapter(topic2Adapter);

        leftSpace = APPUtils.getWidth(getContext(),2.9f);
        topSpace = APPUtils.getWidth(getContext(),2.7f);
        divider = new LinearDivider(leftSpace, topSpace, leftSpace);
        rvTopic3.addItemDecoration(divider);
        rvTopic3.setAdapter(topic3Adapter);
        // Runs after the views were bound in onCreateView, because it writes to them and to the
        // adapters attached above.
        bindTopics();
    }
}
