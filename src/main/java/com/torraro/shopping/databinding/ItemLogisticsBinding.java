/*
 * Holds the views of the item_logistics layout and the data it binds, for a checkout row where the
 * user picks delivery or self pickup, and as soon as possible or a scheduled date and time. The
 * static inflate methods build the binding through DataBindingUtil, which returns a concrete
 * subclass. Callers then pass data and listeners through the abstract setters, which that subclass
 * implements. Fields marked @Bindable keep the latest values so the layout's expressions can read
 * them, and they start as null.
 */
package com.torraro.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torraro.delivery.R;
import com.torraro.shopping.core.data.source.local.entity.Address;
import com.torraro.shopping.core.data.source.local.entity.LogisticsItem;
import com.torraro.shopping.core.widget.OnItemClickListening;
import com.torraro.shopping.feature.checkout.CheckOutViewModel;

public abstract class ItemLogisticsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flScheduleDate;

    @NonNull
    public final FrameLayout flScheduleTime;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final RadioButton rbAsap;

    @NonNull
    public final RadioButton rbSchedule;

    @NonNull
    public final RadioButton rdDelivery;

    @NonNull
    public final RadioButton rdSelfPickup;

    @NonNull
    public final TextView tvDeliveryFees;

    @NonNull
    public final TextView tvDeliveryFeesSuccess;

    @NonNull
    public final TextView tvScheduleDate;

    @NonNull
    public final TextView tvScheduleTime;

    @NonNull
    public final TextView tvStoreAddress;

    /**
     * Row data read by the layout; it stays null until a setter stores one.
     */
    @Bindable
    public LogisticsItem mItem;

    @Bindable
    public CheckOutViewModel mViewModel;

    @Bindable
    public OnItemClickListening mOnItemLogisticChanged;

    @Bindable
    public OnItemClickListening mItemClick;

    @Bindable
    public OnItemClickListening mScheduleTimeClick;

    @Bindable
    public Boolean mViewOnly;

    @Bindable
    public Address mCurrentAdress;

    /**
     * Passes _bindingComponent, _root and _localFieldCount to ViewDataBinding first, as Java
     * requires, then fills the exposed view fields; arguments are matched by position, so callers
     * must keep this order.
     */
    public ItemLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flScheduleDate, FrameLayout flScheduleTime, ImageView ivLocation,
      ImageView ivLocationHint, RadioButton rbAsap, RadioButton rbSchedule, RadioButton rdDelivery,
      RadioButton rdSelfPickup, TextView tvDeliveryFees, TextView tvDeliveryFeesSuccess,
      TextView tvSpare, TextView tvScheduleDate, TextView tvScheduleTime,
      TextView tvStoreAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flScheduleDate = flScheduleDate;
        this.flScheduleTime = flScheduleTime;
        this.ivLocation = ivLocation;
        this.rbAsap = rbAsap;
        this.rbSchedule = rbSchedule;
        this.rdDelivery = rdDelivery;
        this.rdSelfPickup = rdSelfPickup;
        this.tvDeliveryFees = tvDeliveryFees;
        this.tvDeliveryFeesSuccess = tvDeliveryFeesSuccess;
        this.tvScheduleDate = tvScheduleDate;
        this.tvScheduleTime = tvScheduleTime;
        this.tvStoreAddress = tvStoreAddress;
    }

    public abstract void setItem(@Nullable LogisticsItem item);

    public abstract void setViewModel(@Nullable CheckOutViewModel viewModel);

    public abstract void setOnItemLogisticChanged(@Nullable OnItemClickListening onItemLogisticChanged);

    public abstract void setItemClick(@Nullable OnItemClickListening itemClick);

    public abstract void setScheduleTimeClick(@Nullable OnItemClickListening scheduleTimeClick);

    public abstract void setViewOnly(@Nullable Boolean viewOnly);

    public abstract void setCurrentAdress(@Nullable Address currentAdress);

    /**
     * Inflates item_logistics using root for layout parameters; with attachToRoot false the caller
     * adds the returned root view itself, as a list adapter does for a row.
     */
    @NonNull
    public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_logistics, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the layout_* attributes on the layout's root are not applied
     * until the view is added to a container.
     */
    @NonNull
    public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_logistics, null, false);
    }

}
