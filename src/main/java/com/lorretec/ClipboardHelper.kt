package com.lorretec

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity

class ClipboardHelper {
    companion object {
        @JvmStatic
        fun copyToClipboard(context: Context?, text: String, showToast: Boolean) {
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(null, text)
            clipboard.setPrimaryClip(clip)
            if (showToast) PathUtils.makeToast(Gravity.CENTER, 0, 0).OooO0OO("已复制")
        }
    }
}
