/*
 * Parcelable pair of Double coordinates, latn and long; @JvmField exposes them as plain fields.
 */
package com.torraro.shopping.core.data.source.local.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Location constructor(@JvmField var latn: Double, @JvmField var long: Double) : Parcelable
