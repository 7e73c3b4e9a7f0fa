/*
 * Hosts the chat tabs and a shared search field above them, and turns user input into EventBus
 * events for the tab fragments. onActivityCreated wires up the pager, the tab strip and the
 * listeners. Each text change posts a SearchTextEvent. Enter or the search icon posts a
 * conversation or contact search, depending on the visible tab, or shows an error dialog when
 * offline. onPause clears the field and posts empty searches for both tabs, and onResume moves the
 * pager back to the first tab.
 */
package com.torraro.shopping.feature.chat

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.torraro.delivery.R
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.event.SearchContactEvent
import com.torraro.shopping.core.event.SearchConversationEvent
import com.torraro.shopping.core.event.SearchTextEvent
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.core.widget.SwipeAbleViewPager
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus

class ChatHostFragment : BaseFragment() {

        lateinit var viewModelFactory: ViewModelProvider.Factory

        private val viewModel by viewModels<ChatViewModel> { viewModelFactory }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
                return inflater.inflate(R.layout.fragment_chat_host, null)
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
                super.onActivityCreated(savedInstanceState)

                // The adapter's page 0 is conversations and page 1 is contacts, and the search
                // handlers below rely on that mapping.
                requireView().findViewById<SwipeAbleViewPager>(R.id.vp_chat).adapter = ChatHostAdapter(context, childFragmentManager)
                // With only two pages, a limit of 2 keeps both tab fragments alive while the user
                // switches between them.
                requireView().findViewById<SwipeAbleViewPager>(R.id.vp_chat).offscreenPageLimit = 2
                // Tab titles come from the adapter's getPageTitle.
                requireView().findViewById<TabLayout>(R.id.tabs_chat).setupWithViewPager(requireView().findViewById(R.id.vp_chat))

                requireView().findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {

                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                        }

                        // Fires on every change, before any online check, and sends the field's
                        // full current text rather than just the changed part.
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                EventBus.getDefault().post(SearchTextEvent(requireView().findViewById<EditText>(R.id.et_search).text.toString()))
                        }

                })

                requireView().findViewById<EditText>(R.id.et_search).setOnKeyListener(object : View.OnKeyListener {
                        override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                                // Acts once per Enter press by ignoring the key-up event.
                                // Returning true consumes Enter so the field does not handle it.
                                // Other keys return false and pass through.
                                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                                        requireView().findViewById<EditText>(R.id.et_search).clearFocus()
                                        hideKeyboard()
                                        // The target tab is read at the moment of the press, so
                                        // the text goes only to the tab currently shown.
                                        if (AppSingleton.isOnline) {
                                                if (requireView().findViewById<SwipeAbleViewPager>(R.id.vp_chat).currentItem == 0) {
                                                        EventBus.getDefault().post(SearchConversationEvent(requireView().findViewById<EditText>(R.id.et_search).text.toString()))
                                                } else {
                                                        EventBus.getDefault().post(SearchContactEvent(requireView().findViewById<EditText>(R.id.et_search).text.toString()))
                                                }
                                        } else {
                                                // When offline, no search event is posted, and the
                                                // dialog's single button only dismisses it.
                                                BaseWhiteDialog(null, resources.getString(R.string.string_err_net_disconnect), getString(R.string.string_dialog_ok), null, false, { dialog: Dialog? ->
                                                        dialog?.dismiss()
                                                }, null).show(childFragmentManager, "ERROR_DIALOG")
                                        }
                                        return true
                                }
                                return false
                        }
                })

                // Repeats the Enter-key path for the search icon, so a change to one handler must
                // be mirrored in the other.
                requireView().findViewById<ImageView>(R.id.iv_search).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                                requireView().findViewById<EditText>(R.id.et_search).clearFocus()
                                hideKeyboard()
                                if (AppSingleton.isOnline) {
                                        if (requireView().findViewById<SwipeAbleViewPager>(R.id.vp_chat).currentItem == 0) {
                                                EventBus.getDefault().post(SearchConversationEvent(requireView().findViewById<EditText>(R.id.et_search).text.toString()))
                                        } else {
                                                EventBus.getDefault().post(SearchContactEvent(requireView().findViewById<EditText>(R.id.et_search).text.toString()))
                                        }
                                } else {
                                        BaseWhiteDialog(null, resources.getString(R.string.string_err_net_disconnect), getString(R.string.string_dialog_ok), null, false, { dialog: Dialog? ->
                                                dialog?.dismiss()
                                        }, null).show(childFragmentManager, "ERROR_DIALOG")
                                }
                        }
                })

                requireView().findViewById<SwipeAbleViewPager>(R.id.vp_chat).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {

                        }

                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                        }

                        // Moving to another tab drops focus and hides the keyboard, but keeps the
                        // typed text.
                        override fun onPageSelected(position: Int) {
                                requireView().findViewById<EditText>(R.id.et_search).clearFocus()
                                hideKeyboard()
                        }

                })
        }

        override fun onDestroyView() {
                super.onDestroyView()
        }

        /**
         * Runs whenever the fragment stops being resumed, including when another screen covers it,
         * so the field is empty when the user returns.
         */
        override fun onPause() {
                super.onPause()
                // Setting the text also triggers onTextChanged, so a SearchTextEvent with empty
                // text is posted as well.
                requireView().findViewById<EditText>(R.id.et_search).setText("")
                // Empty searches are posted for both tabs, not only the one currently visible.
                EventBus.getDefault().post(SearchConversationEvent(""))
                EventBus.getDefault().post(SearchContactEvent(""))
                hideKeyboard()
        }

        override fun onResume() {
                super.onResume()
                // The switch to tab 0 runs 100 ms after resume and goes through view?, so it does
                // nothing if the view is gone by then.
                requireView().findViewById<SwipeAbleViewPager>(R.id.vp_chat).postDelayed(object : Runnable {
                        override fun run() {
                                view?.findViewById<SwipeAbleViewPager>(R.id.vp_chat)?.setCurrentItem(0)
                        }
                }, 100)
        }

}
