/*
 * Adapts a lambda into a LiveData Observer that forwards each value and ignores the result.
 */
package com.torraro.shopping.core.ext

import androidx.lifecycle.Observer

class LiveDataObserver(val function: (Any?) -> Any) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

}
