/*
 * Base for a store-list row that takes six TextViews from the mapped layout and keeps four of them
 * as fields: textView20, textView21, textView22 and textView24.
 */
package com.torraro.shopping.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStoreListBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView20;
    @NonNull
    public final TextView textView21;
    @NonNull
    public final TextView textView22;
    @NonNull
    public final TextView textView24;

    /**
     * The parameter order runs from textView20 to textView25, and the subclass must pass the views
     * in exactly that order.
     */
    public ItemStoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textView20, TextView textView21, TextView textView22, TextView textView23,
        TextView textView24, TextView textView25) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView24 = textView24;
    }

}
