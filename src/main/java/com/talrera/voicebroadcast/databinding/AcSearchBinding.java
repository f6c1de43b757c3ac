/*
 * Inflating R.layout.ac_search and binding it resolves eleven child views by ID in a fixed order
 * and exposes them as final fields. bind() is the single path, so a binding either has every view
 * or is never built. Fields typed View offer only View methods; the rest carry their concrete
 * widget types.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruibin.szqq.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the views of R.layout.ac_search, whose root is a ConstraintLayout.
 */
public final class AcSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so any widget type at cl_history is accepted.
   */
  @NonNull
  public final View clHistory;

  /**
   * A view of another class at tag_flow makes the lookup's generic assignment throw
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * Typed EditText, so a plain TextView at et_search fails the bind with ClassCastException.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final View ivClearContent;

  @NonNull
  public final View scContent;

  @NonNull
  public final View ivDelete;

  @NonNull
  public final View tvCancel;

  /**
   * tv_search_null must be a TextView or a subclass for bind() to succeed.
   */
  @NonNull
  public final TextView tvSearchNull;

  @NonNull
  public final View ivRecommendTip;

  /**
   * Private: only bind() calls it, after every lookup has succeeded, so no field is ever null.
   */
  private AcSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View clHistory,
      @NonNull TagFlowLayout tagFlow, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvRecommend, @NonNull EditText etSearch, @NonNull View ivClearContent,
      @NonNull View scContent, @NonNull View ivDelete, @NonNull View tvCancel,
      @NonNull TextView tvSearchNull, @NonNull View ivRecommendTip) {
    this.rootView = rootView;
    this.clHistory = clHistory;
    this.tagFlow = tagFlow;
    this.rvList = rvList;
    this.rvRecommend = rvRecommend;
    this.etSearch = etSearch;
    this.ivClearContent = ivClearContent;
    this.scContent = scContent;
    this.ivDelete = ivDelete;
    this.tvCancel = tvCancel;
    this.tvSearchNull = tvSearchNull;
    this.ivRecommendTip = ivRecommendTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added if asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.ac_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSearchBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so the exception names the first one that is absent.
    int id;
    // Each lookup runs in order and breaks out of the labelled block on the first null, skipping
    // the rest; reaching the return means all eleven were found.
    missingId: {
      id = R.id.cl_history;
      // findChildViewById searches rootView's descendants, not rootView itself.
      View clHistory = ViewBindings.findChildViewById(rootView, id);
      if (clHistory == null) {
        break missingId;
      }

      id = R.id.tag_flow;
      TagFlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_content;
      View ivClearContent = ViewBindings.findChildViewById(rootView, id);
      if (ivClearContent == null) {
        break missingId;
      }

      id = R.id.sc_content;
      View scContent = ViewBindings.findChildViewById(rootView, id);
      if (scContent == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      View ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      View tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_null;
      TextView tvSearchNull = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNull == null) {
        break missingId;
      }

      id = R.id.iv_recommend_tip;
      View ivRecommendTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendTip == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a missing child is reported before a
      // wrong root type would be.
      return new AcSearchBinding((ConstraintLayout) rootView, clHistory, tagFlow, rvList,
          rvRecommend, etSearch, ivClearContent, scContent, ivDelete, tvCancel, tvSearchNull,
          ivRecommendTip);
    }
    // Only the first missing ID is reported: if both tag_flow and rv_list are absent, the message
    // names tag_flow, in Android's package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
