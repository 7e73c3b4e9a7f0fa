/*
 * Shows one banner image. The fragment inflates fragment_top_banner, and once its activity exists,
 * Glide loads url into the layout's imageView. Set url before onActivityCreated runs; it is read
 * only there.
 */
package com.torraro.shopping.feature.store.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.torraro.delivery.R
import com.bumptech.glide.Glide

class TopBannerFragment : Fragment() {

    var url: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_top_banner, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With a null url no load starts and the image view stays as the layout defines it.
        if (url != null) {
            activity?.let {
                Glide.with(it).load(url).into(requireView().findViewById<ImageView>(R.id.imageView))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
