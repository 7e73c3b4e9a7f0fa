package com.torraro.shopping.core.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.torraro.delivery.R
import com.bumptech.glide.Glide

import java.io.File

//--       fun use on viewAndView group         --//

fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View {
    // With attachToRoot false the inflated view is returned unattached. The parent only
    // supplies layout params.
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible1() {
    visibility = View.VISIBLE
}

fun View.getDimensionResource(resId: Int): Float {
    // The value is in pixels. It falls back to 0f when there is no context.
    return context?.resources?.getDimension(resId) ?: 0f
}

fun View.setClickAndHideKeyboard(method: () -> Unit) {
    setOnClickListener {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(windowToken, 0)
        method()
    }
}

//--     ImageView     --//

fun ImageView.setImageUrl(url: String?, circleCrop: Boolean, placeHolder: Drawable? = null) {
    // A null or empty URL skips Glide and shows the given placeholder, or the default
    // image when none is given.
    if (url.isNullOrEmpty()) {
        if (placeHolder != null) {
            this.setImageDrawable(placeHolder)
        } else {
            this.setImageResource(R.drawable.ic_default_no_image)
        }
        return
    }
    // The image is requested at the view's current measured size.
    val builder = Glide.with(this.context)
            .load(url)
            .placeholder(placeHolder ?: this.context.getDrawable(R.drawable.ic_default_no_image))
            .override(this.measuredWidth, this.measuredHeight)
    if (circleCrop) {
        builder.circleCrop()
    }
    builder.into(this)
}

// Only an empty string is replaced; "  " is kept as is.
fun String.selfOrDef(def: String) = if (this.isEmpty()) def else this
// Non-numeric or out-of-range text gives 0L, so "12a" and "" both become 0.
fun String.cvToLong() = try {
    this.toLong()
} catch (e: Exception) {
    null
} ?: 0L

// Returns the same instance for chaining. setValue must run on the main thread.
fun <T> MutableLiveData<T>.default(initialValue: T): MutableLiveData<T> = apply { setValue(initialValue) }

fun TextView.setBgOrderStatus(orderStatus: Int?) {
    // Null and any unlisted status, such as 6, fall back to the gray background.
    when (orderStatus) {
        5 -> this.setBackgroundResource(R.drawable.bg_paid)
        7 -> this.setBackgroundResource(R.drawable.bg_packed)
        8 -> this.setBackgroundResource(R.drawable.bg_delivering)
        9 -> this.setBackgroundResource(R.drawable.bg_ready_to_pickup)
        10 -> this.setBackgroundResource(R.drawable.bg_delivered)
        else -> this.setBackgroundResource(R.drawable.bg_gray)
    }
}

//region File Utils
fun File.writeBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int) {
    this.let {
        // The file is truncated and overwritten. use() closes the stream even when
        // compress throws. The quality value is ignored for lossless formats such as PNG.
        it.outputStream().use { out ->
            bitmap.compress(format, quality, out)
            out.flush()
        }
    }
}

//endregion
fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T?) -> Unit) =
        liveData.observe(this, Observer(body))

// Same as observe: the observer is removed when the owner is destroyed, and body may
// receive null.
fun <T, L : LiveData<T>> LifecycleOwner.observe1(liveData: L, body: (T?) -> Unit) =
        liveData.observe(this, Observer(body))
