/*
 * Supplies the two chat tabs to a ViewPager, with matching titles. Position 0 is the conversation
 * list, and every other position is the contact list.
 */
package com.torraro.shopping.feature.chat

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.torraro.delivery.R

@Suppress("DEPRECATION")
@SuppressLint("WrongConstant")
class ChatHostAdapter(val context: Context?, fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * The pager calls this only when it holds no fragment for that position yet, and getCount
         * limits positions to 0 and 1.
         */
        override fun getItem(position: Int): Fragment {
                return when (position) {
                        0 -> ConversationFragment()
                        else -> ContactFragment()
                }
        }

        override fun getPageTitle(position: Int): CharSequence? {
                return when (position) {
                        // Titles are null when the adapter was built without a context.
                        0 -> context?.getString(R.string.string_chat_conversation)
                        else -> context?.getString(R.string.string_chat_contact)
                }
        }

        override fun getCount(): Int {
                return 2
        }
}
