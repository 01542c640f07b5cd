/*
 * Builds a fullscreen dialog that edits two skip points held in a JSONObject from the caller: the
 * opening time under "st" and the ending time under "et", both compared against the player
 * duration divided by 1000. The constructor reads both values into startTime and endTime, then
 * inflates and binds the layout. It fills the two labels and attaches click, long-click and text
 * listeners. adjustStartTime and adjustEndTime step a cached value, clamp it, write it back into
 * the same JSONObject and call the matching refresh method. Refreshing renders a label and asks
 * the VodController to update its UI.
 */
package com.lorretec;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.github.tvbox.osc.player.controller.VodController;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public final class SkipTimeDialog extends FullscreenDialog {

    /**
     * Null until every view of the layout is found; the refresh methods check it before touching
     * any view.
     */
    public ShortcutDialogBinding viewBinding;
    /**
     * Cached copies of the "st" and "et" values; the adjust methods change these first and then
     * copy them into skipInfo.
     */
    public Integer startTime;
    public Integer endTime;
    /**
     * The caller's own object, not a copy: the adjust methods write into it with put, so the
     * caller sees each edit.
     */
    public JSONObject skipInfo;
    public VodController controller;

    public SkipTimeDialog(Context context, JSONObject skipInfo, VodController controller) {
        super(context);
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        KotlinIntrinsics.checkNotNullParameter(controller, "controller");
        try {
            this.skipInfo = skipInfo;
            this.controller = controller;
            // getInt throws JSONException if the key is absent or not numeric, and the catch below
            // rethrows it unchanged. A null skipInfo leaves both times null.
            this.startTime = skipInfo != null ? Integer.valueOf(skipInfo.getInt("st")) : null;
            JSONObject info = this.skipInfo;
            this.endTime = info != null ? Integer.valueOf(info.getInt("et")) : null;

            View view = this.getLayoutInflater().inflate(R.layout.play_shortcut_dialog, null, false);
            // 记录当前查找的视图 ID，缺失时用于报错
            int missingId = R.id.endingTime;
            // Each lookup sets missingId before trying the next view, so the nesting stops at the
            // first findViewById that returns null, and missingId then names that view.
            TextView endingTime = (TextView) view.findViewById(R.id.endingTime);
            if (endingTime != null) {
                missingId = R.id.ending_time_minus;
                TextView endingTimeMinus = (TextView) view.findViewById(R.id.ending_time_minus);
                if (endingTimeMinus != null) {
                    missingId = R.id.ending_time_plus;
                    TextView endingTimePlus = (TextView) view.findViewById(R.id.ending_time_plus);
                    if (endingTimePlus != null) {
                        missingId = R.id.ending_time_unit;
                        EditText endingTimeUnit = (EditText) view.findViewById(R.id.ending_time_unit);
                        if (endingTimeUnit != null) {
                            missingId = R.id.openingTime;
                            TextView openingTime = (TextView) view.findViewById(R.id.openingTime);
                            if (openingTime != null) {
                                missingId = R.id.opening_time_minus;
                                TextView openingTimeMinus = (TextView) view.findViewById(R.id.opening_time_minus);
                                if (openingTimeMinus != null) {
                                    missingId = R.id.opening_time_plus;
                                    TextView openingTimePlus = (TextView) view.findViewById(R.id.opening_time_plus);
                                    if (openingTimePlus != null) {
                                        missingId = R.id.opening_time_unit;
                                        EditText openingTimeUnit = (EditText) view.findViewById(R.id.opening_time_unit);
                                        if (openingTimeUnit != null) {
                                            missingId = androidx.media.R.id.title;
                                            TextView title = (TextView) view.findViewById(androidx.media.R.id.title);
                                            if (title != null) {
                                                // The layout root must be a FrameLayout or this cast
                                                // throws ClassCastException; the binding and the
                                                // content view share this root.
                                                FrameLayout root = (FrameLayout) view;
                                                this.viewBinding = new ShortcutDialogBinding(root, endingTime,
                                                        endingTimeMinus, endingTimePlus, endingTimeUnit, openingTime,
                                                        openingTimeMinus, openingTimePlus, openingTimeUnit, title);
                                                KotlinIntrinsics.checkNotNull(root);
                                                this.setContentView(root);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The binding is null here only when a lookup failed. For example, if ending_time_plus
            // is absent, missingId still holds its ID, and its resource name goes into the
            // message.
            if (this.viewBinding == null) {
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            // 初始刷新时间显示
            refreshEndingTime(false);
            // refreshEndingTime above has already posted an event and called updateUi; passing
            // false to both refreshes skips controller.listener.notifyChanged during setup.
            refreshOpeningTime(false);

            // 设置点击事件
            if (viewBinding != null) {
                TextView openingTime = viewBinding.openingTime;
                if (openingTime != null) {
                    // Short and long clicks on the opening and ending labels each get a listener
                    // built with this dialog instance.
                    openingTime.setOnClickListener(new OpeningTimeClickListener(this));
                }
            }

            if (viewBinding != null) {
                endingTime = viewBinding.endingTime;
                if (endingTime != null) {
                    endingTime.setOnClickListener(new EndingTimeClickListener(this));
                }
            }

            if (viewBinding != null) {
                TextView openingTime = viewBinding.openingTime;
                if (openingTime != null) {
                    openingTime.setOnLongClickListener(new OpeningTimeLongClickListener(this));
                }
            }

            if (viewBinding != null) {
                endingTime = viewBinding.endingTime;
                if (endingTime != null) {
                    endingTime.setOnLongClickListener(new EndingTimeLongClickListener(this));
                }
            }

            if (viewBinding != null) {
                TextView openingTimeUnit = viewBinding.openingTimeUnit;
                if (openingTimeUnit != null) {
                    KotlinIntrinsics.checkNotNullExpressionValue(openingTimeUnit, "openingTimeUnit");
                    openingTimeUnit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                            // 不需要处理
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                            // 不需要处理
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Runs after every edit of the opening step field. A value above 20
                            // shows a toast and empties the field, so typing 25 clears it and
                            // adjustStartTime then falls back to its step of 5.
                            if (viewBinding != null && viewBinding.openingTimeUnit != null) {
                                if (viewBinding.openingTimeUnit.getText() != null && !viewBinding.openingTimeUnit.getText().toString().isEmpty()) {
                                    Integer number = Integer.parseInt(viewBinding.openingTimeUnit.getText().toString());
                                    if (number > 20) {
                                        ToastUtils.showLong("最大不可超过20s");
                                        if (viewBinding != null && viewBinding.openingTimeUnit != null) {
                                            viewBinding.openingTimeUnit.setText("");
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }

            if (viewBinding != null) {
                TextView endingTimeUnit = viewBinding.endingTimeUnit;
                if (endingTimeUnit != null) {
                    KotlinIntrinsics.checkNotNullExpressionValue(endingTimeUnit, "endingTimeUnit");
                    endingTimeUnit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                            // 不需要处理
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                            // 不需要处理
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Applies the same limit of 20 to the ending step field; once the
                            // field is cleared, adjustEndTime falls back to its default step of 5.
                            if (viewBinding != null && viewBinding.endingTimeUnit != null) {
                                if (viewBinding.endingTimeUnit.getText() != null && !viewBinding.endingTimeUnit.getText().toString().isEmpty()) {
                                    Integer number = Integer.parseInt(viewBinding.endingTimeUnit.getText().toString());
                                    if (number > 20) {
                                        ToastUtils.showLong("最大不可超过20s");
                                        if (viewBinding != null && viewBinding.endingTimeUnit != null) {
                                            viewBinding.endingTimeUnit.setText("");
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }

            // 设置片头/片尾时间加减按钮点击事件
            if (viewBinding != null) {
                // The plus and minus buttons are read without null checks, so the binding must
                // hold all four of them; each gets a listener built with this dialog.
                viewBinding.openingTimePlus.setOnClickListener(new OpeningTimePlusListener(this));
                viewBinding.openingTimeMinus.setOnClickListener(new StartTimeDecreaseClickListener(this));
                viewBinding.endingTimePlus.setOnClickListener(new EndingTimePlusListener(this));
                viewBinding.endingTimeMinus.setOnClickListener(new EndingTimeMinusListener(this));
            }
        } catch (Throwable thrown) {
            // Any Throwable, including JSONException from getInt, leaves the constructor
            // unchanged; sneakyThrow never returns, and the throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Labels the ending with the point where it begins, that is, the player duration minus et
     * seconds; forceUpdate adds a listener notification after the UI update.
     */
    public final void refreshEndingTime(boolean forceUpdate) {
        try {
            // et is multiplied by 1000 to match the duration's scale; a missing skipInfo counts as
            // 0.
            int et = this.skipInfo != null ? this.skipInfo.getInt("et") * 1000 : 0;
            Long duration = controller.player != null ? controller.player.getDuration() : null;
            // A null player makes duration null and this check throws, so the controller must have
            // a player before the dialog is built or refreshed.
            KotlinIntrinsics.checkNotNull(duration);
            // Example: et 90 and duration 1,500,000 give 1,410,000, which goes to formatDuration
            // after the int cast.
            float endingStart = (float) (duration - et);
            TextView view = this.viewBinding != null ? this.viewBinding.endingTime : null;
            if (view != null) {
                view.setText("片尾" + DeviceUtils.formatDuration((int) endingStart));
            }

            // Posted on every call, construction included, and carries the shared skipInfo object;
            // refreshOpeningTime posts nothing.
            EventBus.getDefault().post(new EventMessage(0, this.skipInfo));
            controller.updateUi();
            if (forceUpdate) {
                controller.listener.notifyChanged();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Labels the opening with st times 1000, or 0 without skipInfo; unlike the ending path,
     * notifyChanged runs before updateUi here.
     */
    public final void refreshOpeningTime(boolean forceUpdate) {
        try {
            TextView view = this.viewBinding != null ? this.viewBinding.openingTime : null;
            if (view != null) {
                view.setText("片头" + DeviceUtils.formatDuration(this.skipInfo != null ? this.skipInfo.getInt("st") * 1000 : 0));
            }
            if (forceUpdate) {
                controller.listener.notifyChanged();
            }
            controller.updateUi();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Steps endTime by the number typed in the ending field, or by 5 when the field is empty, then
     * clamps it to between 0 and the duration in seconds and stores it.
     */
    public final void adjustEndTime(boolean increase) {
        try {
            int unit = 5;
            Editable editable = this.viewBinding != null ? this.viewBinding.endingTimeUnit.getText() : null;
            if (editable == null || editable.length() == 0) {
                unit = 5;
            } else {
                unit = Integer.parseInt(editable.toString());
            }

            if (increase) {
                // A null endTime stays null, and the comparisons below treat it as 0.
                this.endTime = this.endTime != null ? this.endTime + unit : null;
                // Example: endTime 118, step 5 and duration 120,000 give 123, which is above 120
                // and becomes 120. Without a player the bound is 0, and any positive result
                // becomes null.
                if ((this.endTime != null ? this.endTime : 0) > (controller.player != null ? controller.player.getDuration() / 1000 : 0)) {
                    this.endTime = controller.player != null ? Integer.valueOf((int) (controller.player.getDuration() / 1000)) : null;
                }
            } else {
                this.endTime = this.endTime != null ? this.endTime - unit : null;
                // Example: endTime 3 minus a step of 5 gives -2, which is reset to 0.
                if ((this.endTime != null ? this.endTime : 0) < 0) {
                    this.endTime = 0;
                }
            }

            if (this.skipInfo != null) {
                this.skipInfo.put("et", this.endTime);
            }
            // Passing true also fires controller.listener.notifyChanged after updateUi.
            refreshEndingTime(true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Mirrors adjustEndTime for the opening field and the "st" key, with the same default step and
     * bounds.
     */
    public final void adjustStartTime(boolean increase) {
        try {
            int unit = 5;
            Editable editable = this.viewBinding != null ? this.viewBinding.openingTimeUnit.getText() : null;
            if (editable == null || editable.length() == 0) {
                unit = 5;
            } else {
                unit = Integer.parseInt(editable.toString());
            }

            if (increase) {
                this.startTime = this.startTime != null ? this.startTime + unit : null;
                if ((this.startTime != null ? this.startTime : 0) > (controller.player != null ? controller.player.getDuration() / 1000 : 0)) {
                    this.startTime = controller.player != null ? Integer.valueOf((int) (controller.player.getDuration() / 1000)) : null;
                }
            } else {
                this.startTime = this.startTime != null ? this.startTime - unit : null;
                if ((this.startTime != null ? this.startTime : 0) < 0) {
                    this.startTime = 0;
                }
            }

            if (this.skipInfo != null) {
                this.skipInfo.put("st", this.startTime);
            }
            // Refreshes with false, so no listener notification follows, unlike adjustEndTime.
            refreshOpeningTime(false);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不声明地重新抛出受检异常（如 JSONException）
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the original throwable,
        // checked or not, propagates; the method never returns normally.
        throw (T) thrown;
    }
}
