/*
 * Shows a full-screen, title-less dialog for a successful order, whose PostAnswerResponse lives in
 * the fragment arguments. onCreate sets the theme, onCreateDialog removes the title and lets a
 * touch outside dismiss the dialog, and onStart stretches the window to full size. The confirm
 * button posts a CloseQRCodeScreenEvent on the default EventBus, then dismisses the dialog.
 */
package com.torraro.shopping.feature.checkout

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.torraro.delivery.R
import com.torraro.shopping.core.data.model.PostAnswerResponse
import com.torraro.shopping.core.event.CloseQRCodeScreenEvent
import com.torraro.shopping.core.widget.LoadingButton
import org.greenrobot.eventbus.EventBus

/** The result is kept in the arguments, so that the dialog that the system re-creates has it again. */
class CheckOutResultSuccessDialog(
  postAnswerResponse: PostAnswerResponse? = null
) : DialogFragment() {
  init { arguments = bundleOf("postAnswerResponse" to postAnswerResponse) }
  /**
   * Read from the arguments on every access. It throws if the stored value is null, including when
   * the default null constructor argument was used.
   */
  val postAnswerResponse: PostAnswerResponse get() = requireArguments().getParcelable("postAnswerResponse")!!

  override fun onCreate(savedInstanceState : Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.Theme_FullScreenDialog)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // Window.requestFeature must be called before the window's content is set, so it is done here,
    // as the dialog is created.
    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    dialog.setCanceledOnTouchOutside(true)
    return dialog
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_order_result_success, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    postAnswerResponse.orderId
    val confirmButton = requireView().findViewById<LoadingButton>(R.id.btn_order_result_submit)
    confirmButton.setOnClickListener {
      EventBus.getDefault().post(CloseQRCodeScreenEvent())
      dialog?.dismiss()
    }
  }
}
