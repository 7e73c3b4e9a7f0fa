/*
 * Shows one link full-screen in a WebView and uses the link's file name as the toolbar title. The
 * constructor stores the link in the arguments, and onCreate reads it back. onViewCreated then
 * derives the title, sends document links through the Google Docs viewer, and loads the page. The
 * toolbar's navigation button dismisses the dialog. AttachmentAdapter uses the companion helper
 * for its row titles.
 */
package com.torraro.shopping.feature.notification

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.torraro.delivery.R

import timber.log.Timber

class BrowserDialog(var link : String = "") : DialogFragment() {
    // The link as given is kept in the arguments, so that the dialog that the system re-creates
    // opens it again.
    init { arguments = bundleOf("link" to link) }

    companion object {
        @JvmStatic
        fun getFileNameFromUrl(url: String): String? {
            return try {
                val uri = Uri.parse(url)
                uri.path?.substring(uri.path!!.lastIndexOf('/') + 1).toString()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument value replaces the constructor value, so a re-created dialog still has its
        // link. The !! throws if the "link" key is missing.
        link = requireArguments().getString("link")!!
        setStyle(STYLE_NORMAL, R.style.Theme_FullScreenDialog)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_browser, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Get file name
        var fileName  = kotlin.runCatching {
            // This is the same derivation as getFileNameFromUrl. An empty result, for example a
            // link ending in '/', falls back to the whole link below.
            Uri.parse(link).path?.substring(Uri.parse(link).path!!.lastIndexOf('/') + 1).toString()
        }.onFailure { it.printStackTrace() }.getOrNull()
        if (fileName.isNullOrEmpty()) {
            fileName = link
         }
        //Load Link
        requireView().findViewById<Toolbar>(R.id.toolbarBrowser)?.title = fileName
        if (link.endsWith(".pdf") || link.endsWith(".doc") || link.endsWith(".docx") || link.endsWith(".ppt") || link.endsWith(".pptx")) {
            link = "https://docs.google.com/gview?embedded=true&url=$link"
        }
        Timber.d("URL =>> $link")
        // JavaScript, built-in zoom controls and a WebChromeClient are set on the WebView before
        // loadUrl, so the page loads with them in effect.
        requireView().findViewById<WebView>(R.id.webView)?.apply {
            settings.javaScriptEnabled = true
            settings.builtInZoomControls = true
            webChromeClient = WebChromeClient()
            loadUrl(link)
        }

        //setup on back click
        requireView().findViewById<Toolbar>(R.id.toolbarBrowser)?.apply {
            setNavigationOnClickListener {
                dialog?.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
