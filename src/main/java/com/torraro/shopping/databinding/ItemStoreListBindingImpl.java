/*
 * Binds the store-list card: it maps eight views, attaches a click listener to the inner
 * ConstraintLayout and resets four text fields. No variables or observable fields are accepted, so
 * a pass starts only from invalidateAll. The click wrapper is built with this class as its
 * Listener and source id 1.
 */
package com.torraro.shopping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.AppOpsManagerCompat;

import com.torraro.delivery.R;

public class ItemStoreListBindingImpl extends ItemStoreListBinding implements com.torraro.shopping.generated.callback.OnClickListener.Listener {

    /**
     * textView23 and textView25 have ids but no expressions, so this map places them in slots 6
     * and 7.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView23, 6);
        sViewsWithIds.put(R.id.textView25, 7);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    public final android.view.View.OnClickListener mCallback19;

    public ItemStoreListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the card at 0, the inner layout at 1, textView20 to textView22 at 2 to 4
        // and textView24 at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemStoreListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, 
            Object[] bindings) {
        // Slots are passed in parameter order, so slot 6 (textView23) comes before slot 5
        // (textView24); swapping them would bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textView20.setTag(null);
        this.textView21.setTag(null);
        this.textView22.setTag(null);
        this.textView24.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback19 = new com.torraro.shopping.generated.callback.OnClickListener(this, 1);
        // The callback exists before invalidateAll, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // This class accepts no layout variables, so every id returns false.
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
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so an invalidation during the pass
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener sits on the inner layout in slot 1, not on the card root. It is
            // attached only on a full refresh because it never changes.
            this.mboundView1.setOnClickListener(mCallback19);
        }
        // Mask 0x5 includes the full-refresh bit 0x4, so the four texts are cleared on each full
        // refresh, and textView23 and textView25 are not touched.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView20, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView21, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView22, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView24, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
