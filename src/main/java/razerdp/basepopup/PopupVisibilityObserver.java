package razerdp.basepopup;

import android.view.View;

import androidx.lifecycle.Observer;


/**
 * Reacts to a LiveData change by calling tryToShowPopup with the stored anchor and animate flag.
 */
public class PopupVisibilityObserver implements Observer {
    public final BasePopupWindow popupWindow;
    public final View anchorView;
    public final boolean animate;

    public PopupVisibilityObserver(BasePopupWindow popupWindow, View anchorView, boolean animate) {
        this.popupWindow = popupWindow;
        this.anchorView = anchorView;
        this.animate = animate;
    }

    @Override
    public void onChanged(Object value) {
        Boolean visible = (Boolean) value;
        // Runs on every change, whatever the Boolean value is.
        popupWindow.tryToShowPopup(anchorView, animate);
    }
}
