package com.torraro.shopping.core.util

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.torraro.shopping.core.data.singleton.AppSingleton
import java.io.File

object CommonUtils {
    /**
     * Opens the camera for a photo written to a new file in the app's cache; its path is kept in
     * AppSingleton.mCurrentPhotoPath for the fragment's onActivityResult.
     */
    @JvmStatic
    fun startTakePictureIntent(activity: Activity?, fragment: Fragment, requestCode: Int) {
        val context = activity ?: return
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(context.packageManager) == null) return
        val photo = File.createTempFile("photo", ".jpg", context.cacheDir)
        AppSingleton.mCurrentPhotoPath = photo.absolutePath
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", photo)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        fragment.startActivityForResult(intent, requestCode)
    }
}
