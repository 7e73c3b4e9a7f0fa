/*
 * Abstract base binding for a full-screen loading overlay; it holds the LiveData<Boolean> that the
 * implementation observes and applies when setIsLoading is called.
 */
package com.torraro.shopping.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public abstract class ViewLoadingFullBinding extends ViewDataBinding {

    /**
     * Protected so the implementation can read it when rebinding.
     */
    @Nullable
    protected LiveData<Boolean> mIsLoading;

    public ViewLoadingFullBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /** The overlay shows while this holds true. */
    public abstract void setIsLoading(@Nullable LiveData<Boolean> IsLoading);
}
