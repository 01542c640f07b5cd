/*
 * The constructor builds the keys once: the remote and delete labels from string resources, then A
 * to Z and 0 to 9, 38 keys in all. SearchKeyboardClickListener and KeyboardChildAttachListener
 * both receive this view and reach its public fields from there. listener stays null until
 * setOnSearchKeyListener is called, which SearchActivity does right after finding the view.
 */
package com.github.tvbox.osc.ui.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorretec.BaseQuickAdapter;
import com.lorretec.BaseViewHolder;
import com.lorretec.KeyboardChildAttachListener;
import com.lorretec.SearchKeyboardClickListener;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.ArrayList;

/**
 * The search screen's on-screen keyboard: a grid of keys, key 0 remote input, key 1 delete, then
 * the letters and digits. A key's click goes to SearchKeyboardClickListener, which acts for the
 * listener's screen; a focused key is shown larger.
 */
public class SearchKeyboard extends FrameLayout {
    public OnSearchKeyListener listener;
    /**
     * Grows a focused key to 110% over 100 ms and returns it to full size when focus leaves.
     */
    public final View.OnFocusChangeListener focusChangeListener = (view, hasFocus) -> {
        float scale = hasFocus ? 1.1f : 1.0f;
        view.animate().scaleX(scale).scaleY(scale).setDuration(100).start();
    };
    public final RecyclerView keyList;
    public final BaseQuickAdapter<KeyItem, BaseViewHolder> adapter;

    /** Marks the screen that the keys act for. */
    public interface OnSearchKeyListener {
    }

    public static class KeyItem {
        public final String value;

        public KeyItem(String value) {
            this.value = value;
        }
    }

    public SearchKeyboard(Context context) {
        this(context, null);
    }

    public SearchKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        ArrayList<KeyItem> keys = new ArrayList<>();
        keys.add(new KeyItem(context.getString(R.string.search_key_remote)));
        keys.add(new KeyItem(context.getString(R.string.search_key_delete)));
        // Adds 36 one-character keys after the two fixed ones, so letters start at position 2.
        for (char c : "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890".toCharArray()) {
            keys.add(new KeyItem(String.valueOf(c)));
        }
        adapter = new BaseQuickAdapter<KeyItem, BaseViewHolder>(R.layout.item_keyboard, keys) {
            @Override
            public void convert(BaseViewHolder holder, KeyItem item) {
                holder.setText(R.id.keyName, item.value);
            }
        };
        // One listener serves every key; it gets this keyboard, not the screen.
        adapter.setOnItemClickListener(new SearchKeyboardClickListener(this));
        keyList = new RecyclerView(context);
        // Six columns: 38 keys make six full rows and a seventh of two.
        keyList.setLayoutManager(new GridLayoutManager(context, 6));
        keyList.addOnChildAttachStateChangeListener(new KeyboardChildAttachListener(this));
        keyList.setAdapter(adapter);
        // Fills the width; the height follows the seven rows.
        addView(keyList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSearchKeyListener(OnSearchKeyListener listener) {
        this.listener = listener;
    }
}
