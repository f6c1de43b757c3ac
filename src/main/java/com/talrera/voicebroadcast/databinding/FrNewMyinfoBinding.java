/*
 * Holds direct references to the views of the fr_new_myinfo layout, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or passes an already inflated root straight to bind. bind looks up 28
 * child views by ID in a fixed order and only then builds the instance through the private
 * constructor, so every public field is set and non-null once an instance exists. If any ID is not
 * found, no instance is created and the exception names the first missing ID.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.DrawableIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances cannot be changed after creation: all 29 view fields are final and assigned once in
 * the private constructor, and bind is the only path that reaches that constructor.
 */
public final class FrNewMyinfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field keeps the type used by its lookup in bind. A view in the layout whose class
   * does not match that type fails in bind with ClassCastException, because the generic
   * findChildViewById result is cast at the assignment.
   */
  @NonNull
  public final DrawableIndicator bannerIndicator;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ImageView ivDefaultBanner;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivKefuArrow;

  @NonNull
  public final ImageView ivOrderArrow;

  @NonNull
  public final ImageView ivOrderIconTip;

  @NonNull
  public final ImageView ivPhoneArrow;

  @NonNull
  public final ImageView ivSettingArrow;

  @NonNull
  public final androidx.legacy.widget.Space spaceTop;

  @NonNull
  public final ShapeView svAddress;

  @NonNull
  public final ShapeView svBindPhone;

  @NonNull
  public final ShapeView svKefu;

  @NonNull
  public final ShapeView svSetting;

  @NonNull
  public final TextView tvAddrTip;

  @NonNull
  public final TextView tvBindTip;

  @NonNull
  public final TextView tvFahuo;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvKefuTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSettingTip;

  @NonNull
  public final TextView tvShouhuo;

  @NonNull
  public final TextView tvWancheng;

  @NonNull
  public final ShapeView viewEdit;

  @NonNull
  public final ShapeView viewOrder2;

  @NonNull
  public final View viewTopBg;

  /**
   * Stores the references without further checks, relying on bind having found every argument
   * first.
   */
  private FrNewMyinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableIndicator bannerIndicator, @NonNull BannerViewPager bannerViewPager,
      @NonNull CircleImageView civAvatar, @NonNull ImageView ivDefaultBanner,
      @NonNull ImageView ivEdit, @NonNull ImageView ivKefuArrow, @NonNull ImageView ivOrderArrow,
      @NonNull ImageView ivOrderIconTip, @NonNull ImageView ivPhoneArrow,
      @NonNull ImageView ivSettingArrow, @NonNull androidx.legacy.widget.Space spaceTop,
      @NonNull ShapeView svAddress, @NonNull ShapeView svBindPhone, @NonNull ShapeView svKefu,
      @NonNull ShapeView svSetting, @NonNull TextView tvAddrTip, @NonNull TextView tvBindTip,
      @NonNull TextView tvFahuo, @NonNull TextView tvId, @NonNull TextView tvKefuTip,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvSettingTip,
      @NonNull TextView tvShouhuo, @NonNull TextView tvWancheng, @NonNull ShapeView viewEdit,
      @NonNull ShapeView viewOrder2, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bannerViewPager = bannerViewPager;
    this.civAvatar = civAvatar;
    this.ivDefaultBanner = ivDefaultBanner;
    this.ivEdit = ivEdit;
    this.ivKefuArrow = ivKefuArrow;
    this.ivOrderArrow = ivOrderArrow;
    this.ivOrderIconTip = ivOrderIconTip;
    this.ivPhoneArrow = ivPhoneArrow;
    this.ivSettingArrow = ivSettingArrow;
    this.spaceTop = spaceTop;
    this.svAddress = svAddress;
    this.svBindPhone = svBindPhone;
    this.svKefu = svKefu;
    this.svSetting = svSetting;
    this.tvAddrTip = tvAddrTip;
    this.tvBindTip = tvBindTip;
    this.tvFahuo = tvFahuo;
    this.tvId = tvId;
    this.tvKefuTip = tvKefuTip;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSettingTip = tvSettingTip;
    this.tvShouhuo = tvShouhuo;
    this.tvWancheng = tvWancheng;
    this.viewEdit = viewEdit;
    this.viewOrder2 = viewOrder2;
    this.viewTopBg = viewTopBg;
  }

  /**
   * Returns the same object that bind received as rootView, as stored by the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller must add getRoot() to a container itself if
   * the layout is to be shown.
   */
  @NonNull
  public static FrNewMyinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrNewMyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent here only supplies layout params;
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fr_new_myinfo, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Runs the same lookups whether or not the root was just added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with descendants carrying all 28 IDs. For example, if only
   * iv_edit is absent, the first four lookups succeed, the fifth breaks out, the views already
   * found are discarded, and the exception names iv_edit's resource.
   */
  @NonNull
  public static FrNewMyinfoBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Every failed lookup jumps out of this labelled block to the single error path after it; the
    // return at its end is the only way out on success.
    missingId: {
      id = R.id.banner_indicator;
      DrawableIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.banner_viewPager;
      BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.iv_default_banner;
      ImageView ivDefaultBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultBanner == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_kefu_arrow;
      ImageView ivKefuArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivKefuArrow == null) {
        break missingId;
      }

      id = R.id.iv_order_arrow;
      ImageView ivOrderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderArrow == null) {
        break missingId;
      }

      id = R.id.iv_order_icon_tip;
      ImageView ivOrderIconTip = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderIconTip == null) {
        break missingId;
      }

      id = R.id.iv_phone_arrow;
      ImageView ivPhoneArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneArrow == null) {
        break missingId;
      }

      id = R.id.iv_setting_arrow;
      ImageView ivSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingArrow == null) {
        break missingId;
      }

      id = R.id.space_top;
      androidx.legacy.widget.Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.sv_address;
      ShapeView svAddress = ViewBindings.findChildViewById(rootView, id);
      if (svAddress == null) {
        break missingId;
      }

      id = R.id.sv_bind_phone;
      ShapeView svBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (svBindPhone == null) {
        break missingId;
      }

      id = R.id.sv_kefu;
      ShapeView svKefu = ViewBindings.findChildViewById(rootView, id);
      if (svKefu == null) {
        break missingId;
      }

      id = R.id.sv_setting;
      ShapeView svSetting = ViewBindings.findChildViewById(rootView, id);
      if (svSetting == null) {
        break missingId;
      }

      id = R.id.tv_addr_tip;
      TextView tvAddrTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrTip == null) {
        break missingId;
      }

      id = R.id.tv_bind_tip;
      TextView tvBindTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTip == null) {
        break missingId;
      }

      id = R.id.tv_fahuo;
      TextView tvFahuo = ViewBindings.findChildViewById(rootView, id);
      if (tvFahuo == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_kefu_tip;
      TextView tvKefuTip = ViewBindings.findChildViewById(rootView, id);
      if (tvKefuTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_setting_tip;
      TextView tvSettingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTip == null) {
        break missingId;
      }

      id = R.id.tv_shouhuo;
      TextView tvShouhuo = ViewBindings.findChildViewById(rootView, id);
      if (tvShouhuo == null) {
        break missingId;
      }

      id = R.id.tv_wancheng;
      TextView tvWancheng = ViewBindings.findChildViewById(rootView, id);
      if (tvWancheng == null) {
        break missingId;
      }

      id = R.id.view_edit;
      ShapeView viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      id = R.id.view_order2;
      ShapeView viewOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (viewOrder2 == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      // Typed as plain View, so a view of any class with this ID is accepted.
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new FrNewMyinfoBinding((ConstraintLayout) rootView, bannerIndicator, bannerViewPager,
          civAvatar, ivDefaultBanner, ivEdit, ivKefuArrow, ivOrderArrow, ivOrderIconTip,
          ivPhoneArrow, ivSettingArrow, spaceTop, svAddress, svBindPhone, svKefu, svSetting,
          tvAddrTip, tvBindTip, tvFahuo, tvId, tvKefuTip, tvName, tvPhone, tvSettingTip, tvShouhuo,
          tvWancheng, viewEdit, viewOrder2, viewTopBg);
    }
    // id still holds the ID of the failed lookup, because each break directly follows that
    // lookup's own assignment; getResourceName turns it into the package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so code that wants to catch a missing view must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
