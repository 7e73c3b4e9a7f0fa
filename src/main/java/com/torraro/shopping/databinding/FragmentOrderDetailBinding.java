/*
 * Declares the order detail screen's binding. It keeps the status, delivery time, group, payment
 * and pack-total text views, four numbered text views and the swipe-refresh container, plus the
 * bound OrderData and OrderDetail. The list, frames, table and remaining text views passed to the
 * constructor are not stored. Subclasses implement the two setters, the getters read the stored
 * objects back, and inflate creates the binding from fragment_order_detail.
 */
package com.torraro.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torraro.delivery.R;
import com.torraro.shopping.feature.history.model.OrderData;
import com.torraro.shopping.feature.history.model.OrderDetail;

public abstract class FragmentOrderDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView tvDeliveryStatus;

    @NonNull
    public final TextView tvDeliveryTime;

    @NonNull
    public final TextView tvGroupOrder;

    @NonNull
    public final TextView tvHistoryStatus;

    @NonNull
    public final TextView tvPaymentStatus;

    @NonNull
    public final TextView tvTotalPack;

    /**
     * Only handle kept for the refresh gesture; the recycler view passed alongside is not stored.
     */
    @NonNull
    public final SwipeRefreshLayout wpRcOrderDetail;

    /**
     * Public and mutable; getOrder and getOrderDetail return these same objects, null until
     * assigned.
     */
    public OrderData mOrder;

    public OrderDetail mOrderDetail;

    /**
     * The numbered text views kept are 8, 10, 12 and 14; 9, 11 and 13 are accepted but dropped.
     */
    public FragmentOrderDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout flCartHolder, FrameLayout flContainer,
            RecyclerView rcOrderDetail, TableLayout tableLayout, TextView textView10,
            TextView textView9, TextView textView12, TextView textView11, TextView textView14,
            TextView textView8, TextView textView13, TextView tvDeliveryStatus,
            TextView tvDeliveryTime, TextView tvGroupOrder, TextView tvHistoryStatus,
            TextView tvPaymentStatus, TextView tvTotalPack, SwipeRefreshLayout wpRcOrderDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView10 = textView10;
        this.textView12 = textView12;
        this.textView14 = textView14;
        this.textView8 = textView8;
        this.tvDeliveryStatus = tvDeliveryStatus;
        this.tvDeliveryTime = tvDeliveryTime;
        this.tvGroupOrder = tvGroupOrder;
        this.tvHistoryStatus = tvHistoryStatus;
        this.tvPaymentStatus = tvPaymentStatus;
        this.tvTotalPack = tvTotalPack;
        this.wpRcOrderDetail = wpRcOrderDetail;
    }

    public abstract void setOrder(@Nullable OrderData Order);

    public abstract void setOrderDetail(@Nullable OrderDetail OrderDetail);

    @Nullable
    public OrderData getOrder() {
        return mOrder;
    }

    @Nullable
    public OrderDetail getOrderDetail() {
        return mOrderDetail;
    }

    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil creates the binding registered for this layout id and returns it typed
        // as this class; with attachToRoot true the view is added to root, otherwise root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_order_detail, root, attachToRoot);
    }
}
