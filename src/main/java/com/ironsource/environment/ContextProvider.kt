/*
 * Process-wide holder for an optional application Context, initially null.
 */
package com.ironsource.environment

import android.content.Context

object ContextProvider {
    @JvmStatic
    fun getInstance() = this

    var applicationContext: Context? = null
}
