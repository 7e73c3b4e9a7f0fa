package com.torraro.shopping.feature.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.torraro.delivery.R
import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.fragment_promotion_photo.*

import timber.log.Timber

class PhotoPromotionFragment : Fragment() {
    /**
     * Kept in the arguments, so that the page that the system re-creates shows it again; setUrl
     * must be called before the page is added. While it is null, no image loads and no click
     * listener is set.
     */
    private val url: String? get() = arguments?.getString("url")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_promotion_photo, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        url?.let {
            Timber.d("PROMOTION_PHOTO $it")

            // Without a context the Glide load is skipped, but the click listener is still
            // attached.
            context?.let { it1 ->
                Glide.with(it1)
                    .load(it)
                    .into(imageView)
            }
            // Opens the full-screen viewer with the same URL.
            imageView.setOnClickListener { _ ->
                PhotoViewerDialog(it).show(childFragmentManager, "")

            }
        }

    }

    fun setUrl(url: String) {
        arguments = bundleOf("url" to url)
    }

}
