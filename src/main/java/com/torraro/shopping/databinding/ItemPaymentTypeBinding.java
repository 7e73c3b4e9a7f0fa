/*
 * Declares the view references and four bindable variables for the payment-type row: a card item,
 * the checkout view model and two click listeners. Values go in through the abstract setters. The
 * static inflate methods build item_payment_type with DataBindingUtil and return the matching
 * binding instance.
 */
package com.torraro.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torraro.delivery.R;
import com.torraro.shopping.core.data.source.local.entity.CardItem;
import com.torraro.shopping.core.widget.OnItemClickListening;
import com.torraro.shopping.feature.checkout.CheckOutViewModel;

public abstract class ItemPaymentTypeBinding extends ViewDataBinding {

    @NonNull
    public final TextView etCardNumber;
    @NonNull
    public final LinearLayout llCreditCardInformation;
    @NonNull
    public final RadioButton rbCash;
    @NonNull
    public final RadioButton rbCreaditCard;
    @NonNull
    public final TextView tvAddCreditCard;

    /**
     * The bindable fields are public and no getters are declared for them here, so callers read
     * them directly.
     */
    @Bindable
    public CardItem mItem;
    @Bindable
    public CheckOutViewModel mViewModel;
    @Bindable
    public OnItemClickListening mItemClick;
    @Bindable
    public OnItemClickListening mChangeCardTypeClick;

    /**
     * Takes seven views from the mapped layout and keeps five as fields; the caller must pass them
     * in this parameter order.
     */
    public ItemPaymentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView etCardNumber, LinearLayout llBtns, LinearLayout llCreditCardInformation,
        RadioButton rbCash, RadioButton rbCreaditCard, TextView tvAddCreditCard,
        TextView tvPayCash) {
        // The component, root and watched-field count go to ViewDataBinding before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.etCardNumber = etCardNumber;
        this.llCreditCardInformation = llCreditCardInformation;
        this.rbCash = rbCash;
        this.rbCreaditCard = rbCreaditCard;
        this.tvAddCreditCard = tvAddCreditCard;
    }

    /**
     * Each setter takes a nullable value; what a change triggers is left to the concrete class.
     */
    public abstract void setItem(@Nullable CardItem Item);

    public abstract void setViewModel(@Nullable CheckOutViewModel ViewModel);

    public abstract void setItemClick(@Nullable OnItemClickListening ItemClick);

    public abstract void setChangeCardTypeClick(@Nullable OnItemClickListening ChangeCardTypeClick);

    /**
     * With attachToRoot true the row is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_payment_type, root, attachToRoot);
    }

    /**
     * No parent is given, so the returned root has no parent layout parameters and must be
     * attached by the caller.
     */
    @NonNull
    public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_payment_type, null, false);
    }

}
