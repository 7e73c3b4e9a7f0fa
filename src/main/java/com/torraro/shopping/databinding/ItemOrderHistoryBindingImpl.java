/*
 * Binds one order history row to an order object, a tab flag and two click listeners. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits and pushes only the affected text, image and visibility values
 * into the views. Clicks on the row and on the two buttons go through numbered listener objects
 * that all lead into _internalCallbackOnClick, which reads the current order and listeners when
 * the click happens. The constructor calls invalidateAll so the first pass attaches the listeners
 * and fills every view.
 */
package com.torraro.shopping.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torraro.delivery.R;
import com.torraro.shopping.generated.callback.OnClickListener;

public class ItemOrderHistoryBindingImpl extends ItemOrderHistoryBinding implements OnClickListener.Listener {

    /**
     * Maps layout ids to slots 14 through 20 of the array that mapBindings fills, for views that
     * are found by id rather than through a binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline3, 14);
        sViewsWithIds.put(R.id.tableLayout, 15);
        sViewsWithIds.put(R.id.tv_history_product_info, 16);
        sViewsWithIds.put(R.id.tv_history_product_total, 17);
        sViewsWithIds.put(R.id.textView11, 18);
        sViewsWithIds.put(R.id.tv_history_product_price, 19);
        sViewsWithIds.put(R.id.tv_history_show_detail, 20);
    }
    /**
     * One bit per input: 0x1 reOrder, 0x2 isProcessingTab, 0x4 order, 0x8 itemClick, and 0x10 for
     * a full rebind. The field starts with every bit set until the constructor's invalidateAll
     * replaces it with 0x10. The setters, invalidateAll, hasPendingBindings and executeBindings
     * all touch it only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Slot 1 layout that receives the row click listener mCallback11.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    /**
     * Sends clicks on mboundView1 to _internalCallbackOnClick with source id 1, which calls
     * itemClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    /**
     * Slot 8 text view that shows the order's delivery date.
     */
    @NonNull
    public final android.widget.TextView mboundView8;
    /**
     * Source id 2, attached to btnHistoryEdit, which leads to reOrder.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    /**
     * Source id 3, attached to btnHistoryEditDisable, which also leads to reOrder.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback13;

    /**
     * mapBindings walks the view tree into a 21-slot array (indices 0 to 20) and uses
     * sViewsWithIds for the id-based slots. The private constructor then casts each slot to its
     * view type.
     */
    public ItemOrderHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 21, null, sViewsWithIds));
    }
    // Receives the mapped views so they can be handed to the super constructor
    private ItemOrderHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parameter order of the ItemOrderHistoryBinding
        // constructor. A slot holding a different view type would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TableLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the view tags that mapBindings used to locate each bound view.
        this.btnHistoryEdit.setTag(null);
        this.btnHistoryEditDisable.setTag(null);
        this.ivHistoryOrder.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.textView12.setTag(null);
        this.tvDeliveryStatus.setTag(null);
        this.tvHistoryCreateDay.setTag(null);
        this.tvHistoryStatus.setTag(null);
        this.tvOrderAmount.setTag(null);
        this.tvOrderId.setTag(null);
        this.tvOrderPrice.setTag(null);
        this.tvPaymentStatus.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // that view later.
        root.setTag(R.id.dataBinding, this);
        // Source ids 1 to 3 must match the case labels in _internalCallbackOnClick. These listener
        // objects are created once and reused on every rebind.
        mCallback11 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 2);
        mCallback13 = new OnClickListener(this, 3);
        // Marks a full rebind. Only the 0x10 bit attaches the click listeners, so the first
        // executeBindings needs it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than ORed in. 0x10 on its own satisfies every mask in
                // executeBindings (0x16, 0x14 and 0x10), so any individual bits already pending
                // are still covered.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true from any setter call or invalidateAll until executeBindings clears the flags.
     */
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
    public void setIsProcessingTab(@Nullable java.lang.Boolean IsProcessingTab) {
        this.mIsProcessingTab = IsProcessingTab;
        synchronized(this) {
            // Bit 0x2 falls only under mask 0x16. The next pass recomputes the two button
            // visibilities and leaves the order text untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.torraro.shopping.feature.history.model.OrderData Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x4 falls under both 0x16 and 0x14. For dirty 0x4, 0x4 & 0x16 and 0x4 & 0x14 are
            // both non-zero, so the buttons and every order-derived view refresh. The listeners
            // are not reattached because 0x4 & 0x10 is zero.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable com.torraro.shopping.core.widget.OnItemClickListening ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // Bit 0x8 matches no mask in executeBindings, so the rebind writes no views. The
            // listener is read only when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setReOrder(@Nullable com.torraro.shopping.core.widget.OnItemClickListening ReOrder) {
        this.mReOrder = ReOrder;
        synchronized(this) {
            // Bit 0x1 matches no mask in executeBindings either, because reOrder is read only when
            // a button click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Dispatches by BR id to the typed setters and returns false for ids it does not handle. A
     * value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.torraro.shopping.BR.isProcessingTab == variableId) {
            setIsProcessingTab((java.lang.Boolean) variable);
            return true;
        }
        if (com.torraro.shopping.BR.order == variableId) {
            setOrder((com.torraro.shopping.feature.history.model.OrderData) variable);
            return true;
        }
        if (com.torraro.shopping.BR.itemClick == variableId) {
            setItemClick((com.torraro.shopping.core.widget.OnItemClickListening) variable);
            return true;
        }
        if (com.torraro.shopping.BR.reOrder == variableId) {
            setReOrder((com.torraro.shopping.core.widget.OnItemClickListening) variable);
            return true;
        }
        return false;
    }


    /**
     * The constructor registers zero local fields, so no field change ever leads to a rebind here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A setter that runs during this pass then
        // marks fresh bits for the next pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxIsProcessingTab = false;
        java.lang.Boolean isProcessingTab = mIsProcessingTab;
        com.torraro.shopping.feature.history.model.OrderData order = mOrder;
        // These defaults are what get applied when order is null: 0 is View.VISIBLE, texts are
        // null and flags are false.
        int showOrderButtonInt0 = 0;
        int showCancelButtonInt1 = 0;
        int showDeliveryTakeOutStatusInt2Vis1Vis0 = 0;
        java.lang.String orderId3 = null;
        java.lang.String totalPack4 = null;
        java.lang.String orderDayCreateFm5 = null;
        java.lang.String tabTextTabTextStringReceivedOrderStatusOrderStatusStringTabTextString8 = null;
        java.lang.String deliveryDate9 = null;
        java.lang.String formattedFinalAmount10 = null;
        java.lang.String orderImg11 = null;
        boolean isDeliveryBoolean = false;
        int BooleanTrueViews14 = 0;
        int orderStatusInt0Vis0 = 0;
        java.lang.String productToShow12 = null;
        boolean showDeliveryTakeOutStatus13 = false;
        java.lang.String tabText15 = null;

        // The button visibilities depend on both isProcessingTab and order, so this uses mask 0x16
        // (0x2 | 0x4 | 0x10). safeUnbox turns a null tab flag into false.
        if ((dirtyFlags & 0x16L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isProcessingTab)
                androidxDatabindingViewDataBindingSafeUnboxIsProcessingTab = androidx.databinding.ViewDataBinding.safeUnbox(isProcessingTab);

                // With a null order both visibility ints stay 0, which is View.VISIBLE, so both
                // buttons are shown.
                if (order != null) {
                    // read order.showOrderButton(isProcessingTab)
                    showOrderButtonInt0 = order.showOrderButton(androidxDatabindingViewDataBindingSafeUnboxIsProcessingTab);
                    // read order.showCancelButton(isProcessingTab)
                    showCancelButtonInt1 = order.showCancelButton(androidxDatabindingViewDataBindingSafeUnboxIsProcessingTab);
                }
        }
        // Everything else depends on order alone, so this uses mask 0x14 (0x4 | 0x10).
        if ((dirtyFlags & 0x14L) != 0) {
                // A null order leaves every value at its default: texts null, isDelivery false,
                // showDeliveryTakeOutStatus false, and orderStatus and showPaid both 0.
                if (order != null) {
                    // read order.isDelivery()
                    isDeliveryBoolean = order.isDelivery();
                    // read order.orderId
                    orderId3 = order.getOrderId();
                    // read order.totalPack
                    totalPack4 = order.getTotalPack();
                    // read order.orderDayCreateFm
                    orderDayCreateFm5 = order.getOrderDayCreateFm();
                    // read order.deliveryDate
                    deliveryDate9 = order.getDeliveryDate();
                    // read order.formattedFinalAmount
                    formattedFinalAmount10 = order.getFormattedFinalAmount();
                    // read order.orderImg
                    orderImg11 = order.getOrderImg();
                    // read order.orderStatusString
                    tabText15 = order.getOrderStatusString();
                    // read order.orderStatus
                    orderStatusInt0Vis0 = order.getOrderStatus();
                    // read order.showPaid()
                    BooleanTrueViews14 = order.showPaid();
                    // read order.productToShow
                    productToShow12 = order.getProductToShow();
                    // read order.getShowDeliveryTakeOutStatus()
                    showDeliveryTakeOutStatus13 = order.getShowDeliveryTakeOutStatus();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(isDeliveryBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(showDeliveryTakeOutStatus13) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // Takes the label from tvDeliveryStatus's resources: R.string.delivery when isDelivery
            // is true, and R.string.take_out otherwise, which includes the null order case.
            if(isDeliveryBoolean) {
                // read tvDeliveryStatus.getResources().getString(R.string.delivery)
                tabTextTabTextStringReceivedOrderStatusOrderStatusStringTabTextString8 = tvDeliveryStatus.getResources().getString(R.string.delivery);
            }
            else {
                // read tvDeliveryStatus.getResources().getString(R.string.take_out)
                tabTextTabTextStringReceivedOrderStatusOrderStatusStringTabTextString8 = tvDeliveryStatus.getResources().getString(R.string.take_out);
            }
            // read showDeliveryTakeOutStatus ? View.VISIBLE : View.GONE
            showDeliveryTakeOutStatusInt2Vis1Vis0 = (showDeliveryTakeOutStatus13) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // The ints from OrderData go straight into setVisibility, so they must be View visibility
        // constants.
        if ((dirtyFlags & 0x16L) != 0) {
            this.btnHistoryEdit.setVisibility(showCancelButtonInt1);
            this.btnHistoryEditDisable.setVisibility(showOrderButtonInt0);
        }
        // Listeners are attached only on a full rebind because the listener objects never change.
        // Passes triggered by a setter skip this block.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnHistoryEdit.setOnClickListener(mCallback12);
            this.btnHistoryEditDisable.setOnClickListener(mCallback13);
            this.mboundView1.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.torraro.shopping.core.data.ExtensionsKt.setImageUrl(this.ivHistoryOrder, orderImg11, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, deliveryDate9);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, totalPack4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeliveryStatus, tabTextTabTextStringReceivedOrderStatusOrderStatusStringTabTextString8);
            this.tvDeliveryStatus.setVisibility(showDeliveryTakeOutStatusInt2Vis1Vis0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHistoryCreateDay, orderDayCreateFm5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHistoryStatus, tabText15);
            // The status background comes from the raw orderStatus int, while the text comes from
            // orderStatusString.
            com.torraro.shopping.core.data.ExtensionsKt.setBgOrderStatus(this.tvHistoryStatus, orderStatusInt0Vis0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderAmount, productToShow12);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderId, orderId3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderPrice, formattedFinalAmount10);
            // The int from showPaid goes directly into the payment status view's visibility.
            this.tvPaymentStatus.setVisibility(BooleanTrueViews14);
        }
    }

    /**
     * Runs when mCallback11, 12 or 13 fires. It reads mOrder and both listeners at click time, so
     * a click that arrives after a setter but before the rebind still sees the new values.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.torraro.shopping.feature.history.model.OrderData order = mOrder;
        com.torraro.shopping.core.widget.OnItemClickListening itemClick = mItemClick;
        com.torraro.shopping.core.widget.OnItemClickListening reOrder2 = mReOrder;
        switch(sourceId) {
            // Row click: passes the current order, which may be null, to itemClick. If itemClick
            // is null, the click is dropped.
            case 1: {
                // itemClick != null
                boolean itemClickNotNull = (itemClick) != (null);
                if (itemClickNotNull) {
                    // callback: itemClick.onItemClicked(order)
                    itemClick.onItemClicked(order);
                }
                break;
            }
            // Click on btnHistoryEdit: passes the current order to reOrder. If reOrder is null,
            // the click is dropped.
            case 2: {
                // reOrder != null
                boolean reOrderNotNull = (reOrder2) != (null);
                if (reOrderNotNull) {
                    // callback: reOrder.onItemClicked(order)
                    reOrder2.onItemClicked(order);
                }
                break;
            }
            // Click on btnHistoryEditDisable: goes to the same reOrder listener with the current
            // order, and is dropped when reOrder is null.
            case 3: {
                // reOrder != null
                boolean reOrderNotNull = (reOrder2) != (null);
                if (reOrderNotNull) {
                    // callback: reOrder.onItemClicked(order)
                    reOrder2.onItemClicked(order);
                }
                break;
            }
        }
    }
}
