/*
 * Declares the add-credit-card form's binding. It keeps the five card input fields and the bound
 * CardItem, and leaves storing the item and rebinding to a subclass.
 */
package com.torraro.shopping.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torraro.shopping.core.data.source.local.entity.CardItem;
import com.torraro.shopping.core.widget.LoadingButton;

public abstract class FragmentAddCreditCardBinding extends ViewDataBinding {

    @NonNull
    public final EditText etCardCvv;

    @NonNull
    public final EditText etCardHolder;

    @NonNull
    public final EditText etCardMm;

    @NonNull
    public final EditText etCardNumber;

    @NonNull
    public final EditText etCardYy;

    /**
     * Public and mutable; the subclass's text listeners write edits into whatever object this
     * holds.
     */
    public CardItem mItem;

    public FragmentAddCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LoadingButton btnDelete, LoadingButton btnSave, EditText etCardCvv,
            EditText etCardHolder, EditText etCardMm, EditText etCardNumber, EditText etCardYy,
            LinearLayout llCardHolder, LinearLayout llCardNumber,
            LinearLayout llCreditCardInformation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCardCvv = etCardCvv;
        this.etCardHolder = etCardHolder;
        this.etCardMm = etCardMm;
        this.etCardNumber = etCardNumber;
        this.etCardYy = etCardYy;
    }

    /**
     * The implementation stores the item and schedules a rebind that copies its fields into the
     * inputs.
     */
    public abstract void setItem(@Nullable CardItem Item);

    @Nullable
    public CardItem getItem() {
        // Returns the stored object itself, so edits written back from the inputs are visible on
        // it.
        return mItem;
    }
}
