/*
 * Binds the address layout by locating its views and setting all three texts to null on the first
 * pass and after each invalidateAll call. The public constructor gathers the views, and the
 * private one wires them and schedules a rebind. executeBindings later applies whatever
 * mDirtyFlags records, and hasPendingBindings reports that same state.
 */
package com.torraro.shopping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torraro.delivery.R;

public class ItemLogisticsSubPackBindingImpl extends ItemLogisticsSubPackBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLogisticsSubPackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 is the root ConstraintLayout, slots 1 to 3
        // hold the title, detail and change views, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemLogisticsSubPackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.ivOderAddressChange.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOrderAddressDetail.setTag(null);
        this.tvOrderAddressTitle.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from that
        // view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x2 marks the whole layout dirty; it replaces the all-ones start value,
                // which the field initializer wrote just before this body ran.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
            // Reading and clearing under one lock means a flag set by another thread after this
            // point survives for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // The 0x3 mask covers bit 0x2, so the value set by the constructor or invalidateAll (0x2 &
        // 0x3 = 0x2) is enough to run the text updates.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivOderAddressChange, (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderAddressDetail, (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderAddressTitle, (java.lang.String) null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
