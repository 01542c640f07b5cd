/*
 * Adapts RenderViewFactory for subclasses. createRenderView forwards the context to createBackend,
 * so a subclass only implements createBackend, and its RenderView is returned as the IRenderView.
 */
package com.lorretec;

import android.content.Context;

import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;

/**
 * 渲染视图工厂。
 **/
public abstract class RenderBackendFactory extends RenderViewFactory {
   /**
    * Each concrete factory supplies the RenderView backend for the given context.
    */
   public abstract RenderView createBackend(Context unused);

   /** The video view asks its render view factory under this name. */
   @Override
   public IRenderView createRenderView(Context context) {
      return createBackend(context);
   }
}
