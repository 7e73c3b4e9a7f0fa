/*
 * Binds a header row's name text and its visibility. setName and setIsShowName store their values,
 * set bits 0x1 and 0x2 and request a rebind. executeBindings snapshots and clears the bits, then
 * writes the text under mask 0x5 and the visibility under mask 0x6 into the one bound TextView.
 * The constructor's invalidateAll sets 0x4, which both masks contain, so the first pass applies
 * both.
 */
package com.torraro.shopping.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torraro.delivery.R;

public class ItemOrderHistoryHeaderBindingImpl extends ItemOrderHistoryHeaderBinding {

    /**
     * Slots 2 to 6 are views found by layout id. Slots 0 and 1 hold the root and the name view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_history_sub_product, 2);
        sViewsWithIds.put(R.id.tv_history_sub_qty, 3);
        sViewsWithIds.put(R.id.tv_history_sub_price, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.guideline6, 6);
    }
    /**
     * Bits: 0x1 name, 0x2 isShowName, 0x4 full rebind. The field starts with every bit set until
     * the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * The only view that executeBindings writes: it shows the name and is shown or hidden
     * according to isShowName.
     */
    @NonNull
    public final android.widget.TextView mboundView1;

    public ItemOrderHistoryHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View view) {
        // mapBindings fills a 7-slot array, indices 0 to 6.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }
    // Receives the mapped views so they can be handed to the super constructor
    private ItemOrderHistoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.torraro.shopping.core.widget.TextViewWithImages) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed in, because 0x4 falls under both 0x5 and 0x6.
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
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            // Bit 0x1 matches only mask 0x5, so changing the name rewrites the text but not the
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setIsShowName(@Nullable Boolean IsShowName) {
        this.mIsShowName = IsShowName;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x6, so changing the flag resets the visibility without
            // touching the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.torraro.shopping.BR.name == variableId) {
            setName((String) variable);
            return true;
        }
        if (com.torraro.shopping.BR.isShowName == variableId) {
            setIsShowName((Boolean) variable);
            return true;
        }
        return false;
    }


    /**
     * The constructor registers zero local fields, so this never leads to a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock so that a setter racing with this pass marks
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowName = false;
        java.lang.String name = mName;
        java.lang.Boolean isShowName = mIsShowName;
        int androidxDatabindingViewDataBindingSafeUnboxIsShowNameViewsVISIBLEViewsGONE1 = 0;

        // safeUnbox turns a null flag into false, which hides the view. For example,
        // setIsShowName(null) gives dirty 0x2, 0x2 & 0x6 is non-zero, so the view becomes GONE.
        if ((dirtyFlags & 0x6L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowName)
                androidxDatabindingViewDataBindingSafeUnboxIsShowName = androidx.databinding.ViewDataBinding.safeUnbox(isShowName);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsShowName) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidxDatabindingViewDataBindingSafeUnboxIsShowName ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsShowNameViewsVISIBLEViewsGONE1 = (androidxDatabindingViewDataBindingSafeUnboxIsShowName) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The name is passed to setText as it is, including null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowNameViewsVISIBLEViewsGONE1);
        }
    }
}
