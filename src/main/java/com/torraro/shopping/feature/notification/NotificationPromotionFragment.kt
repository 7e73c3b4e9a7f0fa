/*
 * Shows a push promotion as a navigation destination rather than a dialog: it reads the model from
 * the navigation arguments and puts its title in the MainActivity action bar. It then fills the
 * title and body text, builds the same video-then-images banner pager and sends attachment taps to
 * an in-app web page. All of this view work happens in onActivityCreated, after onCreateView has
 * inflated the layout.
 */
package com.torraro.shopping.feature.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.torraro.delivery.R
import com.torraro.shopping.core.base.LazyFragment
import com.torraro.shopping.core.data.model.PushModel
import com.torraro.shopping.core.widget.HtmlTextView
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.core.widget.OnItemClickListening
import com.torraro.shopping.feature.home.MainActivity
import javax.inject.Inject

class NotificationPromotionFragment : LazyFragment() {

    private val args : NotificationPromotionFragmentArgs by navArgs()
    /**
     * Holds the model copied from args; while it is null, the views keep their layout defaults.
     */
    private var pushModel: PushModel? = null

    //ViewModel
    private val viewModel: NotificationViewModel by viewModels{ viewModelFactory }
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notification_promotion, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Copies the argument only when it is non-null, so an earlier value of pushModel is
        // otherwise kept.
        args.pushModel?.let {
            pushModel = it
        }

        // The action bar title takes the raw title, or an empty string when it is null; the cast
        // requires the host to be MainActivity.
        pushModel?.let {

            (context as MainActivity).supportActionBar?.title = it.title ?: ""

            if(!it.title.isNullOrBlank())(requireView().findViewById<HtmlTextView>(R.id.tv_title)).text = it.title
            else (requireView().findViewById<HtmlTextView>(R.id.tv_title)).visibility = View.GONE

            // Unlike the dialog, this shows body rather than bodyHtml.
            if(!it.body.isNullOrBlank())(requireView().findViewById<HtmlTextView>(R.id.tv_message)).text = it.body
            else (requireView().findViewById<HtmlTextView>(R.id.tv_message)).visibility = View.GONE

            //1, Prepare promotion list for banner swiper
            val promotionList = mutableListOf<Fragment>()

            //add video if available
            if(!it.youtubeId.isNullOrBlank()) promotionList.add(VideoPromotionFragment(it.youtubeId!!))

            // Blank image URLs are skipped, so they never become empty pages.
            it.imageList?.let {
                it.forEach { url ->
                    if(url.isNotBlank())
                        promotionList.add(PhotoPromotionFragment().also { it.setUrl(url) })
                }
            }

            //2, recycler view for attachments
            it.attachmentList?.let {
                //Set action: open the attachment in the in-app web page
                val mOnItemClickListener = object : OnItemClickListening {
                    override fun onItemClicked(item: ItemChangeAble) {}
                    override fun onItemClicked(position: Int) {
                        // position indexes the attachmentList given to AttachmentAdapter below.
                        val attachmentUrl = it[position]

                        try {
                            // Passes the URL and hasTCB set to false to the web page destination;
                            // a navigation error, such as an action not found from the current
                            // destination, is only printed, and the action bar title is set to the
                            // URL even then.
                            findNavController().navigate(R.id.action_notificationPromotionFragment2_to_privatePolicyFragment, bundleOf(
                                    "url" to attachmentUrl, "hasTCB" to false))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        (activity as? MainActivity)?.supportActionBar?.title = attachmentUrl
                    }
                }

                val attachmentAdapter = AttachmentAdapter(it, mOnItemClickListener)
                requireView().findViewById<RecyclerView>(R.id.recycler_attachment).apply {
                    adapter = attachmentAdapter
                }
            }

            //3, banner swiper
            if(promotionList.isNotEmpty()) {
                // The banner group is shown only with at least one page, and the indicator only
                // with two or more.
                requireView().findViewById<Group>(R.id.group_banner_swipe).visibility = View.VISIBLE
                if(promotionList.size >= 2) requireView().findViewById<Group>(R.id.group_indicator).visibility = View.VISIBLE

                // childFragmentManager keeps the page fragments scoped to this fragment.
                val adpater = PromotionViewPagerAdapter(childFragmentManager, promotionList)
                requireView().findViewById<ViewPager>(R.id.viewpager).apply {
                    this.adapter = adpater
                    // Setting the limit to the page count keeps every page alive while the user
                    // swipes.
                    this.offscreenPageLimit = promotionList.size
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
