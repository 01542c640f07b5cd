/*
 * Consumer that tells a MediaBrowser.Listener that the results for a query changed, naming the
 * legacy browser's public instance.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;
import androidx.media3.session.MediaBrowser;
import androidx.media3.session.MediaBrowserImplLegacy;

public final class LegacySearchResultConsumer implements Consumer {
  public final MediaBrowserImplLegacy browser;
  public final String query;

  public LegacySearchResultConsumer(MediaBrowserImplLegacy browser, String query) {
    this.browser = browser;
    this.query = query;
  }

  /**
   * The item count is always reported as 0 and the library params as null, whatever the search
   * found.
   */
  @Override // androidx.media3.common.util.Consumer
  public final void accept(Object listener) {
    ((MediaBrowser.Listener) listener)
        .onSearchResultChanged(this.browser.getInstance(), this.query, 0, null);
  }
}
