/*
 * Looks up each child view by id once and keeps it in a SparseArray. The setters for text, color,
 * visibility, images, ComposeTextView halves and listeners can then run on every bind without
 * repeating findViewById. The constructor's Context is passed to ImageUtil for URL loading.
 */
package com.talrera.module.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.talrera.util.image.ImageUtil;
import com.talrera.view.ComposeTextView;

/** ViewHolder of RecyclerAdapter: caches child views by id and sets them by id. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Held for the holder's whole life, for the ImageUtil calls.
     */
    private final Context context;
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int id) {
        // A cached null cannot be told apart from a miss, so a missing id is looked up again on
        // every call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: asking for the wrong view type throws ClassCastException at the caller's
        // assignment.
        return (T) view;
    }

    public void setText(@IdRes int id, CharSequence text) {
        // A missing id gives null here and a NullPointerException on setText.
        TextView tv = getView(id);
        tv.setText(text);
    }

    public void setTextColor(@IdRes int id, int color) {
        TextView tv = getView(id);
        tv.setTextColor(color);
    }

    /** Not visible: GONE. */
    public void setVisible(@IdRes int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Not visible: INVISIBLE, so the view keeps its space. */
    public void setVisibleNotGone(@IdRes int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setActivated(@IdRes int id, boolean activated) {
        getView(id).setActivated(activated);
    }

    public void setImageResource(@IdRes int id, int resId) {
        ImageView iv = getView(id);
        iv.setImageResource(resId);
    }

    public void setImageUrl(@IdRes int id, String url) {
        ImageUtil.loadInto(context, url, getView(id));
    }

    /** Loads at the view's own size. */
    public void setImageUrlQuick(@IdRes int id, String url) {
        ImageUtil.loadRVInto(context, url, getView(id));
    }

    public void setComposeText(@IdRes int id, String text) {
        ComposeTextView view = getView(id);
        view.setLeftText(text);
    }

    public void setComposeRightText(@IdRes int id, String text) {
        ComposeTextView view = getView(id);
        view.setRightText(text);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        // Sets the listener on the whole row, replacing any earlier one.
        itemView.setOnClickListener(listener);
    }

    public void setOnClickListener(@IdRes int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }

    public void setOnLongClickListener(@IdRes int id, View.OnLongClickListener listener) {
        getView(id).setOnLongClickListener(listener);
    }
}
