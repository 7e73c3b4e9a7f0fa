package com.torraro.shopping

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Not a test: the README's start command. Launches the manifest's launcher activity through App
 * on the replacement servers and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val launcher = AppHost.context.packageManager
            .getLaunchIntentForPackage(AppHost.context.packageName)!!
        println("Launcher activity: ${launcher.component?.className}")
        val activity = AppHost.launch(launcher, language = null).get()
        // The first screen fills in from the server's replies.
        repeat(60) { Thread.sleep(50); AppHost.idle() }
        println("First screen (${AppHost.currentFragment(activity)?.javaClass?.simpleName}):")
        AppHost.visibleTexts(activity.window.decorView).forEach { println("  $it") }
    }
}
