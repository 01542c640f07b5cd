/*
 * Starts a keyword search in ZipSearchFragment when the search button is clicked. It hides the
 * keyboard, resets the result list, and then either switches to the loading view and asks the view
 * model for page 1, or shows a toast.
 */
package com.lorretec;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import com.blankj.utilcode.util.KeyboardUtils;

public class SearchClickListener implements View.OnClickListener {
    public final ZipSearchFragment fragment;

    public SearchClickListener(ZipSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideSoftInput(v);
        String keyWord = fragment.searchEditText.getText().toString().trim();
        // hasSearched is set and the results cleared before the empty check, so even a blank query
        // wipes the previous results.
        fragment.hasSearched = true;
        fragment.resultAdapter.setNewData(new ArrayList<>());
        if (!TextUtils.isEmpty(keyWord)) {
            fragment.loadingView.setVisibility(View.VISIBLE);
            fragment.contentView.setVisibility(View.GONE);
            fragment.searchKeyword = keyWord;
            fragment.page = 1;
            fragment.searchViewModel.search(keyWord, 1);
        } else {
            Toast.makeText(fragment.getContext(), "输入内容不能为空", Toast.LENGTH_SHORT).show();
        }
    }
}
