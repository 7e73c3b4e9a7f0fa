/*
 * On each call, resolves the back stack entry of the given navigation graph through the fragment's
 * NavController.
 */
package com.torraro.shopping.feature.checkout

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

private class NavGraphEntryLookup(
    private val fragment: Fragment,
    private val navGraphId: Int
): () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        val controller = fragment.findNavController()
        // getBackStackEntry throws if that destination is not on the back stack.
        return controller.getBackStackEntry(navGraphId)
    }
}
