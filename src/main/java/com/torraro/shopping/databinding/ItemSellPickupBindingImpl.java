/*
 * Binds a LogisticsItem to the pickup card by writing the item's name into the title text. setItem
 * stores the item, raises bit 0x2 and schedules a pass, while invalidateAll sets bit 0x4.
 * executeBindings clears the bits under the lock, and when either bit is present it reads the name
 * and writes it. The detail text and change icon are mapped by id and not written.
 */
package com.torraro.shopping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.AppOpsManagerCompat;

import com.torraro.delivery.R;

public class ItemSellPickupBindingImpl extends ItemSellPickupBinding {

    /**
     * The detail text and change icon have ids but no expressions, so this map places them in
     * slots 2 and 3; the root is slot 0 and the title slot 1.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_address_detail, 2);
        sViewsWithIds.put(R.id.iv_oder_address_change, 3);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    public ItemSellPickupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemSellPickupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, 
            Object[] bindings) {
        // Slots are reordered to match the parent's parameter order: the icon from slot 3, the
        // detail from slot 2 and the title from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOrderAddressTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial flags with the full-refresh bit 0x4 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; the full refresh re-reads the item anyway, so a
                // pending 0x2 bit is not needed.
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

    /**
     * Null is allowed and makes the next pass clear the title. Bit 0x2 is ORed in so a pending
     * full refresh survives.
     */
    @Override
    public void setItem(@Nullable com.torraro.shopping.core.data.source.local.entity.LogisticsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item is handled; the cast throws ClassCastException if the value is not a
        // LogisticsItem.
        if (com.torraro.shopping.BR.item == variableId) {
            setItem((com.torraro.shopping.core.data.source.local.entity.LogisticsItem) variable);
            return true;
        }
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
            // Bits raised by setItem after this point lead to a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.torraro.shopping.core.data.source.local.entity.LogisticsItem item = mItem;

        // Mask 0x6 is the item bit or the full-refresh bit. Example: after setItem the flags are
        // 0x2, and 0x2 & 0x6 is nonzero, so the name is read; with a null item, itemName stays
        // null and the title is cleared.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderAddressTitle, itemName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): item
    flag mapping end*/
}
