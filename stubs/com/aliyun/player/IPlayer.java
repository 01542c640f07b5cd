/*
 * Stand-in for the Aliyun player's IPlayer (com.aliyun.player, not served): its states and the
 * listener types that the Aliyun engine adapter registers.
 */
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;

public interface IPlayer {
    int idle = 0;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;
    int error = 7;

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float kbps);

        void onLoadingEnd();
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnSubtitleDisplayListener {
        void onSubtitleExtAdded(int trackIndex, String url);

        void onSubtitleHeader(int trackIndex, String header);

        void onSubtitleHide(int trackIndex, long subtitleID);

        void onSubtitleShow(int trackIndex, long subtitleID, String subtitle);
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }
}
