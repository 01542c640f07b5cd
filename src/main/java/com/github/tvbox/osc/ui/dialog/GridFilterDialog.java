/*
 * setData builds one row per filter, its name first and then one focusable text per value, and the
 * value clicks write straight into sortData.filterSelect, the map the caller keeps. showFilters
 * recolours every row from that map and shows the dialog, so setData must run first and the rows
 * must stay in filter order. changed stays true once set, so every later dismissal calls the
 * listener too.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.tvbox.osc.bean.MovieSort;
import com.lorretec.FullscreenDialog;
import com.mygithub.TVPlayer5010_2.osdY2.R;

/**
 * A category's filters: one row per filter with its values; clicking a value chooses it for the
 * filter (clicking the chosen one again clears it). When the dialog closes after a change, the
 * listener is told, so that the category reloads.
 */
public class GridFilterDialog extends FullscreenDialog {
    public MovieSort.SortData sortData;
    public Callback filterListener;
    public boolean changed;
    public final LinearLayout filterRoot;

    public interface Callback {
        void change();
    }

    public GridFilterDialog(Context context) {
        super(context, R.style.CustomDialogStyleDim);
        setContentView(R.layout.dialog_grid_filter);
        filterRoot = findViewById(R.id.filterRoot);
        setOnDismissListener(dialog -> {
            // Dismissing with no value clicked, or with no listener set, reloads nothing.
            if (changed && filterListener != null) {
                filterListener.change();
            }
        });
    }

    public void setData(MovieSort.SortData sortData) {
        this.sortData = sortData;
        for (MovieSort.SortFilter filter : sortData.filters) {
            LinearLayout row = new LinearLayout(getContext());
            TextView name = new TextView(getContext());
            name.setText(filter.name);
            row.addView(name);
            for (MovieSort.SortFilter.Value value : filter.value) {
                TextView item = new TextView(getContext());
                item.setText(value.n);
                item.setPadding(16, 8, 16, 8);
                item.setFocusable(true);
                item.setOnClickListener(v -> {
                    // The map holds at most one value per filter key: clicking a new value
                    // replaces the old one, clicking the chosen one removes the key.
                    if (value.v.equals(sortData.filterSelect.get(filter.key))) {
                        sortData.filterSelect.remove(filter.key);
                    } else {
                        sortData.filterSelect.put(filter.key, value.v);
                    }
                    changed = true;
                    // Recolours at once so the click shows while the dialog stays open.
                    showFilters();
                });
                row.addView(item);
            }
            filterRoot.addView(row);
        }
    }

    /** Shows the dialog, each chosen value in white, the others dimmed. */
    public void showFilters() {
        for (int i = 0; i < sortData.filters.size(); i++) {
            MovieSort.SortFilter filter = sortData.filters.get(i);
            // Row i belongs to filter i because setData added rows in filter order.
            LinearLayout row = (LinearLayout) filterRoot.getChildAt(i);
            for (int j = 0; j < filter.value.size(); j++) {
                // Child j + 1 is value j, since child 0 is the filter's name.
                boolean chosen = filter.value.get(j).v.equals(sortData.filterSelect.get(filter.key));
                ((TextView) row.getChildAt(j + 1)).setTextColor(getContext().getResources().getColor(chosen ? R.color.color_FFFFFF : R.color.color_BBFFFFFF));
            }
        }
        show();
    }
}
