/*
 * One object implements both the playback and the on-screen-control interfaces by forwarding each
 * call to one of two delegates given at construction. Playback, seeking, speed, video size,
 * gestures, orientation and scale go to the player delegate, while visibility, lock, full-screen
 * state, cutout height, system UI and auto-hide go to the controls delegate. The two toggle
 * helpers hold the only logic: each reads the current state from the player delegate and calls the
 * opposite action. No state is kept beyond the two final references.
 */
package com.lorretec;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.annotation.NonNull;

/**
 * 转发控制器封装。
 *
 * <p>该类将 {@link MediaPlayerControl} 与 {@link PlayerControls} 的实现进行转发，从而
 * 让外部只依赖统一接口即可完成方向切换以及 UI 控制。</p>
 */
public class ForwardingPlayerController implements MediaPlayerControl, PlayerControls {

    /** 播放核心接口，负责播放、尺寸等功能。 */
    public final MediaPlayerControl playerDelegate;
    /** UI 控制接口，负责显示、锁定等控制行为。 */
    public final PlayerControls controlsDelegate;

    /**
     * 构造方法。
     *
     * @param playerDelegate   核心播放委托
     * @param controlsDelegate UI 控制委托
     */
    public ForwardingPlayerController(@NonNull MediaPlayerControl playerDelegate, @NonNull PlayerControls controlsDelegate) {
        // Neither reference is checked at runtime, and the annotations only document that null is
        // not expected.
        this.playerDelegate = playerDelegate;
        this.controlsDelegate = controlsDelegate;
    }

    /**
     * 切换横竖屏，保持界面方向与播放状态一致。
     */
    public void toggleOrientation(Activity activity) {
        // A null or finishing activity makes this a no-op, so neither the window orientation nor
        // the player changes.
        if (activity == null || activity.isFinishing()) return;
        // The direction comes from the player's own landscape flag, not from the activity's
        // current orientation, and the window is asked to rotate before the player is told.
        if (isLandscape()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            playerDelegate.enterPortrait();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            playerDelegate.enterLandscape();
        }
    }

    /**
     * 切换播放/暂停。
     */
    public void togglePlayPause() {
        // Reads the state through isPlaying, which also forwards to the player delegate.
        if (isPlaying()) {
            playerDelegate.pause();
        } else {
            playerDelegate.start();
        }
    }

    @Override
    public void start() {
        playerDelegate.start();
    }

    @Override
    public void pause() {
        playerDelegate.pause();
    }

    @Override
    public void seekTo(long pos) {
        playerDelegate.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return playerDelegate.isPlaying();
    }

    @Override
    public long getDuration() {
        return playerDelegate.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return playerDelegate.getCurrentPosition();
    }

    @Override
    public long getTcpSpeed() {
        return playerDelegate.getTcpSpeed();
    }

    @Override
    public int getBufferedPercentage() {
        return playerDelegate.getBufferedPercentage();
    }

    @Override
    public float getSpeed() {
        return playerDelegate.getSpeed();
    }

    /**
     * 设置倍速。
     */
    @Override
    public void setSpeed(float speed) {
        playerDelegate.setSpeed(speed);
    }

    /**
     * The controls delegate holds the lock state, while setGestureEnabled goes to the player
     * delegate.
     */
    @Override
    public boolean isLocked() {
        return controlsDelegate.isLocked();
    }

    /**
     * 锁定/解锁控制层。
     *
     * @param locked true 表示锁定
     */
    @Override
    public void setLocked(boolean locked) {
        controlsDelegate.setLocked(locked);
    }

    @Override
    public int[] getVideoSize() {
        return playerDelegate.getVideoSize();
    }

    @Override
    public void setGestureEnabled(boolean enabled) {
        playerDelegate.setGestureEnabled(enabled);
    }

    /**
     * The controls delegate answers full-screen while isLandscape comes from the player delegate,
     * so the two are not tied together here.
     */
    @Override
    public boolean isFullScreen() {
        return controlsDelegate.isFullScreen();
    }

    @Override
    public void enterLandscape() {
        // Only the player is told, and unlike toggleOrientation this does not request an activity
        // orientation.
        playerDelegate.enterLandscape();
    }

    @Override
    public void enterPortrait() {
        playerDelegate.enterPortrait();
    }

    @Override
    public boolean isLandscape() {
        return playerDelegate.isLandscape();
    }

    @Override
    public void setScreenScaleType(int screenScaleType) {
        playerDelegate.setScreenScaleType(screenScaleType);
    }

    @Override
    public boolean isPrepared() {
        return playerDelegate.isPrepared();
    }

    // -------- PlayerControls --------
    @Override
    public void show() {
        controlsDelegate.show();
    }

    @Override
    public void hide() {
        controlsDelegate.hide();
    }

    @Override
    public boolean isShowing() {
        return controlsDelegate.isShowing();
    }

    @Override
    public void onBackPressed() {
        controlsDelegate.onBackPressed();
    }

    @Override
    public int getCutoutHeight() {
        return controlsDelegate.getCutoutHeight();
    }

    @Override
    public void hideSystemUi() {
        controlsDelegate.hideSystemUi();
    }

    @Override
    public void showControls() {
        controlsDelegate.showControls();
    }

    @Override
    public void toggleControls() {
        controlsDelegate.toggleControls();
    }

    @Override
    public void scheduleAutoHide() {
        controlsDelegate.scheduleAutoHide();
    }

    @Override
    public void cancelAutoHide() {
        controlsDelegate.cancelAutoHide();
    }

    @Override
    public void refreshProgress() {
        controlsDelegate.refreshProgress();
    }
}
