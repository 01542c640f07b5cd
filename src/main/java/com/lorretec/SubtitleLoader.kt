/*
 * Attaches an external subtitle to the playing video. loadSubtitle routes on the address: http
 * URLs are fetched with a GET request into the app's external files directory when that directory
 * exists, and any other value is treated as a local path. applySubtitle branches on the player
 * type. AliPlayerAdapter gets a subtitle view picked by file extension and the file added as an
 * external subtitle. Any other player is cast to ExoMediaPlayer, and its current media source is
 * merged with a single-sample subtitle source and prepared again.
 */
package com.lorretec

import android.net.Uri
import android.text.TextUtils
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Assertions
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.SingleSampleMediaSource
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import com.aliyun.subtitle.SubtitleView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.cicada.player.utils.ass.AssSubtitleView
import java.io.File

class SubtitleLoader {

    companion object {

        /**
         * Evaluated once, when the companion object is first initialised.
         */
        @JvmField
        val externalSubtitleDir: String = Utils.getApp().getExternalFilesDir(null)?.absolutePath + "" + ""

        @JvmStatic
        fun loadSubtitle(targetUrl: String, player: BasePlayer, language: String) {
            // An empty targetUrl does nothing, not even the success toast.
            if (!TextUtils.isEmpty(targetUrl)) {
                if (targetUrl.startsWith("http")) {
                    if (FileHelper.exists(File(externalSubtitleDir))) {
                        GetRequestBuilder<Any>(targetUrl).tag(targetUrl).execute(
                            SubtitleDownloadCallback(language, player, externalSubtitleDir)
                        )
                    } else {
                        ToastUtils.showLong("")
                        // Without the download directory, only an ExoMediaPlayer is handed the
                        // remote URL directly; other players get nothing.
                        if (player is ExoMediaPlayer) {
                            applySubtitle(player, targetUrl)
                        }
                    }
                } else {
                    applySubtitle(player, targetUrl)
                }
            }
        }

        fun applySubtitle(player: BasePlayer?, downloadPath: String) {
            if (player is AliPlayerAdapter) {
                val url = "file://$downloadPath"
                if (!TextUtils.isEmpty(url)) {
                    val defaultValueBuilder = SubtitleView.DefaultValueBuilder()
                    defaultValueBuilder.setSize(SizeUtils.dp2px(20F))

                    // Extensions are checked without regard to case. srt and vtt use a
                    // SubtitleView sized 20dp, and ass and ssa use an AssSubtitleView. Any other
                    // extension leaves the views unchanged, but the subtitle is still added.
                    if (url.lowercase().endsWith("srt") || url.lowercase().endsWith("vtt")) {
                        player.subtitleView = SubtitleView(player.context)
                        player.subtitleView.setDefaultValue(defaultValueBuilder)
                        player.useSubtitleView = true

                    } else if (url.lowercase().endsWith("ass") || url.lowercase().endsWith("ssa")) {
                        player.assSubtitleView = AssSubtitleView(player.context)
                        player.useSubtitleView = false
                    }

                    player.player.addExtSubtitle(url)
                }
            } else {
                // Every player that is not an AliPlayerAdapter, including null, must be an
                // ExoMediaPlayer or this cast throws.
                player as ExoMediaPlayer
                val subtitleUri = Uri.parse(if (downloadPath.startsWith("http")) downloadPath else "file://$downloadPath")
                val subtitleFormat = Format.Builder().run {
                    subtitleUri.toString().apply {
                        // The MIME type follows the extension, ignoring case: srt is SubRip, vtt
                        // is WebVTT, and anything else is SSA.
                        if (startsWith("file") || startsWith("http")) {
                            if (endsWith("srt", true)) {
                                setSampleMimeType(MimeTypes.APPLICATION_SUBRIP)
                            } else if (endsWith("vtt", true)) {
                                setSampleMimeType(MimeTypes.TEXT_VTT)
                            } else {
                                setSampleMimeType(MimeTypes.TEXT_SSA)
                            }
                        }
                    }
                    setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                    setLanguage("")
                }.build()
                val subtitleConfig =
                    MediaItem.SubtitleConfiguration.Builder(subtitleUri).run {
                        // checkNotNull throws if no MIME type was set on the format.
                        setMimeType(Assertions.checkNotNull(subtitleFormat.sampleMimeType))
                        setLanguage(subtitleFormat.language)
                        setSelectionFlags(subtitleFormat.selectionFlags)
                    }.build()
                // Remote subtitles use 50,000 ms connect and read timeouts, may follow redirects
                // between http and https, and report transfers to a bandwidth meter built on the
                // top activity.
                val httpFactory = DefaultHttpDataSource.Factory()
                    .setAllowCrossProtocolRedirects(true)
                    .setConnectTimeoutMs(50000)
                    .setReadTimeoutMs(50000)
                    .setTransferListener(
                        DefaultBandwidthMeter.Builder(ActivityUtils.getTopActivity())
                            .build()
                    )
                // DefaultDataSource serves file URIs itself and passes http URIs to httpFactory.
                val dataSourceFactory = DefaultDataSource.Factory(
                    ActivityUtils.getTopActivity(), httpFactory
                )

                val subtMediaSource: MediaSource =
                    SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(
                        subtitleConfig, C.TIME_UNSET
                    )

                // play the subtitle alongside the current video source
                val videoMediaSource: MediaSource = player.mediaSource!!
                val mergeSource: MediaSource =
                    MergingMediaSource(videoMediaSource, subtMediaSource)
                // Passing false for resetPosition keeps the current playback position when the
                // merged source replaces the old one.
                player.player.setMediaSource(mergeSource, false)
                player.player.prepare(mergeSource, false, false)
            }
            // Shown after both branches, whatever extension the subtitle had.
            ToastUtils.showLong("切换字幕成功")
        }

    }

}
