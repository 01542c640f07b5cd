/*
 * A prompt dialog with an info line and two buttons that sends each way of closing to one
 * TipDialogListener method. The left button calls onPositive, the right button calls onNegative,
 * and a cancel calls cancel. In each case the dialog is dismissed before the listener runs.
 */
package com.lorretec;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mygithub.TVPlayer5010_2.osdY2.R;

/**
 * 带有左右按钮和提示内容的对话框
 * @leftText 左边按钮文本
 * @rightText 右边按钮文本
 * @Info 提示文本
 */
public class TipDialog extends FullscreenDialog {

    public TipDialog(@NonNull Context context, String info, String leftText, String rightText, TipDialogListener listener) {
        super(context);
        setContentView(R.layout.dialog_tip);
        // Touching outside does nothing, so only the buttons or a cancel such as the back key can
        // close the dialog.
        setCanceledOnTouchOutside(false);
        TextView tipInfo = (TextView) findViewById(R.id.tipInfo);
        TextView leftBtn = (TextView) findViewById(R.id.leftBtn);
        TextView rightBtn = (TextView) findViewById(R.id.rightBtn);
        tipInfo.setText(info);
        leftBtn.setText(leftText);
        rightBtn.setText(rightText);
        // 左按钮点击事件
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener runs with this dialog already closing, so it
                // can open another one.
                TipDialog.this.dismiss();
                listener.onPositive();
            }
        });
        // 右按钮点击事件
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipDialog.this.dismiss();
                listener.onNegative();
            }
        });
        // 对话框被取消时的处理
        // 该事件只会在对话框被取消时回调,使用dismiss()，该事件不会回调
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                TipDialog.this.dismiss();
                listener.cancel();
            }
        });
    }

    /**
     * 对话框的回调接口, 在对话框中的按钮被点击或对话框被取消时被调用
     */
    public interface TipDialogListener {
        /**
         * 正面回调函数
         */
        void onPositive(); // 正面的回调
        /**
         * 负面回调函数
         */
        void onNegative(); // 负面的回调
        /**
         * 对话框取消回调函数
         */
        void cancel(); // 取消回调
    }
}
