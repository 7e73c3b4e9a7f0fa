/*
 * Concrete binding for the cart detail layout. It resolves the layout into eight slots and keeps
 * the root coordinator and an inner linear layout. It tracks a loading-change bit and a
 * full-rebind bit, and routes the loading variable id to setLoading. Its rebind pass writes
 * nothing to the views and only clears the pending bits.
 */
package com.torraro.shopping.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.torraro.delivery.R;
import com.torraro.shopping.core.Event;

public class FragmentCartDetailBindingImpl extends FragmentCartDetailBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 are the id'd views; slot 0 is the root and slot 1 the inner linear layout,
        // both resolved from layout tags.
        sViewsWithIds.put(R.id.ll_detail_cart_holder, 2);
        sViewsWithIds.put(R.id.rc_product_cart, 3);
        sViewsWithIds.put(R.id.btn_cart_submit, 4);
        sViewsWithIds.put(R.id.ll_guest, 5);
        sViewsWithIds.put(R.id.btn_login, 6);
        sViewsWithIds.put(R.id.btn_signup, 7);
    }
    /**
     * Bit 0x1 marks a loading change and 0x2 a full rebind; all bits start set until
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CoordinatorLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;

    public FragmentCartDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentCartDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the loading LiveData, the only id
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.torraro.shopping.core.widget.LoadingButton) bindings[4]
            , (com.torraro.shopping.core.widget.LoadingButton) bindings[6]
            , (com.torraro.shopping.core.widget.LoadingButton) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public void setLoading(@Nullable LiveData<Event<Boolean>> Loading) {}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for the loading id so callers treat it as handled; other ids return false.
        if (com.torraro.shopping.BR.loading == variableId) {
            setLoading((LiveData<Event<Boolean>>) variable);
            return true;
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.LiveData<com.torraro.shopping.core.Event<java.lang.Boolean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(LiveData<Event<Boolean>> Loading, int fieldId) {
        // Field id 0 is the whole-object change a LiveData reports; it marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask makes hasPendingBindings report false until the next change or
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): null
    flag mapping end*/
}
