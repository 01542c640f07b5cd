/*
 * A Binder subclass that adds nothing to the base class.
 */
package com.lorretec;

import android.os.Binder;

public class EmptyBinder extends Binder {
}
