/*
 * Binds the views of a WaWaFragment layout to the fragment's fields and sends their clicks to the
 * fragment. `unbind` undoes both steps. The constructor looks up each resource id under the
 * `source` view. Required lookups throw when the id is missing, while optional lookups leave the
 * field null. Each clickable view gets a debouncing listener that forwards to
 * `target.onViewClicked`, and that view is also kept in a private field of this binding so its
 * listener can be detached later. The expected order is one construction with the inflated root,
 * then exactly one `unbind` call. A second `unbind` throws, because the target reference is used
 * as the bound/unbound marker.
 */
package com.talrera.module.wwj;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.view.CircleClock;
import com.talrera.view.CusImageView;
import com.talrera.view.ExpandTextView;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.ruibin.szqq.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder so the fragment can hold this object and release every binding
 * it made with one `unbind` call.
 */
public class WaWaFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views. It is non-null from construction until `unbind`, which
     * sets it to null and uses that null to reject a second call.
     */
    private WaWaFragment target;

    /**
     * Each of these fields keeps a view that received a click listener, so `unbind` can clear it.
     * For views looked up optionally, the field stays null when the layout lacks the id, and
     * `unbind` checks for that.
     */
    private View musicView;
    private View collectionView;
    private View applyView;
    private View clockFrameView;
    private View tutorialView;
    private View catchDollView;
    private View civImgView;
    private View playRuleView;
    /**
     * Holds the chip container. It is found with a required lookup, so it is non-null once the
     * constructor has finished.
     */
    private View chipView;
    private View welfareView;
    private View menuDownView;
    private View limitBuyView;
    private View addressCloseView;
    private View welfareCloseView;
    private View limitCloseView;
    private View freeHbView;
    private View guideView;
    private View clipWindowView;
    private View addressPressView;
    private View ggskView;
    /**
     * The last three views are clickable but never stored on the fragment. These private fields
     * are the only references kept to them, so `unbind` can remove their listeners.
     */
    private View npClickView;
    private View neClickView;
    private View pvClickView;

    /**
     * Must run on the UI thread with the inflated layout root as `source`. Lookups run in order,
     * so an exception from a required lookup leaves the earlier fields already set on the target.
     */
    @UiThread
    public WaWaFragment_ViewBinding(final WaWaFragment target, View source) {
        this.target = target;

        // `findRequiredViewAsType` throws IllegalStateException, naming the field in the quoted
        // description, when the id is absent or the view is not of the given class. This layout
        // therefore must contain these three ShapeText views.
        target.stXkj = Utils.findRequiredViewAsType(source, R.id.a2w, "field 'stXkj'", ShapeText.class);
        target.stCatchCount = Utils.findRequiredViewAsType(source, R.id.a26, "field 'stCatchCount'", ShapeText.class);
        target.stGaming = Utils.findRequiredViewAsType(source, R.id.a2_, "field 'stGaming'", ShapeText.class);
        // `findOptionalViewAsType` returns null when the id is absent instead of throwing. The
        // fragment must null-check rvPeople and the other optional fields before using them.
        target.rvPeople = Utils.findOptionalViewAsType(source, R.id.z7, "field 'rvPeople'", RecyclerView.class);
        target.preview = Utils.findOptionalViewAsType(source, R.id.wj, "field 'preview'", ImageView.class);
        target.cvAvatar = Utils.findOptionalViewAsType(source, R.id.h6, "field 'cvAvatar'", CircleImageView.class);
        target.tvPeopleName = Utils.findOptionalViewAsType(source, R.id.a_6, "field 'tvPeopleName'", TextView.class);
        target.lottieGame = Utils.findOptionalViewAsType(source, R.id.su, "field 'lottieGame'", LottieAnimationView.class);
        target.tvCatchEnd = Utils.findOptionalViewAsType(source, R.id.a6x, "field 'tvCatchEnd'", TextView.class);
        target.ivMenuDown = Utils.findOptionalViewAsType(source, R.id.p8, "field 'ivMenuDown'", ImageView.class);
        // One local reused for every clickable lookup below. Each block reads it right after
        // reassigning it, so a value never carries over from one block to the next.
        View view;
        // Plain `findViewById` can return null. `castView` then yields null, because casting null
        // through Class.cast gives null, so ivMusic becomes null and the if block below is
        // skipped.
        view = source.findViewById(R.id.p9);
        target.ivMusic = Utils.castView(view, R.id.p9, "field 'ivMusic'", ImageView.class);
        if (view != null) {
            // Stored only when the view exists, so `musicView` stays null for a layout without
            // this id; `unbind` checks it before use.
            musicView = view;
            // DebouncingOnClickListener drops a click that arrives before the re-enable posted by
            // the previous click has run, so a fast double tap gives one `doClick`.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Every listener in this class calls the same `onViewClicked`, so the fragment
                    // must tell the sources apart, for example by the view's id.
                    target.onViewClicked(p0);
                }
            });
        }
        view = source.findViewById(R.id.o0);
        target.ivCollection = Utils.castView(view, R.id.o0, "field 'ivCollection'", ImageView.class);
        if (view != null) {
            // Same optional pattern as the music view: the listener is attached and the view
            // remembered only when the id exists.
            collectionView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
        view = source.findViewById(R.id.nb);
        target.ivApply = Utils.castView(view, R.id.nb, "field 'ivApply'", ImageView.class);
        if (view != null) {
            applyView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
        // Optional and given no listener, so a missing clock leaves settleClock null without
        // affecting the clickable frame bound next.
        target.settleClock = Utils.findOptionalViewAsType(source, R.id.a07, "field 'settleClock'", CircleClock.class);
        view = source.findViewById(R.id.g6);
        // The whole ConstraintLayout container is made clickable, not just a child.
        target.clockFrame = Utils.castView(view, R.id.g6, "field 'clockFrame'", ConstraintLayout.class);
        if (view != null) {
            clockFrameView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
        view = source.findViewById(R.id.qi);
        target.ivTutorial = Utils.castView(view, R.id.qi, "field 'ivTutorial'", ImageView.class);
        if (view != null) {
            tutorialView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
        view = source.findViewById(R.id.y9);
        // Cast to ImageView, so the view under this id must be an ImageView, or `castView` throws.
        target.rlCatchDoll = Utils.castView(view, R.id.y9, "field 'rlCatchDoll'", ImageView.class);
        if (view != null) {
            catchDollView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
        // This run of optional lookups attaches no listeners, so none of these views needs a
        // counterpart field for `unbind` beyond nulling the fragment field.
        target.tvCatchCount = Utils.findOptionalViewAsType(source, R.id.a6w, "field 'tvCatchCount'", TextView.class);
        target.tvYue = Utils.findOptionalViewAsType(source, R.id.abq, "field 'tvYue'", TextView.class);
        target.tvRoomNum = Utils.findOptionalViewAsType(source, R.id.aa1, "field 'tvRoomNum'", TextView.class);
        target.tvRevive = Utils.findOptionalViewAsType(source, R.id.a_w, "field 'tvRevive'", TextView.class);
        target.tvPoint = Utils.findOptionalViewAsType(source, R.id.a_9, "field 'tvPoint'", TextView.class);
        // Direction images and their containers are bound here only as references. Any touch
        // handling for them must be set up elsewhere.
        target.llBottom1 = Utils.findOptionalViewAsType(source, R.id.ro, "field 'llBottom1'", ConstraintLayout.class);
        target.ivLeft = Utils.findOptionalViewAsType(source, R.id.p1, "field 'ivLeft'", ImageView.class);
        target.ivUp = Utils.findOptionalViewAsType(source, R.id.qj, "field 'ivUp'", ImageView.class);
        target.ivRight = Utils.findOptionalViewAsType(source, R.id.px, "field 'ivRight'", ImageView.class);
        target.ivBottom = Utils.findOptionalViewAsType(source, R.id.nm, "field 'ivBottom'", ImageView.class);
        target.rlBottom2 = Utils.findOptionalViewAsType(source, R.id.y7, "field 'rlBottom2'", ConstraintLayout.class);
        target.ivReadyGo = Utils.findOptionalViewAsType(source, R.id.pt, "field 'ivReadyGo'", ImageView.class);
        target.ivGo = Utils.findOptionalViewAsType(source, R.id.oj, "field 'ivGo'", ImageView.class);
        // The last optional clickable lookup before the required ones begin; `civImgView` follows
        // the same null-when-absent rule.
        view = source.findViewById(R.id.f4);
        target.civImg = Utils.castView(view, R.id.f4, "field 'civImg'", ImageView.class);
        if (view != null) {
            civImgView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
        target.clPeople = Utils.findOptionalViewAsType(source, R.id.fo,"field 'clPeople'", ConstraintLayout.class);
        // `findRequiredView` throws when the id is missing, so no null check follows. After
        // construction, `playRuleView` is always non-null, which lets `unbind` clear it
        // unconditionally.
        view = Utils.findRequiredView(source, R.id.po, "field 'ivPlayRule'");
        target.ivPlayRule = Utils.castView(view, R.id.po, "field 'ivPlayRule'", ImageView.class);
        playRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Chip-related views are all required; a layout lacking any of them fails at bind time
        // rather than later with a null field.
        target.ivChip = Utils.findRequiredViewAsType(source, R.id.nt, "field 'ivChip'", ImageView.class);
        target.tvChipCount = Utils.findRequiredViewAsType(source, R.id.a6z, "field 'tvChipCount'", TextView.class);
        target.chipImg = Utils.findRequiredViewAsType(source, R.id.et, "field 'chipImg'", CusImageView.class);
        target.lottieChip = Utils.findRequiredViewAsType(source, R.id.ss, "field 'lottieChip'", LottieAnimationView.class);
        target.lottieChipStar = Utils.findRequiredViewAsType(source, R.id.st, "field 'lottieChipStar'", LottieAnimationView.class);
        // The required clickable pattern: look up the raw view, cast it, store it for `unbind`,
        // then attach the listener.
        view = Utils.findRequiredView(source, R.id.f_, "field 'clChip'");
        target.clChip = Utils.castView(view, R.id.f_, "field 'clChip'", ConstraintLayout.class);
        chipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAnnounce = Utils.findRequiredViewAsType(source, R.id.a6e, "field 'tvAnnounce'", ExpandTextView.class);
        target.clAddress = Utils.findRequiredViewAsType(source, R.id.f6, "field 'clAddress'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.fz, "field 'clWelfare'");
        target.clWelfare = Utils.castView(view, R.id.fz, "field 'clWelfare'", ConstraintLayout.class);
        welfareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivWelfare = Utils.findRequiredViewAsType(source, R.id.qm, "field 'ivWelfare'", ImageView.class);
        target.tvWelfareTop = Utils.findRequiredViewAsType(source, R.id.abm, "field 'tvWelfareTop'", TextView.class);
        target.tvWelfareBottom = Utils.findRequiredViewAsType(source, R.id.abl, "field 'tvWelfareBottom'", TextView.class);
        target.clMenu = Utils.findRequiredViewAsType(source, R.id.fl, "field 'clMenu'", ConstraintLayout.class);
        // A plain `findViewById`, so the menu-down ShapeView is optional even though the menu
        // container above it is required.
        view = source.findViewById(R.id.a3p);
        target.svMenuDown = Utils.castView(view, R.id.a3p, "field 'svMenuDown'", ShapeView.class);
        if (view != null) {
            menuDownView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
        target.ivQipao = Utils.findRequiredViewAsType(source, R.id.pr, "field 'ivQipao'", ImageView.class);

        // Stored on the fragment as the uncast View, so no type check happens for this id; only
        // the click listener depends on it.
        view = Utils.findRequiredView(source, R.id.gi, "field 'consLimitBuy'");
        target.consLimitBuy = view;
        limitBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivLimitImage = Utils.findRequiredViewAsType(source, R.id.p3, "field 'ivLimitImage'", ImageView.class);
        target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.aau, "field 'tvTimeOut'", TextView.class);
        target.tvLimitCount = Utils.findRequiredViewAsType(source, R.id.a8u, "field 'tvLimitCount'", TextView.class);
        // svAddress is required while the clickable address views below are separate lookups, so
        // hiding one does not affect the others' bindings.
        target.svAddress = Utils.findRequiredViewAsType(source, R.id.a3h, "field 'svAddress'", ShapeView.class);

        // The three close buttons follow are required, so their fields are non-null after
        // construction and cleared without null checks in `unbind`.
        view = Utils.findRequiredView(source, R.id.n6, "field 'ivAddressClose'");
        target.ivAddressClose = Utils.castView(view, R.id.n6, "field 'ivAddressClose'", ImageView.class);
        addressCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qn, "field 'ivWelfrareClose'");
        target.ivWelfrareClose = Utils.castView(view, R.id.qn, "field 'ivWelfrareClose'", ImageView.class);
        welfareCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.p2, "field 'ivLimitClose'");
        target.ivLimitClose = Utils.castView(view, R.id.p2, "field 'ivLimitClose'", ImageView.class);
        limitCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.limitView = Utils.findRequiredViewAsType(source, R.id.rb, "field 'limitView'", ShapeView.class);
        target.frameCatch = Utils.findRequiredViewAsType(source, R.id.l5, "field 'frameCatch'", FrameLayout.class);
        // Bound as a plain View with no cast; any view class under this id is accepted.
        target.chipBase = Utils.findRequiredView(source, R.id.er, "field 'chipBase'");
        target.tvGaming = Utils.findRequiredViewAsType(source, R.id.a8b, "field 'tvGaming'", TextView.class);

        // Required and clickable; `freeHbView` is later cleared unconditionally.
        view = Utils.findRequiredView(source, R.id.of, "field 'ivFreeHb'");
        target.ivFreeHb = Utils.castView(view, R.id.of, "field 'ivFreeHb'", ImageView.class);
        freeHbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.stFreeHb = Utils.findRequiredViewAsType(source, R.id.a29, "field 'stFreeHb'", ShapeText.class);
        // Optional TextView lookups; both may be null in a layout that omits them.
        target.tvDollName = Utils.findOptionalViewAsType(source, R.id.a7t, "field 'tvDollName'", TextView.class);
        target.vBgGuide2 = Utils.findOptionalViewAsType(source, R.id.ac8, "field 'vBgGuide2'", TextView.class);
        // The guide background is optional and stored uncast. When present, it is both assigned to
        // the fragment and made clickable.
        view = source.findViewById(R.id.ac7);
        target.vBgGuide = view;
        if (view != null) {
            this.guideView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        view = source.findViewById(R.id.ce);
        // Optional container cast to ConstraintLayout; when absent, both the fragment field and
        // `clipWindowView` stay null.
        target.baoClipWindow = Utils.castView(view, R.id.ce, "field 'baoClipWindow'", ConstraintLayout.class);
        if (view != null) {
            this.clipWindowView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
        // Bound as a ProgressBar despite the field name, so the view under this id must be a
        // ProgressBar, or the lookup throws.
        target.progressText = Utils.findOptionalViewAsType(source, R.id.wo, "field 'progressText'", ProgressBar.class);
        target.rvRecommend = Utils.findOptionalViewAsType(source, R.id.z_, "field 'rvRecommend'", RecyclerView.class);
        // Required, so a layout without this TXCloudVideoView id fails binding here.
        target.txVideoView = Utils.findRequiredViewAsType(source, R.id.abv, "field 'txVideoView'", TXCloudVideoView.class);

        target.ivAddressButton = Utils.findRequiredViewAsType(source, R.id.n5, "field 'ivAddressButton'",
                ImageView.class);
        target.ivAddressTip = Utils.findRequiredViewAsType(source, R.id.n8, "field 'ivAddressTip'",
                ImageView.class);
        // Required and stored uncast as a View on the fragment, while also getting the shared
        // click listener.
        view = Utils.findRequiredView(source, R.id.n7, "field 'ivAddressPress'");
        target.ivAddressPress = view;
        addressPressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSettle = Utils.findRequiredViewAsType(source, R.id.q4, "field 'ivSettle'",
                ImageView.class);
        target.tvBaoJia = Utils.findRequiredViewAsType(source, R.id.a6l, "field 'tvBaoJia'",
                TextView.class);

        // Required plain View with no cast and no listener.
        target.vAddressStub = Utils.findRequiredView(source, R.id.ac2, "field 'vAddressStub'");


        target.ivDz = Utils.findRequiredViewAsType(source, R.id.oc, "field 'ivDz'",
                ImageView.class);
        // The string concatenation only builds the quoted field description used in the exception
        // message.
        target.tvMachineDownTip = Utils.findRequiredViewAsType(source, R.id.a97, "field " +
                        "'tvMachineDownTip'",
                TextView.class);
        target.laLeft = Utils.findRequiredViewAsType(source, R.id.qt, "field 'laLeft'",
                LottieAnimationView.class);
        target.laright = Utils.findRequiredViewAsType(source, R.id.qu, "field 'laright'",
                LottieAnimationView.class);

        target.stSummerTips = Utils.findRequiredViewAsType(source, R.id.a2s, "field 'stSummerTips'",
                ShapeText.class);
        target.tvLock = Utils.findRequiredViewAsType(source, R.id.a92, "field 'tvLock'",
                TextView.class);
        target.ivLock = Utils.findRequiredViewAsType(source, R.id.p5, "field 'ivLock'",
                ImageView.class);

        // Required clickable image; because `findRequiredView` guarantees non-null, no if block
        // guards the listener.
        view = Utils.findRequiredView(source, R.id.oi, "field 'ivGgsk'");
        target.ivGgsk = Utils.castView(view, R.id.oi, "field 'ivGgsk'", ImageView.class);
        this.ggskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.a73, "field 'tvCoin'", TextView.class);

        // Each of these three ids is looked up optionally and given only a click listener. Their
        // clicks still reach `onViewClicked`, although the fragment holds no field for them.
        View npView = source.findViewById(R.id.np);
        if (npView != null) {
            this.npClickView = npView;
            npView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        View neView = source.findViewById(R.id.ne);
        if (neView != null) {
            this.neClickView = neView;
            neView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        View pvView = source.findViewById(R.id.pv);
        if (pvView != null) {
            this.pvClickView = pvView;
            pvView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local and the field nulled before any other work, so a repeated call fails
        // fast with IllegalStateException instead of clearing twice.
        WaWaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to the old view hierarchy; any
        // later access to them sees null until a new binding is made.
        target.stXkj = null;
        target.stCatchCount = null;
        target.stGaming = null;
        target.rvPeople = null;
        target.preview = null;
        target.cvAvatar = null;
        target.tvPeopleName = null;
        target.lottieGame = null;
        target.tvCatchEnd = null;
        target.ivMenuDown = null;
        target.ivMusic = null;
        target.ivCollection = null;
        target.ivApply = null;
        target.settleClock = null;
        target.clockFrame = null;
        target.ivTutorial = null;
        target.rlCatchDoll = null;
        target.tvCatchCount = null;
        target.tvYue = null;
        target.tvRoomNum = null;
        target.tvRevive = null;
        target.tvPoint = null;
        target.llBottom1 = null;
        target.ivLeft = null;
        target.ivUp = null;
        target.ivRight = null;
        target.ivBottom = null;
        target.rlBottom2 = null;
        target.ivReadyGo = null;
        target.ivGo = null;
        target.civImg = null;
        target.clPeople = null;
        target.ivPlayRule = null;
        target.ivChip = null;
        target.tvChipCount = null;
        target.chipImg = null;
        target.lottieChip = null;
        target.lottieChipStar = null;
        target.clChip = null;
        target.tvAnnounce = null;
        target.clAddress = null;
        target.clWelfare = null;
        target.ivWelfare = null;
        target.tvWelfareTop = null;
        target.tvWelfareBottom = null;
        target.clMenu = null;
        target.svMenuDown = null;
        target.ivQipao = null;

        target.consLimitBuy = null;
        target.ivLimitImage = null;
        target.tvTimeOut = null;
        target.tvLimitCount = null;
        target.svAddress = null;
        target.ivAddressClose = null;
        target.ivWelfrareClose = null;
        target.ivLimitClose = null;
        target.limitView = null;
        target.frameCatch = null;
        target.chipBase = null;
        target.tvGaming = null;
        target.ivFreeHb = null;
        target.stFreeHb = null;
        target.tvDollName = null;
        target.vBgGuide2 = null;
        target.vBgGuide = null;
        target.baoClipWindow = null;
        target.progressText = null;
        target.rvRecommend = null;
        target.txVideoView = null;

        target.ivAddressButton = null;
        target.ivAddressTip = null;
        target.ivAddressPress = null;
        target.ivSettle = null;
        target.tvBaoJia = null;
        target.vAddressStub = null;

        target.ivDz = null;
        target.tvMachineDownTip = null;
        target.laLeft = null;
        target.laright = null;

        target.stSummerTips = null;
        target.tvLock = null;
        target.ivLock = null;
        target.ivGgsk = null;

        target.tvCoin = null;


        // Optional clickable views are null-checked, because their fields stay null when the
        // layout lacked the id.
        if (musicView != null) {
            musicView.setOnClickListener(null);
            musicView = null;
        }
        if (collectionView != null) {
            collectionView.setOnClickListener(null);
            collectionView = null;
        }
        if (applyView != null) {
            applyView.setOnClickListener(null);
            applyView = null;
        }
        if (clockFrameView != null) {
            clockFrameView.setOnClickListener(null);
            clockFrameView = null;
        }
        if (tutorialView != null) {
            tutorialView.setOnClickListener(null);
            tutorialView = null;
        }
        if (catchDollView != null) {
            catchDollView.setOnClickListener(null);
            catchDollView = null;
        }
        if (civImgView != null) {
            civImgView.setOnClickListener(null);
            civImgView = null;
        }
        // Required clickable views are cleared without checks, since construction only completes
        // when each of them was found.
        playRuleView.setOnClickListener(null);
        playRuleView = null;
        chipView.setOnClickListener(null);
        chipView = null;
        welfareView.setOnClickListener(null);
        welfareView = null;
        if (menuDownView != null) {
            menuDownView.setOnClickListener(null);
            menuDownView = null;
        }

        // Same unconditional clearing for the other required clickable views.
        limitBuyView.setOnClickListener(null);
        limitBuyView = null;
        addressCloseView.setOnClickListener(null);
        addressCloseView = null;
        welfareCloseView.setOnClickListener(null);
        welfareCloseView = null;
        limitCloseView.setOnClickListener(null);
        limitCloseView = null;
        freeHbView.setOnClickListener(null);
        freeHbView = null;
        // The guide and clip-window views were optional, so they get the same null checks as the
        // earlier optional views.
        if (guideView != null) {
            guideView.setOnClickListener(null);
            guideView = null;
        }

        if (clipWindowView != null) {
            clipWindowView.setOnClickListener(null);
            clipWindowView = null;
        }
        addressPressView.setOnClickListener(null);
        addressPressView = null;

        ggskView.setOnClickListener(null);
        ggskView = null;
        // These three views have no fragment field, so removing their listeners and dropping these
        // references is the only cleanup they need.
        if (npClickView != null) {
            npClickView.setOnClickListener(null);
            npClickView = null;
        }
        if (neClickView != null) {
            neClickView.setOnClickListener(null);
            neClickView = null;
        }
        if (pvClickView != null) {
            pvClickView.setOnClickListener(null);
            pvClickView = null;
        }
    }
}
