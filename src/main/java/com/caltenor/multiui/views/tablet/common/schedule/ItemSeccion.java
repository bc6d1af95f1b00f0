package com.caltenor.multiui.views.tablet.common.schedule;

/**
 * Section header of the filter list: a title only.
 */
public class ItemSeccion implements Item {

    private final String title;

    public ItemSeccion(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSection() {
        return true;
    }
}
