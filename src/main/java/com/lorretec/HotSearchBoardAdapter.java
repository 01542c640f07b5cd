/*
 * Flattens the hot-search boards into one string list, where each board's name is followed by its
 * words. A row's kind is chosen by whether its string is in the titles set. The two binders supply
 * the view type, the layout id (returned by getItemCount) and the binding. For that reason
 * onCreateViewHolder and onBindViewHolder defer to them, and convert stays empty. Only word rows
 * get the item click listener.
 */
package com.lorretec;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The hot-search boards of the search screen: each board's title row (HotSearchTitleBinder),
 * then its words (HotSearchWordBinder); each binder names its row type and layout.
 */
public class HotSearchBoardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final AbstractBinder titleBinder = new HotSearchTitleBinder();
    public final AbstractBinder wordBinder = new HotSearchWordBinder();
    /**
     * Board names from the latest setBoards. A word equal to any board name is also drawn as a
     * title, because rows are told apart by their text alone.
     */
    public final HashSet<String> titles = new HashSet<>();

    public HotSearchBoardAdapter() {
        // Layout id 0 is never inflated, because onCreateViewHolder inflates each binder's own
        // layout.
        super(0, new ArrayList<>());
    }

    /** The boards in their order: a board's name is its title row, its words follow. */
    public void setBoards(List<Map.Entry<String, List<String>>> boards) {
        ArrayList<String> rows = new ArrayList<>();
        // Cleared so that names from an earlier set of boards no longer mark rows as titles.
        titles.clear();
        for (Map.Entry<String, List<String>> board : boards) {
            titles.add(board.getKey());
            rows.add(board.getKey());
            rows.addAll(board.getValue());
        }
        setNewData(rows);
    }

    public AbstractBinder binder(int viewType) {
        // Any view type other than the title binder's maps to the word binder.
        return viewType == titleBinder.getItemViewType() ? titleBinder : wordBinder;
    }

    @Override
    public int getItemViewType(int position) {
        return titles.contains(data.get(position)) ? titleBinder.getItemViewType() : wordBinder.getItemViewType();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binder's getItemCount returns a layout resource id, and that layout is inflated
        // here.
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(binder(viewType).getItemCount(), parent, false));
        holder.adapter = this;
        // The listener has to be set before rows are created. Title rows never get one, and the
        // position is read at click time so it stays correct after the data changes.
        if (onItemClickListener != null && viewType == wordBinder.getItemViewType()) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(this, v, holder.getBindingAdapterPosition()));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        binder(getItemViewType(position)).bind(holder, data.get(position), position);
    }

    /**
     * Left empty because onBindViewHolder does all binding through the binders.
     */
    @Override
    public void convert(BaseViewHolder holder, String item) {
    }
}
