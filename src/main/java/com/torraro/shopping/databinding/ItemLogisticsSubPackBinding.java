/*
 * Exposes three text views of a layout showing an order address title, its detail and a change
 * action, and declares no data variables; a subclass constructor passes the views in and they are
 * kept in final fields.
 */
package com.torraro.shopping.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLogisticsSubPackBinding extends ViewDataBinding {

  @NonNull
  public final TextView ivOderAddressChange;

  @NonNull
  public final TextView tvOrderAddressDetail;

  @NonNull
  public final TextView tvOrderAddressTitle;

  public ItemLogisticsSubPackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivOderAddressChange, TextView tvOrderAddressDetail, TextView tvOrderAddressTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOderAddressChange = ivOderAddressChange;
    this.tvOrderAddressDetail = tvOrderAddressDetail;
    this.tvOrderAddressTitle = tvOrderAddressTitle;
  }
}
