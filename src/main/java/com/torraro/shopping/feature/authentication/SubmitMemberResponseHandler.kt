/*
 * Handles the member submission result. On success whose crmStatus is not "1", it stores the
 * returned access key and member ID in AppSingleton and navigates to the location screen. On
 * failure it shows a register-failed dialog that DismissDialogAction closes.
 */
package com.torraro.shopping.feature.authentication

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.torraro.delivery.R
import com.torraro.shopping.core.data.model.SubmitMemberResponse
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.widget.BaseWhiteDialog

class SubmitMemberResponseHandler(private val fragment: AuthenCodeInputFragment) : (Pair<Boolean, SubmitMemberResponse>) -> Unit {
    override fun invoke(result: Pair<Boolean, SubmitMemberResponse>) {
        if (result.first) {
            // When crmStatus equals "1", a successful result does nothing, so the user stays on
            // this screen.
            if (!result.second.crmStatus.equals("1")) {
                // Calling toString on a null accessKey or member_id stores the text "null" instead
                // of failing.
                AppSingleton.accessKey = result.second.accessKey.toString()
                AppSingleton.panelistid = result.second.member_id.toString()

                if (fragment.viewModel.facebookInfo!!.has("fb_token")) {
                    fragment.viewModel.facebookInfo?.getString("fb_token")
                }

                val args = Bundle()
                fragment.findNavController().navigate(R.id.locationAction, args, null)
            }
        } else {
            val dialog = BaseWhiteDialog(
                msg = fragment.getString(R.string.key_register_failed),
                btnConfirmText = fragment.getString(R.string.string_dialog_ok),
                listening = DismissDialogAction)
            dialog.show(fragment.childFragmentManager, "ERROR_DIALOG")
        }
    }
}
