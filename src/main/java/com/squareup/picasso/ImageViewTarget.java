/*
 * Picasso action that shows a loaded bitmap in an ImageView and reports the outcome to an optional
 * Callback. Each handler reads the view through target and returns quietly when that yields null.
 * complete sets the bitmap through PicassoDrawable and honors noFade and the indicators flag.
 * error stops an animating placeholder and shows an error image. cancel drops the callback, so
 * later handlers report to no one.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewTarget extends Action<ImageView> {

    public ImageViewTarget(Picasso picasso,
                           ImageView target,
                           Request data, int memoryPolicy, int networkPolicy,
                           int errorResId,
                           Drawable errorDrawable,
                           String key,
                           Object tag,
                           Callback callback,
                           boolean noFade) {
        // errorDrawable and tag are not forwarded; null goes up in their places.
        super(picasso,
                target,
                data,
                memoryPolicy,
                networkPolicy,
                errorResId,
                null,
                key,
                null,
                noFade);

        this.callback = callback;
    }

    public Callback callback;

    @Override
    public void complete(Bitmap resource, Picasso.LoadedFrom from) {
        ImageView imageView = target.get();
        if (imageView == null) {
            return;
        }

        Picasso picasso = this.picasso;
        PicassoDrawable.setBitmap(imageView, picasso.context, resource, from, noFade, picasso.indicatorsEnabled);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void error(Exception e) {
        ImageView imageView = target.get();
        if (imageView == null) {
            return;
        }
        // The current placeholder is stopped if it animates, so it does not keep running once it
        // is replaced or left behind.
        Drawable placeDrawable = imageView.getDrawable();
        if (placeDrawable instanceof Animatable) {
            ((Animatable) placeDrawable).stop();
        }
        // The error resource id takes precedence over the drawable; with neither set, the current
        // drawable stays in place.
        if (errorResId != 0) {
            imageView.setImageResource(errorResId);
        } else if (errorDrawable != null) {
            imageView.setImageDrawable(errorDrawable);
        }
        if (callback != null) {
            callback.onError(e);
        }
    }

    @Override
    public void cancel() {
        // Clearing callback here means complete and error, which both check for null, no longer
        // call it.
        cancelled = true;
        if (callback != null) {
            callback = null;
        }
    }

}
