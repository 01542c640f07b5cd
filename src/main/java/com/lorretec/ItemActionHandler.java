package com.lorretec;

import kotlin.Unit;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/** What the player's more-functions popup hands a clicked item to (its clickCallback is the same one). */
public interface ItemActionHandler extends Function1<TextView, Unit> {
}
