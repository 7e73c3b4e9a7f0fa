/*
 * Reads the fragment's one navigation argument, isPickCard, from a Bundle, falling back to false
 * when the key is missing, so opening the screen without arguments shows the list in edit mode.
 */
package com.torraro.shopping.feature.card

import android.os.Bundle
import androidx.navigation.NavArgs

data class CardInformationFragmentArgs(
  
  val isPickCard: Boolean = false
  
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CardInformationFragmentArgs {
      bundle.classLoader = CardInformationFragmentArgs::class.java.classLoader
      val __isPickCard : Boolean
      if (bundle.containsKey("isPickCard")) {
        __isPickCard = bundle.getBoolean("isPickCard")
      } else {
        __isPickCard = false
      }
      return CardInformationFragmentArgs(__isPickCard)
    }
  }
}
