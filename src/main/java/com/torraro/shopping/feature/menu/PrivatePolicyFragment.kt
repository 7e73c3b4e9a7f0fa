/*
 * Loads a web page from navigation arguments into the fragment's root view, but only when that
 * view is a WebView. Links ending in .pdf, .doc or .docx are sent through the Google Docs viewer.
 * When hasTCB is set, it observes three events on a RegistrationViewModel shared across
 * register_graph. A result whose status is "1" cancels the pending one-second timer, other results
 * and failures restart it, and failure messages open a dialog. A finished timer only logs the
 * elapsed time, and onDestroy cancels any timer still pending.
 */
package com.torraro.shopping.feature.menu

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.feature.authentication.RegistrationViewModel
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import timber.log.Timber

class PrivatePolicyFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val args: PrivatePolicyFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_policy, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stops a pending timer from finishing after the fragment is gone.
        countDownValidTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Scoped to register_graph, so fragments in that graph share one instance; the factory is read
     * lazily, so injection must happen before first access.
     */
    private val viewModel: RegistrationViewModel by navGraphViewModels(R.id.register_graph) { viewModelFactory }
    private var countDownValidTimer: CountDownTimer? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // A null url becomes empty, which the suffix checks below leave unchanged.
        var url = args.url ?: ""

        // Office documents are shown through the Google Docs viewer
        if (url.endsWith(".pdf") || url.endsWith(".doc") || url.endsWith(".docx")) {
            // For example, "x.pdf" becomes the gview address with "url=x.pdf" appended.
            url = "https://docs.google.com/gview?embedded=true&url=$url"
        }

        if (view is WebView) {
            view.apply {
                settings.javaScriptEnabled = true
                settings.builtInZoomControls = true
                webChromeClient = WebChromeClient()
                loadUrl(url)


            }
        }
        if (args.hasTCB) {
            viewModel.apply {
                checkTCBTokenResult.observe(this@PrivatePolicyFragment, EventObserver {
                    when {
                        // first acts as a success flag and second carries the status; only success
                        // with status "1" stops the timer.
                        it.first -> {
                            when {
                                it.second.status == "1" -> {
                                    countDownValidTimer?.cancel()
                                }
                                else -> {
                                    startTimer(1000)
                                }
                            }
                        }

                        else -> {
                            startTimer(1000)
                        }
                    }


                })

                checkTCBTokenFailed.observe(this@PrivatePolicyFragment, EventObserver {
                    startTimer(1000)
                }
                )
                noTCBResultFailed.observe(this@PrivatePolicyFragment, EventObserver {
                    // Shows the event's message with an OK button that dismisses the dialog.
                    BaseWhiteDialog(msg = it, btnConfirmText =  getString(R.string.string_dialog_ok), listening = {
                        it?.dismiss()
                    }).show(childFragmentManager, "")
                })
            }
            startTimer(1000)
        }

    }

    fun startTimer(time: Long) {
        // The start time sits in a LongRef so the anonymous timer can read it when it finishes.
        val now = Ref.LongRef()
        now.element = System.currentTimeMillis()
        // Cancelling first keeps at most one timer running through countDownValidTimer.
        countDownValidTimer?.cancel()
        // With time 1000 and a 1000 ms interval, onFinish runs after about a second and logs
        // roughly 1000 ms.
        countDownValidTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                Timber.d("Interval ==> ${System.currentTimeMillis() - now.element}")
            }
        }
        countDownValidTimer?.start()
    }
}
