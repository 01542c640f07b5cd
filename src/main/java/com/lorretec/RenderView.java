/*
 * Render-surface contract for the player: it extends IRenderView with methods to bind a BasePlayer
 * and to size, scale, rotate and release the view.
 */
package com.lorretec;

import android.view.View;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.render.IRenderView;

public interface RenderView extends IRenderView {

    void setRenderCallback(@NonNull BasePlayer mediaPlayer);

    void setVideoSize(int videoWidth, int videoHeight);

    View getView();

    void release();

    void setScaleType(int scaleType);

    void setVideoRotation(int degree);
}
