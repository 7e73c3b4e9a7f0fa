/*
 * Launches the app through AppHost with its default English setup. Checks that the manifest's
 * application class is App and that the first navigation destination and its fragment are the home
 * screen.
 */
package com.torraro.shopping

import com.torraro.delivery.R
import com.torraro.shopping.feature.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startsFromTheManifestToTheHomeScreen() {
        val activity = AppHost.launch().get()
        assertTrue(activity.application is App)
        assertEquals(R.id.homeFragment, activity.mainNavController.currentDestination?.id)
        assertTrue(AppHost.currentFragment(activity) is HomeFragment)
    }
}
