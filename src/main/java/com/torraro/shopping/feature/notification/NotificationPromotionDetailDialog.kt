/*
 * Shows a promotional push in full screen: its title, its HTML or plain body, a swipeable banner
 * of a YouTube video and images, and attachment links that open in BrowserDialog. The PushModel
 * goes into the arguments when the dialog is built, and every read of pushModel takes it from
 * there again. onCreate sets the style, onCreateDialog drops the title bar, onStart makes the
 * window full size, and onActivityCreated fills the views once the layout exists.
 */
package com.torraro.shopping.feature.notification

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.torraro.delivery.R
import com.torraro.shopping.core.data.model.PushModel
import com.torraro.shopping.core.widget.HtmlTextView
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.core.widget.OnItemClickListening

/** The model is kept in the arguments, so that the dialog that the system re-creates shows it again. */
class NotificationPromotionDetailDialog(pushModel: PushModel? = null) : DialogFragment() {
    init { arguments = bundleOf("pushModel" to pushModel) }
    /**
     * This is null when no model was given or the arguments are gone.
     */
    val pushModel: PushModel? get() = arguments?.getSerializable("pushModel") as PushModel?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature has to be requested before content is added, so this is done here, when
        // the dialog is first built.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the full-screen size is applied to it here on each
        // start.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notification_promotion, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        pushModel?.let {
            if (it.title.isNullOrBlank()) {
                requireView().findViewById<HtmlTextView>(R.id.tv_title).visibility = View.GONE
            } else {
                requireView().findViewById<HtmlTextView>(R.id.tv_title).text = it.title
            }
            // bodyHtml wins whenever it is not blank. For example, bodyHtml "" with body "Hi"
            // shows "Hi". When both are blank, the message view is hidden.
            if (it.bodyHtml.isNullOrBlank() && it.body.isNullOrBlank()) {
                requireView().findViewById<HtmlTextView>(R.id.tv_message).visibility = View.GONE
            } else if (!it.bodyHtml.isNullOrBlank()) {
                requireView().findViewById<HtmlTextView>(R.id.tv_message).text = it.bodyHtml
            } else {
                requireView().findViewById<HtmlTextView>(R.id.tv_message).text = it.body
            }
            // The page order is the video first, then the images in list order, with blank URLs
            // skipped. For example, a youtubeId plus three image URLs, one of them blank, gives
            // three pages.
            var fragments = arrayListOf<Fragment>()
            val youtubeId = it.youtubeId
            if (!youtubeId.isNullOrBlank()) {
                fragments.add(VideoPromotionFragment(youtubeId))
            }
            it.imageList?.forEach { url ->
                if (url.isNotBlank()) {
                    fragments.add(PhotoPromotionFragment().apply {
                        setUrl(url)
                    })
                }
            }
            // A null attachmentList leaves the attachment list with no adapter, so it shows
            // nothing.
            it.attachmentList?.let {  links ->
                requireView().findViewById<RecyclerView>(R.id.recycler_attachment).adapter =  AttachmentAdapter(links, object : OnItemClickListening{
                    override fun onItemClicked(position: Int) {
                        val link = links[position]
                        // Any exception thrown while showing the browser dialog is printed and not
                        // rethrown.
                        runCatching {
                            activity?.supportFragmentManager?.let { manager ->
                                BrowserDialog(link).show(manager, "")
                            }
                        }.onFailure {
                            it.printStackTrace()
                        }
                    }

                    // AttachmentAdapter calls only the position form of onItemClicked, so this one
                    // is never reached from it.
                    override fun onItemClicked(item: ItemChangeAble) {

                    }

                })
            }
            // With no pages, the banner group keeps whatever visibility the layout gives it.
            if (fragments.isNotEmpty()) {
                requireView().findViewById<Group>(R.id.group_banner_swipe).visibility = View.VISIBLE
                // The page indicator appears only when there are at least two pages to swipe
                // between.
                if (fragments.size >= 2) requireView().findViewById<Group>(R.id.group_indicator).visibility = View.VISIBLE
                // The pages are nested inside this dialog, so they are managed by its child
                // fragment manager.
                val adapter = PromotionViewPagerAdapter(childFragmentManager, fragments)
                requireView().findViewById<ViewPager>(R.id.viewpager).setAdapter(adapter)
                // Setting the offscreen limit to the page count keeps every page created while the
                // user swipes.
                requireView().findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = fragments.size
            }
        }

        //setup title and on back click
        requireView().findViewById<Toolbar>(R.id.toolbarDetail)?.apply {
            setNavigationOnClickListener {
                dialog?.dismiss()
            }
        }
        (pushModel?.title).also {
            requireView().findViewById<Toolbar>(R.id.toolbarDetail)?.title = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
