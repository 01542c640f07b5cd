/*
 * Handles taps on buttons inside rows of the live-source dialog's list: delete a saved source,
 * select it, or copy its key. Deletion edits the cached source history and current source, removes
 * the source's key-value entry and then the row. Selection stores the source as current, dismisses
 * the dialog and loads it, then either relaunches the live play screen or posts an event. Rows are
 * looked up by adapter position, so the adapter's data must match what the dialog shows.
 */
package com.lorretec

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.tvbox.osc.bean.LiveSourceBean
import com.github.tvbox.osc.ui.activity.LivePlayActivity
import com.mygithub.TVPlayer5010_2.osdY2.R
import org.greenrobot.eventbus.EventBus

class LiveSourceItemClickListener(val dialog: LiveSourceDialog) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        when (view.id) {
            R.id.tvDel -> {
                val sourceBean = dialog.mAdapter.data[position]
                val historyString = CacheSettings.getString("live_source_url_history")
                // History that fails to parse is removed from the cache and treated as empty, and
                // a null parse result also becomes an empty list.
                val history = try {
                    val parsed = JsonHelper.fromJsonType<MutableList<LiveSourceBean>>(historyString, JsonHelper.getListType(LiveSourceBean::class.java))
                    parsed ?: mutableListOf()
                } catch (e: Exception) {
                    CacheSettings.remove("live_source_url_history")
                    mutableListOf()
                }
                // Matching is by sourceUrl, so every history entry with that URL is dropped, not
                // just one.
                history.removeAll { it.sourceUrl == sourceBean.sourceUrl }
                val currentString = CacheSettings.getString("live_source_url_current")
                // An empty current value gives a blank LiveSourceBean; unparsable JSON is also
                // removed from the cache before falling back to a blank bean.
                val currentSource = if (currentString.isNullOrEmpty()) LiveSourceBean() else try {
                    JsonHelper.fromJson(currentString, LiveSourceBean::class.java)
                } catch (e: Exception) {
                    CacheSettings.remove("live_source_url_current")
                    LiveSourceBean()
                }
                // the deleted source was the active one, so forget it as current too
                if (sourceBean.getUniKey() == currentSource.getUniKey()) {
                    CacheSettings.remove("live_source_url_current")
                }
                // The filtered history is written back even when nothing matched.
                CacheSettings.put("live_source_url_history", history)
                KeyValueStore.InstanceHolder.INSTANCE.deleteByKey(dialog.urlKey(sourceBean.sourceUrl))
                // The row is removed last, so the earlier lookups by position still read the
                // tapped item.
                dialog.mAdapter.remove(position)
            }
            R.id.tvName -> {
                val selectedSource = dialog.mAdapter.data[position]
                CacheSettings.put("live_source_url_current", selectedSource)
                dialog.dismiss()
                SourceConfig.get().selectLiveUrlAndLoad(selectedSource)
                // If the dialog's owner is LivePlayActivity, the top activity is finished and a
                // new LivePlayActivity is started with NEW_TASK and CLEAR_TOP; otherwise an
                // EventMessage of type 19 carrying the source is posted.
                if (dialog.owner is LivePlayActivity) {
                    ActivityUtils.getTopActivity().finish()
                    val refreshIntent = Intent(dialog.context, LivePlayActivity::class.java)
                    refreshIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    dialog.context.startActivity(refreshIntent)
                } else {
                    EventBus.getDefault().post(EventMessage(19, selectedSource))
                }
            }
            R.id.tvCopy -> {
                val item = dialog.mAdapter.data[position]
                // trimIndent strips the surrounding newlines and indentation, so the copied text
                // is exactly the urlKey of the source URL.
                val exportString = """
                        ${dialog.urlKey(item.sourceUrl)}
                        """.trimIndent()
                val manager = view.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                manager.setPrimaryClip(ClipData.newPlainText(null, exportString))
                val toastUtils = ToastUtils()
                toastUtils.setGravity(Gravity.CENTER, 0, 0)
                toastUtils.show("已复制")
            }
        }
        // Returns true for every view id, including ids that match no branch.
        return true
    }
}
