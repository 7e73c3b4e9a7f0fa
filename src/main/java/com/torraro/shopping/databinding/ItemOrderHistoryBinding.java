/*
 * Holds the views and data variables of an order history row: order id, creation date, amount,
 * price, payment and delivery status, and enabled and disabled edit buttons. A caller supplies an
 * OrderData, an item click listener, a reorder listener and a processing-tab flag through the
 * abstract setters, which subclasses implement. The getters return the stored fields, which start
 * as null. The constructor takes the layout's views, including the table and column views, and
 * keeps the exposed ones as fields.
 */
package com.torraro.shopping.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torraro.shopping.core.widget.OnItemClickListening;
import com.torraro.shopping.feature.history.model.OrderData;

public abstract class ItemOrderHistoryBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnHistoryEdit;

    @NonNull
    public final TextView btnHistoryEditDisable;

    @NonNull
    public final ImageView ivHistoryOrder;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView tvDeliveryStatus;

    @NonNull
    public final TextView tvHistoryCreateDay;

    @NonNull
    public final TextView tvHistoryStatus;

    @NonNull
    public final TextView tvOrderAmount;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvOrderPrice;

    @NonNull
    public final TextView tvPaymentStatus;

    @Bindable
    public OrderData mOrder;

    @Bindable
    public OnItemClickListening mItemClick;

    @Bindable
    public OnItemClickListening mReOrder;

    /**
     * Boxed, so there are three states: true, false, and null before any value is stored.
     */
    @Bindable
    public Boolean mIsProcessingTab;

    /**
     * Calls ViewDataBinding's constructor first, as Java requires, then fills the exposed view
     * fields; arguments are matched by position, so callers must keep this order.
     */
    public ItemOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnHistoryEdit, TextView btnHistoryEditDisable, Guideline guideline,
      ImageView ivHistoryOrder, TableLayout tableLayout, TextView tvColName1, TextView textView12,
      TextView tvDeliveryStatus, TextView tvHistoryCreateDay, TextView tvColName6,
      TextView tvColName5, TextView tvColName4, TextView tvColName3, TextView tvHistoryStatus,
      TextView tvOrderAmount, TextView tvOrderId, TextView tvOrderPrice,
      TextView tvPaymentStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHistoryEdit = btnHistoryEdit;
        this.btnHistoryEditDisable = btnHistoryEditDisable;
        this.ivHistoryOrder = ivHistoryOrder;
        this.textView12 = textView12;
        this.tvDeliveryStatus = tvDeliveryStatus;
        this.tvHistoryCreateDay = tvHistoryCreateDay;
        this.tvHistoryStatus = tvHistoryStatus;
        this.tvOrderAmount = tvOrderAmount;
        this.tvOrderId = tvOrderId;
        this.tvOrderPrice = tvOrderPrice;
        this.tvPaymentStatus = tvPaymentStatus;
    }

    public abstract void setOrder(@Nullable OrderData order);

    public abstract void setItemClick(@Nullable OnItemClickListening itemClick);

    public abstract void setReOrder(@Nullable OnItemClickListening reOrder);

    public abstract void setIsProcessingTab(@Nullable Boolean isProcessingTab);

    /**
     * Returns the field directly, so it reflects the last value stored by setOrder's
     * implementation, or null.
     */
    @Nullable
    public OrderData getOrder() {
        return mOrder;
    }

    @Nullable
    public OnItemClickListening getItemClick() {
        return mItemClick;
    }

    @Nullable
    public OnItemClickListening getReOrder() {
        return mReOrder;
    }

    @Nullable
    public Boolean getIsProcessingTab() {
        return mIsProcessingTab;
    }

}
