/*
 * In-game appeal dialog: the user picks one reason from a list, may add up to 50 characters of
 * text, and submits. newInstance stores flow and room as arguments, and onCreate reads them back
 * and builds the reasons adapter. setData must supply the reasons before onViewCreated, which
 * hands them to the adapter. As a global-layout listener, the dialog watches the visible window
 * height to detect the soft keyboard. It slides contentFrame up so the submit button clears the
 * keyboard, then back when the keyboard hides. After a successful submit, flow is stored in
 * MyContext.gameState.appealedFlow.
 */
package com.talrera.module.wwj;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.bean.other.NewAppealInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.ToastUtil;
import com.talrera.module.app.App;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.DollService;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.ruibin.szqq.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.json.JSONObject;

/**
 * 游戏中申诉弹窗
 */
public class AppealDialog extends ExposedDialogFragment implements ViewTreeObserver.OnGlobalLayoutListener {


    @BindView(R.id.z8)
    RecyclerView rvReason;
    @BindView(R.id.k2)
    EditText etReason;
    @BindView(R.id.cp)
    ShapeView bg;
    @BindView(R.id.aaz)
    TextView tvTitle;
    @BindView(R.id.v4)
    ShapeText negative;
    @BindView(R.id.wc)
    ShapeText positive;

    @BindView(R.id.gn)
    ConstraintLayout contentFrame;
    @BindView(R.id.l7)
    ConstraintLayout fullContent;

    /**
     * Read from the arguments in onCreate. It is sent as the first parameter of submitAppeal and
     * saved to the game state after a success.
     */
    private String flow = "";
    private String room = "";
    /**
     * Replaced by setData and handed to the adapter in onViewCreated. The reference is kept, not
     * copied.
     */
    private List<NewAppealInfo.AppealCatalog> reasons = new ArrayList<>();
    private RecyclerAdapter<NewAppealInfo.AppealCatalog> adapter;
    /**
     * Remembers that the keyboard was seen open, so only the change from open to closed runs the
     * reset animation.
     */
    private boolean keyboardShown;
    /**
     * How far contentFrame was moved up. Above zero means a reset animation is due when the
     * keyboard hides.
     */
    private int keyboardOffset;
    private int cachedScreenHeight; // 缓存屏幕高度
    private ObjectAnimator animator; // 缓存动画对象
    
    // 获取缓存的屏幕高度
    private int getScreenHeight() {
        // Zero means not read yet. After the first positive read, the height is reused on every
        // layout pass.
        if (cachedScreenHeight > 0) {
            return cachedScreenHeight;
        }
        cachedScreenHeight = APPUtils.getHeight(getContext());
        return cachedScreenHeight;
    }
    
    // 统一动画设置
    private void startAnimation() {
        // Null until onGlobalLayout first creates one. Each new movement replaces it and runs it
        // linearly for 100 ms.
        if (animator != null) {
            animator.setDuration(100).setInterpolator(new LinearInterpolator());
            animator.start();
        }
    }

    public static AppealDialog newInstance(String flow, String room) {
        Bundle args = new Bundle();
        args.putString("flow", flow);
        args.putString("room", room);
        AppealDialog fragment = new AppealDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.hd);
        flow = getArguments().getString("flow");
        room = getArguments().getString("room");
        // Each row shows its item's selected state. A tap selects that item, then
        // notifyDataSetChanged redraws every row so each one reflects isSelected() again.
        adapter = new RecyclerAdapter<NewAppealInfo.AppealCatalog>(getContext(), R.layout.hw) {
            @Override
            protected void convert(BaseViewHolder helper, NewAppealInfo.AppealCatalog item) {
                helper.getView(R.id.ns).setSelected(item.isSelected());
                helper.setText(R.id.a78, item.reasonName);
                helper.setOnItemClickListener(view -> {
                    selectReason(item, view);
                });
            }

            /**
             * 选择原因
             */
            private void selectReason(NewAppealInfo.AppealCatalog item, View view) {
                setSelectItem(item);
                notifyDataSetChanged();
            }
        };

    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // onCreateView later calls the fragment's setCancelable(false), and DialogFragment applies
        // its own cancelable flag to the dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.d2, container, false);
        ButterKnife.bind(this, v);
        setCancelable(false);
        // Every layout change, including the soft keyboard opening or closing, calls
        // onGlobalLayout. onDestroyView removes the listener.
        v.getViewTreeObserver().addOnGlobalLayoutListener(this);

        return v;
    }

    @Override
    public void onDestroyView() {
        View v = getView();
        // Removed before super.onDestroyView, while getView() still returns the view.
        v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDestroyView();
    }

    @Override
    public void onGlobalLayout() {
        Rect frame = new Rect();
        //获取当前界面可视部分
        getDialog().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // 使用缓存的screenHeight，避免重复调用APPUtils.getHeight()
        int screenHeight = getScreenHeight();
        //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
        int heightDifference = screenHeight - frame.bottom;
        //获取内容区域的顶部
        int top = contentFrame.getTop();
        int itemDecoration;
        // Example: with screenHeight 2000 the threshold is 400. A gap of 800 counts as the
        // keyboard; a gap of 100 does not.
        if (Math.abs(heightDifference) > (screenHeight / 5)) { // 说明键盘是弹出状态
            keyboardShown = true;
            // How far the submit button would sit under the keyboard. Example: gap 800, top 500,
            // frame height 600, button top 450 gives (800 - 500) - (600 - 450) = 150. The frame
            // then animates to y = 500 - 150 = 350. A result of 0 or less means the button is
            // already visible, so nothing moves.
            itemDecoration = (heightDifference - top) - (contentFrame.getHeight() - positive.getTop());
            if (itemDecoration > 0) {
                keyboardOffset = itemDecoration;
                // getTop() is the layout position and does not change when y is animated, since
                // that only changes translation. Both the raise and the reset are measured from
                // the unmoved position.
                animator = ObjectAnimator.ofFloat(contentFrame, "y", contentFrame.getY(), top - keyboardOffset);
                startAnimation();
            }
        } else if (keyboardShown) { // 键盘之前是弹出状态，现在隐藏了
            keyboardShown = false;
            // Animates back only if the frame was actually raised.
            if (keyboardOffset > 0) {
                //弹窗复位动画
                itemDecoration = 0;
                keyboardOffset = itemDecoration;
                animator = ObjectAnimator.ofFloat(contentFrame, "y", contentFrame.getY(), (top));
                startAnimation();
            }
        }
    }


    @OnClick({R.id.v4, R.id.wc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v4:
                LogService.writeLog(getContext(), "游戏中申诉弹窗：点击关闭");
                dismissAllowingStateLoss();
                break;
            case R.id.wc:
                // Submitting needs a reason chosen in the list; otherwise a toast asks for one and
                // nothing is sent.
                if (adapter.getSelectItem() == null) {
                    ToastUtil.show("请选择申诉理由");
                    return;
                }
                NewAppealInfo.AppealCatalog reason = adapter.getSelectItem();
                // length() counts characters: 50 is accepted, 51 is rejected with a toast.
                if (etReason.length() > 50) {
                    ToastUtil.show("提交内容不超过50个字");
                    return;
                }
                showLoadingProgress();
                LogService.writeLog(getContext(), "游戏中申诉弹窗：点击提交申诉");
                // Sends flow, the free text and the chosen reasonId. Every callback hides the
                // loading indicator first.
                App.retrofit.create(DollService.class).submitAppeal(flow, etReason.getText().toString(), reason.reasonId).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onCallback(BaseEntity<JSONObject> jsonObjectBaseEntity, int code) {
                        dismissLoadingProgress();
                        // Only a positive code counts as success and records the appealed flow.
                        // The dialog closes whatever the code is.
                        if (code > 0) {
                            MyContext.gameState.appealedFlow = flow;
                            ToastUtil.show("提交成功");
                        }
                        dismissAllowingStateLoss();
                    }
                }.acceptNullData(true));
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter was built in onCreate, so it exists by now. Whatever list setData supplied
        // before this point is shown.
        rvReason.setAdapter(adapter);
        rvReason.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReason.addItemDecoration(new LinearDivider(0, (int) UIUtil.dip2px(getContext(), 18)));
        adapter.setNewData(reasons);
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public AppealDialog setData(List<NewAppealInfo.AppealCatalog> reasons) {
        this.reasons = reasons;
        return this;
    }
}
