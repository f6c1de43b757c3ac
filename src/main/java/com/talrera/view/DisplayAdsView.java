/*
 * Shows a paging image carousel whose pages come from a list of Dollpage entries, with a row of
 * dots, timed auto-advance and an endless wrap-around. load copies the entries and pads them with
 * a copy of the last entry in front and a copy of the first at the back. It then builds one page
 * view per padded entry and hands them to GuidePageAdapter. HeadViewPagerListener turns a landing
 * on either copy into a silent jump to the matching real page and keeps the dots in step. A tap on
 * a page either slides the whole view back in or opens the page's URL, and a posted task advances
 * the pager every three seconds while the view is attached.
 */
package com.talrera.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.bean.FloatIconBean;
import com.talrera.module.app.App;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.wwj.WaWaListNewActivity;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.ruibin.szqq.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DisplayAdsView extends FrameLayout {


    /**
     * Both bound views are null until load has run ButterKnife.bind, and each load swaps in fresh
     * instances from the newly inflated layout.
     */
    @BindView(R.id.cd)
    ViewPager viewPager;
    @BindView(R.id.ry)
    LinearLayout llGuideGroup;

    /**
     * Holds a private copy of the loaded entries; with two or more entries it also carries the two
     * wrap-around copies, so it is then two longer than dotCount.
     */
    List<FloatIconBean.Data.Dollpage> dollPages = new ArrayList<>();
    /**
     * Index-aligned with dollPages: pageViews.get(i) is the page shown for dollPages.get(i).
     */
    private List<View> pageViews = new ArrayList<>();


    /**
     * Number of real entries, taken before padding, so it equals the number of dots.
     */
    private int dotCount;
    private final int initialPage = 0;
    private GuidePageAdapter pagerAdapter;
    /**
     * True while toggleSlide has shifted the view right; page taps then slide it back instead of
     * opening a link.
     */
    private boolean slidOut;

    public DisplayAdsView(Context context) {
        this(context, null);
    }

    public DisplayAdsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisplayAdsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @OnClick(R.id.g8)
    public void onViewClick(View view) {
        toggleSlide();
    }

    /**
     * Shifts the view right by half its width plus the pixels dip2px gives for 5, over 200 ms, or
     * back left by the same amount when already out; with a width of 300 and 5 converting to 15
     * px, the view moves 165 px. The distance is recomputed from the current width on each call,
     * so a pair of calls returns to the start only if the width has not changed between them.
     */
    private void toggleSlide() {
        final int distOfSlide = getWidth() / 2 + ALDisplayMetricsManager.dip2px(App.mContext, 5.0f);
        ViewPropertyAnimator animator = animate();
        if (!slidOut) {
            animator.translationXBy(distOfSlide).setDuration(200).start();
        } else {
            animator.translationXBy(-distOfSlide).setDuration(200).start();
        }
        slidOut = !slidOut;
    }

    /**
     * Serves the prebuilt views in pageViews instead of inflating per position; the object
     * returned for a position is its view itself, which isViewFromObject compares by identity.
     */
    class GuidePageAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            return dollPages.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * 初始化每一个图片，即某一页，填充进viewpager
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The image is loaded again each time a page is instantiated, because the same cached
            // view comes back for that position later.
            View view = pageViews.get(position);
            ImageView ivHead = view.findViewById(R.id.n1);
            ImageUtil.loadInto(getContext(), dollPages.get(position).pic, ivHead);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While slid out, the first tap only brings the view back, and navigation
                    // needs a second tap.
                    if (slidOut) {
                        toggleSlide();
                    } else {
                        // Guards against a captured position that no longer lies inside the list
                        // after a reload.
                        if (position < dollPages.size()) {
                            String url = dollPages.get(position).url;
                            if (!TextUtils.isEmpty(url)) {
                                if (url.startsWith("app://")) {
                                    if (url.contains("myWallet")) {
                                        if (url.contains("dollRoomPage")) {
                                            Pattern pattern = Pattern.compile("dollId=([^&]*)");
                                            Matcher matcher = pattern.matcher(url);
                                            if (matcher.find()) {
                                                String id = matcher.group(1);
                                                WaWaListNewActivity.start(getContext(), id);
                                            }
                                        } else {
                                            APPUtils.dealUrl(getContext(), url);
                                        }
                                    } else {
                                        APPUtils.dealUrl(getContext(), url);
                                    }
                                } else if (url.contains("http://") || url.contains("https://")) {
                                    if (url.length() > 8) {
                                        getContext().startActivity(new Intent(App.mContext, WebViewActivity.class).putExtra("url", dollPages.get(position).url));
                                    }
                                }
                            }
                        }
                    }
                }
            });

            // A view can have only one parent and addView throws otherwise, so a cached page still
            // attached somewhere is detached first by clearing that parent.
            ViewGroup vp = (ViewGroup) view.getParent();
            if (vp != null) {
                vp.removeAllViews();
            }
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        /**
         * 移除滑动过后的图片
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view stays in pageViews, so it is only detached here and is reused by a later
            // instantiateItem.
            container.removeView((View) object);
        }
    }

    /**
     * Keeps the endless loop over the padded list. With real entries A, B, C the list is C, A, B,
     * C, A: landing on index 0 jumps without animation to 3, landing on 4 jumps to 1, and any
     * other index p lights dot p - 1.
     */
    private class HeadViewPagerListener implements ViewPager.OnPageChangeListener {

        LinearLayout guideGroup;

        public HeadViewPagerListener(LinearLayout llGuideGroup) {
            guideGroup = llGuideGroup;
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

        @Override
        public void onPageSelected(int selectedItemPosition) {


            // With fewer than two entries no padding was added, so there is nothing to wrap and no
            // dot to move.
            if (dollPages == null || dollPages.size() < 2) return;
            // 判断当前滑到的是不是首页的前一页
            if (selectedItemPosition == 0) {

                // 修改当前页
                selectedItemPosition = dollPages.size() - 2;
                // Changing the item re-enters onPageSelected with the real index, and that call
                // updates the dots.
                viewPager.setCurrentItem(selectedItemPosition, false);

            } else if (selectedItemPosition == dollPages.size() - 1) {
                // 修改当前页
                selectedItemPosition = 1;
                viewPager.setCurrentItem(selectedItemPosition, false);
            } else {
                // 修改小园点，当前页
                for (int i = 0; i < dotCount; i++) {
                    if (i == selectedItemPosition - 1) {
                        guideGroup.getChildAt(i).setBackgroundResource(R.drawable.fu);
                    } else {
                        guideGroup.getChildAt(i).setBackgroundResource(R.drawable.ft);
                    }
                }
            }
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates this view; message what 0 moves the pager with animation to arg1.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 0) {
                int arg1 = message.arg1;
                viewPager.setCurrentItem(arg1);
            }
        }
    };

    /**
     * A repeat call resets everything; the copy made here lets the padding add to dollPages
     * without touching the caller's list.
     */
    public void load(List<FloatIconBean.Data.Dollpage> datas) {
        // On empty input the view is hidden, but setup still runs; a null list is treated as empty.
        if (datas == null || datas.size() == 0) {
            this.setVisibility(GONE);
        }
        if (dollPages != null) {
            dollPages.clear();
        }
        dollPages = datas == null ? new ArrayList<FloatIconBean.Data.Dollpage>() : new ArrayList<>(datas);
        // Each call replaces the layout inflated into this view and its pages, then rebinds.
        removeAllViews();
        pageViews.clear();
        inflate(getContext(), R.layout.a2, this);
        // Binding must follow inflate, since it looks up viewPager and llGuideGroup in the layout
        // just added.
        ButterKnife.bind(this);

        final HeadViewPagerListener headViewPagerListener = new HeadViewPagerListener(llGuideGroup);

        // Counted before padding so the dots match only the real entries.
        dotCount = dollPages.size();

        if (dollPages.size() >= 2) {
            // 往头部添加一个最后一条
            dollPages.add(0, dollPages.get(dollPages.size() - 1));
            // 往尾部添加一条
            dollPages.add(dollPages.get(1));
        }


        // One page view per padded entry, including both copies, so a copy and its real page are
        // separate views.
        for (int i = 0; i < dollPages.size(); i++) {
            View slideImage = inflate(getContext(), R.layout.aa, null);
            pageViews.add(slideImage);
        }

        buildGuideDots();
        // Runs before setAdapter, but post defers the first tick until load has returned, so the
        // pager has its adapter by then; that first tick moves from index 0 straight to 1, the
        // first real entry.
        startAutoScroll();
        pagerAdapter = new GuidePageAdapter();
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(headViewPagerListener);

    }

    /**
     * Each run queues a scroll to the next index; at the trailing copy the page listener wraps it
     * back to index 1.
     */
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // viewPager stays null until load has bound it.
            if (viewPager == null) {
                return;
            }
            Message msg = Message.obtain();
            msg.what = 0;
            msg.arg1 = viewPager.getCurrentItem() + 1;
            scrollHandler.sendMessage(msg);
            // Reposts itself every 3 s until the view is detached from its window.
            scrollHandler.postDelayed(this, 3000);
        }
    };

    private void startAutoScroll() {
        if (dollPages == null || dollPages.size() < 2) {
            return;
        }
        // Removing first keeps load and onAttachedToWindow from starting two overlapping loops.
        scrollHandler.removeCallbacks(autoScrollTask);
        scrollHandler.post(autoScrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop after a detach; with fewer than two entries nothing starts.
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops both the pending task and any queued scroll message, so neither reaches the pager
        // after detach.
        scrollHandler.removeCallbacks(autoScrollTask);
        scrollHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    /**
     * Adds one dot per real entry, the first with fu and the rest with ft, each with a 10 px right
     * margin; the null check covers calls made before any binding.
     */
    private void buildGuideDots() {
        if (null == viewPager) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = 10;
        if (dotCount <= 0) {
            return;
        }
        llGuideGroup.removeAllViews();
        for (int i = 0; i < dotCount; i++) {
            View pointView = new ImageView(llGuideGroup.getContext());
            pointView.setLayoutParams(layoutParams);
            pointView.setBackgroundResource(i == 0 ? R.drawable.fu : R.drawable.ft);
            llGuideGroup.addView(pointView);
        }
    }
}
