/*
 * Selection dialog for the player's maximum buffer time. It lists ten fixed durations and
 * preselects the one that matches the saved setting. When an option is chosen, it stores that
 * duration in milliseconds under the EXO_MAX_BUFFER_TIME key and shows the option's label in the
 * given text view. The option list is built once in a static block and shared by every dialog.
 */
package com.lorretec;

import android.widget.TextView;

import com.mygithub.TVPlayer5010_2.osdY2.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class BufferTimeDialog extends SelectDialog<BufferTimeDialog.BufferOption> {
    /**
     * Ten options in ascending order, from 50000 ms to 420000 ms; the list is fixed in size and
     * shared across instances.
     */
    public static final List<BufferOption> bufferOptions;
    /**
     * Text view outside the dialog that shows the label of the most recently chosen option.
     */
    public final TextView bufferLabel;

    static {
        BufferOption[] options = new BufferOption[10];

        BufferOption option0 = new BufferOption();
        option0.setLabel("50s");
        option0.bufferTimeMs = 50000;
        options[0] = option0;

        BufferOption option1 = new BufferOption();
        option1.setLabel("1分");
        option1.bufferTimeMs = 60000;
        options[1] = option1;

        BufferOption option2 = new BufferOption();
        option2.setLabel("1分30秒");
        option2.bufferTimeMs = 90000;
        options[2] = option2;

        BufferOption option3 = new BufferOption();
        option3.setLabel("2分");
        option3.bufferTimeMs = 120000;
        options[3] = option3;

        BufferOption option4 = new BufferOption();
        option4.setLabel("2分30秒");
        option4.bufferTimeMs = 150000;
        options[4] = option4;

        BufferOption option5 = new BufferOption();
        option5.setLabel("3分");
        option5.bufferTimeMs = 180000;
        options[5] = option5;

        BufferOption option6 = new BufferOption();
        option6.setLabel("4分");
        option6.bufferTimeMs = 240000;
        options[6] = option6;

        BufferOption option7 = new BufferOption();
        option7.setLabel("5分");
        option7.bufferTimeMs = 300000;
        options[7] = option7;

        BufferOption option8 = new BufferOption();
        option8.setLabel("6分");
        option8.bufferTimeMs = 360000;
        options[8] = option8;

        BufferOption option9 = new BufferOption();
        option9.setLabel("7分");
        option9.bufferTimeMs = 420000;
        options[9] = option9;

        bufferOptions = Arrays.asList(options);
    }

    public BufferTimeDialog(TextView textView) {
        super(textView.getContext()); // 初始化父类
        KotlinIntrinsics.checkNotNullParameter(textView, "textView");

        this.bufferLabel = textView;
        ((TextView) findViewById(R.id.title)).setText("设置EXO缓冲时间");

        SelectListAdapter.Callback callback = new SelectListAdapter.Callback() {
            @Override
            public void onItemAction(Object item, int index) {
                BufferOption option = (BufferOption) item;
                // The position lookup below reads back this same key and millisecond value, so the
                // two must stay in step.
                CacheSettings.put("EXO_MAX_BUFFER_TIME", option != null ? Integer.valueOf(option.bufferTimeMs) : null);
                bufferLabel.setText(option != null ? option.label : null);
            }

            @Override
            public String getLabel(Object item) {
                BufferOption option = (BufferOption) item;
                String label = option != null ? option.label : null;
                // Returns an empty string for an option without a label, so the list never shows
                // null.
                return label == null ? "" : label;
            }
        };

        List<BufferOption> options = bufferOptions;
        // 查找当前保存的缓冲时间所在位置，找不到时为 -1
        Iterator<BufferOption> iterator = options.iterator();
        // Counts the options already passed; it ends at the index of the match, or becomes -1 if
        // nothing matches. Example: a saved 90000 gives 2, and a saved 100000 matches nothing and
        // gives -1.
        int selectedPosition = 0;
        while (true) {
            if (!iterator.hasNext()) {
                selectedPosition = -1;
                break;
            }
            // With nothing saved, the default 50000 matches the first option, so a fresh setup
            // preselects index 0.
            if (iterator.next().bufferTimeMs == CacheSettings.get("EXO_MAX_BUFFER_TIME", 50000)) {
                break;
            }
            selectedPosition++;
        }

        setAdapter(callback, null, options, selectedPosition);
    }

    public static final class BufferOption {
        public String label = "";
        /**
         * These defaults equal the first option and the default value the lookup uses.
         */
        public int bufferTimeMs = 50000;

        public final void setLabel(String label) {
            KotlinIntrinsics.checkNotNullParameter(label, "<set-?>");
            this.label = label;
        }
    }
}
