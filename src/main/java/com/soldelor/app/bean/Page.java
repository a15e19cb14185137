/*
 * Ties an Android View to the CheckBox widgets on it, plus an int type and a position, with
 * getters for all but position.
 */
package com.soldelor.app.bean;

import android.view.View;
import android.widget.CheckBox;
import java.util.List;

public class Page {
    /**
     * Stored and returned as the same list reference, so checked state read through it comes
     * straight from the CheckBox widgets themselves.
     */
    private List<CheckBox> listCheck;
    private int type;
    private View view;
    private int position;

    public List<CheckBox> getListCheck() {
        return listCheck;
    }

    public void setListCheck(List<CheckBox> listCheck) {
        this.listCheck = listCheck;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
