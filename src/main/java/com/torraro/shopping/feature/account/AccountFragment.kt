/*
 * Shows the signed-in user's avatar, name, phone, email and saved addresses, all read from
 * AppSingleton when the view is created, and lets the user change them. A new avatar comes from
 * the photo bottom sheet: a permission check leads to the camera or the gallery, onActivityResult
 * passes the image to compressBitmap, and compressBitmap scales it with Glide, writes it to a JPEG
 * temp file and hands that file to the view model for upload. Name and phone edits wait in
 * tempName and tempPhone until the view model's success or error event either applies them or
 * clears them. Swiping an address removes it from AppSingleton.address, refreshes the list through
 * updateAddress and asks the view model to delete it by id. The fragment is registered with the
 * default EventBus from onCreate to onDestroy, so AddressUpdateEvent posts also reach
 * updateAddress.
 */
package com.torraro.shopping.feature.account

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.core.Event
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.writeBitmap
import com.torraro.shopping.core.data.model.SubmitMemberRequest
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Address
import com.torraro.shopping.core.util.CommonUtils
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.feature.authentication.accountinput.BottomSheetChoosePhoto
import com.torraro.shopping.feature.location.AddressUpdateEvent
import com.torraro.shopping.feature.location.adapter.LocationAdapter
import com.torraro.shopping.feature.notification.SwipeToDeleteCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.android.synthetic.main.account_fragment.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

class AccountFragment : BaseFragment() {
    /**
     * Built in onViewCreated only while an activity is attached; otherwise it stays null.
     */
    var bottomSheetChoosePhoto: BottomSheetChoosePhoto? = null

    /**
     * Must be assigned before viewModel is first read, because the viewModels delegate calls this
     * factory lambda on first access and reading an unset lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: AccountViewModel by viewModels { viewModelFactory }

    val _loading = MutableLiveData<Event<Boolean>>()

    /**
     * Values currently on screen, loaded from AppSingleton.user in onViewCreated; name and phone
     * are replaced after a successful profile update.
     */
    var name: String? = null
    var email: String? = null
    var phone: String? = null

    /**
     * Pending edits, set just before updateProfile is called; the success observer copies them
     * into the screen and the shared user, and the error observer resets them to null.
     */
    var tempName: String? = null
    var tempPhone: String? = null

    /**
     * The list object handed to LocationAdapter; it is never reassigned, only cleared and refilled
     * from AppSingleton.address.
     */
    var address: ArrayList<Address> = ArrayList()

    /**
     * Created on first access, which is in onViewCreated unless an AddressUpdateEvent reaches
     * updateAddress first.
     */
    private val adapter by lazy {
        LocationAdapter(address, null)
    }

    /**
     * isLoginAsGuest is always false; the other two flags are passed through unchanged;
     * findNavController throws if the fragment is not hosted by a NavHost.
     */
    internal fun gotoLogin(isRegister: Boolean, isLoginOnly: Boolean) {
        val navController = findNavController()
        val bundle = Bundle()
        bundle.putBoolean("isLoginAsGuest", false)
        bundle.putBoolean("isRegister", isRegister)
        bundle.putBoolean("isLoginOnly", isLoginOnly)
        navController.navigate(R.id.loginAction, bundle, null)
    }

    /**
     * Does nothing while detached (context null); with camera permission it starts capture under
     * request code 1002, whose result onActivityResult reads from AppSingleton.mCurrentPhotoPath,
     * otherwise it asks for the permission under code 1, which onRequestPermissionsResult handles.
     */
    @AfterPermissionGranted(1)
    private fun checkCameraPermissions() {
        context?.let {
            if (EasyPermissions.hasPermissions(it, Manifest.permission.CAMERA)) {
                CommonUtils.startTakePictureIntent(activity, this, 1002)
            } else {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
            }
        }
    }

    /**
     * With read-storage permission it opens a chooser for any image type under request code 1000,
     * and onActivityResult passes the chosen URI to compressBitmap; without it, it asks under code
     * 2.
     */
    @AfterPermissionGranted(2)
    private fun checkGalleryPermissions() {
        context?.let {
            if (EasyPermissions.hasPermissions(
                    it,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                // Repeats the permission test through ContextCompat; its else branch asks through
                // the activity with request code 1000 rather than through the fragment.
                context?.let {
                    if (ContextCompat.checkSelfPermission(
                            it,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        val intent = Intent()
                        intent.type = "image/*"
                        intent.action = Intent.ACTION_GET_CONTENT
                        startActivityForResult(
                            Intent.createChooser(
                                intent,
                                resources?.getString(R.string.key_pick_image)
                            ),
                            1000
                        )
                    } else {
                        activity?.let {
                            ActivityCompat.requestPermissions(
                                it,
                                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                1000
                            )
                        }
                    }
                }
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    2
                )
            }
        }
    }

    /**
     * Glide decodes the image at a 300x300 target size, cropping to the center where it can; only
     * once the bitmap is ready does onResourceReady write the file and start the upload.
     */
    fun compressBitmap(uri: Uri) {
        val requestOptions = RequestOptions()
            .override(300, 300)
            .optionalCenterCrop()
        Glide.with(this)
            .asBitmap()
            .load(uri)
            .apply(requestOptions)
            .into(object : CustomTarget<Bitmap>() {
                // JPEG encoding at quality 100 and the file write happen here, before the upload
                // is requested; uploadImageAvatarStatus and uploadImageAvatarError report the
                // result.
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    // The file goes into the system temp directory with a generated name that
                    // starts with "avatar" and ends in ".jpeg".
                    val file = File.createTempFile("avatar", ".jpeg")
                    file.writeBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100)
                    viewModel.uploadImageAvatar(file)
                }

                // The bitmap is not kept after onResourceReady, so there is nothing to release
                // here.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Any result except RESULT_CANCELED is handled; 1002 is a camera capture read from the stored
     * path, 1000 is a gallery pick whose URI comes from data and is skipped when data or its URI
     * is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != AppCompatActivity.RESULT_CANCELED) {
            if (requestCode == 1002) {
                val file = File(AppSingleton.mCurrentPhotoPath)
                val uri = Uri.fromFile(file)
                compressBitmap(uri)
            } else if (requestCode == 1000) {
                data?.data?.let {
                    compressBitmap(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here rather than with the view, so events arrive even while no view exists;
        // updateAddress touches only the list and the adapter, not view references.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.account_fragment, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs the camera or gallery step again once the user answers a prompt raised with code 1 or
     * 2; if the permission is still missing, nothing happens.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 1) {
            context?.let {
                if (EasyPermissions.hasPermissions(
                        it,
                        Manifest.permission.CAMERA
                    )
                ) {
                    CommonUtils.startTakePictureIntent(activity, this, 1002)
                }
            }
        }
        if (requestCode == 2) {
            context?.let {
                if (EasyPermissions.hasPermissions(
                        it,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    context?.let {
                        if (ContextCompat.checkSelfPermission(
                                it,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                            == PackageManager.PERMISSION_GRANTED
                        ) {
                            val intent = Intent()
                            intent.type = "image/*"
                            intent.action = Intent.ACTION_GET_CONTENT
                            startActivityForResult(
                                Intent.createChooser(
                                    intent,
                                    resources?.getString(R.string.key_pick_image)
                                ),
                                1000
                            )
                        } else {
                            activity?.let {
                                ActivityCompat.requestPermissions(
                                    it,
                                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                    1000
                                )
                            }
                        }
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The two lambdas send the sheet's camera and gallery choices into the permission checks
        // above.
        bottomSheetChoosePhoto = activity?.let {
            BottomSheetChoosePhoto(
                it,
                this,
                { checkCameraPermissions() },
                { checkGalleryPermissions() })
        }

        fl_add_location.setOnClickListener(AccountFragmentClickListener(0, this))
        fl_avatar.setOnClickListener(AccountFragmentClickListener(1, this))

        // The dialog starts with the current phone or an empty string; an empty entry shows an
        // error dialog and sends no request; email is added only when known, so with phone "123"
        // and no email the request map is just {"phone_number": "123"}.
        iv_edit_phone.setOnClickListener {
            AccountEditDialog(
                phone ?: "",
                { newPhone ->
                    if (newPhone.isEmpty()) {
                        showWhiteDialog(activity?.resources?.getString(R.string.key_please_enter_your_phone_number) ?: "")
                    } else {
                        val dataMap = mutableMapOf<String, Any>()
                        dataMap["phone_number"] = newPhone
                        if (email != null) {
                            dataMap["email"] = email!!
                        }
                        tempPhone = newPhone
                        viewModel.updateProfile(SubmitMemberRequest(dataMap))
                    }
                },
                AccountEditType.PHONE
            ).show(childFragmentManager, "EDIT_EMAIL")
        }
        // Works like the phone edit but sends the new value under "fullname" and stages it in
        // tempName.
        iv_name_edit.setOnClickListener {
            AccountEditDialog(
                name ?: "",
                { newName ->
                    if (newName.isEmpty()) {
                        showWhiteDialog(activity?.resources?.getString(R.string.please_enter_your_name) ?: "")
                    } else {
                        val dataMap = mutableMapOf<String, Any>()
                        dataMap["fullname"] = newName
                        if (email != null) {
                            dataMap["email"] = email!!
                        }
                        tempName = newName
                        viewModel.updateProfile(SubmitMemberRequest(dataMap))
                    }
                },
                AccountEditType.NAME
            ).show(childFragmentManager, "EDIT_NAME")
        }
        ll_credit_card?.setOnClickListener(AccountFragmentClickListener(2, this))
        ll_change_password.setOnClickListener(AccountFragmentClickListener(3, this))

        // The avatar loads only when the shared user has a non-blank avatar URL; otherwise
        // iv_avatar keeps its layout image.
        AppSingleton.user.value?.let { user ->
            user.avatar?.let { avatar ->
                if (avatar.isNotBlank()) {
                    activity?.let {
                        Glide.with(it).load(avatar).into(iv_avatar)
                    }
                }
            }
        }

        // A null field on the shared user leaves its text view empty.
        name = AppSingleton.user.value?.name
        tv_name.text = name

        phone = AppSingleton.user.value?.phoneNumber
        tv_phone_number.text = phone

        email = AppSingleton.user.value?.email
        tv_email.text = email

        // Refilled in place so the adapter's list reflects the current shared addresses.
        address.clear()
        address.addAll(AppSingleton.address)

        val layoutManager = LinearLayoutManager(activity)
        rc_location.layoutManager = layoutManager
        rc_location.adapter = adapter
        val swipeToDeleteCallback = object : SwipeToDeleteCallback(context) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The adapter position indexes address because the adapter displays that same
                // list.
                val position = viewHolder.adapterPosition
                val removedItem = address[position]
                // Drop only the first entry equal to the swiped address
                val newAddress = ArrayList<Address>()
                // isRemove flips at the first match so later equal entries are kept; for example
                // [A, B, A] with A swiped becomes [B, A].
                var isRemove = false
                for (item in AppSingleton.address) {
                    if (isRemove) {
                        newAddress.add(item)
                    } else if (item == removedItem) {
                        isRemove = true
                    } else {
                        newAddress.add(item)
                    }
                }
                // The shared list is replaced first, then updateAddress is called directly to
                // refresh the rows, and the delete request goes out last; deleteAddressError only
                // shows a dialog, so the list is not rolled back.
                AppSingleton.address = newAddress
                updateAddress(AddressUpdateEvent())
                viewModel.deleteAddress(removedItem.addId.toString())
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
        itemTouchHelper.attachToRecyclerView(rc_location)

        // After a valid upload the avatar field is changed in place, the user is assigned back
        // through user.value, and the new URL is loaded into iv_avatar.
        viewModel.uploadImageAvatarStatus.observe(viewLifecycleOwner, EventObserver {
            if (it.dataValid) {
                AppSingleton.user.value?.avatar = it.url
                AppSingleton.user.value = AppSingleton.user.value
                activity?.let { ac ->
                    Glide.with(ac).load(it.url).into(iv_avatar)
                }
            }
        })

        viewModel.uploadImageAvatarError.observe(viewLifecycleOwner, EventObserver {
            showWhiteDialog(it)
        })

        viewModel.deleteAddressError.observe(viewLifecycleOwner, EventObserver {
            showWhiteDialog(it)
        })

        // The progress view is shown while the view model reports loading and hidden otherwise.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver {
            progress.visibility = if (it) View.VISIBLE else View.GONE
        })

        // The success payload is not read; only the pending values that are non-null are applied
        // to the fields, the labels and the shared user, and a confirmation dialog follows.
        viewModel.submitMemberStatus.observe(viewLifecycleOwner, EventObserver {
            if (tempName != null) {
                name = tempName
                tv_name.text = tempName
                AppSingleton.user.value?.name = tempName
            }
            if (tempPhone != null) {
                phone = tempPhone
                tv_phone_number.text = tempPhone
                AppSingleton.user.value?.phoneNumber = tempPhone
            }
            BaseWhiteDialog(
                msg = getString(R.string.key_update_user_profile_success),
                btnConfirmText = getString(R.string.string_btn_close),
                listening = { d ->
                    d?.dismiss()
                }
            ).show(childFragmentManager, "")
        })

        // Both pending values are cleared so a later success event does not apply an edit that was
        // rejected.
        viewModel.submitMemberError.observe(viewLifecycleOwner, EventObserver {
            tempName = null
            tempPhone = null
            showWhiteDialog(it)
        })

        // For a guest the profile root is hidden and the guest panel takes its place; the setup
        // above has still run.
        if (!AppSingleton.isLogged()) {
            fl_guest.visibility = View.VISIBLE
            ll_root.visibility = View.GONE
            lb_signin.setOnClickListener(AccountLoginClickListener(0, this))
            lb_signup.setOnClickListener(AccountLoginClickListener(1, this))
        }

        // The credit card row is shown only when AppSingleton.enableCreditCard is true.
        val enableCard = AppSingleton.enableCreditCard
        ll_credit_card.visibility = if (enableCard) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * MAIN thread mode keeps notifyDataSetChanged on the UI thread; onSwiped also calls this
     * directly from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateAddress(event: AddressUpdateEvent) {
        address.clear()
        address.addAll(AppSingleton.address)
        adapter.notifyDataSetChanged()
    }
}
