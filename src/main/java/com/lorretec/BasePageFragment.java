/*
 * Each page's inflated layout is wrapped by LoadSir before it is returned, so the fragment's root
 * view is the load layout that holds it. init runs once that view exists, and showLoading and
 * showSuccess switch what the load layout shows.
 */
package com.lorretec;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

/**
 * Base of the home screen's category pages: a page names its layout and sets itself up in init;
 * its view stands in a page-state frame that shows the loading page while data comes.
 */
public abstract class BasePageFragment extends Fragment {
    public LoadService loadService;

    protected abstract int getLayoutResID();

    protected abstract void init();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since register places the view inside its own layout;
        // loadService stays null until this runs, so showLoading and showSuccess must come after
        // it.
        loadService = LoadSir.getDefault().register(inflater.inflate(getLayoutResID(), container, false), new ReloadListener(this));
        return loadService.getLoadLayout();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        init();
    }

    public void showLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    public void showSuccess() {
        loadService.showSuccess();
    }

    /** Opens the screen cls with the extras in bundle. */
    public void navigate(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
