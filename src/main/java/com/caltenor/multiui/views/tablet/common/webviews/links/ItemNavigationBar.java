/*
 * Builds one navigation bar entry from an inflated layout that holds a regular item row and a
 * search row, and shows the search row only when the item id is 7. Clicking the regular row or the
 * search button marks the entry selected and hands its id and background container to the
 * ItemNavigationBarInterface listener. setSelected swaps image, text color and background between
 * the configured selected values and fixed unselected ones. setText writes the same label into
 * both rows.
 */
package com.caltenor.multiui.views.tablet.common.webviews.links;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltenor.common.extension.ContextExtensionsKt;
import com.caltenor.multiui.R;

public class ItemNavigationBar extends LinearLayout {

    private ImageView mImage;
    private Context mContext;

    private LinearLayout mLlItem;
    private LinearLayout mLlSearch;

    private TextView mtvItem;
    private TextView mtvSearch;

    /**
     * Stays 0 with the XML constructor, which therefore never shows the search row. The first
     * constructor must assign it before init reads it for the id 7 check.
     */
    private int itemId;

    private boolean isSelected;

    private int idSelectedImage;
    private int idUnSelectedImage;
    /**
     * A value of -1 selects the default white box drawable when the entry is selected. The field
     * starts at 0, not -1, so the fallback applies only after setIdBackground(-1).
     */
    private int idBackground;
    private int idTextSelectedColor;
    /**
     * Holds the label text last passed to setText and is null until that call.
     */
    private String idText;

    private LinearLayout mLlBackground;

    private ItemNavigationBarInterface listener;

    private ImageButton mBtSearch;

    public ItemNavigationBar(Context context, int itemId, ItemNavigationBarInterface listener) {
        super(context);
        this.mContext = context;
        this.itemId = itemId;
        this.listener = listener;
        init();
    }

    public ItemNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.item_navigation_bar, this);
        mImage = (ImageView) this.findViewById(R.id.ivItem);
        mLlBackground = (LinearLayout) this.findViewById(R.id.llBackground);
        mBtSearch = (ImageButton) this.findViewById(R.id.btSearch);
        mtvItem = (TextView) this.findViewById(R.id.tvItem);
        mtvSearch = (TextView) this.findViewById(R.id.tvSearch);
        mLlItem = (LinearLayout) this.findViewById(R.id.llItem);
        mLlSearch = (LinearLayout) this.findViewById(R.id.llSearch);

        // Item 7 shows the search layout instead of the regular one
        if (7 == itemId) {
            mLlItem.setVisibility(View.GONE);
            mLlSearch.setVisibility(View.VISIBLE);
        }
        initListeners();
    }

    private void initListeners() {
        mLlItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(true);
                // Passes the background container rather than the clicked view, so both click
                // paths hand the listener the same view.
                listener.callPopUp(itemId, mLlBackground);
            }
        });

        mBtSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(true);
                listener.callPopUp(itemId, mLlBackground);
            }
        });
    }

    public int getItemId() {
        return itemId;
    }

    /**
     * Replaces the background's layout params with fresh LinearLayout params, so any margins or
     * weight set on it earlier are dropped.
     */
    public void setBackgroundWidth(int width, int height) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        mLlBackground.setLayoutParams(params);
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
        if (isSelected) {
            mImage.setImageResource(idSelectedImage);
            // Only the regular row's text takes the selected color, and the search row's text
            // keeps whatever color it had.
            mtvItem.setTextColor(idTextSelectedColor);
            if (idBackground != -1) {
                mLlBackground.setBackgroundResource(idBackground);
            } else {
                mLlBackground.setBackgroundResource(R.drawable.resources_menu_box_white);
            }
        } else {
            // Unselected styling is fixed here rather than configurable, and it recolors both
            // rows.
            mtvItem.setTextColor(ContextExtensionsKt.getSafeColor(getContext(), R.color.silver_chalice));
            mtvSearch.setTextColor(ContextExtensionsKt.getSafeColor(getContext(), R.color.silver_chalice));

            mImage.setImageResource(idUnSelectedImage);
            mLlBackground.setBackgroundResource(R.drawable.resources_menu_box_white);
        }
    }

    public int getIdSelectedImage() {
        return idSelectedImage;
    }

    public void setIdSelectedImage(int idSelectedImage) {
        this.idSelectedImage = idSelectedImage;
    }

    public int getIdUnSelectedImage() {
        return idUnSelectedImage;
    }

    public void setIdUnSelectedImage(int idUnSelectedImage) {
        this.idUnSelectedImage = idUnSelectedImage;
    }

    public int getIdBackground() {
        return idBackground;
    }

    public void setIdBackground(int idBackground) {
        this.idBackground = idBackground;
    }

    public void setText(String text) {
        idText = text;
        mtvSearch.setText(idText);
        mtvItem.setText(idText);
    }

    public String getText() {
        return idText;
    }

    public void setTextSelectedColor(int textSelectedColor) {
        idTextSelectedColor = textSelectedColor;
    }

    public int getTextSelectedColor() {
        return idTextSelectedColor;
    }
}
