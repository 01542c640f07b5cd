/*
 * Dialog that lists the home tabs for editing. onViewCreated loads the saved or default tabs into
 * a HomeTabAdapter on the list and wires child click, long click and confirm handlers; onStart
 * sizes the window and installs a dismiss listener. dismiss hands the adapter's list to
 * HomeTabs.saveHomeTabs, so the order and visibility the adapter holds at that moment are stored
 * and broadcast.
 */
package com.lorretec;

import kotlin.collections.CollectionsKt;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class ReorderDialogFragment extends DialogFragment {
    public static final List<String> DIGITS = CollectionsKt.listOf(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8"});
    public RecyclerView recyclerView;
    public HomeTabAdapter adapter;
    public SelectDialog<String> indexDialog;

    @Override
    public void dismiss() {
        super.dismiss();
        HomeTabAdapter tabAdapter = this.adapter;
        List data;
        if (tabAdapter != null) {
            data = tabAdapter.data;
        } else {
            data = null;
        }
        ArrayList tabs;
        // Only an ArrayList can be saved; any other list type, or a missing adapter, passes null,
        // which saveHomeTabs ignores.
        if (data instanceof ArrayList) {
            tabs = (ArrayList) data;
        } else {
            tabs = null;
        }
        HomeTabs.saveHomeTabs(tabs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinIntrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.home_tab_reorder_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        WindowManager.LayoutParams attributes;
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                attributes = dialogWindow.getAttributes();
            } else {
                attributes = null;
            }
        } else {
            attributes = null;
        }
        if (attributes != null) {
            // Width and height both use 600 AutoSize millimetre units converted to pixels for this
            // screen, so the window is square.
            attributes.width = AutoSizeUtils.mm2px(this.getContext(), 600.0F);
        }

        if (attributes != null) {
            attributes.height = AutoSizeUtils.mm2px(this.getContext(), 600.0F);
        }

        dialog = this.getDialog();
        Window window;
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }

        if (window != null) {
            // Writes the changed attributes back so the new size takes effect; with no window
            // nothing is changed.
            window.setAttributes(attributes);
        }

        dialog = this.getDialog();
        if (dialog != null) {
            // The dismiss listener is set again each time the fragment starts and refers back to
            // this fragment.
            dialog.setOnDismissListener(new HomeTabsDismissListener(this));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        // Loads the cached tab list, or the defaults when none is cached, as the adapter's data.
        this.adapter = new HomeTabAdapter(R.layout.home_tab_dialog_adapter, HomeTabs.getHomeTabs());
        RecyclerView list = this.recyclerView;
        // findViewById returns null when the layout lacks mRecyclerView; the adapter is then built
        // but never shown.
        if (list != null) {
            list.setAdapter(this.adapter);
        }

        HomeTabAdapter tabAdapter = this.adapter;
        if (tabAdapter != null) {
            tabAdapter.notifyDataSetChanged();
        }

        tabAdapter = this.adapter;
        if (tabAdapter != null) {
            tabAdapter.setOnItemChildClickListener(new TabVisibilityClickListener(this));
        }

        tabAdapter = this.adapter;
        if (tabAdapter != null) {
            tabAdapter.setOnItemChildLongClickListener(new TabLongClickListener(this));
        }

        view.findViewById(R.id.confirm).setOnClickListener(new DismissClickListener(this));
    }
}
