/*
 * Holds the views and two bindable variables for a pickup-point search row: the PupAddress shown
 * and a PupSearchAdapter.HandlePupAddress handler. Values go in through the abstract setters. The
 * getters read the fields directly, and the inflate methods build item_pup_search through
 * DataBindingUtil.
 */
package com.torraro.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torraro.delivery.R;
import com.torraro.shopping.core.data.source.local.entity.PupAddress;
import com.torraro.shopping.feature.authentication.accountinput.pupsearch.PupSearchAdapter;

public abstract class ItemPupSearchBinding extends ViewDataBinding {

    @NonNull
    public final Group groupSelection;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvTitleStore;

    @Bindable
    public PupAddress mPupAddress;
    @Bindable
    public PupSearchAdapter.HandlePupAddress mSelected;

    /**
     * Of the six views passed in, only groupSelection, tvAddress and tvTitleStore are kept. The
     * argument order is fixed and must match the mapped layout.
     */
    public ItemPupSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrier, Group group, Group groupSelection, TextView tvAddress, ImageView imageView,
        TextView tvTitleStore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupSelection = groupSelection;
        this.tvAddress = tvAddress;
        this.tvTitleStore = tvTitleStore;
    }

    public abstract void setPupAddress(@Nullable PupAddress PupAddress);

    public abstract void setSelected(
        @Nullable PupSearchAdapter.HandlePupAddress Selected);

    /**
     * Returns mPupAddress directly, which is null until something assigns it.
     */
    @Nullable
    public PupAddress getPupAddress() {
        return mPupAddress;
    }

    /**
     * Returns mSelected directly, so the handler may be null and callers must check it before use.
     */
    @Nullable
    public PupSearchAdapter.HandlePupAddress getSelected() {
        return mSelected;
    }

    /**
     * Inflates item_pup_search into root when attachToRoot is true; otherwise root is used only
     * for layout parameters.
     */
    @NonNull
    public static ItemPupSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_pup_search, root, attachToRoot);
    }

    /**
     * Returns a detached row with no parent.
     */
    @NonNull
    public static ItemPupSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_pup_search, null, false);
    }

}
