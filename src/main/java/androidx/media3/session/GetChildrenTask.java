/*
 * Session task that asks a library session for one page of the children of a parent item. The
 * arguments are captured at construction and replayed when the session runs the task. Whatever the
 * library lookup returns is handed back unchanged as an Object.
 */
package androidx.media3.session;

import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaLibrarySessionImpl;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;

public final class GetChildrenTask implements SessionTask {
  public final MediaLibraryService.LibraryParams params;

  public final String parentId;
  public final int page;
  public final int pageSize;

  public GetChildrenTask(
      String parentId, int page, int pageSize, MediaLibraryService.LibraryParams params) {
    this.parentId = parentId;
    this.page = page;
    this.pageSize = pageSize;
    this.params = params;
  }

  @Override
  public Object run(
      MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controller, int controllerVersion) {
    // Because of this cast the task works only on library sessions; any other MediaSessionImpl
    // makes it throw ClassCastException.
    return ((MediaLibrarySessionImpl) sessionImpl)
        .onGetChildrenOnHandler(controller, parentId, page, pageSize, params);
  }
}
