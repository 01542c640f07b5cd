package com.lorretec;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

public class ShowToastAction extends ActivityCallback {
   public final int duration;
   public final ToastUtils.OooO0O0 toast;

   @Override
   public void handleActivity(@NonNull Activity activity) {
      // Nothing is shown while toast.OooO0o0 is null; otherwise the activity and duration are
      // passed on with false.
      if (toast.OooO0o0 != null) {
         toast.OooO0o(activity, duration, false);
      }
   }

   public ShowToastAction(ToastUtils.OooO0O0 toast, int duration) {
      super();
      this.toast = toast;
      this.duration = duration;
   }
}
