package com.torraro.shopping.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the full-screen loading overlay; the observed field count comes from the subclass.
 */
public abstract class ViewLoadingFullBinding extends ViewDataBinding {

    public ViewLoadingFullBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
