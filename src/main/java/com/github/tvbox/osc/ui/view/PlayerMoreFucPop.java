/*
 * onViewCreated gives each item its own listener built around this popup, except the background,
 * whose click goes to ControlsToggleClickListener with the controller. Skip, audio, subtitle and
 * subtitle settings share MoreFunctionClickListener in separate instances with the same argument,
 * so it tells them apart by the clicked view. The constructor stores the controller under three
 * types, so VodController must be both an ItemActionHandler and a Kotlin Function1.
 */
package com.github.tvbox.osc.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.player.controller.VodController;
import com.lorretec.ControlsToggleClickListener;
import com.lorretec.DismissPopupRunnable;
import com.lorretec.ItemActionHandler;
import com.lorretec.MoreFunctionClickListener;
import com.lorretec.PlayerMoreFuncClickListener;
import com.lorretec.PlayerOrientationToggleListener;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import kotlin.jvm.functions.Function1;
import razerdp.basepopup.BasePopupWindow;

/**
 * The player's more-functions popup: speed and skip times go to the controller, the orientation
 * item turns the screen; a tap beside the items closes it, and it closes itself after 5 s.
 */
public class PlayerMoreFucPop extends BasePopupWindow {
    public static int DEFAULT_FLAG, CLASS_INIT;
    public final Activity activity;
    public final VodController controller;
    public TextView orientationText;
    public Function1 clickCallback;
    public ItemActionHandler onItemActionListener;

    public PlayerMoreFucPop(Activity activity, VodController controller) {
        super(activity);
        this.activity = activity;
        this.controller = controller;
        this.onItemActionListener = controller;
        this.clickCallback = controller;
        setContentView(R.layout.popup_player_more);
    }

    @Override
    public void onViewCreated(View contentView) {
        orientationText = contentView.findViewById(R.id.more_orientation);
        orientationText.setOnClickListener(new PlayerOrientationToggleListener(this));
        contentView.findViewById(R.id.more_speed).setOnClickListener(new PlayerMoreFuncClickListener(this));
        contentView.findViewById(R.id.more_skip).setOnClickListener(new MoreFunctionClickListener(this));
        contentView.findViewById(R.id.more_audio).setOnClickListener(new MoreFunctionClickListener(this));
        contentView.findViewById(R.id.more_subtitle).setOnClickListener(new MoreFunctionClickListener(this));
        contentView.findViewById(R.id.more_subtitle_setting).setOnClickListener(new MoreFunctionClickListener(this));
        // A click on the background, not on an item, goes to the controller's toggle listener.
        contentView.setOnClickListener(new ControlsToggleClickListener(controller));
        // Dismisses after 5000 ms, counted from view creation; nothing here restarts the count
        // when items are used.
        contentView.postDelayed(new DismissPopupRunnable(this), 5000L);
    }
}
