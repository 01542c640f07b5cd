/*
 * A LoadSir callback whose view comes from the loading layout resource.
 */
package com.lorretec;

import com.kingja.loadsir.callback.Callback;
import com.mygithub.TVPlayer5010_2.osdY2.R;

public class LoadingCallback extends Callback {
   @Override
   public int onCreateView() {
      return R.layout.loadsir_loading_layout;
   }
}
