package com.quatavel.icamback.dashboard.model;

/**
 * One process category in the dashboard spinner, ticked when it was saved before.
 */
public class ProcessSpinnerItem {

    private String title;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
