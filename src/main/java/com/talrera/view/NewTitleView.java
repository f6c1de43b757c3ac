/*
 * A title bar view: it inflates a fixed layout into itself and keeps references to a back image, a
 * title that shows as text or an image, and a right-hand button that shows as text or an image.
 * Each constructor runs the same setup, so every setter can be called right after construction.
 * The paired setters toggle visibility so only one view of each pair shows. Callers attach click
 * listeners through the setters, or reach the right-hand views directly through the getters.
 */
package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talrera.module.app.App;
import com.ruibin.szqq.R;

public class NewTitleView extends LinearLayout {
    private RelativeLayout titleLayout;
    private ImageView backImage;
    private TextView titleText;
    private ImageView titleImage;
    private TextView rightTextButton;
    private ImageButton rightImageButton;

    public NewTitleView(Context context) {
        super(context);
        initViews();
    }

    public NewTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NewTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflation attaches the layout to this view, so findViewById searches the new children; an id
     * absent from the layout leaves its field null. It uses App.mContext rather than the context
     * given to the constructor.
     */
    private void initViews() {
        LayoutInflater.from(App.mContext).inflate(R.layout.jd, this);
        titleLayout = findViewById(R.id.yj);
        backImage = findViewById(R.id.d_);
        titleText = findViewById(R.id.aaz);
        titleImage = findViewById(R.id.qd);
        rightTextButton = findViewById(R.id.a7v);
        rightImageButton = findViewById(R.id.de);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden back image also gives up its space in the layout.
     */
    public void setBackIsVisible(boolean visible) {
        if (visible) {
            backImage.setVisibility(VISIBLE);
        } else {
            backImage.setVisibility(GONE);
        }
    }

    /**
     * The right slot shows one view at a time: setRightButtonText("Save") followed by this call
     * leaves only the image visible.
     */
    public void setRightButtonImage(int id) {
        rightTextButton.setVisibility(GONE);
        rightImageButton.setVisibility(VISIBLE);
        rightImageButton.setImageResource(id);
    }

    public void setRightButtonText(String text) {
        rightImageButton.setVisibility(GONE);
        rightTextButton.setVisibility(VISIBLE);
        rightTextButton.setText(text);
    }

    /**
     * The title pair works the same way: the most recent setTitleImage or setTitleText call
     * decides which view shows.
     */
    public void setTitleImage(int resId) {
        titleText.setVisibility(GONE);
        titleImage.setVisibility(VISIBLE);
        titleImage.setImageResource(resId);
    }

    public void setTitleText(int resId) {
        titleImage.setVisibility(GONE);
        titleText.setVisibility(VISIBLE);
        titleText.setText(resId);
    }

    public void setTitleText(String titleText) {
        titleImage.setVisibility(GONE);
        this.titleText.setVisibility(VISIBLE);
        this.titleText.setText(titleText);
    }

    /**
     * The returned views are the live children, so changes made through them bypass the visibility
     * toggling above.
     */
    public ImageButton getRightEditOrSaveBtn() {
        return rightImageButton;
    }

    public TextView getRightEditOrSaveTextView() {
        return rightTextButton;
    }

    /**
     * Only the back image receives this listener, not the whole bar.
     */
    public void setBackOnListener(OnClickListener listener) {
        backImage.setOnClickListener(listener);
    }

    public void setBtnBackBackGround(int id) {
        backImage.setBackgroundResource(id);
    }

    public void setRightImageButtonOnClickListener(OnClickListener listener) {
        rightImageButton.setOnClickListener(listener);
    }

    public void setRightTextButtonColor(int color) {
        rightTextButton.setTextColor(color);
    }

    public void setRightTextButtonOnClickListener(OnClickListener listener) {
        rightTextButton.setOnClickListener(listener);
    }

    public void setTitleBackground(int color) {
        titleLayout.setBackgroundResource(color);
    }

    public void setTitleTextColor(int color) {
        titleText.setTextColor(color);
    }
}
