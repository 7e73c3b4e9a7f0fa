/*
 * Binds one Product to an order-row layout: image, unit price, line total, quantity, title,
 * description and option text. setProduct records a dirty bit and schedules a rebind.
 * executeBindings later takes and clears the bits under the lock, reads the product once and
 * writes every view. The hot-deal flag decides which price pair is read from the product. Views
 * are located once in the constructor from the array that mapBindings fills.
 */
package com.torraro.shopping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.AppOpsManagerCompat;

import com.torraro.delivery.R;
import com.torraro.shopping.core.data.singleton.AppSingleton;
import com.torraro.shopping.core.util.StringUtils;

public class ItemOrderProductBindingImpl extends ItemOrderProductBinding  {

    /**
     * Views that have an id but no bound expression are found through this id-to-slot map, so
     * product_price_title lands in slot 8 of the bindings array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_price_title, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ItemOrderProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a nine-slot array, with the root
        // FrameLayout in slot 0; the private constructor then casts those slots into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ItemOrderProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, 
            Object[] bindings) {
        // A local field count of 0 means no observable objects are watched. Each cast must match
        // the view type in its slot, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.torraro.shopping.core.widget.TextViewWithImages) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tag on each bound view once the view has been mapped.
        this.ivProduct.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productPrice.setTag(null);
        this.productPriceTotal.setTag(null);
        this.productQty.setTag(null);
        this.productTitle.setTag(null);
        this.tvDescription.setTag(null);
        this.tvProductOption.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be recovered from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // The field initializer sets every dirty bit, but invalidateAll overwrites that with 0x2
        // here, so the first pass runs as a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a pending product bit is dropped; that
                // is harmless because 0x2 alone makes executeBindings re-read everything.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules the pass instead of running it now, so several changes made
        // before the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the product, marks bit 0x1, notifies property observers and schedules a rebind, so
     * the views change on the next binding pass and not during this call. Null is accepted and
     * leaves every text null and both optional lines hidden.
     */
    @Override
    public void setProduct(@Nullable com.torraro.shopping.core.data.source.local.entity.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x1 is ORed in, so a pending full refresh (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the product variable is accepted; any other id returns false so the caller knows
        // this layout does not hold it. A value that is not a Product throws ClassCastException
        // here.
        if (com.torraro.shopping.BR.product == variableId) {
            setProduct((com.torraro.shopping.core.data.source.local.entity.Product) variable);
            return true;
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report returns false and triggers
        // no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a setter that runs during the pass
        // raises a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torraro.shopping.core.data.source.local.entity.Product product = mProduct;
        // Every local starts as null, false or 0, so with a null product the texts are set to null
        // and both optional views become GONE.
        boolean productHasDescription = false;
        boolean productHasSizeOrTopping = false;
        boolean productIsHotDeal = false;
        java.lang.String productName = null;
        java.lang.String productQtyToShow = null;
        java.lang.String productDescription = null;
        java.lang.String productGetImageToShow = null;
        java.lang.String productProductOptionText = null;
        int productHasDescriptionViewVISIBLEViewGONE = 0;
        int productHasSizeOrToppingViewVISIBLEViewGONE = 0;
        java.lang.String productPriceConverted = null;
        java.lang.String productPriceTotalWithCurrency = null;
        java.lang.String productGetBlueTotal = null;
        java.lang.String productBlueConverted = null;
        java.lang.String productIsHotDealProductGetBlueTotalProductPriceTotal = null;
        java.lang.String productIsHotDealProductBlueConvertedProductPriceConverted = null;
        java.lang.String productPriceTotalText = null;

        // Mask 0x3 is the product bit or the full-refresh bit; either one means the product must
        // be read again.
        if ((dirtyFlags & 0x3L) != 0) {

                if (product != null) {
                    // read product.hasDescription
                    productHasDescription = product.getHasDescription();
                    // read product.name
                    productName = product.getName();
                    // read product.isHotDeal
                    productIsHotDeal = product.isHotDeal();
                    // read product.qtyToShow
                    productQtyToShow = product.getQtyToShow();
                    // read product.description
                    productDescription = product.getDescription();
                    // read product.getImageToShow
                    productGetImageToShow = product.getGetImageToShow();
                    // read product.productOptionText
                    productProductOptionText = product.getProductOptionText();
                    // read product.hasSizeOrTopping
                    productHasSizeOrTopping = product.getHasSizeOrTopping();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // A hot deal adds 0x8 and 0x20 so the blue total and blue converted price are
                // fetched; otherwise 0x4 and 0x10 fetch the currency total and converted price.
                // Example: after setProduct with a hot-deal product the flags are 0x1, this raises
                // them to 0x29, the 0x4 and 0x10 blocks skip, and their strings stay null.
                if(productIsHotDeal) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= productHasSizeOrTopping ? 0x200L : 0x100L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= productHasDescription ? 0x80L : 0x40L;
            }
            // read product.hasDescription ? View.VISIBLE : View.GONE
            productHasDescriptionViewVISIBLEViewGONE = ((productHasDescription) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read product.hasSizeOrTopping ? View.VISIBLE : View.GONE
            productHasSizeOrToppingViewVISIBLEViewGONE = ((productHasSizeOrTopping) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Reached on the non-hot-deal path through bit 0x10, which is set above.
        if ((dirtyFlags & 0x10L) != 0) {

                if (product != null) {
                    // read product.getPriceConverted()
                    productPriceConverted = product.getPriceConverted();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // With a null product nothing is built here and the total string stays null.
                if (product != null) {
                    // the currency symbol goes before or after the total, as configured
                    if (AppSingleton.frontCurrencySymbol) {
                        // Example: if getCurrency returns "$" and convertPriceFromDouble returns
                        // "12.50", this gives "$12.50" and the other branch gives "12.50 $". In
                        // that branch the ' ' is a char, appended as a space because the String on
                        // its left makes the expression a string concatenation.
                        productPriceTotalWithCurrency = product.getCurrency() + StringUtils.convertPriceFromDouble(product.getPriceTotalDoubleByPrice());
                    }
                    else {
                        productPriceTotalWithCurrency = StringUtils.convertPriceFromDouble(product.getPriceTotalDoubleByPrice()) + ' ' + product.getCurrency();
                    }
                }
        }
        // Reached on the hot-deal path through bit 0x8.
        if ((dirtyFlags & 0x8L) != 0) {

                if (product != null) {
                    // read product.getBlueTotal()
                    productGetBlueTotal = product.getGetBlueTotal();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (product != null) {
                    // read product.getBlueConverted()
                    productBlueConverted = product.getBlueConverted();
                }
        }

        // The pair picked here must match the bits set earlier: a hot deal uses the blue strings
        // and any other product the standard ones.
        if((dirtyFlags & 0x3L) != 0) {

                // read product.isHotDeal ? product.getBlueTotal() : price total
                productIsHotDealProductGetBlueTotalProductPriceTotal = ((productIsHotDeal) ? (productGetBlueTotal) : (productPriceTotalWithCurrency));
                // read product.isHotDeal ? product.getBlueConverted() : product.getPriceConverted()
                productIsHotDealProductBlueConvertedProductPriceConverted = ((productIsHotDeal) ? (productBlueConverted) : (productPriceConverted));
                // The chosen total is placed into the string_checkout_product_total resource,
                // formatted with the productPriceTotal view's own resources so its configuration
                // applies.
                productPriceTotalText = this.productPriceTotal.getResources().getString(R.string.string_checkout_product_total, productIsHotDealProductGetBlueTotalProductPriceTotal);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image is loaded through the ExtensionsKt.setImageUrl helper with the value from
            // getGetImageToShow.
            com.torraro.shopping.core.data.ExtensionsKt.setImageUrl(this.ivProduct, productGetImageToShow, false, null);
            // TextViewBindingAdapter.setText returns early when the new text equals the old one,
            // so unchanged fields are not reset on each pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPrice, productIsHotDealProductBlueConvertedProductPriceConverted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPriceTotal, productPriceTotalText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productQty, productQtyToShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productTitle, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, productDescription);
            // GONE removes the description from the layout, so it takes no space when the product
            // has none.
            this.tvDescription.setVisibility(productHasDescriptionViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductOption, productProductOptionText);
            // The option line follows the same rule, driven by hasSizeOrTopping.
            this.tvProductOption.setVisibility(productHasSizeOrToppingViewVISIBLEViewGONE);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
        flag 2 (0x4L): product.isHotDeal ? product.getBlueTotal() : price total
        flag 3 (0x8L): product.isHotDeal ? product.getBlueTotal() : price total
        flag 4 (0x10L): product.isHotDeal ? product.getBlueConverted() : product.getPriceConverted()
        flag 5 (0x20L): product.isHotDeal ? product.getBlueConverted() : product.getPriceConverted()
        flag 6 (0x40L): product.hasDescription ? View.VISIBLE : View.GONE
        flag 7 (0x80L): product.hasDescription ? View.VISIBLE : View.GONE
        flag 8 (0x100L): product.hasSizeOrTopping ? View.VISIBLE : View.GONE
        flag 9 (0x200L): product.hasSizeOrTopping ? View.VISIBLE : View.GONE
    flag mapping end*/
}
