/*
 * Binds the notification row. On a full pass it shows the main image, hides the empty-state image,
 * sets the three texts to null and attaches a click listener to the container. Views are collected
 * into an eight-slot array and wired in the constructor. executeBindings applies the work recorded
 * in mDirtyFlags, which the constructor and invalidateAll both request by setting bit 0x8.
 */
package com.torraro.shopping.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torraro.delivery.R;

public class ItemNotificationBindingImpl extends ItemNotificationBinding implements com.torraro.shopping.generated.callback.OnClickListener.Listener {

    /**
     * Maps the rl_date_time id to slot 7, so mapBindings stores the view with that id in the last
     * of the eight array slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_date_time, 7);
    }

    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Created once in the constructor with this binding and the id 1, and attached to the
     * container during a full pass.
     */
    public final View.OnClickListener mCallback1;

    public ItemNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.constraint.setTag(null);
        this.imgNotify.setTag(null);
        this.imgNotifyEmpty.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContentFull.setTag(null);
        this.tvDateTime.setTag(null);
        this.tvTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created after the view fields are set and before the first rebind is requested, so it
        // exists when executeBindings attaches it.
        mCallback1 = new com.torraro.shopping.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            // 0x8 is the full-refresh bit; worked case: 0x8 & 0x9 = 0x8 and 0x8 & 0x8 = 0x8, so
            // the next pass runs every branch of executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts at 0, the value of View.VISIBLE, and becomes GONE only when the 0x9 branch runs,
        // which bit 0x8 triggers.
        int bindingDynamicValue = 0;
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= 0x20L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= 0x40L;
            }
            // the empty-image placeholder is hidden on every rebind
            bindingDynamicValue = android.view.View.GONE;
        }
        // The listener does not depend on any data, so it is attached only on a full refresh (bit
        // 0x8).
        if ((dirtyFlags & 0x8L) != 0) {
            this.constraint.setOnClickListener(mCallback1);
        }
        // Uses the same 0x9 mask as the branch that set bindingDynamicValue, so the visibility
        // pair and text clearing run only after that value is set.
        if ((dirtyFlags & 0x9L) != 0) {
            this.imgNotify.setVisibility(android.view.View.VISIBLE);
            this.imgNotifyEmpty.setVisibility(bindingDynamicValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentFull, (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateTime, (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, (java.lang.String) null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
