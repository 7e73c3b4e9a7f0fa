/*
 * Shows a support form whose send button validates the fields and passes them to
 * SupportViewModel.sendTechSupport, then reacts to the view model's three LiveData streams. Guests
 * must also fill in a name and a valid email, while logged-in users need only a title and content.
 * On success a dialog appears whose OK button closes it and pops this screen off the back stack.
 * Loading events show or hide the progress dialog, and error messages appear in a white dialog.
 */
package com.torraro.shopping.feature.menu

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.LazyFragment
import com.torraro.shopping.core.data.setClickAndHideKeyboard
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.widget.BaseDialog
import kotlinx.android.synthetic.main.fragment_support.*

class SupportFragment : LazyFragment() {
    // Must be assigned before onCreate, because the viewModel delegate calls this factory the
    // first time viewModel is read there.
    lateinit var viewModelFactory: ViewModelProvider.Factory
    // viewModel is created with ViewModelProvider(ViewModelStore, Factory)
    val viewModel by viewModels<SupportViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers use the fragment itself as owner, so they are registered once and stay active
        // across view re-creation.
        viewModel.status.observe(this, EventObserver {
            // 1 is the only status value the view model posts, and it means the request succeeded.
            if(it == 1){
                BaseDialog(
                    showCancel = false,
                    message = getString(R.string.key_message_send_support_successfull),
                    buttonOkText = getString(R.string.key_ok),
                    onEventMessage ={
                        it?.dismiss()
                        findNavController().popBackStack()
                    }).show(childFragmentManager,"")
            }
        })
        viewModel.loading.observe(this, EventObserver{
            if(it){
                showProgressDialog()
            }else{
                hideProgressDialog()
            }
        })
        viewModel.statusError.observe(this, EventObserver {
            showWhiteDialog(it)
        })
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_support,null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guest block holding the name and email fields shows only when nobody is logged in.
        val checkLogin = !AppSingleton.isLogged()
        ll_guest.isVisible = checkLogin
        btn_finish.setClickAndHideKeyboard {

            // Login state is read again on every click instead of reusing checkLogin.
            if(!AppSingleton.isLogged()){
                // Guest checks run in order and stop at the first failure: name, email, email
                // format, then title and content. Nothing is sent until all of them pass.
                if(et_name.text.isNullOrBlank()){
                    showWhiteDialog(message = resources.getString(R.string.please_enter_your_name))
                }else if(et_email.text.isNullOrBlank()){
                    showWhiteDialog(message = resources.getString(R.string.please_enter_your_email))
                }else if(!Patterns.EMAIL_ADDRESS.matcher(et_email.text.toString()).matches()){
                    showWhiteDialog(message = resources.getString(R.string.your_email_is_incorrect_format))
                }else if(edit_title.text.toString().isNotEmpty() &&  edit_content.text.toString().isNotEmpty()){
                    val title = edit_title.text.toString()
                    val content = edit_content.text.toString()
                    val email = et_email.text.toString()
                    val name = et_name.text.toString()
                    viewModel.sendTechSupport(title,content,name,email)
                }else if(edit_title.text.toString().isNullOrEmpty()){
                    showWhiteDialog(getString(R.string.string_title_not_empty))
                }
                else if(edit_content.text.toString().isNullOrEmpty()){
                    showWhiteDialog(getString(R.string.string_content_not_empty))
                }
            }else{
                // For logged-in users, name and email are sent exactly as read from their fields,
                // without checks, so they may be empty.
                val title = edit_title.text.toString()
                val content = edit_content.text.toString()
                val email = et_email.text.toString()
                val name = et_name.text.toString()
                if(edit_title.text.toString().isNullOrEmpty()){
                    showWhiteDialog(getString(R.string.string_title_not_empty))
                }
                else if(edit_content.text.toString().isNullOrEmpty()){
                    showWhiteDialog(getString(R.string.string_content_not_empty))
                }else{
                    viewModel.sendTechSupport(title,content,name,email)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
