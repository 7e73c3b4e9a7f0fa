/*
 * Binds the referral row: it maps three views, attaches one click listener to the root layout and
 * writes the name and phone fields. No variables are accepted, so a pass starts only from
 * invalidateAll. The click wrapper is built with this class as its Listener and source id 1, and
 * _internalCallbackOnClick is that Listener method.
 */
package com.torraro.shopping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.AppOpsManagerCompat;

import com.torraro.delivery.R;

public class ItemReferralBindingImpl extends ItemReferralBinding implements com.torraro.shopping.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback14;

    public ItemReferralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id-only views exist, so the id map is null and three slots are filled: the root at 0,
        // tvName at 1 and tvPhone at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemReferralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, 
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback14 = new com.torraro.shopping.generated.callback.OnClickListener(this, 1);
        // The callback object is created before invalidateAll, so it already exists when the first
        // pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit for this layout.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This class accepts no layout variables, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a later invalidation starts a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full refresh because it never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback14);
        }
        // Mask 0x5 includes the full-refresh bit, so on each full refresh both fields get null
        // text and color value 0.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, null);
            this.tvName.setTextColor(0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, null);
            this.tvPhone.setTextColor(0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
