/*
 * Connects a SurfaceView to a BasePlayer. The view registers as its own holder's callback, keeps
 * the player that attachToPlayer gives it, and passes the holder to that player through setDisplay
 * when the surface is created. Video size, rotation and scale type go to MeasureHelper, and
 * onMeasure takes the view's size from it.
 */
package com.lorretec;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.render.MeasureHelper;

/**
 * Render mode 1 of the player config ("pr"): the engine draws on a SurfaceView, measured by the
 * video's size, rotation and scale type. Mode 0 is the player library's TextureView.
 */
public class SurfaceRenderView extends SurfaceView implements RenderView, SurfaceHolder.Callback {
    public final MeasureHelper measureHelper = new MeasureHelper();
    public BasePlayer mediaPlayer;

    public SurfaceRenderView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void attachToPlayer(@NonNull AbstractPlayer player) {
        // The cast fails for any player that is not a BasePlayer.
        setRenderCallback((BasePlayer) player);
    }

    @Override
    public void setRenderCallback(@NonNull BasePlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // Zero or negative sizes are ignored, so the helper keeps the last valid size.
        if (videoWidth > 0 && videoHeight > 0) {
            measureHelper.setVideoSize(videoWidth, videoHeight);
            requestLayout();
        }
    }

    @Override
    public void setVideoRotation(int degree) {
        measureHelper.setVideoRotation(degree);
        // Besides informing the helper, the view itself is turned by the same angle.
        setRotation(degree);
    }

    @Override
    public void setScaleType(int scaleType) {
        measureHelper.setScreenScale(scaleType);
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    /** A SurfaceView's pixels cannot be read back. */
    @Override
    public Bitmap doScreenShot() {
        return null;
    }

    @Override
    public void release() {
        // Afterwards, surface events no longer reach this view or the player.
        getHolder().removeCallback(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = measureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // A surface created before a player is attached is not passed on at this point.
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
    }
}
