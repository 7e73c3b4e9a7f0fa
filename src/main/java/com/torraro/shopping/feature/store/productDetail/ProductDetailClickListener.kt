/*
 * Handles the product detail buttons against a ProductDetailFragment, with id choosing the action.
 * Id 0 adds the entered quantity to the shared group-order cart in AppSingleton when the fragment
 * has a groupOrderId, or to the normal cart otherwise. Id 1 buys the product immediately through
 * the view model. Ids 2 and 3 step the product's quantity down or up and rewrite the quantity
 * field.
 */
package com.torraro.shopping.feature.store.productDetail

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import com.torraro.delivery.R
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.event.CartListDataUpdateLocalEvent
import com.torraro.shopping.feature.checkout.CartDetailFragment
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class ProductDetailClickListener(
    val id: Int,
    val capture: Any,
    val product: Any?
) : View.OnClickListener {
    override fun onClick(it: View) {
        when (id) {
            // A non-null groupOrderId selects the group-order path. Otherwise the text of
            // et_quantity goes to addToCart with false.
            0 -> if ((capture as ProductDetailFragment).groupOrderId != null) {
                val product: Product? = (this.product as Product?)
                val quantity: EditText = capture.requireView().findViewById<View?>(R.id.et_quantity) as EditText
                val itemQuantity: String = quantity.text.toString()
                if (capture.isValidQuantity(itemQuantity)) {
                    Timber.e("onAddGroupOrder ==>>>>>>> : ${product}")
                    product?.run {
                        // Only letters and digits are kept before parsing to Int. For example,
                        // "1,200" becomes 1200.0. Text that still fails to parse hits the return,
                        // which leaves onClick with the cart unchanged.
                        this.qty = itemQuantity.filter { it.isLetterOrDigit() }.toIntOrNull()?.toDouble() ?: return
                        var found: Boolean = false
                        // Items are matched by productId. A match gets this quantity added, so
                        // adding 2 to an entry holding 3 gives 5, and the loop stops at the first
                        // match.
                        for (item in AppSingleton.cartOrderInvitation) {
                            if (item.productId == this.productId) {
                                found = true
                                item.qty += this.qty
                                break
                            }
                        }

                        // Products not yet in the group cart are added in the form built by
                        // CartDetailFragment.getProductFilterSelectedItem.
                        if (!found) {
                            AppSingleton.cartOrderInvitation.add(CartDetailFragment.getProductFilterSelectedItem(this))
                        }

                        EventBus.getDefault().post(CartListDataUpdateLocalEvent(AppSingleton.cartOrderInvitation))
                        // Subscribers are notified with the updated group cart, and then the
                        // screen is popped.
                        capture.findNavController().popBackStack()
                    }

                }
            } else {
                capture.addToCart(product as Product, capture.requireView().findViewById<View?>(R.id.et_quantity).let {
                    it as EditText
                }.text.toString(), false)
            }
            1 -> {
                val product: Product? = (this.product as Product?)
                val quantity: EditText = (capture as ProductDetailFragment).requireView().findViewById<View?>(R.id.et_quantity) as EditText
                val itemQuantity: String = quantity.text.toString()
                // A combo product needs isSelectedForCombo to be true. A null or non-combo product
                // skips that check, but the quantity must still pass isValidQuantity.
                if ((product == null || !product.isCombo || capture.isSelectedForCombo(product)) && capture.isValidQuantity(itemQuantity)) {
                    Timber.e("onBuyItNow ==>>>>>>> : ${product}")
                    product?.run {
                        // Quantity text is parsed the same way as for the group cart. Unparseable
                        // text returns without calling buyItNow.
                        this.qty = itemQuantity.filter { it.isLetterOrDigit() }.toIntOrNull()?.toDouble() ?: return
                        capture.viewModel.buyItNow(this.copy())
                    }

                }
            }
            // A quantity of 1 or less is left unchanged. For example, 2 becomes 1, and a further
            // tap does nothing.
            2 -> if ((product as Product).qty > 1) {
                product.qty = product.qty - 1
                (capture as ProductDetailFragment).updateQuantityEdittext(product)
            }
            // Increment has no upper bound here. Each tap adds exactly 1 and refreshes the field.
            3 -> {
                (product as Product).qty = product.qty + 1
                (capture as ProductDetailFragment).updateQuantityEdittext(product)
            }
            else -> throw NullPointerException()
        }
    }
}
