/*
 * Declares the views of a product line in an order, with a bindable product entity, an abstract
 * setter for it and two static inflate helpers. Both helpers inflate R.layout.item_order_product
 * through DataBindingUtil and return the binding attached to that layout. The constructor keeps
 * the image, price, total, quantity, title, description and option views as public fields, and
 * passes the component, root and local field count to the data binding base class.
 */
package com.torraro.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torraro.delivery.R;
import com.torraro.shopping.core.widget.TextViewWithImages;

public abstract class ItemOrderProductBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final TextView productPrice;
    @NonNull
    public final TextViewWithImages productPriceTotal;
    /**
     * Editable quantity field, exposed so callers can read or change the typed quantity directly.
     */
    @NonNull
    public final AppCompatEditText productQty;
    @NonNull
    public final TextView productTitle;

    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvProductOption;
    /**
     * Bindable product that setProduct stores and the concrete binding reads when it binds the
     * views.
     */
    @Bindable
    public com.torraro.shopping.core.data.source.local.entity.Product mProduct;

    public ItemOrderProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivProduct, TextView productPrice, TextView productLabel,
        TextViewWithImages productPriceTotal, AppCompatEditText productQty, TextView productTitle,
        TextView tvDescription, TextView tvProductOption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProduct = ivProduct;
        this.productPrice = productPrice;
        this.productPriceTotal = productPriceTotal;
        this.productQty = productQty;
        this.productTitle = productTitle;
        this.tvDescription = tvDescription;
        this.tvProductOption = tvProductOption;
    }
    public abstract void setProduct(@Nullable com.torraro.shopping.core.data.source.local.entity.Product Product);

    /**
     * Inflates the layout into root and attaches it there when attachToRoot is true. When it is
     * false, root only supplies layout parameters.
     */
    @NonNull
    public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_order_product, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy.
     */
    @NonNull
    public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_order_product, null, false);
    }

}
