/*
 * Supplies the fragment's arguments bundle on demand, throwing IllegalStateException when the
 * fragment has none.
 */
package com.torraro.shopping.feature.checkout

import android.os.Bundle
import androidx.fragment.app.Fragment

private class FragmentArgumentsLookup(private val fragment: Fragment): () -> Bundle {
    override fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment " +
            "$fragment has null arguments")
}
