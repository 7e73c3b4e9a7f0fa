/*
 * Returns the supplied factory producer's result when one is given, else the back stack entry's
 * default factory. The entry is resolved lazily, only in that fallback.
 */
package com.torraro.shopping.feature.checkout

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

private class ViewModelFactoryProvider(
    private val factoryProducer: (() -> ViewModelProvider.Factory)?,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        factoryProducer?.invoke() ?: backStackEntry.value.defaultViewModelProviderFactory
}
