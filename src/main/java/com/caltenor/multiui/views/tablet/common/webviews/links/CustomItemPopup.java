/*
 * Builds one touchable popup entry from an inflated layout that holds a text label, an icon and a
 * background container. A touch-down on the background switches the entry to its selected colors
 * and icon. It then reports to the PopupNavigationBarInterface listener with the numeric action,
 * or with the label text for action 2. Any later touch event restores the unselected look. The
 * colors and icons are plain fields that callers supply through setters after construction.
 */
package com.caltenor.multiui.views.tablet.common.webviews.links;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltenor.multiui.R;

public class CustomItemPopup extends LinearLayout {

    /**
     * Stays null with the XML constructor, so setListener must run before the first touch or the
     * touch handler throws a NullPointerException.
     */
    private PopupNavigationBarInterface listener;
    private TextView mTvText;
    /**
     * Selects which callback a touch fires and defaults to 0 with the XML constructor. The field
     * is read only when a touch arrives, so setAction takes effect on the next touch.
     */
    private int action;

    private Typeface typeface;

    private ImageView mIvIcon;
    private LinearLayout mLlBackground;

    /**
     * These are passed straight to setBackgroundColor and setTextColor, so the four color fields
     * hold color values. The two image fields hold drawable resource ids for setImageResource.
     */
    private int idColorBackgroundSelected;
    private int idColorBackgroundUnSelected;
    private int idColorTextSelected;
    private int idColorTextUnSelected;
    private int idImageSelected;
    private int idImageUnSelected;

    public CustomItemPopup(Context context, String text, PopupNavigationBarInterface listener, int action) {
        super(context);
        this.listener = listener;
        this.action = action;
        initView(text);
    }

    public CustomItemPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView("");
    }

    private void initView(String text) {
        LayoutInflater inflater = (LayoutInflater) getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.custom_item_popup, this);
        mTvText = (TextView) this.findViewById(R.id.tvText);
        mIvIcon = (ImageView) this.findViewById(R.id.ivIcon);
        mLlBackground = (LinearLayout) this.findViewById(R.id.llBackground);
        initListeners();
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/NeoSansIntel.ttf");
        mTvText.setText(text);
        mTvText.setTypeface(typeface);
        // Runs before any setter can be called, so the color and image fields are still 0 here.
        // Calling setText after the setters reapplies the configured unselected look.
        hideItemPressed();
    }

    private void initListeners() {
        mLlBackground.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press itself fires the callback, so one gesture triggers at most one
                // call. Move, up and cancel events all fall through and restore the unselected
                // look.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showItemPressed();
                    // Action 2 passes the item's text instead of the action code
                    if (action == 2) {
                        listener.callLessonMethod(mTvText.getText().toString());
                    } else {
                        listener.callMethod(action);
                    }
                } else {
                    hideItemPressed();
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still receives it.
                return false;
            }
        });
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setListener(PopupNavigationBarInterface listener) {
        this.listener = listener;
    }

    /**
     * Also resets the entry to its unselected colors and icon, which is how values supplied
     * through the setters first become visible.
     */
    public void setText(String text) {
        mTvText.setText(text);
        hideItemPressed();
    }

    private void showItemPressed() {
        mLlBackground.setBackgroundColor(idColorBackgroundSelected);
        mTvText.setTextColor(idColorTextSelected);
        mIvIcon.setImageResource(idImageSelected);
    }

    private void hideItemPressed() {
        mLlBackground.setBackgroundColor(idColorBackgroundUnSelected);
        mTvText.setTextColor(idColorTextUnSelected);
        mIvIcon.setImageResource(idImageUnSelected);
    }

    public int getIdColorBackgroundSelected() {
        return idColorBackgroundSelected;
    }

    public void setIdColorBackgroundSelected(int idColorBackgroundSelected) {
        this.idColorBackgroundSelected = idColorBackgroundSelected;
    }

    public int getIdColorBackgroundUnSelected() {
        return idColorBackgroundUnSelected;
    }

    public void setIdColorBackgroundUnSelected(int idColorBackgroundUnSelected) {
        this.idColorBackgroundUnSelected = idColorBackgroundUnSelected;
    }

    public int getIdColorTextSelected() {
        return idColorTextSelected;
    }

    public void setIdColorTextSelected(int idColorTextSelected) {
        this.idColorTextSelected = idColorTextSelected;
    }

    public int getIdColorTextUnSelected() {
        return idColorTextUnSelected;
    }

    public void setIdColorTextUnSelected(int idColorTextUnSelected) {
        this.idColorTextUnSelected = idColorTextUnSelected;
    }

    public int getIdImageSelected() {
        return idImageSelected;
    }

    public void setIdImageSelected(int idImageSelected) {
        this.idImageSelected = idImageSelected;
    }

    public int getIdImageUnSelected() {
        return idImageUnSelected;
    }

    public void setIdImageUnSelected(int idImageUnSelected) {
        this.idImageUnSelected = idImageUnSelected;
    }

    /**
     * Returns the label as shown, which is also the string that callLessonMethod receives for
     * action 2.
     */
    public String getText() {
        return mTvText.getText().toString();
    }
}
