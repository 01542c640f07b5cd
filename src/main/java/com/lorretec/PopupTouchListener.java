/*
 * Touch listener that holds back a popup's delayed task while touches keep arriving. Every touch
 * restarts a four-second wait, so the task runs only four seconds after the last touch.
 */
package com.lorretec;

import android.view.MotionEvent;
import android.view.View;

import com.github.tvbox.osc.ui.view.ChoosePlayPopUp;

public final class PopupTouchListener implements View.OnTouchListener {
    public final ChoosePlayPopUp popup;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ChoosePlayPopUp choosePlayPopUp = this.popup;
        KotlinIntrinsics.checkNotNullParameter(choosePlayPopUp, "this$0");

        // 取消已排队的延迟任务
        choosePlayPopUp.getTaskHandler().removeCallbacks(choosePlayPopUp.delayedTask);
        // 重新排队，4秒后执行
        choosePlayPopUp.getTaskHandler().postDelayed(choosePlayPopUp.delayedTask, 4000L);

        return false; // 返回false以允许其他事件处理继续进行
    }

    public PopupTouchListener(ChoosePlayPopUp popup) {
        this.popup = popup;
    }
}
