/*
 * Steps through the current video's series flags, which are its playback lines, one per collect
 * call. Each call advances index. While index is inside the flag list, the call reports a status-0
 * result with a "切换线路至<name>" message and a LineSwitchResult for that flag. Once index is past the
 * end, the same callback is handed to the parent source, or a status-1 result is reported when
 * there is no parent.
 */
package com.lorretec;

import kotlin.Unit;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.VodInfo;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class SwitchLineAction extends CallbackSource {
   /**
    * From its default of 0, index is increased before use, so the first collect selects flag 1,
    * not flag 0.
    */
   public int index;

   @Override
   public void collect(Function1<? super DataResult, Unit> callback) {
      this.index++;
      // A missing vodInfo or flag list leaves size at 0, so the call goes straight to the parent.
      int size = 0;
      VodInfo.VodSeriesFlag nextFlag = null;
      VodInfo vodInfo = App.Companion.getInstance().vodInfo;
      if (vodInfo != null) {
         ArrayList<VodInfo.VodSeriesFlag> seriesFlags = vodInfo.seriesFlags;
         if (seriesFlags != null) {
            size = seriesFlags.size();
         }
      }

      // Example: with 3 flags, the first two calls move index to 1 and 2 and report those flags.
      // The third call makes index 3 and delegates.
      if (this.index >= size) {
         // no more lines here, hand over to the parent source
         CallbackSource parentSource = this.parent;
         if (parentSource != null) {
            KotlinIntrinsics.checkNotNull(parentSource);
            parentSource.collect(callback);
         } else if (callback != null) {
            // Reached only when there is no parent. It carries no message and no payload.
            callback.invoke(new DataResult(1, null, null));
         }

      } else if (callback != null) {
         // With a null callback, index still advances but nothing is reported. Any exception in
         // this block is swallowed without invoking the callback, for example when the list has
         // shrunk and get(index) is out of range.
         try {
            StringBuilder builder = (new StringBuilder()).append("切换线路至");
            // vodInfo is read again from the app instance for each lookup, so every step sees the
            // current instance.
            VodInfo currentInfo = App.Companion.getInstance().vodInfo;
            String flagName;
            if (currentInfo != null) {
               ArrayList<VodInfo.VodSeriesFlag> currentFlags = currentInfo.seriesFlags;
               if (currentFlags != null) {
                  VodInfo.VodSeriesFlag currentFlag = currentFlags.get(this.index);
                  if (currentFlag != null) {
                     flagName = currentFlag.name;
                     String message = builder.append(flagName).toString();
                     int flagType = LineSwitchResult.getFlagType();
                     VodInfo latestInfo = App.Companion.getInstance().vodInfo;
                     if (latestInfo != null) {
                        ArrayList<VodInfo.VodSeriesFlag> latestFlags = latestInfo.seriesFlags;
                        if (latestFlags != null) {
                           // The flag in the result is fetched again by the same index. If vodInfo
                           // or its list is gone by now, nextFlag stays null.
                           nextFlag = latestFlags.get(this.index);
                           callback.invoke(new DataResult(0, message, new LineSwitchResult(flagType, nextFlag)));
                           return;
                        }
                     }

                     callback.invoke(new DataResult(0, message, new LineSwitchResult(flagType, nextFlag)));
                     return;
                  }
               }
            }

            // Reached when vodInfo, its flag list or the flag at index is null, so the message
            // ends in "null".
            flagName = null;
            String message = builder.append(flagName).toString();
            int flagType = LineSwitchResult.getFlagType();
            VodInfo latestInfo = App.Companion.getInstance().vodInfo;
            if (latestInfo != null) {
               ArrayList<VodInfo.VodSeriesFlag> latestFlags = latestInfo.seriesFlags;
               if (latestFlags != null) {
                  nextFlag = latestFlags.get(this.index);
                  callback.invoke(new DataResult(0, message, new LineSwitchResult(flagType, nextFlag)));
                  return;
               }
            }

            callback.invoke(new DataResult(0, message, new LineSwitchResult(flagType, nextFlag)));
         } catch (Exception e) {
         }

      }
   }
}
