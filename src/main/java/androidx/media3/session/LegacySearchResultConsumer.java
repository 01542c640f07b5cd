package androidx.media3.session;

import androidx.media3.common.util.Consumer;
import androidx.media3.session.MediaBrowser;
import androidx.media3.session.MediaBrowserImplLegacy;

public final class LegacySearchResultConsumer implements Consumer {
  public final MediaBrowserImplLegacy browser;
  public final String query;

  public LegacySearchResultConsumer(MediaBrowserImplLegacy browser, String str) {
    this.browser = browser;
    this.query = str;
  }

  @Override // androidx.media3.common.util.Consumer
  public final void accept(Object obj) {
    ((MediaBrowser.Listener) obj)
        .onSearchResultChanged(this.browser.getInstance(), this.query, 0, null);
  }
}
