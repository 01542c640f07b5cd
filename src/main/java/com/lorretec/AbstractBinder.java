/*
 * Base contract for binding one item of type T into a holder V at a given position.
 */
package com.lorretec;

public abstract class AbstractBinder<T, V extends BaseViewHolder> {

    public abstract int getItemCount();

    public abstract int getItemViewType();

    public abstract void bind(V holder, T item, int position);

}
