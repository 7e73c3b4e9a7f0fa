package com.torraro.shopping.feature.store

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torraro.delivery.R
import com.torraro.shopping.AppHost
import com.torraro.shopping.feature.home.HomeFragment
import com.torraro.shopping.feature.home.MainActivity

/** Small steps the browsing tests share: where the user is, what a screen shows, a tap on a row. */
object Browse {
    fun screen(activity: MainActivity): Fragment = AppHost.currentFragment(activity)!!

    fun at(activity: MainActivity): Int? = activity.mainNavController.currentDestination?.id

    /** Waits until the app shows destination [id] and its view is up. */
    fun reach(activity: MainActivity, id: Int, what: String) =
        AppHost.waitFor(what) { at(activity) == id && AppHost.currentFragment(activity)?.view != null }

    fun texts(fragment: Fragment): List<String> = AppHost.visibleTexts(fragment.requireView())

    fun storeTab(activity: MainActivity): StoreFragment =
        (screen(activity) as HomeFragment).childFragmentManager.fragments.first { it is StoreFragment } as StoreFragment

    /** Waits for the store tab's popular stores: the section shows before its stores arrive. */
    fun waitForTopStores(activity: MainActivity) = AppHost.waitFor("the top page's stores") {
        (storeTab(activity).view?.findViewById<ViewPager2>(R.id.rc_best_sell)?.adapter?.itemCount ?: 0) > 0
    }

    /** The row of [list] (a RecyclerView or a ViewPager2) that shows [text], scrolled to. */
    fun row(list: View, text: String): View {
        val rv = if (list is ViewPager2) list.getChildAt(0) as RecyclerView else list as RecyclerView
        return (0 until rv.adapter!!.itemCount).asSequence().map { item(list, it) }.first { text in textsOf(it) }
    }

    fun tapRow(list: View, text: String) = AppHost.click(row(list, text))

    /** Item [position] of [list], scrolled to as a person would. */
    fun item(list: View, position: Int): View {
        if (list is ViewPager2) list.setCurrentItem(position, false) else (list as RecyclerView).scrollToPosition(position)
        AppHost.idle()
        val rv = if (list is ViewPager2) list.getChildAt(0) as RecyclerView else list as RecyclerView
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The texts of every row of [list], scrolling through it. */
    fun rows(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).flatMap { textsOf(item(list, it)) }

    fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun type(field: EditText, text: String) {
        field.setText(text)
        AppHost.idle()
    }

    /** The white dialog a screen shows (its message), or null. */
    fun dialog(fragment: Fragment): View? = fragment.childFragmentManager.fragments
        .filterIsInstance<DialogFragment>().lastOrNull { it.view != null }?.view

    fun dialogText(fragment: Fragment): String? = dialog(fragment)?.findViewById<TextView>(R.id.tv_dialog_msg)?.text?.toString()

    fun back(activity: MainActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.idle()
    }
}
