/*
 * Rebuilds the add-card screen's navigation arguments from a Bundle, reading the optional card
 * under "cardItem" and the mode flag under "isEdit".
 */
package com.torraro.shopping.feature.card

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torraro.shopping.core.data.source.local.entity.CardItem
import java.io.Serializable

data class AddCreditCardFragmentArgs(
  val cardItem: CardItem? = null,
  val isEdit: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddCreditCardFragmentArgs {
      // Lets the bundle resolve the CardItem class when it unparcels the stored value.
      bundle.setClassLoader(AddCreditCardFragmentArgs::class.java.classLoader)
      val __cardItem : CardItem?
      if (bundle.containsKey("cardItem")) {
        // Throws if CardItem is neither Parcelable nor Serializable; a present key that holds null
        // still yields a null card.
        if (Parcelable::class.java.isAssignableFrom(CardItem::class.java) ||
            Serializable::class.java.isAssignableFrom(CardItem::class.java)) {
          __cardItem = bundle.get("cardItem") as CardItem?
        } else {
          throw UnsupportedOperationException(CardItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __cardItem = null
      }
      val __isEdit : Boolean
      // An absent key means add mode, matching the constructor default of false.
      if (bundle.containsKey("isEdit")) {
        __isEdit = bundle.getBoolean("isEdit")
      } else {
        __isEdit = false
      }
      return AddCreditCardFragmentArgs(__cardItem, __isEdit)
    }
  }
}
