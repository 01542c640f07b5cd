/*
 * Contract for a player control layer: showing, hiding and auto-hide timing of controls, lock and
 * full-screen state, cutout height and back-press handling.
 */
package com.lorretec;

public interface PlayerControls {
    int getCutoutHeight();

    void hide();

    boolean isFullScreen();

    boolean isLocked();

    boolean isShowing();

    void setLocked(boolean locked);

    void show();

    void toggleControls();

    void scheduleAutoHide();

    void cancelAutoHide();

    void refreshProgress();

    void onBackPressed();

    void hideSystemUi();

    void showControls();
}
