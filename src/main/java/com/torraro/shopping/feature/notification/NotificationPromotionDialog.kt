/*
 * Builds a full-screen dialog that shows a push promotion: HTML title and message, a swipeable
 * banner of an optional video followed by image pages, and an attachment list whose taps open each
 * URL in a BrowserDialog. onCreateView inflates the layout first, so onActivityCreated can look up
 * and fill its views. onCreate sets the full-screen theme, onCreateDialog removes the title bar
 * and allows dismissal by an outside touch, and onStart stretches the window to fill the screen.
 */
package com.torraro.shopping.feature.notification

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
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

/**
 * Shows one PushModel as a full-screen dialog. When pushModel is null, only the dismiss handlers
 * at the end are wired. The model is kept in the arguments, so that the dialog that the system
 * re-creates shows it again.
 */
class NotificationPromotionDialog(pushModel: PushModel? = null) : DialogFragment() {
    /**
     * Stores the model under the key pushModel, even when it is null; the getter below reads the
     * same key, so both must change together.
     */
    init { arguments = bundleOf("pushModel" to pushModel) }
    /**
     * Reads the arguments on every access through getSerializable, so PushModel must stay
     * Serializable; a missing bundle or key gives null.
     */
    val pushModel: PushModel? get() = arguments?.getSerializable("pushModel") as PushModel?

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        pushModel?.let {

            // A null or blank title hides the view rather than leaving an empty gap; the message
            // below follows the same rule.
            if(!it.title.isNullOrBlank()) (requireView().findViewById<HtmlTextView>(R.id.tv_title)).text = it.title
            else (requireView().findViewById<HtmlTextView>(R.id.tv_title)).visibility = View.GONE

            // The dialog shows bodyHtml, while NotificationPromotionFragment shows body.
            if(!it.bodyHtml.isNullOrBlank()) (requireView().findViewById<HtmlTextView>(R.id.tv_message)).text = it.bodyHtml
            else (requireView().findViewById<HtmlTextView>(R.id.tv_message)).visibility = View.GONE

            //1, Prepare promotion list for banner swiper
            val promotionList = mutableListOf<Fragment>()

            //add video if available
            if(!it.youtubeId.isNullOrBlank()) promotionList.add(VideoPromotionFragment(it.youtubeId!!))

            // Pages go in order, video first, then each non-blank image URL; three URLs with one
            // blank yield two photo pages.
            it.imageList?.let {
                it.forEach { url ->
                    if(url.isNotBlank())
                        promotionList.add(PhotoPromotionFragment().also { it.setUrl(url) })
                }
            }

            //2, recycler view for attachments
            it.attachmentList?.let {
                //Set action: open the attachment in a browser dialog
                val mOnItemClickListener = object : OnItemClickListening {
                    override fun onItemClicked(item: ItemChangeAble) {}
                    override fun onItemClicked(position: Int) {
                        // position indexes the same attachmentList that is passed to
                        // AttachmentAdapter below, so the rows and the URLs stay aligned.
                        val attachmentUrl = it[position]

                        try {
                            // With no attached activity nothing is shown; the browser dialog uses
                            // the activity's fragment manager and an empty tag, so it belongs to
                            // the activity rather than to this dialog.
                            activity?.supportFragmentManager?.apply {
                                val fragment = BrowserDialog(attachmentUrl)
                                fragment.show(
                                    this,
                                    ""
                                )
                            }
                        } catch (e: Exception) {
                            // Any exception while showing is only printed, and the tap then has no
                            // effect.
                            e.printStackTrace()
                        }
                    }
                }

                val attachmentAdapter = AttachmentAdapter(it, mOnItemClickListener)
                requireView().findViewById<RecyclerView>(R.id.recycler_attachment).apply {
                    adapter = attachmentAdapter
                }
            }

            //3, banner swiper
            if(promotionList.isNotEmpty()) {
                // The banner group is changed only when there is at least one page; otherwise it
                // keeps the visibility the layout gives it.
                requireView().findViewById<Group>(R.id.group_banner_swipe).visibility = View.VISIBLE
                // The indicator appears only for two or more pages, for example one video plus one
                // image.
                if(promotionList.size >= 2)
                    requireView().findViewById<Group>(R.id.group_indicator).visibility = View.VISIBLE

                // childFragmentManager ties the page fragments to this dialog's lifecycle.
                val adpater = PromotionViewPagerAdapter(childFragmentManager, promotionList)
                requireView().findViewById<ViewPager>(R.id.viewpager).apply {
                    this.adapter = adpater
                    // A limit equal to the page count keeps every page alive once it is created,
                    // so pages, including a video, are not torn down while swiping; three pages
                    // give a limit of 3.
                    this.offscreenPageLimit = promotionList.size
                }
            }

        }

        // The root and close button only dismiss; the detail button also opens the promotion detail.
        requireView().findViewById<ConstraintLayout>(R.id.constraint_root_view).setOnClickListener(NotificationPromotionClickListener(0, this))
        requireView().findViewById<Button>(R.id.btn_close).setOnClickListener(NotificationPromotionClickListener(1, this))
        requireView().findViewById<Button>(R.id.btn_detail).setOnClickListener(NotificationPromotionClickListener(2, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Set Width & Height
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_FullScreenDialog)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must run before any content is set, so it is called here on the freshly
        // created dialog.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // A touch outside the dialog's window cancels it.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the dialog starts, once the window exists, so the dialog covers the whole
        // screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the DialogFragment places the view in the dialog itself.
        return inflater.inflate(R.layout.dialog_notification_promotion, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
