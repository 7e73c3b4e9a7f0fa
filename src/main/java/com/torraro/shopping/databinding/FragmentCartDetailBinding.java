/*
 * Declares the cart detail screen's binding with a loading variable of Event-wrapped booleans.
 * None of the views passed to the constructor are stored, so this type exposes no view handles.
 */
package com.torraro.shopping.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.torraro.shopping.core.Event;
import com.torraro.shopping.core.widget.LoadingButton;

public abstract class FragmentCartDetailBinding extends ViewDataBinding {

    public FragmentCartDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LoadingButton btnCartSubmit, LoadingButton btnLogin, LoadingButton btnSignup,
            LinearLayout llDetailCartHolder, LinearLayout llGuest, RecyclerView rcProductCart) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLoading(@Nullable LiveData<Event<Boolean>> Loading);
}
