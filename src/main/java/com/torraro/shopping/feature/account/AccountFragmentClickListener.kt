/*
 * Routes each click on the account screen to one action, picked by the id fixed at construction
 * and run against capture cast to AccountFragment. The actions are: open the location screen, show
 * the photo-choice bottom sheet, open the card screen with isPickCard set to false, or open
 * change-password. An id outside 0 to 3 throws NullPointerException on the first click.
 */
package com.torraro.shopping.feature.account

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.torraro.delivery.R

/**
 * id picks the onClick branch and never changes. capture must be an AccountFragment for every
 * valid id, or the cast throws ClassCastException.
 */
class AccountFragmentClickListener(
    val id: Int,
    val capture: Any
) : View.OnClickListener {
    override fun onClick(it: View) {
        when (id) {
            0 -> {
                val fragment: AccountFragment = (capture as AccountFragment)
                fragment.findNavController().navigate(R.id.locationAction, Bundle())
            }
            // A null bottom sheet makes this click do nothing.
            1 -> (capture as AccountFragment).bottomSheetChoosePhoto?.show()
            2 -> {
                val fragment: AccountFragment = (capture as AccountFragment)
                fragment.findNavController().navigate(R.id.cardAction, Bundle().apply { putBoolean("isPickCard", false) })
            }
            3 -> {
                val fragment: AccountFragment = (capture as AccountFragment)
                // Navigation happens only while the controller's current destination is
                // homeFragment. On any other destination, or with no current destination, the
                // click does nothing.
                fragment.findNavController().takeIf { 
                    it.currentDestination?.id == R.id.homeFragment
                }?.apply {
                    navigate(R.id.action_homeFragment_to_changePasswordFragment, Bundle())
                }

            }
            else -> throw NullPointerException()
        }
    }
}
