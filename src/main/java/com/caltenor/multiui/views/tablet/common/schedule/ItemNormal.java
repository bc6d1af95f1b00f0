package com.caltenor.multiui.views.tablet.common.schedule;

/**
 * Entry of the filter list: a title and whether it is checked.
 */
public class ItemNormal implements Item {

    private final String title;
    private boolean selected;

    public ItemNormal(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isSection() {
        return false;
    }
}
