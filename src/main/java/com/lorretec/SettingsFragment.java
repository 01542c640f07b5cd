/*
 * Builds the settings page: each row's current value is read from CacheSettings when the view is
 * created and shown in its TextView, and each row gets a click listener or a dialog. The public
 * fields keep some of these views and values for code outside onCreateView. The page-size choice
 * is read, offered and stored entirely within this file, by its index.
 */
package com.lorretec;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The settings page's fragment; its rows' listeners are handed this fragment.
 */
public class SettingsFragment extends AbstractFragment {
    /**
     * Read, and not used, by the no-op dialog button listeners.
     */
    public static int mode;

    /** The start page: 0 the VOD home, 1 live TV (setting home_activity). */
    public int homeMode = CacheSettings.getInt("home_activity", 0);

    /** Shows the chosen secure DNS (DoH). */
    public TextView dohTextView;

    /** Shows the home grid's column count (HOME_CELLS_COUNT); countValue keeps its text. */
    public TextView countText;
    public String countValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ((TextView) view.findViewById(R.id.tvApi)).setText(CacheSettings.getString("api_url", ""));
        // A new dialog is built on every click.
        view.findViewById(R.id.llApi).setOnClickListener(v -> new ApiHistoryDialog(context).show());
        dohTextView = view.findViewById(R.id.tvDns);
        // doh is an index into DohConfig.dohServers; an index past the end of the list shows empty
        // text.
        int doh = CacheSettings.getInt("doh_url", 0);
        dohTextView.setText(doh < DohConfig.dohServers.size() ? DohConfig.dohServers.get(doh) : "");
        view.findViewById(R.id.llDns).setOnClickListener(new DnsDialogClickListener(this));
        view.findViewById(R.id.llFetch).setOnClickListener(new FetchClickListener(this));

        // Label i stands for i+1 columns, so the stored count (1 to 4, default 2) becomes a list
        // index by subtracting one; the default 2 shows counts[1].
        ArrayList<String> counts = new ArrayList<>(Arrays.asList("1列", "2列", "3列", "4列"));
        countText = view.findViewById(R.id.tvGridCount);
        countText.setText(counts.get(CacheSettings.getInt("HOME_CELLS_COUNT", 2) - 1));
        // A copy of the label as first shown, taken from the view.
        countValue = countText.getText().toString();
        view.findViewById(R.id.llGridCount).setOnClickListener(v -> {
            SelectDialog<String> dialog = new SelectDialog<>(context);
            dialog.getTitleView().setText("首页列数");
            // The stored count minus one marks the current choice as selected when the dialog
            // opens.
            dialog.setAdapter(new CellsCountSelectListener(this, counts, dialog), new StringDiffCallback(this), counts,
                    CacheSettings.getInt("HOME_CELLS_COUNT", 2) - 1);
            dialog.show();
        });

        // The page size is kept as its index among PageSizeOptions.sizes.
        TextView pageSize = view.findViewById(R.id.tvPageSize);
        // Index 0 is used when nothing is stored.
        pageSize.setText(PageSizeOptions.formatSize(CacheSettings.getInt("page_size", 0)));
        view.findViewById(R.id.llPageSize).setOnClickListener(v -> {
            // The labels are rebuilt on each click in the order of PageSizeOptions.sizes, so a
            // row's position equals the index that is stored.
            ArrayList<String> sizes = new ArrayList<>();
            for (int i = 0; i < PageSizeOptions.sizes.length; i++) {
                sizes.add(PageSizeOptions.formatSize(i));
            }
            SelectDialog<String> dialog = new SelectDialog<>(context);
            dialog.getTitleView().setText("每页数量");
            // The stored index passed below marks the current choice, which works only because the
            // labels and the stored index share one order.
            dialog.setAdapter(new SelectListAdapter.Callback<String>() {
                @Override
                public void onItemAction(String size, int position) {
                    // The position, not the label, is stored, which is why formatSize is given an
                    // index when the page is shown.
                    CacheSettings.putInt("page_size", position);
                    pageSize.setText(size);
                    dialog.dismiss();
                }

                @Override
                public String getLabel(String size) {
                    return size;
                }
            }, new StringDiffCallback(this), sizes, CacheSettings.getInt("page_size", 0));
            dialog.show();
        });

        // Read again here, so a view rebuilt after a change shows the new mode even though the
        // field was already set at construction.
        homeMode = CacheSettings.getInt("home_activity", 0);
        TextView home = view.findViewById(R.id.tvHomeMode);
        // Any stored value other than 1 is shown as the VOD choice.
        home.setText(homeMode == 1 ? "首选直播" : "首选点播");
        view.findViewById(R.id.llHomeMode).setOnClickListener(new HomeToggleClickListener(this, home));

        TextView buffer = view.findViewById(R.id.tvBufferTime);
        // Every option whose bufferTimeMs equals the stored time (default 50000) sets the label,
        // so the last match wins and no match leaves the layout's own text.
        for (BufferTimeDialog.BufferOption option : BufferTimeDialog.bufferOptions) {
            if (option.bufferTimeMs == CacheSettings.getInt("EXO_MAX_BUFFER_TIME", 50000)) {
                buffer.setText(option.label);
            }
        }
        view.findViewById(R.id.llBufferTime).setOnClickListener(v -> new BufferTimeDialog(buffer).show());

        view.findViewById(R.id.llLab).setOnClickListener(new LabSettingsClickListener(this));
        view.findViewById(R.id.llPassword).setOnClickListener(v -> new PasswordSettingDialog(context).show());
        view.findViewById(R.id.llClearCache).setOnClickListener(new ClearCacheClickListener(this));
        view.findViewById(R.id.llReset).setOnClickListener(new ResetAppClickListener(this));
        view.findViewById(R.id.llAbout).setOnClickListener(new DialogShowClickListener(this));
        // One shared listener instance serves the long press, while the short click gets a
        // listener built with this fragment.
        view.findViewById(R.id.llAbout).setOnLongClickListener(AboutLongClickListener.INSTANCE);
        return view;
    }
}
