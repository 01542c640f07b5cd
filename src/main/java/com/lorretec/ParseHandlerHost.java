/*
 * A two-method contract: getHandler gives the handler to post to, and loadUrl receives the
 * resolved URL with a context and a key.
 */
package com.lorretec;

import android.content.Context;
import android.os.Handler;

/** What sends a play URL through a parse and loads the URL that comes back (the player), on its handler's thread. */
public interface ParseHandlerHost {
    Handler getHandler();

    void loadUrl(Context context, String key, String url);
}
