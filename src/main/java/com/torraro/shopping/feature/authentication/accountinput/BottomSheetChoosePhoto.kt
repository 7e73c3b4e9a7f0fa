/*
 * Builds a bottom sheet with skip, gallery and take-photo actions. Gallery runs galleryAction when
 * one is given. Otherwise it opens an image chooser if READ_EXTERNAL_STORAGE is granted, or
 * requests that permission if not. Both the chooser result and the permission result use request
 * code 1000, and the host must handle them. Take-photo hands an empty path to the caller's
 * takePhoto.
 */
package com.torraro.shopping.feature.authentication.accountinput

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torraro.delivery.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetChoosePhoto(
    activity: FragmentActivity,
    fragment: Fragment,
    val takePhoto: (path:String) -> Unit,
    val galleryAction: (() -> Unit)?
) : BottomSheetDialog(activity) {
    init {
        setContentView(R.layout.layout_choose_photo)
        // The !! requires the layout to contain all three ids; if one is missing, construction
        // fails with a NullPointerException.
        findViewById<TextView>(R.id.tv_skip)!!.setOnClickListener {
            // Skip uses hide while the other actions use dismiss, so the dialog object is kept
            // alive here.
            this.hide()
        }

        findViewById<TextView>(R.id.tv_choose_gallery)!!.setOnClickListener {
            if(galleryAction != null){
                galleryAction.invoke()
            }else{
                val context = fragment.context
                if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent()
                    intent.type = "image/*"
                    intent.action = Intent.ACTION_GET_CONTENT
                    // The chosen image comes back to the fragment's onActivityResult with request
                    // code 1000.
                    fragment.startActivityForResult(Intent.createChooser(intent, fragment.resources?.getString(R.string.key_pick_image)), 1000)
                } else {
                    val activitySafety = fragment.activity;// to prevent null pointer exception in any case
                    if (activitySafety != null) {
                        // The permission result goes to the activity, not the fragment. No chooser
                        // opens on this tap, so the user must tap gallery again after granting.
                        ActivityCompat.requestPermissions(activitySafety, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1000)
                    }
                }
            }
            // Runs on every gallery path, including when only the permission was requested or the
            // context was null.
            dismiss()
        }

        findViewById<TextView>(R.id.tv_take_photo)!!.setOnClickListener {
            takePhoto.invoke("")
            dismiss()
        }
    }


}
