/*
 * Runs onFragmentResumeFirst once per fragment instance, on its first onResume, for screens that
 * defer work until first shown.
 */
package com.torraro.shopping.core.base

abstract class LazyFragment : BaseFragment() {

    private var isAvailable = false

    override fun onResume() {
        super.onResume()
        // The flag lives only in this instance and is not saved, so a recreated fragment calls the
        // hook again.
        if (!isAvailable) {
            isAvailable = true
            onFragmentResumeFirst()
        }
    }

    open fun onFragmentResumeFirst() {
        /**
         *  此方法僅在第一次展示時回調
         */
    }
}
