/*
 * Rebuilds the success screen's arguments from a Bundle, with the reverse rules of the plain
 * result arguments. postAnswerResponse is optional and becomes null when its key is missing.
 * groupOrderId is required and throws IllegalArgumentException when its key is absent.
 */
package com.torraro.shopping.feature.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torraro.shopping.core.data.model.PostAnswerResponse
import java.io.Serializable

data class CheckOutResultFragmentSuccessArgs(
  val postAnswerResponse: PostAnswerResponse?,
  val groupOrderId: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckOutResultFragmentSuccessArgs {
      bundle.classLoader = CheckOutResultFragmentSuccessArgs::class.java.classLoader
      val __postAnswerResponse : PostAnswerResponse?
      if (bundle.containsKey("postAnswerResponse")) {
        // This check runs only when the key is present and guards the untyped bundle.get and cast.
        // If PostAnswerResponse implemented neither Parcelable nor Serializable, reading would
        // throw UnsupportedOperationException instead.
        if (Parcelable::class.java.isAssignableFrom(PostAnswerResponse::class.java) ||
               Serializable::class.java.isAssignableFrom(PostAnswerResponse::class.java)) {
          __postAnswerResponse = bundle.get("postAnswerResponse") as PostAnswerResponse?
        } else {
          throw UnsupportedOperationException(PostAnswerResponse::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __postAnswerResponse = null
      }
      val __groupOrderId : String?
      if (bundle.containsKey("groupOrderId")) {
        __groupOrderId = bundle.getString("groupOrderId")
      } else {
        throw IllegalArgumentException("Required argument \"groupOrderId\" is missing and does not have an android:defaultValue")
      }
      return CheckOutResultFragmentSuccessArgs(__postAnswerResponse, __groupOrderId)
    }
  }
}
