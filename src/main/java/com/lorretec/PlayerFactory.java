package com.lorretec;

import android.content.Context;

/**
 * 播放器工厂。
 **/
public abstract class PlayerFactory {
   /**
    * Each concrete factory supplies the RenderView backend for the given context.
    */
   public abstract RenderView createBackend(Context unused);

}
