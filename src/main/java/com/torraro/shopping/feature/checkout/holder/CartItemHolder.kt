/*
 * Shows one cart product as a list row where the quantity can be typed or stepped with plus and
 * minus buttons, with a total price kept in step. The constructor looks up the views and wires
 * every listener once, and each listener reads currentData when it fires, so the adapter must set
 * currentData on each bind. While typing, the text watcher updates tempQty and the total text. A
 * done key, back press or button tap that leaves tempQty different from the product's qty calls
 * update, then checkValidQuantity. Losing focus resets the text and total from currentData.
 */
package com.torraro.shopping.feature.checkout.holder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.torraro.delivery.R
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.util.StringUtils
import com.torraro.shopping.core.widget.DecimalTextWatcher
import com.torraro.shopping.core.widget.EditTextCloseTracking

import timber.log.Timber

class CartItemHolder(
    itemView: View,
    onDeleteClick: ((product: Product?) -> Unit)?,
    var update: ((position: Int, product: Product?, oldQty: Double) -> Unit)?,
    hasBackground: Boolean,
    onItemClick: ((product: Product?) -> Unit)?
) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Product bound to this row; when it is null, currentData?.qty never equals tempQty, so update
     * is still invoked with a null product.
     */
    var currentData: Product? = null
    /**
     * Pending quantity parsed from the field; it reaches currentData.qty only through
     * checkValidQuantity, and only when positive.
     */
    var tempQty = 0.0
    var name: TextView? = null
    var description: TextView? = null
    var price: TextView? = null
    var productOption: TextView? = null
    var qty: EditTextCloseTracking? = null
    var priceTotalTitle: TextView? = null
    var priceTotal: TextView? = null
    var iv_img: ImageView? = null
    var iv_bin: ImageView? = null
    var groupModify: Group? = null
    var ivAdd: ImageView? = null
    var ivMinus: ImageView? = null

    init {
        name = itemView.findViewById(R.id.product_title)
        description = itemView.findViewById(R.id.tv_description)
        price = itemView.findViewById(R.id.product_price)
        productOption = itemView.findViewById(R.id.tv_product_option)
        qty = itemView.findViewById(R.id.product_qty)
        priceTotalTitle = itemView.findViewById(R.id.product_price_title)
        priceTotal = itemView.findViewById(R.id.product_price_total)
        iv_img = itemView.findViewById(R.id.iv_product)
        iv_bin = itemView.findViewById(R.id.iv_bin)
        itemView.findViewById<View>(R.id.linearLayout)
        groupModify = itemView.findViewById(R.id.group_check_out_modify)
        ivAdd = itemView.findViewById(R.id.iv_add)
        ivMinus = itemView.findViewById(R.id.iv_minus)

        // The callback gets currentData as it is at click time, not at construction.
        if (onDeleteClick != null && iv_bin != null) {
            iv_bin?.setOnClickListener { onDeleteClick(currentData) }
        } else {
            // Without a delete callback the quantity cannot be modified
            groupModify?.visibility = View.INVISIBLE
            qty?.setEnabled(false)
        }
        priceTotalTitle?.setText(itemView.context.getString(R.string.key_quantity_with_dot))
        if (!hasBackground) {
            qty?.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.transparent))
        }

        qty?.apply {
            hint = "0"
            addTextChangedListener(DecimalTextWatcher(this,
                { newText, newValue ->
                    var value=newValue
                    // Typed values above 99999 are clamped, for example 123456 becomes text
                    // "99999" and value 99999.00.
                    if (value>99999){
                        this.setText("99999")
                        value=99999.00
                    }
                    if (qty?.isFocused == true) {
                    }
                    tempQty = value
                    Timber.e("addTextChangedListener [${currentData?.getPriceTotal}]")
                    currentData?.let { data ->
                        if (data.isHotDeal()) {
                            // Hot deal total is tempQty times hotdealPrice, or 0 when that is
                            // null, for example 3 × 250 gives the formatted 750, then the
                            // currency.
                            val temp = "${
                                StringUtils.convertPriceFromDouble(
                                    tempQty * (data.hotdealPrice ?: 0),
                                    -1
                                )
                            } ${data.getCurrency()}"
                            if (temp != null) {
                                setTotalAmountText(temp)
                            }
                        } else {
                            // Other products use getPriceEst, and the currency symbol goes before
                            // or after the amount as AppSingleton.frontCurrencySymbol says.
                            if (AppSingleton.frontCurrencySymbol) {
                                val temp =
                                    "${data.getCurrency()}${StringUtils.convertPriceFromDouble(((tempQty) * (currentData?.getPriceEst()
                                        ?: 0.0)), -1)}"
                                if (temp != null) {
                                    setTotalAmountText(temp)
                                }
                            } else {
                                val temp =
                                    "${StringUtils.convertPriceFromDouble(((tempQty) * (currentData?.getPriceEst()
                                        ?: 0.0)), -1)} ${data.getCurrency()}"
                                if (temp != null) {
                                    setTotalAmountText(temp)
                                }
                            }
                        }
                    }
                }))

            // On focus loss, the field and total are rebuilt from the product, using getBlueTotal
            // for hot deals and getPriceTotal otherwise, so uncommitted typing is no longer shown.
            setOnFocusChangeListener { _, hasFocus ->
                Timber.e("setOnFocusChangeListener [${currentData?.getPriceTotal}]")
                if (!hasFocus) {
                    setText(currentData?.getQtyToShow())
                    val temp= if(currentData?.isHotDeal() == true){
                        currentData?.getBlueTotal
                    } else {
                        currentData?.getPriceTotal
                    }
                    Timber.d("getPriceTotal $temp")
                    val temp2 = temp
                    temp2?.let {
                        Timber.d("getPriceTotal Let $temp2")
                        setTotalAmountText(temp2)
                    }
                }
            }

            // update runs before checkValidQuantity writes qty, so the callback still sees the
            // product's previous qty alongside tempQty. Returning true consumes the editor action
            // after focus is cleared and the keyboard hidden.
            setOnEditorActionListener { _, _, _ ->
                Timber.e("setOnEditorActionListener [${currentData?.getPriceTotal}]")
                if (currentData?.qty != tempQty) {
                    update?.invoke(adapterPosition, currentData, tempQty)
                    checkValidQuantity()
                }
                clearFocus()

                qty?.apply {
                    val close = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    close.hideSoftInputFromWindow(windowToken, 0)
                }
                true
            }

            // Back press commits the same way as the done key, then rewrites the text from the
            // product.
            onBackPress = {
                if (currentData?.qty != tempQty) {
                    update?.invoke(adapterPosition, currentData, tempQty)
                    checkValidQuantity()
                }
                clearFocus()
                setText(currentData?.getQtyToShow())
            }
        }

        iv_img?.setOnClickListener { onItemClick?.invoke(currentData) }
        name?.setOnClickListener { onItemClick?.invoke(currentData) }


        ivAdd?.setOnClickListener {
            try {
                // Commas are stripped and the text is parsed as Int, so a decimal such as "2.5"
                // throws, is caught, and leaves the quantity unchanged.
                val temp = qty?.text.toString().replace(",", "").toInt()
                if (temp < 0) return@setOnClickListener
                // The following comparison relies on the text watcher having already set tempQty
                // from this new text.
                qty?.setText((temp + 1).toString())
                if (currentData?.qty != tempQty) {
                    update?.invoke(adapterPosition, currentData, tempQty)
                    checkValidQuantity()
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }

        ivMinus?.setOnClickListener {
            try {
                val temp = qty?.text.toString().replace(",", "").toInt()
                // Minus stops at 1, so the buttons never produce 0; "1" stays "1".
                if (temp <= 1) return@setOnClickListener
                val sub = temp - 1
                qty?.setText(sub.toString())
                if (currentData?.qty != tempQty) {
                    update?.invoke(adapterPosition, currentData, tempQty)
                    checkValidQuantity()
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }

        }
    }

    /**
     * A positive tempQty is committed to the product. Zero or less reverts to the product's qty,
     * or 1.0 when there is no product, for example typing 0 over qty 4.0 restores text "4.0".
     */
    fun checkValidQuantity() {
        if (tempQty > 0) {
            currentData?.qty = tempQty
        } else {
            val tmp = (currentData?.qty ?: 1.0)
            tempQty = tmp
            qty?.setText(tmp.toString())
        }
    }

    @SuppressLint("StringFormatMatches")
    fun setTotalAmountText(price: String) {
        // An empty price is shown as "0" inside the total format string.
        val v = if (price.isNotEmpty()) {
            price
        } else {
            "0"
        }
        priceTotal?.setText(itemView.context.getString(R.string.string_checkout_product_total, v))
    }
}
