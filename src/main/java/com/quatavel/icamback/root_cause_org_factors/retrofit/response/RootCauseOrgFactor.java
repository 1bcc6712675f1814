package com.quatavel.icamback.root_cause_org_factors.retrofit.response;

import java.util.ArrayList;

/**
 * One organisational factor and the items filed under it. The list stays null until set, which
 * callers read as "nothing under this factor".
 */
public class RootCauseOrgFactor {

    private String orgFactor;

    private ArrayList<ItemModel> itemModelArrayList;

    public String getOrgFactor() {
        return orgFactor;
    }

    public void setOrgFactor(String orgFactor) {
        this.orgFactor = orgFactor;
    }

    public ArrayList<ItemModel> getItemModelArrayList() {
        return itemModelArrayList;
    }

    public void setItemModelArrayList(ArrayList<ItemModel> itemModelArrayList) {
        this.itemModelArrayList = itemModelArrayList;
    }
}
