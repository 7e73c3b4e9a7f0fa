/*
 * Exposes the name and phone TextViews of a referral row and passes construction through to
 * ViewDataBinding; it declares no bindable variables.
 */
package com.torraro.shopping.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemReferralBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;

    /**
     * Both views are stored in the order received.
     */
    public ItemReferralBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvName, TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

}
