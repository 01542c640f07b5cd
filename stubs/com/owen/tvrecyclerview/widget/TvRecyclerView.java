/*
 * Stand-in for the TV list widget of com.owen's tv-recyclerview, which no registry serves: a
 * RecyclerView that tells its listeners when an item gains or loses focus (is selected), when an
 * item is clicked, and when a key would move focus out of the list. Only the members the app calls.
 */
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TvRecyclerView extends RecyclerView implements View.OnClickListener, View.OnFocusChangeListener {
    public OnItemListener itemListener;
    public OnInBorderKeyEventListener inBorderKeyEventListener;

    public TvRecyclerView(Context context) {
        this(context, null);
    }

    public TvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemListener(OnItemListener listener) {
        this.itemListener = listener;
    }

    public void setOnInBorderKeyEventListener(OnInBorderKeyEventListener listener) {
        this.inBorderKeyEventListener = listener;
    }

    /**
     * Scrolls the item at position into view and gives it focus, which selects it.
     */
    public void setSelection(int position) {
        scrollToPosition(position);
        post(() -> {
            ViewHolder holder = findViewHolderForAdapterPosition(position);
            if (holder != null) {
                holder.itemView.requestFocus();
            }
        });
    }

    /**
     * Selects the item at position: scrolls it into view (smoothly, or at once offset pixels from
     * the list's start) and, with focus, gives it focus as setSelection does.
     */
    public void selectItem(int position, boolean focus, boolean smooth, int offset) {
        if (smooth) {
            smoothScrollToPosition(position);
        } else {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, offset);
        }
        if (focus) {
            setSelection(position);
        }
    }

    /**
     * Items whose adapter set no click or focus listener of their own report to this list.
     */
    @Override
    public void onChildAttachedToWindow(View child) {
        if (!child.hasOnClickListeners()) {
            child.setOnClickListener(this);
        }
        if (child.getOnFocusChangeListener() == null) {
            child.setOnFocusChangeListener(this);
        }
    }

    @Override
    public void onClick(View itemView) {
        if (itemListener != null) {
            itemListener.onItemClick(this, itemView, getChildAdapterPosition(itemView));
        }
    }

    /**
     * An item that loses focus (to another item or out of the list) was selected before; the item
     * that gains it is selected now.
     */
    @Override
    public void onFocusChange(View itemView, boolean hasFocus) {
        if (itemListener == null) {
            return;
        }
        int position = getChildAdapterPosition(itemView);
        if (hasFocus) {
            itemListener.onItemSelected(this, itemView, position);
        } else {
            itemListener.onItemPreSelected(this, itemView, position);
        }
    }

    /**
     * A direction key that finds no next item inside the list goes to the border listener first;
     * it consumes the key by returning true.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View focused = findFocus();
        if (inBorderKeyEventListener != null && focused != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            int direction = 0;
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP: direction = View.FOCUS_UP; break;
                case KeyEvent.KEYCODE_DPAD_DOWN: direction = View.FOCUS_DOWN; break;
                case KeyEvent.KEYCODE_DPAD_LEFT: direction = View.FOCUS_LEFT; break;
                case KeyEvent.KEYCODE_DPAD_RIGHT: direction = View.FOCUS_RIGHT; break;
            }
            if (direction != 0) {
                View next = focusSearch(focused, direction);
                if ((next == null || findContainingItemView(next) == null)
                        && inBorderKeyEventListener.onInBorderKeyEvent(direction, focused)) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public interface OnItemListener {
        default void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        }

        default void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        }

        void onItemClick(TvRecyclerView parent, View itemView, int position);
    }

    public interface OnInBorderKeyEventListener {
        boolean onInBorderKeyEvent(int direction, View focused);
    }
}
