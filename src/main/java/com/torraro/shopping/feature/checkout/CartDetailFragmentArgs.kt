/*
 * Rebuilds the CartDetailFragment navigation arguments from a Bundle, reading each key in turn and
 * passing the values to the constructor. cartListData and groupOrderId must be present, or
 * fromBundle throws IllegalArgumentException. buyItNow, cartType and saleCondition fall back to
 * false, 0 and null.
 */
package com.torraro.shopping.feature.checkout

import android.os.Bundle

import androidx.navigation.NavArgs

import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.feature.checkout.model.SaleCondition

/**
 * Navigation arguments of CartDetailFragment.
 */
data class CartDetailFragmentArgs(val cartListData : Array<Product>? = null, val buyItNow : Boolean = false, val cartType : Int = 0, val groupOrderId : String? = null, val saleCondition : Array<SaleCondition>? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CartDetailFragmentArgs {
            bundle.setClassLoader(CartDetailFragmentArgs::class.java.classLoader)
            val __cartListData : Array<Product>?
            if (bundle.containsKey("cartListData")) {
                // Each parcelable element is cast to Product, and a non-Product element makes the
                // cast throw ClassCastException. A stored null array yields null.
                val __cartListData_ = bundle.getParcelableArray("cartListData")
                @Suppress( "UNCHECKED_CAST")
                __cartListData = __cartListData_?.map { it as Product }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"cartListData\" is missing and does not have an android:defaultValue")
            }
            val __buyItNow : Boolean
            if (bundle.containsKey("buyItNow")) {
                __buyItNow = bundle.getBoolean("buyItNow")
            } else {
                __buyItNow = false
            }
            val __cartType : Int
            if (bundle.containsKey("cartType")) {
                __cartType = bundle.getInt("cartType")
            } else {
                __cartType = 0
            }
            // The constructor defaults groupOrderId to null, but fromBundle still requires the
            // key. A present key with a null value is accepted.
            val __groupOrderId : String?
            if (bundle.containsKey("groupOrderId")) {
                __groupOrderId = bundle.getString("groupOrderId")
            } else {
                throw IllegalArgumentException("Required argument \"groupOrderId\" is missing and does not have an android:defaultValue")
            }
            val __saleCondition : Array<SaleCondition>?
            if (bundle.containsKey("saleCondition")) {
                // Converted element by element into an Array of SaleCondition, the same way as
                // cartListData.
                val __saleCondition_ = bundle.getParcelableArray("saleCondition")
                @Suppress( "UNCHECKED_CAST")
                __saleCondition = __saleCondition_?.map { it as SaleCondition }?.toTypedArray()
            } else {
                __saleCondition = null
            }
            return CartDetailFragmentArgs(__cartListData, __buyItNow, __cartType, __groupOrderId, __saleCondition)
        }
    }
}
