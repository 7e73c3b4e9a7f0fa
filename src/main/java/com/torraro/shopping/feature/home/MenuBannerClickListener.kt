/*
 * Opens the banner's link from the login response in an external viewer on click. A null link
 * makes the click do nothing, and a launch error is only printed.
 */
package com.torraro.shopping.feature.home

import android.content.Intent
import android.net.Uri
import android.view.View
import com.torraro.shopping.core.data.model.LoginResponse

class MenuBannerClickListener(
    private val info: LoginResponse.MinistryInfo,
    private val host: MainActivity,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        info.link?.let { link ->
            try {
                host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
