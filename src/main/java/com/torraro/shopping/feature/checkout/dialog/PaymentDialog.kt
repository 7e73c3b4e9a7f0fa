package com.torraro.shopping.feature.checkout.dialog

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment

/**
 * Shows the decoded payment page (PostAnswerResponse.page_data) in a WebView. When the page
 * reaches callbackUrl the payment is over: the dialog closes and onDone runs once, so the caller
 * can ask the server for the payment status of the task. The dialog that the system re-creates
 * has lost its page and onDone, so it closes.
 */
class PaymentDialog(
    private val page: String = "",
    private val taskId: String = "",
    private val callbackUrl: String = "",
    private val onDone: () -> Unit = {}
) : DialogFragment() {

    private var isDone = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (savedInstanceState != null) dismissAllowingStateLoss()
        return WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    if (callbackUrl.isNotBlank() && url?.startsWith(callbackUrl) == true) finish()
                }
            }
            loadDataWithBaseURL(null, page, "text/html", "UTF-8", null)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun finish() {
        if (isDone) return
        isDone = true
        dismissAllowingStateLoss()
        onDone()
    }
}
