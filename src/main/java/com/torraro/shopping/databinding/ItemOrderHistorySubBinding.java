/*
 * Declares the views and bindable string inputs for one product line in an order history: image,
 * name, amount, price and option. The concrete binding writes each input into its view. The
 * constructor keeps the image, price, product name, quantity and option views as public fields for
 * direct access, and passes the component, root and local field count to the data binding base
 * class.
 */
package com.torraro.shopping.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torraro.shopping.core.widget.TextViewWithImages;

public abstract class ItemOrderHistorySubBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHistorySubImage;

  @NonNull
  public final TextViewWithImages tvHistorySubPrice;

  @NonNull
  public final TextView tvHistorySubProduct;

  @NonNull
  public final AppCompatTextView tvHistorySubQty;

  @NonNull
  public final TextView tvProductOption;

  /**
   * The concrete binding's setters store the bindable inputs in these fields, and executeBindings
   * reads them back when it writes the views.
   */
  @Bindable
  public String mImage;

  @Bindable
  public String mName;

  @Bindable
  public String mAmount;

  @Bindable
  public String mPrice;

  @Bindable
  public String mOption;

  public ItemOrderHistorySubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline2, Guideline guideline6, ImageView ivHistorySubImage, View lineView,
      LinearLayout llProduct, TextViewWithImages tvHistorySubPrice, TextView tvHistorySubProduct,
      AppCompatTextView tvHistorySubQty, TextView tvProductOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHistorySubImage = ivHistorySubImage;
    this.tvHistorySubPrice = tvHistorySubPrice;
    this.tvHistorySubProduct = tvHistorySubProduct;
    this.tvHistorySubQty = tvHistorySubQty;
    this.tvProductOption = tvProductOption;
  }

  public abstract void setImage(String Image);

  public abstract void setName(String Name);

  public abstract void setAmount(String Amount);

  public abstract void setPrice(String Price);

  public abstract void setOption(String Option);
}
