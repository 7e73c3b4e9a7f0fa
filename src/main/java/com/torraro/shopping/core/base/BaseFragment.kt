/*
 * Base fragment that gives screens a progress dialog, one message dialog at a time, a double-tap
 * guard, keyboard hiding and lifecycle logging. Two flags gate the dialogs. isShowProgress is set
 * when a progress dialog opens and cleared by its callback or by hideProgressDialog. isShow is set
 * when a white dialog opens and cleared by its buttons. While a flag is set, further show calls
 * are dropped, not queued. Dialogs go on childFragmentManager, so they belong to this fragment.
 */
package com.torraro.shopping.core.base

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.torraro.delivery.R
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.core.widget.ProgressDialog
import dagger.android.support.DaggerFragment
import timber.log.Timber

open class BaseFragment : DaggerFragment() {
    private var lastClickTime: Long = 0
    /**
     * Holds the latest progress dialog and is replaced on each new show.
     */
    private var progressDialog: ProgressDialog? = null

    private var isShowProgress = false
    /**
     * Shared by all three showWhiteDialog overloads, so an open dialog of any kind blocks the
     * others until one of its buttons clears the flag.
     */
    private var isShow = false

    /**
     * 顯示loading view
     */
    fun showProgressDialog(isBlocking: Boolean? = false) {
        if (!isShowProgress) {
            isShowProgress = true
            // The lambda handed to the dialog clears the flag, so a later call can show a new one.
            progressDialog = ProgressDialog(isBlocking) {
                isShowProgress = false
            }
            progressDialog?.show(childFragmentManager, "PROGRESS_DIALOG")
        }
    }

    /**
     * 隱藏loading view
     */
    fun hideProgressDialog() {
        // The reference is kept after dismissal; clearing the flag lets the next
        // showProgressDialog create a new dialog. A hide posted for later can run once this screen
        // has gone, and its dialog with it.
        progressDialog?.let {
            if (isAdded) it.dismiss()
            isShowProgress = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs at error level with the class name and instance, so separate instances of one
        // screen can be told apart.
        Timber.e("onCreate-> ${javaClass.simpleName} $this")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.e("onViewCreated-> ${javaClass.simpleName} $this")
    }

    /**
     * 判斷是否快速点擊
     */
    fun isMultiClicked(): Boolean {
        val newClickTime = SystemClock.elapsedRealtime()
        // Example: clicks at 1000 and 1500 ms give 500 < 850, so the second returns true and
        // lastClickTime stays 1000. A click at 1900 is 900 later, returns false and becomes the
        // new reference. A blocked click never moves the reference.
        if (newClickTime - lastClickTime < 850) {
            return true
        }
        lastClickTime = newClickTime
        return false
    }

    // region shoow dialog

    fun showWhiteDialog(err: String) {
        if (!isShow) {
            isShow = true
            // Single button with the close label; pressing it dismisses the dialog and frees
            // isShow.
            BaseWhiteDialog(
                msg = err,
                btnConfirmText = getString(R.string.string_btn_close),
                listening = {
                    it?.dismiss()
                    isShow = false
                },
            ).show(childFragmentManager, "ERROR_DIALOG")
        }
    }

    /**
     * A call with a single String resolves to the overload above, which uses no defaults. This one
     * is reached only when cancelClick is passed. The flag is cleared before cancelClick runs, so
     * the callback can open another dialog.
     */
    fun showWhiteDialog(message: String, cancelClick: (() -> Unit)? = null) {
        if (!isShow) {
            isShow = true
            BaseWhiteDialog(
                msg = message,
                btnConfirmText = getString(R.string.string_dialog_ok),
                listening = {
                    it?.dismiss()
                    isShow = false
                    cancelClick?.invoke()
                },
            ).show(childFragmentManager, "ERROR_DIALOG")
        }

    }

    fun showWhiteDialog(
        title: String? = null,
        message: String,
        okayClick: (() -> Unit)? = null,
        cancelClick: (() -> Unit)? = null,
        okText: String? = null,
        closeText: String? = null
    ) {
        if (!isShow) {
            isShow = true
            // On confirm, okayClick runs before isShow is cleared, so a dialog it opens is
            // dropped. On cancel, the flag is cleared first, so cancelClick can open one.
            BaseWhiteDialog(
                title = title,
                msg = message,
                btnConfirmText = okText ?: getString(R.string.string_dialog_ok),
                btnCancelText = closeText ?: getString(R.string.string_btn_close),
                listening = {
                    it?.dismiss()
                    okayClick?.invoke()
                    isShow = false
                },
                cancelListening = {
                    isShow = false
                    it?.dismiss()
                    cancelClick?.invoke()
                }
            ).show(childFragmentManager, "ERROR_DIALOG")
        }

    }

    //endregion


    fun Fragment.hideKeyboard() {
        // Does nothing if the view is not created or the fragment has no activity. As a member
        // extension it can be called only inside BaseFragment and its subclasses.
        view?.let { v ->
            activity?.let { a ->
                (a.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
    }
}
