/*
 * A view-model with a single LiveData field and no logic: observers of extResult see each posted
 * string, and the latest value is delivered to observers that arrive later.
 */
package com.lorretec;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A view-model that asks a site's spider: extResult takes the answer of the spider's extResult
 * (CspExtResultTask posts it, null on failure). The site view-model (SiteViewModel) and the live
 * channels' view-model are both this.
 */
public class SourceViewModel extends ViewModel {
    public final MutableLiveData<String> extResult = new MutableLiveData<>();
}
