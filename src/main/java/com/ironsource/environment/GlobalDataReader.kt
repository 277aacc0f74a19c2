/*
 * Copies requested keys from a shared process-wide concurrent map into a new JSONObject, skipping
 * keys that have no stored value.
 */
package com.ironsource.environment

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class GlobalDataReader {
    fun getDataByKeys(keys: List<String>): JSONObject {
        val data = JSONObject()
        for (key in keys) {
            globalData[key]?.let { data.put(key, it) }
        }
        return data
    }

    companion object {
        @JvmField
        val globalData = ConcurrentHashMap<String, Any>()
    }
}
