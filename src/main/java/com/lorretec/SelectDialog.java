/*
 * Full-screen dialog with the dialog_select layout, showing a single-choice list; callers set the
 * title through getTitleView and fill the list with setAdapter.
 */
package com.lorretec;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.List;

/**
 * 选择对话框。
 **/
public class SelectDialog<T> extends FullscreenDialog{

    public SelectDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_select);
    }

    public TextView getTitleView(){
        // The id comes from androidx.media's R, not the app's; if dialog_select has no view with
        // that id, this returns null.
        return findViewById(androidx.media.R.id.title);
    }

    /**
     * Lists data, marks the item at select as chosen (-1 marks none) and tells callback which
     * item is picked.
     */
    public void setAdapter(SelectListAdapter.Callback<T> callback, DiffUtil.ItemCallback<T> diffCallback, List<T> data, int select) {
        SelectListAdapter<T> adapter = new SelectListAdapter<>(callback, diffCallback, true, false);
        adapter.items.addAll(data);
        adapter.selectedIndex = select;
        RecyclerView list = findViewById(R.id.list);
        // A new decoration is added on every call, so calling setAdapter twice doubles the
        // spacing.
        list.addItemDecoration(new HorizontalSpacingDecoration(this));
        list.setAdapter(adapter);
        // Scrolls only for a real index; -1 leaves the list at its top.
        if (select >= 0) {
            list.scrollToPosition(select);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
