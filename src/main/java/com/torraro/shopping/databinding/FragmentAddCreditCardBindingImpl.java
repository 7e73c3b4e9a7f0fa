/*
 * Two-way binds a CardItem to the five card inputs. setItem stores the item, sets a dirty bit and
 * requests a rebind. executeBindings then copies the holder, number, CVC, month and year into the
 * fields, and on a full rebind attaches one text watcher per field. Each watcher fires an
 * InverseBindingListener that reads the field's text and passes it to the matching setter on the
 * item held at that moment. The item is not observed, so changes made to it elsewhere reach the
 * fields only through another setItem or invalidateAll.
 */
package com.torraro.shopping.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torraro.delivery.R;
import com.torraro.shopping.core.data.source.local.entity.CardItem;

public class FragmentAddCreditCardBindingImpl extends FragmentAddCreditCardBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 10 are the id'd containers and buttons; slots 1 to 5 are the inputs and slot
        // 0 the root, resolved from layout tags.
        sViewsWithIds.put(R.id.ll_credit_card_information, 6);
        sViewsWithIds.put(R.id.ll_card_holder, 7);
        sViewsWithIds.put(R.id.ll_card_number, 8);
        sViewsWithIds.put(R.id.btn_save, 9);
        sViewsWithIds.put(R.id.btn_delete, 10);
    }
    /**
     * Bits: 0x1 item changed, 0x2 full rebind; all bits start set until the constructor's
     * invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentAddCreditCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentAddCreditCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.torraro.shopping.core.widget.LoadingButton) bindings[10]
            , (com.torraro.shopping.core.widget.LoadingButton) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Layout tags on the inputs and root are cleared once resolved; the root is then tagged
        // with this binding.
        this.etCardCvv.setTag(null);
        this.etCardHolder.setTag(null);
        this.etCardMm.setTag(null);
        this.etCardNumber.setTag(null);
        this.etCardYy.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The first pass attaches the text watchers; until it runs, typed text does not reach the
        // item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 is enough, since the 0x3 tests in executeBindings accept it as
                // well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable CardItem Item) {
        // No observer is registered; the item is only read during the next rebind.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the item variable is handled; other ids return false, and a value of another type
        // fails at the cast.
        if (com.torraro.shopping.BR.item == variableId) {
            setItem((CardItem) variable);
            return true;
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so a setItem arriving mid-pass leaves its bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemExpiryYear = null;
        com.torraro.shopping.core.data.source.local.entity.CardItem item = mItem;
        java.lang.String itemCardHolder = null;
        java.lang.String itemCvc = null;
        java.lang.String itemCardNumber = null;
        java.lang.String itemExpiryMonth = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item all five strings stay null, so every field is set to null text
                // and shows empty.
                if (item != null) {
                    // read item.expiryYear
                    itemExpiryYear = item.getExpiryYear();
                    // read item.cardHolder
                    itemCardHolder = item.getCardHolder();
                    // read item.cvc
                    itemCvc = item.getCvc();
                    // read item.cardNumber
                    itemCardNumber = item.getCardNumber();
                    // read item.expiryMonth
                    itemExpiryMonth = item.getExpiryMonth();
                }
        }
        // Example: setItem(card) leaves mask 0x1; 0x1 & 0x3 is nonzero, so the fields refresh,
        // while 0x1 & 0x2 is 0 and the watchers are not touched.
        if ((dirtyFlags & 0x3L) != 0) {

            // On the first pass these texts are set before any watcher exists, so nothing is
            // written back; on later passes the attached watchers pass the new text back into the
            // item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCardCvv, itemCvc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCardHolder, itemCardHolder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCardMm, itemExpiryMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCardNumber, itemCardNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCardYy, itemExpiryYear);
        }
        // Watchers are attached only on a full rebind, not on each setItem; the same listener
        // objects are reused each time.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCardCvv, null, null, null, etCardCvvandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCardHolder, null, null, null, etCardHolderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCardMm, null, null, null, etCardMmandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCardNumber, null, null, null, etCardNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCardYy, null, null, null, etCardYyandroidTextAttrChanged);
        }
    }
    /**
     * Fires after each text change in the CVC field and reads mItem at that moment, so after
     * setItem the edits go to the new item.
     */
    public androidx.databinding.InverseBindingListener etCardCvvandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.cvc
            //         is item.setCvc((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCardCvv);
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.torraro.shopping.core.data.source.local.entity.CardItem item = mItem;

            // With no item set, the typed text stays only in the field.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                item.setCvc(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the holder field, writing through setCardHolder.
     */
    public androidx.databinding.InverseBindingListener etCardHolderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.cardHolder
            //         is item.setCardHolder((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCardHolder);
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.torraro.shopping.core.data.source.local.entity.CardItem item = mItem;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                item.setCardHolder(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the month field, writing through setExpiryMonth.
     */
    public androidx.databinding.InverseBindingListener etCardMmandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.expiryMonth
            //         is item.setExpiryMonth((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCardMm);
            // item
            com.torraro.shopping.core.data.source.local.entity.CardItem item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                item.setExpiryMonth(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the card number field, writing through setCardNumber.
     */
    public androidx.databinding.InverseBindingListener etCardNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.cardNumber
            //         is item.setCardNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCardNumber);
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.torraro.shopping.core.data.source.local.entity.CardItem item = mItem;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                item.setCardNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the year field, writing through setExpiryYear.
     */
    public androidx.databinding.InverseBindingListener etCardYyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.expiryYear
            //         is item.setExpiryYear((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCardYy);
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.torraro.shopping.core.data.source.local.entity.CardItem item = mItem;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                item.setExpiryYear(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
