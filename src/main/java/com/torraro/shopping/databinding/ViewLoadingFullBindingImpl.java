/*
 * Drives a full-screen FrameLayout overlay from a LiveData<Boolean>: VISIBLE while the value is
 * true, GONE otherwise, with a null LiveData or a null value treated as false. setIsLoading or an
 * emission from the observed LiveData sets bit 0x1, and invalidateAll sets 0x2. executeBindings
 * takes and clears these bits under the lock before applying visibility to the root view.
 */
package com.torraro.shopping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torraro.delivery.R;

public class ViewLoadingFullBindingImpl extends ViewLoadingFullBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ViewLoadingFullBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root view at index 0 is mapped; the layout has no other bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewLoadingFullBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 holds the isLoading LiveData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, so the first pass after construction always
                // applies visibility.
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
    public void setIsLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsLoading) {
        // Moves the slot 0 observer to the new LiveData, so its later emissions mark the binding
        // dirty through onChangeIsLoading.
        updateLiveDataRegistration(0, IsLoading);
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torraro.shopping.BR.isLoading);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.torraro.shopping.BR.isLoading == variableId) {
            setIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> IsLoading, int fieldId) {
        // Only fieldId 0, a whole-value change, sets bit 0x1; any other id returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        //  read safeUnbox(isLoading.getValue())
        boolean isLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mIsLoading != null ? mIsLoading.getValue() : null);
        int viewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (isLoadingGetValue) {
                    // Bits 0x8 and 0x4 only record which branch was taken; they lie outside the
                    // 0x3 mask and do not decide whether the view is updated.
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

            // Visibility is computed on every pass but applied only when bit 0x1 or 0x2 is set;
            // for example an emission of true gives dirty 0x1, then 0x9, and the frame becomes
            // VISIBLE.
            if (isLoadingGetValue) {
                viewVISIBLEViewGONE = android.view.View.VISIBLE;
            } else {
                viewVISIBLEViewGONE = android.view.View.GONE;
            }

        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setVisibility(viewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): null
        flag 2 (0x4L): android.view.View.GONE
        flag 3 (0x8L): android.view.View.VISIBLE
    flag mapping end*/
}
