/*
 * Gives typed references to the views with ids in the fr_wawa_room_main layout, so callers reach
 * them without their own findViewById calls or casts. Both inflate overloads turn the layout
 * resource into a view tree and pass its root to bind. bind looks up each required id under that
 * root in a fixed order and, only if every lookup succeeds, hands all the views to the private
 * constructor. A binding therefore always holds a full set of non-null views, while the first id
 * that cannot be found stops binding with a NullPointerException that names it.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.forward.androids.views.ShapeImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.view.AutoToolbar;
import com.talrera.view.CircleClock;
import com.talrera.view.CusImageView;
import com.talrera.view.ExpandTextView;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing this
 * class. The class has no setters and no mutable state, so one instance maps to one view tree, and
 * a fresh inflation needs a fresh binding.
 */
public final class FrWawaRoomMainBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, unlike the child views, which are
   * public fields. It is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baoClipWindow;

  /**
   * Declared as plain View, not a subclass, so only View methods are reachable through it. A
   * caller that needs a narrower type must cast, and the cast fails with ClassCastException if the
   * view is of another class.
   */
  @NonNull
  public final View chipBase;

  /**
   * Typed as CusImageView from com.talrera.view, so that class's own methods can be called on this
   * field without a cast.
   */
  @NonNull
  public final CusImageView chipImg;

  @NonNull
  public final View chipTitle;

  /**
   * ShapeImageView comes from cn.forward.androids.views, unlike most custom types here, which come
   * from com.talrera.view. The import decides which class bind casts to, so it must match the
   * class the layout declares for civ_img.
   */
  @NonNull
  public final ShapeImageView civImg;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clChip;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ConstraintLayout clPeople;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clWelfare;

  @NonNull
  public final ConstraintLayout clockFrame;

  @NonNull
  public final ConstraintLayout consLimitBuy;

  /**
   * CircleImageView comes from the de.hdodenhof.circleimageview library; this field's type must
   * match the tag the layout uses for cv_avatar, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView cvAvatar;

  @NonNull
  public final FrameLayout frameCatch;

  @NonNull
  public final ImageView ivAddressButton;

  @NonNull
  public final ImageView ivAddressClose;

  /**
   * Although it sits among ImageView fields, this one is typed only as View, so ImageView methods
   * need a cast.
   */
  @NonNull
  public final View ivAddressPress;

  @NonNull
  public final ImageView ivAddressTip;

  @NonNull
  public final ImageView ivApply;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivBottomTips;

  @NonNull
  public final ImageView ivBuyLebi;

  @NonNull
  public final ImageView ivChip;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivDz;

  @NonNull
  public final ImageView ivFreeHb;

  @NonNull
  public final ImageView ivGgsk;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLimitClose;

  @NonNull
  public final ImageView ivLimitImage;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMenuDown;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivPlayRule;

  @NonNull
  public final ImageView ivQipao;

  @NonNull
  public final ImageView ivReadyGo;

  @NonNull
  public final ImageView ivReconmend;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSettle;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final ImageView ivWelfare;

  @NonNull
  public final ImageView ivWelfrareClose;

  /**
   * laLeft, laRight and the three lottie fields below are Lottie animation views. This class only
   * finds them and never sets or starts an animation, so that stays with the caller.
   */
  @NonNull
  public final LottieAnimationView laLeft;

  @NonNull
  public final LottieAnimationView laRight;

  @NonNull
  public final ShapeView limitView;

  @NonNull
  public final ConstraintLayout llBottom1;

  @NonNull
  public final LottieAnimationView lottieChip;

  @NonNull
  public final LottieAnimationView lottieChipStar;

  @NonNull
  public final LottieAnimationView lottieGame;

  @NonNull
  public final CusImageView preview;

  /**
   * The type is ProgressBar, not a TextView, so this view is driven through the ProgressBar API.
   */
  @NonNull
  public final ProgressBar progressText;

  @NonNull
  public final ConstraintLayout rlBottom2;

  @NonNull
  public final ImageView rlCatchDoll;

  /**
   * No adapter is attached here; this class only hands the RecyclerView over.
   */
  @NonNull
  public final RecyclerView rvPeople;

  @NonNull
  public final CircleClock settleClock;

  /**
   * Space here is androidx.legacy.widget.Space, not android.widget.Space. If the import changed
   * while the layout kept the androidx class, each typed Space assignment in bind would throw
   * ClassCastException.
   */
  @NonNull
  public final Space spAddressBottom;

  @NonNull
  public final Space spAddressTop;

  @NonNull
  public final Space spBottom;

  @NonNull
  public final Space spBottom2;

  @NonNull
  public final Space spLimit;

  @NonNull
  public final ShapeText stCatchCount;

  @NonNull
  public final ShapeText stFreeHb;

  @NonNull
  public final ShapeText stGaming;

  @NonNull
  public final ShapeText stSummerTips;

  @NonNull
  public final ShapeText stXkj;

  @NonNull
  public final ShapeView svAddress;

  /**
   * Typed as ImageView, while svAddress and svMenuDown are ShapeView. The type follows the layout
   * tag, not the name's prefix.
   */
  @NonNull
  public final ImageView svBottom;

  @NonNull
  public final ShapeView svMenuDown;

  /**
   * AutoToolbar comes from com.talrera.view. Nothing in this class installs it as an action bar or
   * sets listeners on it.
   */
  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final ExpandTextView tvAnnounce;

  /**
   * AppCompatTextView, while the other tv fields are plain TextView or ShapeText. Each field's
   * declared type is all this binding promises about its view.
   */
  @NonNull
  public final AppCompatTextView tvBaojia;

  @NonNull
  public final TextView tvCatchCount;

  @NonNull
  public final TextView tvCatchEnd;

  @NonNull
  public final TextView tvChipCount;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final TextView tvGaming;

  @NonNull
  public final TextView tvLimitCount;

  @NonNull
  public final ShapeText tvLock;

  @NonNull
  public final ShapeText tvMachineDownTip;

  @NonNull
  public final TextView tvPeopleName;

  @NonNull
  public final ShapeText tvPoint;

  @NonNull
  public final ShapeText tvRevive;

  @NonNull
  public final ShapeText tvRoomNum;

  @NonNull
  public final TextView tvTimeOut;

  @NonNull
  public final TextView tvWelfareBottom;

  @NonNull
  public final TextView tvWelfareTop;

  @NonNull
  public final TextView tvYue;

  /**
   * Video view type from com.tencent.rtmp.ui. The binding only locates it, and connecting any
   * player or stream to it is left to callers.
   */
  @NonNull
  public final TXCloudVideoView txVideoView;

  @NonNull
  public final View vAddressStub;

  @NonNull
  public final View vBgGuide;

  /**
   * Typed as TextView, while vBgGuide is a plain View, so the two are handled through different
   * APIs.
   */
  @NonNull
  public final TextView vBgGuide2;

  /**
   * Typed as plain View, like vAddressStub. Only View methods are available without a cast.
   */
  @NonNull
  public final View vYueStub;

  /**
   * Private, so the only way to get an instance is bind, which both inflate overloads use too. The
   * parameter order must match the argument list in bind one for one. Long runs of parameters
   * share a type, such as the ImageView block, so swapping two neighbours would still compile but
   * tie the wrong views to the fields.
   */
  private FrWawaRoomMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baoClipWindow, @NonNull View chipBase,
      @NonNull CusImageView chipImg, @NonNull View chipTitle, @NonNull ShapeImageView civImg,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clChip,
      @NonNull ConstraintLayout clMenu, @NonNull ConstraintLayout clPeople,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout clWelfare,
      @NonNull ConstraintLayout clockFrame, @NonNull ConstraintLayout consLimitBuy,
      @NonNull CircleImageView cvAvatar, @NonNull FrameLayout frameCatch,
      @NonNull ImageView ivAddressButton, @NonNull ImageView ivAddressClose,
      @NonNull View ivAddressPress, @NonNull ImageView ivAddressTip, @NonNull ImageView ivApply,
      @NonNull ImageView ivBack, @NonNull ImageView ivBottom, @NonNull ImageView ivBottomTips,
      @NonNull ImageView ivBuyLebi, @NonNull ImageView ivChip, @NonNull ImageView ivCollection,
      @NonNull ImageView ivDz, @NonNull ImageView ivFreeHb, @NonNull ImageView ivGgsk,
      @NonNull ImageView ivGo, @NonNull ImageView ivLeft, @NonNull ImageView ivLimitClose,
      @NonNull ImageView ivLimitImage, @NonNull ImageView ivLock, @NonNull ImageView ivMenuDown,
      @NonNull ImageView ivMusic, @NonNull ImageView ivPlayRule, @NonNull ImageView ivQipao,
      @NonNull ImageView ivReadyGo, @NonNull ImageView ivReconmend, @NonNull ImageView ivRight,
      @NonNull ImageView ivSettle, @NonNull ImageView ivTutorial, @NonNull ImageView ivUp,
      @NonNull ImageView ivWelfare, @NonNull ImageView ivWelfrareClose,
      @NonNull LottieAnimationView laLeft, @NonNull LottieAnimationView laRight,
      @NonNull ShapeView limitView, @NonNull ConstraintLayout llBottom1,
      @NonNull LottieAnimationView lottieChip, @NonNull LottieAnimationView lottieChipStar,
      @NonNull LottieAnimationView lottieGame, @NonNull CusImageView preview,
      @NonNull ProgressBar progressText, @NonNull ConstraintLayout rlBottom2,
      @NonNull ImageView rlCatchDoll, @NonNull RecyclerView rvPeople,
      @NonNull CircleClock settleClock, @NonNull Space spAddressBottom,
      @NonNull Space spAddressTop, @NonNull Space spBottom, @NonNull Space spBottom2,
      @NonNull Space spLimit, @NonNull ShapeText stCatchCount, @NonNull ShapeText stFreeHb,
      @NonNull ShapeText stGaming, @NonNull ShapeText stSummerTips, @NonNull ShapeText stXkj,
      @NonNull ShapeView svAddress, @NonNull ImageView svBottom, @NonNull ShapeView svMenuDown,
      @NonNull AutoToolbar toolbar, @NonNull ExpandTextView tvAnnounce,
      @NonNull AppCompatTextView tvBaojia, @NonNull TextView tvCatchCount,
      @NonNull TextView tvCatchEnd, @NonNull TextView tvChipCount, @NonNull TextView tvCoin,
      @NonNull TextView tvDollName, @NonNull TextView tvGaming, @NonNull TextView tvLimitCount,
      @NonNull ShapeText tvLock, @NonNull ShapeText tvMachineDownTip,
      @NonNull TextView tvPeopleName, @NonNull ShapeText tvPoint, @NonNull ShapeText tvRevive,
      @NonNull ShapeText tvRoomNum, @NonNull TextView tvTimeOut,
      @NonNull TextView tvWelfareBottom, @NonNull TextView tvWelfareTop,
      @NonNull TextView tvYue, @NonNull TXCloudVideoView txVideoView,
      @NonNull View vAddressStub, @NonNull View vBgGuide, @NonNull TextView vBgGuide2,
      @NonNull View vYueStub) {
    // Plain assignments with no checks. That no value is null is guaranteed by bind, not checked
    // here.
    this.rootView = rootView;
    this.baoClipWindow = baoClipWindow;
    this.chipBase = chipBase;
    this.chipImg = chipImg;
    this.chipTitle = chipTitle;
    this.civImg = civImg;
    this.clAddress = clAddress;
    this.clChip = clChip;
    this.clMenu = clMenu;
    this.clPeople = clPeople;
    this.clTitle = clTitle;
    this.clWelfare = clWelfare;
    this.clockFrame = clockFrame;
    this.consLimitBuy = consLimitBuy;
    this.cvAvatar = cvAvatar;
    this.frameCatch = frameCatch;
    this.ivAddressButton = ivAddressButton;
    this.ivAddressClose = ivAddressClose;
    this.ivAddressPress = ivAddressPress;
    this.ivAddressTip = ivAddressTip;
    this.ivApply = ivApply;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.ivBottomTips = ivBottomTips;
    this.ivBuyLebi = ivBuyLebi;
    this.ivChip = ivChip;
    this.ivCollection = ivCollection;
    this.ivDz = ivDz;
    this.ivFreeHb = ivFreeHb;
    this.ivGgsk = ivGgsk;
    this.ivGo = ivGo;
    this.ivLeft = ivLeft;
    this.ivLimitClose = ivLimitClose;
    this.ivLimitImage = ivLimitImage;
    this.ivLock = ivLock;
    this.ivMenuDown = ivMenuDown;
    this.ivMusic = ivMusic;
    this.ivPlayRule = ivPlayRule;
    this.ivQipao = ivQipao;
    this.ivReadyGo = ivReadyGo;
    this.ivReconmend = ivReconmend;
    this.ivRight = ivRight;
    this.ivSettle = ivSettle;
    this.ivTutorial = ivTutorial;
    this.ivUp = ivUp;
    this.ivWelfare = ivWelfare;
    this.ivWelfrareClose = ivWelfrareClose;
    this.laLeft = laLeft;
    this.laRight = laRight;
    this.limitView = limitView;
    this.llBottom1 = llBottom1;
    this.lottieChip = lottieChip;
    this.lottieChipStar = lottieChipStar;
    this.lottieGame = lottieGame;
    this.preview = preview;
    this.progressText = progressText;
    this.rlBottom2 = rlBottom2;
    this.rlCatchDoll = rlCatchDoll;
    this.rvPeople = rvPeople;
    this.settleClock = settleClock;
    this.spAddressBottom = spAddressBottom;
    this.spAddressTop = spAddressTop;
    this.spBottom = spBottom;
    this.spBottom2 = spBottom2;
    this.spLimit = spLimit;
    this.stCatchCount = stCatchCount;
    this.stFreeHb = stFreeHb;
    this.stGaming = stGaming;
    this.stSummerTips = stSummerTips;
    this.stXkj = stXkj;
    this.svAddress = svAddress;
    this.svBottom = svBottom;
    this.svMenuDown = svMenuDown;
    this.toolbar = toolbar;
    this.tvAnnounce = tvAnnounce;
    this.tvBaojia = tvBaojia;
    this.tvCatchCount = tvCatchCount;
    this.tvCatchEnd = tvCatchEnd;
    this.tvChipCount = tvChipCount;
    this.tvCoin = tvCoin;
    this.tvDollName = tvDollName;
    this.tvGaming = tvGaming;
    this.tvLimitCount = tvLimitCount;
    this.tvLock = tvLock;
    this.tvMachineDownTip = tvMachineDownTip;
    this.tvPeopleName = tvPeopleName;
    this.tvPoint = tvPoint;
    this.tvRevive = tvRevive;
    this.tvRoomNum = tvRoomNum;
    this.tvTimeOut = tvTimeOut;
    this.tvWelfareBottom = tvWelfareBottom;
    this.tvWelfareTop = tvWelfareTop;
    this.tvYue = tvYue;
    this.txVideoView = txVideoView;
    this.vAddressStub = vAddressStub;
    this.vBgGuide = vBgGuide;
    this.vBgGuide2 = vBgGuide2;
    this.vYueStub = vYueStub;
  }

  /**
   * Returns the same root object on every call. For a binding made by inflate this is the layout's
   * own top view, never the parent passed in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the layout_ attributes on the root tag
   * are not turned into LayoutParams, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FrWawaRoomMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call below
   * throws NullPointerException. When it is false, parent may be null and is only used for layout
   * parameters.
   */
  @NonNull
  public static FrWawaRoomMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToRoot false still lets the parent build LayoutParams
    // from the root tag's layout_ attributes. It also makes inflate return the layout's own root
    // rather than parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fr_wawa_room_main, parent, false);
    if (attachToParent) {
      // Adding the view here has the same effect on the tree as attaching during inflation, while
      // root still refers to the layout view. For example, inflate(inflater, container, true) adds
      // the tree as container's last child, and getRoot() returns the ConstraintLayout, not
      // container.
      parent.addView(root);
    }
    // bind runs after addView. So when attachToParent is true and a required id is missing, the
    // exception comes after the view has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree, not only one made by inflate. The given view must be a
   * ConstraintLayout, and every required id must be found under it.
   */
  @NonNull
  public static FrWawaRoomMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // The success path returns from inside the labeled block. So the code after the block runs
    // only after a break, with id holding the id of the lookup that failed.
    missingId: {
      // The order of lookups decides which id gets reported when several are missing. For example,
      // if both cl_chip and iv_go are absent, cl_chip is checked first, the error names cl_chip,
      // and iv_go is never looked up.
      id = R.id.bao_clip_window;
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment.
      // A view with this id but of another class throws ClassCastException here rather than the
      // missing-view error.
      ConstraintLayout baoClipWindow = ViewBindings.findChildViewById(rootView, id);
      if (baoClipWindow == null) {
        break missingId;
      }

      id = R.id.chip_base;
      // Typed as View, so any view with this id passes the check. The null test guards only
      // against the id being absent.
      View chipBase = ViewBindings.findChildViewById(rootView, id);
      if (chipBase == null) {
        break missingId;
      }

      id = R.id.chip_img;
      CusImageView chipImg = ViewBindings.findChildViewById(rootView, id);
      if (chipImg == null) {
        break missingId;
      }

      id = R.id.chip_title;
      View chipTitle = ViewBindings.findChildViewById(rootView, id);
      if (chipTitle == null) {
        break missingId;
      }

      id = R.id.civ_img;
      ShapeImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_chip;
      ConstraintLayout clChip = ViewBindings.findChildViewById(rootView, id);
      if (clChip == null) {
        break missingId;
      }

      id = R.id.cl_menu;
      ConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      id = R.id.cl_people;
      ConstraintLayout clPeople = ViewBindings.findChildViewById(rootView, id);
      if (clPeople == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_welfare;
      ConstraintLayout clWelfare = ViewBindings.findChildViewById(rootView, id);
      if (clWelfare == null) {
        break missingId;
      }

      id = R.id.clock_frame;
      ConstraintLayout clockFrame = ViewBindings.findChildViewById(rootView, id);
      if (clockFrame == null) {
        break missingId;
      }

      id = R.id.cons_limit_buy;
      ConstraintLayout consLimitBuy = ViewBindings.findChildViewById(rootView, id);
      if (consLimitBuy == null) {
        break missingId;
      }

      id = R.id.cv_avatar;
      CircleImageView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.frame_catch;
      // FrameLayout is the only frame container bound here; its children are not given fields
      // unless they have their own ids in this list.
      FrameLayout frameCatch = ViewBindings.findChildViewById(rootView, id);
      if (frameCatch == null) {
        break missingId;
      }

      id = R.id.iv_address_button;
      ImageView ivAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressButton == null) {
        break missingId;
      }

      id = R.id.iv_address_close;
      ImageView ivAddressClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressClose == null) {
        break missingId;
      }

      id = R.id.iv_address_press;
      // Typed as View, so this id passes whatever class the layout gives it. Only its presence is
      // checked.
      View ivAddressPress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressPress == null) {
        break missingId;
      }

      id = R.id.iv_address_tip;
      ImageView ivAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressTip == null) {
        break missingId;
      }

      id = R.id.iv_apply;
      ImageView ivApply = ViewBindings.findChildViewById(rootView, id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_bottom_tips;
      ImageView ivBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTips == null) {
        break missingId;
      }

      id = R.id.iv_buy_lebi;
      ImageView ivBuyLebi = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyLebi == null) {
        break missingId;
      }

      id = R.id.iv_chip;
      ImageView ivChip = ViewBindings.findChildViewById(rootView, id);
      if (ivChip == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_dz;
      ImageView ivDz = ViewBindings.findChildViewById(rootView, id);
      if (ivDz == null) {
        break missingId;
      }

      id = R.id.iv_free_hb;
      ImageView ivFreeHb = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeHb == null) {
        break missingId;
      }

      id = R.id.iv_ggsk;
      ImageView ivGgsk = ViewBindings.findChildViewById(rootView, id);
      if (ivGgsk == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_limit_close;
      ImageView ivLimitClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitClose == null) {
        break missingId;
      }

      id = R.id.iv_limit_image;
      ImageView ivLimitImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitImage == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_menu_down;
      ImageView ivMenuDown = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuDown == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_play_rule;
      ImageView ivPlayRule = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayRule == null) {
        break missingId;
      }

      id = R.id.iv_qipao;
      ImageView ivQipao = ViewBindings.findChildViewById(rootView, id);
      if (ivQipao == null) {
        break missingId;
      }

      id = R.id.iv_ready_go;
      ImageView ivReadyGo = ViewBindings.findChildViewById(rootView, id);
      if (ivReadyGo == null) {
        break missingId;
      }

      id = R.id.iv_reconmend;
      ImageView ivReconmend = ViewBindings.findChildViewById(rootView, id);
      if (ivReconmend == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_settle;
      ImageView ivSettle = ViewBindings.findChildViewById(rootView, id);
      if (ivSettle == null) {
        break missingId;
      }

      id = R.id.iv_tutorial;
      ImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.iv_welfare;
      ImageView ivWelfare = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfare == null) {
        break missingId;
      }

      id = R.id.iv_welfrare_close;
      ImageView ivWelfrareClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfrareClose == null) {
        break missingId;
      }

      id = R.id.la_left;
      LottieAnimationView laLeft = ViewBindings.findChildViewById(rootView, id);
      if (laLeft == null) {
        break missingId;
      }

      id = R.id.la_right;
      LottieAnimationView laRight = ViewBindings.findChildViewById(rootView, id);
      if (laRight == null) {
        break missingId;
      }

      id = R.id.limit_view;
      ShapeView limitView = ViewBindings.findChildViewById(rootView, id);
      if (limitView == null) {
        break missingId;
      }

      id = R.id.ll_bottom1;
      ConstraintLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.lottie_chip;
      LottieAnimationView lottieChip = ViewBindings.findChildViewById(rootView, id);
      if (lottieChip == null) {
        break missingId;
      }

      id = R.id.lottie_chip_star;
      LottieAnimationView lottieChipStar = ViewBindings.findChildViewById(rootView, id);
      if (lottieChipStar == null) {
        break missingId;
      }

      id = R.id.lottie_game;
      LottieAnimationView lottieGame = ViewBindings.findChildViewById(rootView, id);
      if (lottieGame == null) {
        break missingId;
      }

      id = R.id.preview;
      CusImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.progress_text;
      // Cast to ProgressBar. If the layout declares a plain TextView under progress_text, this
      // line throws ClassCastException.
      ProgressBar progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.rl_bottom2;
      ConstraintLayout rlBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom2 == null) {
        break missingId;
      }

      id = R.id.rl_catch_doll;
      ImageView rlCatchDoll = ViewBindings.findChildViewById(rootView, id);
      if (rlCatchDoll == null) {
        break missingId;
      }

      id = R.id.rv_people;
      RecyclerView rvPeople = ViewBindings.findChildViewById(rootView, id);
      if (rvPeople == null) {
        break missingId;
      }

      id = R.id.settle_clock;
      CircleClock settleClock = ViewBindings.findChildViewById(rootView, id);
      if (settleClock == null) {
        break missingId;
      }

      id = R.id.sp_address_bottom;
      // This assignment and the four Space lookups after it fail with ClassCastException, not the
      // missing-view error, if the layout uses a different Space class from the imported one.
      Space spAddressBottom = ViewBindings.findChildViewById(rootView, id);
      if (spAddressBottom == null) {
        break missingId;
      }

      id = R.id.sp_address_top;
      Space spAddressTop = ViewBindings.findChildViewById(rootView, id);
      if (spAddressTop == null) {
        break missingId;
      }

      id = R.id.sp_bottom;
      Space spBottom = ViewBindings.findChildViewById(rootView, id);
      if (spBottom == null) {
        break missingId;
      }

      id = R.id.sp_bottom2;
      Space spBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (spBottom2 == null) {
        break missingId;
      }

      id = R.id.sp_limit;
      Space spLimit = ViewBindings.findChildViewById(rootView, id);
      if (spLimit == null) {
        break missingId;
      }

      id = R.id.st_catch_count;
      ShapeText stCatchCount = ViewBindings.findChildViewById(rootView, id);
      if (stCatchCount == null) {
        break missingId;
      }

      id = R.id.st_free_hb;
      ShapeText stFreeHb = ViewBindings.findChildViewById(rootView, id);
      if (stFreeHb == null) {
        break missingId;
      }

      id = R.id.st_gaming;
      ShapeText stGaming = ViewBindings.findChildViewById(rootView, id);
      if (stGaming == null) {
        break missingId;
      }

      id = R.id.st_summer_tips;
      ShapeText stSummerTips = ViewBindings.findChildViewById(rootView, id);
      if (stSummerTips == null) {
        break missingId;
      }

      id = R.id.st_xkj;
      ShapeText stXkj = ViewBindings.findChildViewById(rootView, id);
      if (stXkj == null) {
        break missingId;
      }

      id = R.id.sv_address;
      ShapeView svAddress = ViewBindings.findChildViewById(rootView, id);
      if (svAddress == null) {
        break missingId;
      }

      id = R.id.sv_bottom;
      // sv_bottom is looked up as an ImageView, so a ShapeView-typed tag here would only pass if
      // that class extends ImageView.
      ImageView svBottom = ViewBindings.findChildViewById(rootView, id);
      if (svBottom == null) {
        break missingId;
      }

      id = R.id.sv_menu_down;
      ShapeView svMenuDown = ViewBindings.findChildViewById(rootView, id);
      if (svMenuDown == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_announce;
      ExpandTextView tvAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounce == null) {
        break missingId;
      }

      id = R.id.tv_baojia;
      AppCompatTextView tvBaojia = ViewBindings.findChildViewById(rootView, id);
      if (tvBaojia == null) {
        break missingId;
      }

      id = R.id.tv_catch_count;
      TextView tvCatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCatchCount == null) {
        break missingId;
      }

      id = R.id.tv_catch_end;
      TextView tvCatchEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvCatchEnd == null) {
        break missingId;
      }

      id = R.id.tv_chip_count;
      TextView tvChipCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChipCount == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.tv_gaming;
      TextView tvGaming = ViewBindings.findChildViewById(rootView, id);
      if (tvGaming == null) {
        break missingId;
      }

      id = R.id.tv_limit_count;
      TextView tvLimitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitCount == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      ShapeText tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_machine_down_tip;
      ShapeText tvMachineDownTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineDownTip == null) {
        break missingId;
      }

      id = R.id.tv_people_name;
      TextView tvPeopleName = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      ShapeText tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_revive;
      ShapeText tvRevive = ViewBindings.findChildViewById(rootView, id);
      if (tvRevive == null) {
        break missingId;
      }

      id = R.id.tv_room_num;
      ShapeText tvRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNum == null) {
        break missingId;
      }

      id = R.id.tv_time_out;
      TextView tvTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOut == null) {
        break missingId;
      }

      id = R.id.tv_welfare_bottom;
      TextView tvWelfareBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareBottom == null) {
        break missingId;
      }

      id = R.id.tv_welfare_top;
      TextView tvWelfareTop = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareTop == null) {
        break missingId;
      }

      id = R.id.tv_yue;
      TextView tvYue = ViewBindings.findChildViewById(rootView, id);
      if (tvYue == null) {
        break missingId;
      }

      id = R.id.tx_video_view;
      // The video view is found the same way as the others. A missing tx_video_view stops the
      // whole binding, even though every earlier view was found.
      TXCloudVideoView txVideoView = ViewBindings.findChildViewById(rootView, id);
      if (txVideoView == null) {
        break missingId;
      }

      id = R.id.v_address_stub;
      View vAddressStub = ViewBindings.findChildViewById(rootView, id);
      if (vAddressStub == null) {
        break missingId;
      }

      id = R.id.v_bg_guide;
      View vBgGuide = ViewBindings.findChildViewById(rootView, id);
      if (vBgGuide == null) {
        break missingId;
      }

      id = R.id.v_bg_guide2;
      // Cast to TextView even though the neighbouring guide view is plain View, so the layout must
      // give v_bg_guide2 a TextView or a subclass.
      TextView vBgGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (vBgGuide2 == null) {
        break missingId;
      }

      id = R.id.v_yue_stub;
      // Last lookup. Only if this one also succeeds does control reach the constructor call below.
      View vYueStub = ViewBindings.findChildViewById(rootView, id);
      if (vYueStub == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view. The cast of rootView happens only
      // here, after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child id was found. If any child is missing, the
      // NullPointerException below is thrown first.
      return new FrWawaRoomMainBinding((ConstraintLayout) rootView, baoClipWindow, chipBase,
          chipImg, chipTitle, civImg, clAddress, clChip, clMenu, clPeople, clTitle, clWelfare,
          clockFrame, consLimitBuy, cvAvatar, frameCatch, ivAddressButton, ivAddressClose,
          ivAddressPress, ivAddressTip, ivApply, ivBack, ivBottom, ivBottomTips, ivBuyLebi, ivChip,
          ivCollection, ivDz, ivFreeHb, ivGgsk, ivGo, ivLeft, ivLimitClose, ivLimitImage, ivLock,
          ivMenuDown, ivMusic, ivPlayRule, ivQipao, ivReadyGo, ivReconmend, ivRight, ivSettle,
          ivTutorial, ivUp, ivWelfare, ivWelfrareClose, laLeft, laRight, limitView, llBottom1,
          lottieChip, lottieChipStar, lottieGame, preview, progressText, rlBottom2, rlCatchDoll,
          rvPeople, settleClock, spAddressBottom, spAddressTop, spBottom, spBottom2, spLimit,
          stCatchCount, stFreeHb, stGaming, stSummerTips, stXkj, svAddress, svBottom, svMenuDown,
          toolbar, tvAnnounce, tvBaojia, tvCatchCount, tvCatchEnd, tvChipCount, tvCoin, tvDollName,
          tvGaming, tvLimitCount, tvLock, tvMachineDownTip, tvPeopleName, tvPoint, tvRevive,
          tvRoomNum, tvTimeOut, tvWelfareBottom, tvWelfareTop, tvYue, txVideoView, vAddressStub,
          vBgGuide, vBgGuide2, vYueStub);
    }
    // getResourceName turns the int id into its full resource name, package:type/entry. For
    // example, a missing tv_coin gives a name ending in ":id/tv_coin". Since id always holds an
    // R.id constant of this app, the name resolves.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned. The caller gets a NullPointerException whose message names
    // the first missing view, and views found before it are not exposed anywhere.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
