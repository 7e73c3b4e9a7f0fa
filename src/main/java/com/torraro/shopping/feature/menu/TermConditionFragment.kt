/*
 * Shows the terms page in a WebView with JavaScript enabled and a WebChromeClient attached.
 */
package com.torraro.shopping.feature.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.torraro.delivery.R

class TermConditionFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_policy,null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs only when the inflated root is itself a WebView; otherwise the view is left
        // as inflated.
        if (view is WebView) {
            view.settings.javaScriptEnabled = true
            view.webChromeClient = WebChromeClient()
            // A fixed address is loaded each time the view is created.
            view.loadUrl("https://retail-stg.example/panel/Terms")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
