/*
 * Shows one image full screen in a dialog, loaded with Glide from the URL kept in its arguments,
 * with close and download buttons. The constructor puts the URL into the arguments in init, and
 * the url getter reads it back from that Bundle. The download button checks connectivity through
 * AppSingleton and asks for the storage permission where runtime permissions apply. It passes the
 * URL to ChatUtils.downloadImage only when that permission is already granted.
 */
package com.torraro.shopping.feature.notification

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.torraro.delivery.R
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.feature.chat.ChatUtils
import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.dialog_photo_viewer.*

import timber.log.Timber

/**
 * The URL comes through the constructor and is kept in the arguments, so that the dialog that the
 * system re-creates (after a rotation or a restored process) shows it again.
 */
class PhotoViewerDialog(url : String = "") : DialogFragment() {
    /**
     * The "" default gives a no-argument constructor, which the system uses when it re-creates the
     * dialog.
     */
    init { arguments = bundleOf("url" to url) }
    /**
     * The !! throws if the arguments were replaced by a Bundle without "url".
     */
    val url: String get() = requireArguments().getString("url")!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen theme is set in onCreate, before the dialog is built from it.
        setStyle(STYLE_NORMAL, R.style.Theme_FullScreenDialog)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setLayout(-1,-1)
        dialog?.setCanceledOnTouchOutside(true)


    }   override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {



        return inflater.inflate(R.layout.dialog_photo_viewer, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        url.let {
            Timber.d("PROMOTION_PHOTO $it")

            // Glide needs a context, so the image is not loaded when the fragment is detached.
            context?.let { it1 ->
                Glide.with(it1)
                    .load(it)
                    .into(imageView)
            }
        }

        fl_close.setOnClickListener {
            dialog?.dismiss()

        }
        fl_download.setOnClickListener {
            if (AppSingleton.isOnline) {
                // An empty URL makes the download button do nothing and show no message.
                if(url != "") {
                    var proceed = true
                    // Check for runtime permission if API level >= 23.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // With a null context the let gives null, which is not PERMISSION_GRANTED,
                        // so proceed becomes false.
                        proceed =
                            context?.let { it1 ->
                                ContextCompat.checkSelfPermission(it1,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            } == PackageManager.PERMISSION_GRANTED

                        // Query for the permission.
                        if (!proceed) {
                            // The result of this request goes to the hosting activity, not to this
                            // dialog, so the download runs only on a later tap after the
                            // permission is granted. A context that is not an Activity throws
                            // here.
                            ActivityCompat.requestPermissions(context as Activity,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                1)
                        }
                    }
                    if (proceed) {
                        // Download file.
                        ChatUtils.downloadImage(context, url)
                    }
                }
            } else {
                // When offline, the user sees only this toast and nothing is downloaded.
                Toast.makeText(
                    context,
                    resources.getString(R.string.key_network_not_available),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }


}
