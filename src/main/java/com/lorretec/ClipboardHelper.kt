/*
 * Copies plain text to the system clipboard and can show a centred "已复制" toast, exposed as a
 * static method for Java callers.
 */
package com.lorretec

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils

class ClipboardHelper {
    companion object {
        @JvmStatic
        fun copyToClipboard(context: Context?, text: String, showToast: Boolean) {
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(null, text)
            clipboard.setPrimaryClip(clip)
            // The toast appears only when showToast is true, centred with no offset.
            if (showToast) ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("已复制")
        }
    }
}
