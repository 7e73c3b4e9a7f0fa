/*
 * Base for the store-info row; it accepts the show-more view from the mapped layout but keeps no
 * fields or variables.
 */
package com.torraro.shopping.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemStoreInfoBinding extends ViewDataBinding {


    public ItemStoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView showMore) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
