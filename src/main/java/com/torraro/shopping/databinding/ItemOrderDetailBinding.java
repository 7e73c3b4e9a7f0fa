/*
 * Holds the row's history sub-holder container plus two data values that the layout reads: an
 * OrderDetail and a reorder listener. Subclasses implement the setters to store each value. The
 * getters return whatever is in the fields, which start as null.
 */
package com.torraro.shopping.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torraro.shopping.core.widget.DeliveryStatusView;
import com.torraro.shopping.core.widget.OnItemClickListening;
import com.torraro.shopping.feature.history.model.OrderDetail;

public abstract class ItemOrderDetailBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llHistorySubHolder;

  @Bindable
  public OrderDetail mOrderDetail;

  @Bindable
  public OnItemClickListening mReOrder;

  /**
   * Only llHistorySubHolder is kept as a field; the parent constructor receives the binding
   * component, root and local field count first, as Java requires.
   */
  public ItemOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHistorySubHolder, DeliveryStatusView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHistorySubHolder = llHistorySubHolder;
  }

  public abstract void setOrderDetail(@Nullable OrderDetail orderDetail);

  public abstract void setReOrder(@Nullable OnItemClickListening reOrder);

  @Nullable
  public OrderDetail getOrderDetail() {
    return mOrderDetail;
  }

  @Nullable
  public OnItemClickListening getReOrder() {
    return mReOrder;
  }
}
