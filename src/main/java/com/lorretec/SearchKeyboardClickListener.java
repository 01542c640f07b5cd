/*
 * Turns taps on the search keyboard's grid into edits of the search activity's input field.
 * Position 0 opens a QR-code dialog, position 1 deletes the last character, and any later position
 * appends the key's value. After each edit that leaves non-empty text, a search starts with that
 * text. Nothing happens when the keyboard has no listener, and a listener that is not a
 * SearchKeyListener fails the cast.
 */
package com.lorretec;

import android.content.Context;
import android.view.View;

import com.github.tvbox.osc.ui.activity.SearchActivity;
import com.github.tvbox.osc.ui.tv.widget.SearchKeyboard;

/**
 * 搜索键盘监听器
 * 专门处理SearchKeyboard内部BaseQuickAdapter的onItemClick事件
 */
public class SearchKeyboardClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SearchKeyboard keyboard;
    
    public SearchKeyboardClickListener(SearchKeyboard keyboard) {
        this.keyboard = keyboard;
    }
    
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 获取点击的key
        SearchKeyboard.KeyItem item = (SearchKeyboard.KeyItem) adapter.getItem(position);
        
        // 调用keyboard的监听器
        if (keyboard.listener != null) {
            String value = item.value;
            
            // 在应用内处理键盘输入
            SearchKeyListener keyListener = (SearchKeyListener) keyboard.listener;
            // The old text is trimmed before appending, so surrounding spaces are dropped; for
            // example, "ab " plus key "c" becomes "abc".
            if (position > 1) {
                String oldText = keyListener.activity.searchInput.getText().toString().trim();
                value = oldText + value;
                keyListener.activity.searchInput.setText(value);
                if (value.length() > 0) {
                    SearchActivity.startSearch(keyListener.activity, value);
                }
            } else if (position == 1) {
                // On an empty field, backspace changes nothing and starts no search. "abc" becomes
                // "ab" and is searched for, while "a" becomes empty and is not.
                String text = keyListener.activity.searchInput.getText().toString().trim();
                if (text.length() > 0) {
                    text = text.substring(0, text.length() - 1);
                    keyListener.activity.searchInput.setText(text);
                }
                if (text.length() > 0) {
                    SearchActivity.startSearch(keyListener.activity, text);
                }
            } else if (position == 0) {
                Context context = keyListener.activity.context;
                new QrCodeDialog(context).show();
            }
        }
    }
}
