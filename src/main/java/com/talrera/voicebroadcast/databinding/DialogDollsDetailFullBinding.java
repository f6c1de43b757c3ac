/*
 * Gives typed access to the views of the full-screen doll detail layout, so callers do not look up
 * ids themselves. Either inflate overload inflates the layout resource and passes the root to
 * bind; bind can also be called on a root that was inflated elsewhere. bind finds the twelve child
 * views in a fixed order and throws on the first one that is absent, so a binding that gets built
 * never holds a null field. The binding keeps only these final references and no other state, and
 * getRoot returns the ConstraintLayout to place in a dialog or parent.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talrera.view.ComposeTextView;
import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 娃娃详情(铺满屏幕)
 */
public final class DialogDollsDetailFullBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final View bottom;

  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ComposeTextView ctvCoin;

  @NonNull
  public final MagicIndicator indicatorBottom;

  /**
   * This Space and spaceBottom use the androidx.legacy class, not android.widget.Space, so the
   * layout must declare that exact class or the typed assignment in bind throws.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeText tvPoint;

  @NonNull
  public final View vClose;

  @NonNull
  public final ViewPager vpDolls;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogDollsDetailFullBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull View bottom, @NonNull CusImageView civImg, @NonNull ImageView close,
      @NonNull ComposeTextView ctvCoin, @NonNull MagicIndicator indicatorBottom,
      @NonNull Space space, @NonNull Space spaceBottom, @NonNull TextView tvName,
      @NonNull ShapeText tvPoint, @NonNull View vClose, @NonNull ViewPager vpDolls) {
    this.rootView = rootView;
    this.base = base;
    this.bottom = bottom;
    this.civImg = civImg;
    this.close = close;
    this.ctvCoin = ctvCoin;
    this.indicatorBottom = indicatorBottom;
    this.space = space;
    this.spaceBottom = spaceBottom;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.vClose = vClose;
    this.vpDolls = vpDolls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element have no container to
   * resolve against until the caller adds the root somewhere.
   */
  @NonNull
  public static DialogDollsDetailFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDollsDetailFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attach set to true it would return the parent
    // instead of the layout root, and bind would then search the wrong view; passing parent still
    // lets it build layout params for the root.
    View root = inflater.inflate(R.layout.dialog_dolls_detail_full, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in declaration order, so only the first missing one is named: if both
   * civ_img and vp_dolls are absent, the message names civ_img.
   */
  @NonNull
  public static DialogDollsDetailFullBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.base;
      // findChildViewById searches only the descendants of rootView, and its generic result is
      // cast at this assignment, so a view of another class throws ClassCastException here instead
      // of yielding null.
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.civ_img;
      CusImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ctv_coin;
      ComposeTextView ctvCoin = ViewBindings.findChildViewById(rootView, id);
      if (ctvCoin == null) {
        break missingId;
      }

      id = R.id.indicator_bottom;
      MagicIndicator indicatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBottom == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      ShapeText tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.v_close;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.vp_dolls;
      ViewPager vpDolls = ViewBindings.findChildViewById(rootView, id);
      if (vpDolls == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null.
      return new DialogDollsDetailFullBinding((ConstraintLayout) rootView, base, bottom, civImg,
          close, ctvCoin, indicatorBottom, space, spaceBottom, tvName, tvPoint, vClose, vpDolls);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
