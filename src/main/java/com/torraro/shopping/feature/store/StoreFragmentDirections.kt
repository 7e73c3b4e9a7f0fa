/*
 * Builds the navigation requests that the store tab sends through its host screen. Each data class
 * pairs one fixed action id with its arguments. Each call to getArguments makes a new Bundle keyed
 * by the argument names, so these names must match the destination's argument names. The companion
 * functions are the entry points and return the plain NavDirections type. The category action
 * carries no arguments, and two requests with equal values compare equal.
 */
package com.torraro.shopping.feature.store

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torraro.delivery.R
import com.torraro.shopping.feature.store.model.StoreModel

/**
 * Directions of the store tab, which lives inside homeFragment: the actions are homeFragment's.
 * Every argument is put in the bundle, defaults included, as the Args classes require the keys.
 */
class StoreFragmentDirections private constructor() {

    /**
     * categoryId has no default, so every caller must pass it, though null is allowed; the
     * district and ward filters default to null.
     */
    data class ActionHomeFragmentToProductsFragment(
        val categoryId: String?,
        val districtId: String? = null,
        val wardId: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_homeFragment_to_productsFragment

        override fun getArguments(): Bundle = Bundle().apply {
            // A null value is still written under its key, so the key is present in the bundle
            // with a null value.
            putString("categoryId", categoryId)
            putString("districtId", districtId)
            putString("wardId", wardId)
        }
    }

    data class ActionHomeFragmentToRestaurantFragment(
        val groupIdInvitation: String? = null,
        val store: StoreModel? = null,
        val districtId: String? = null,
        val wardId: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_homeFragment_to_restaurantFragment

        override fun getArguments(): Bundle = Bundle().apply {
            putString("groupIdInvitation", groupIdInvitation)
            // StoreModel goes in as a Parcelable, so the whole store object travels in the bundle;
            // it is null by default.
            putParcelable("store", store)
            putString("districtId", districtId)
            putString("wardId", wardId)
        }
    }

    /**
     * name and id must not be null; groupOrderId and storeId may be null but have no default, so
     * each call must state them.
     */
    data class ActionHomeFragmentToProductDetailFragment(
        val name: String,
        val id: String,
        val groupOrderId: String?,
        val storeId: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_homeFragment_to_productDetailFragment

        override fun getArguments(): Bundle = Bundle().apply {
            putString("name", name)
            putString("id", id)
            putString("groupOrderId", groupOrderId)
            putString("storeId", storeId)
        }
    }

    data class ActionHomeFragmentToSearchByZipCodeFragment(
        val isBack: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_homeFragment_to_searchByZipCodeFragment

        override fun getArguments(): Bundle = Bundle().apply {
            // isBack is written as a boolean even when it keeps its default of false.
            putBoolean("isBack", isBack)
        }
    }

    companion object {
        fun actionHomeFragmentToProductsFragment(
            categoryId: String?,
            districtId: String? = null,
            wardId: String? = null
        ): NavDirections = ActionHomeFragmentToProductsFragment(categoryId, districtId, wardId)

        fun actionHomeFragmentToRestaurantFragment(
            groupIdInvitation: String? = null,
            store: StoreModel? = null,
            districtId: String? = null,
            wardId: String? = null
        ): NavDirections = ActionHomeFragmentToRestaurantFragment(groupIdInvitation, store, districtId, wardId)

        fun actionHomeFragmentToProductDetailFragment(
            name: String,
            id: String,
            groupOrderId: String?,
            storeId: String?
        ): NavDirections = ActionHomeFragmentToProductDetailFragment(name, id, groupOrderId, storeId)

        /**
         * This action has no arguments, so the library's ActionOnlyNavDirections supplies the
         * action id with an empty bundle.
         */
        fun actionHomeFragmentToCategoryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_categoryFragment)

        fun actionHomeFragmentToSearchByZipCodeFragment(
            isBack: Boolean = false
        ): NavDirections = ActionHomeFragmentToSearchByZipCodeFragment(isBack)
    }
}
