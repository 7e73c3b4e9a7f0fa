/*
 * Declares the title view and the bindable LogisticsItem for a pickup-address card, plus inflate
 * helpers for item_sell_pickup. The subclass receives the item through setItem and writes its name
 * into the title.
 */
package com.torraro.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torraro.delivery.R;
import com.torraro.shopping.core.data.source.local.entity.LogisticsItem;

public abstract class ItemSellPickupBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvOrderAddressTitle;

    @Bindable
    public LogisticsItem mItem;

    /**
     * Receives the change icon, the detail text and the title in that order, but stores only
     * tvOrderAddressTitle as a field.
     */
    public ItemSellPickupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivOderAddressChange, TextView tvOrderAddressDetail, TextView tvOrderAddressTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOrderAddressTitle = tvOrderAddressTitle;
    }

    /**
     * A null item is allowed.
     */
    public abstract void setItem(@Nullable LogisticsItem Item);

    /**
     * attachToRoot decides whether the card is added to root or root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemSellPickupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_sell_pickup, root, attachToRoot);
    }

    /**
     * Produces a detached card that the caller must add to a parent.
     */
    @NonNull
    public static ItemSellPickupBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_sell_pickup, null, false);
    }

}
