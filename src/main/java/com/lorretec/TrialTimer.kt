/*
 * Counts accumulated usage time and overlays a watermark on request. Construction registers the
 * instance with EventBus, so onWarningShow receives EventMessage posts. Once posted to the
 * main-thread handler, timerTask adds 1000 to a cached counter every second and posts event 27
 * when the counter passes its limit. For type 28, onWarningShow skips if a cached flag keyed by
 * the first key part plus the device id is set. Otherwise it builds watermark text from the first
 * two key parts and lays a full-screen layer over the top activity's content.
 */
package com.lorretec

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.github.tvbox.osc.ui.activity.HomeActivity
import com.mygithub.TVPlayer5010_2.osdY2.R
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TrialTimer {

    init {
        EventBus.getDefault().register(this)
    }

    val handler: Handler = Handler(Looper.getMainLooper())

    val uniqueKey = DeviceHelper.uniqueId()

    // reads the bundled key file and splits it into its "=="-separated parts
    fun loadKeyPairs(): Array<String> {
        try {
            val reader = BufferedReader(
                InputStreamReader(
                    Utils.getApp().getResources().openRawResource(R.raw.md52),
                    "UTF-8"
                )
            )
            val sb = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                sb.append(line)
            }
            // dropLastWhile removes empty trailing pieces, so "a==b==" gives ["a", "b"].
            val lastResult = sb.toString().split("==".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            return lastResult
        } catch (e2: IOException) {
            e2.printStackTrace()
        }
        // Reached only after an IOException, giving an empty array.
        return arrayOf()
    }

    val timerTask: Runnable = object : Runnable {
        override fun run() {
            val dataPath = HomeActivity.dataPath
            // The counter is read from the cache on each tick and written back at the end, so the
            // cache always holds the running total.
            var countValue = CacheSettings.getLong(
                dataPath + "" + "",
                0
            )
            countValue += 1000L
            // adds one second per tick and stops once the trial time is used up
            if (countValue > 1798000L) {
                EventBus.getDefault().post(27)
                handler.removeCallbacks(this)
            } else {
                handler.postDelayed(this, 1000)
            }
            val key: String = dataPath.toString()
            // The counter is saved even on the tick that stops the timer.
            CacheSettings.putLong("" + "" + key, countValue)
        }
    }

    @Subscribe
    fun onWarningShow(refreshEvent: EventMessage) {
        if (refreshEvent.type == 28) {
            // loadKeyPairs reads the raw resource again on each call.
            if (CacheSettings.getBoolean(loadKeyPairs()[0] + uniqueKey, false)) {
                return
            }
            WatermarkConfig.getInstance()
                .setText(GroupPasswordHelper.combine(loadKeyPairs()[0], loadKeyPairs()[1]))
            WatermarkConfig.getInstance().color = -1364283730
            WatermarkConfig.getInstance().setTextSize(18F)
            WatermarkConfig.getInstance().angle = -30F
            val activity = ActivityUtils.getTopActivity()
            val watermarkConfig = WatermarkConfig.getInstance()
            val drawable = watermarkConfig.WatermarkDrawable()
            drawable.text = watermarkConfig.text
            drawable.color = watermarkConfig.color
            drawable.textSize = watermarkConfig.textSize
            drawable.angle = watermarkConfig.angle
            val decorView = activity.findViewById<ViewGroup>(android.R.id.content)
            val frameLayout = FrameLayout(activity)
            frameLayout.background = drawable
            // The layer uses MATCH_PARENT in both directions, and each type-28 event adds another
            // one.
            decorView?.addView(frameLayout, FrameLayout.LayoutParams(-1, -1))
        }
    }

}
