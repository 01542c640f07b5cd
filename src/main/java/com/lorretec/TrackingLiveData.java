/*
 * MutableLiveData that also records every observer registered with observeForever in a list,
 * created on the first registration.
 */
package com.lorretec;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public class TrackingLiveData<T> extends MutableLiveData<T> {
    public List<Observer<? super T>> observers;

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        // Registration with the base class happens first, so an observer is recorded only after
        // that call returns normally.
        super.observeForever(observer);
        if (this.observers == null) {
            this.observers = new ArrayList();
        }
        this.observers.add(observer);
    }
}
