/*
 * Declares the bindable state for an order history header row, a name string and a nullable flag
 * that controls its visibility, together with the setters a concrete binding implements. The
 * constructor passes only the component, root and local field count to the data binding base
 * class.
 */
package com.torraro.shopping.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torraro.shopping.core.widget.TextViewWithImages;

public abstract class ItemOrderHistoryHeaderBinding extends ViewDataBinding {
  @Bindable
  public String mName;
  @Bindable
  public Boolean mIsShowName;

  public ItemOrderHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline2, Guideline guideline6, TextViewWithImages tvHistorySubPrice,
      TextView tvHistorySubProduct, AppCompatTextView tvHistorySubQty) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setName(String Name);

  public abstract void setIsShowName(Boolean IsShowName);
}
