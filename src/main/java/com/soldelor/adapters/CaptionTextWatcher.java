/*
 * Writes each edit of one caption field into the detail of the OptionItem at a fixed position in
 * the adapter's captionItems, so captions survive the pager destroying that page.
 */
package com.soldelor.adapters;

import android.text.Editable;
import android.text.TextWatcher;

class CaptionTextWatcher implements TextWatcher {
    private final int position;
    final CaptionPagerAdapter adapter;

    CaptionTextWatcher(CaptionPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.adapter.captionItems.get(this.position).detail = editable.toString();
    }
}
