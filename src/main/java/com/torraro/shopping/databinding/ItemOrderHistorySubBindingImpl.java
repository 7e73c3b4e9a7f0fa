/*
 * Binds five string inputs of a product line to an image, three text views and an option view.
 * Each setter stores its string, sets one bit (0x1 image, 0x2 name, 0x4 amount, 0x8 price, 0x10
 * option) and requests a rebind. executeBindings pairs each bit with 0x20 so that either one
 * changed input or a full rebind updates only that input's view. The option view alone also gets a
 * visibility that depends on whether the option string is empty.
 */
package com.torraro.shopping.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torraro.delivery.R;

public class ItemOrderHistorySubBindingImpl extends ItemOrderHistorySubBinding {

    /**
     * Slots 6 to 9 are views found by layout id. Slots 0 to 5 hold the root and the five bound
     * views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_view, 6);
        sViewsWithIds.put(R.id.ll_product, 7);
        sViewsWithIds.put(R.id.guideline2, 8);
        sViewsWithIds.put(R.id.guideline6, 9);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ItemOrderHistorySubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View view) {
        // mapBindings fills a 10-slot array, indices 0 to 9.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }
    // Receives the mapped views so they can be handed to the super constructor
    private ItemOrderHistorySubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parameter order of the ItemOrderHistorySubBinding
        // constructor, so a change to that order needs the same change here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.torraro.shopping.core.widget.TextViewWithImages) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivHistorySubImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHistorySubPrice.setTag(null);
        this.tvHistorySubProduct.setTag(null);
        this.tvHistorySubQty.setTag(null);
        this.tvProductOption.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x21, 0x22, 0x24, 0x28, 0x30), so
                // one full rebind refreshes all five views.
                mDirtyFlags = 0x20L;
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
    public void setImage(@Nullable String Image) {
        this.mImage = Image;
        synchronized(this) {
            // Bit 0x1 matches only mask 0x21, so the next pass reloads just the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setAmount(@Nullable String Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPrice(@Nullable String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setOption(@Nullable String Option) {
        this.mOption = Option;
        synchronized(this) {
            // Bit 0x10 matches only mask 0x30, which rewrites the option text and recomputes its
            // visibility together.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Dispatches by BR id to the typed setters and returns false for ids it does not handle. A
     * value that is not a String throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.torraro.shopping.BR.image == variableId) {
            setImage((String) variable);
            return true;
        }
        if (com.torraro.shopping.BR.name == variableId) {
            setName((String) variable);
            return true;
        }
        if (com.torraro.shopping.BR.amount == variableId) {
            setAmount((String) variable);
            return true;
        }
        if (com.torraro.shopping.BR.price == variableId) {
            setPrice((String) variable);
            return true;
        }
        if (com.torraro.shopping.BR.option == variableId) {
            setOption((String) variable);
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
        synchronized(this) {
            // Takes and clears the flags under the lock so that a setter racing with this pass
            // marks fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String image = mImage;
        java.lang.String name = mName;
        java.lang.String amount = mAmount;
        java.lang.String price = mPrice;
        java.lang.String option = mOption;
        int BooleanTrueViews1 = 0;
        boolean optionIsEmpty = false;

        if ((dirtyFlags & 0x30L) != 0) {


                // read (option != null) && option.isEmpty()
                optionIsEmpty = (option != null) && option.isEmpty();
            if((dirtyFlags & 0x30L) != 0) {
                if(optionIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read optionIsEmpty ? View.GONE : View.VISIBLE
                BooleanTrueViews1 = (optionIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The image URL goes to the setImageUrl adapter as it is, including null.
            com.torraro.shopping.core.data.ExtensionsKt.setImageUrl(this.ivHistorySubImage, image, false, null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHistorySubPrice, price);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHistorySubProduct, name);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHistorySubQty, amount);
        }
        // The text and the visibility are written together, so they always come from the same
        // option value.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductOption, option);
            this.tvProductOption.setVisibility(BooleanTrueViews1);
        }
    }
}
