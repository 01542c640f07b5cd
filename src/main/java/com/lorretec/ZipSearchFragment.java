/*
 * Declares no lifecycle code. Its public fields hold state that other classes write and read: the
 * keyword, the page, both adapters, the views, and the zip's path and name. The nested interfaces
 * let that code run a search for a keyword and page, ask an item whether it is a zip, and start an
 * install with a path and a name.
 */
package com.lorretec;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

/**
 * A search page that lists results by page and installs the zip its list holds after a confirm
 * (SearchClickListener, ZipInstallCallback). Only the members those two use; no screen of the app shows it.
 */
public class ZipSearchFragment extends Fragment {
    public EditText searchEditText;
    public boolean hasSearched;
    public BaseQuickAdapter<Object, BaseViewHolder> resultAdapter;
    public View loadingView;
    public View contentView;
    public String searchKeyword;
    public int page;
    public SearchModel searchViewModel;
    public BaseQuickAdapter<ZipItem, BaseViewHolder> adapter;
    public InstallListener installListener;
    public String zipPath;
    public String zipName;

    public interface SearchModel {
        void search(String keyword, int page);
    }

    public interface ZipItem {
        boolean getIsZip();
    }

    public interface InstallListener {
        void install(String path, String name);
    }
}
