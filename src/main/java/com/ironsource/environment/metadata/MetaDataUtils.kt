/*
 * Normalizes metadata: null gives null; keys and stringified values are trimmed and lowercased,
 * e.g. " TRUE" becomes "true".
 */
package com.ironsource.environment.metadata

import org.json.JSONObject

object MetaDataUtils {
    fun process(metaData: JSONObject?): JSONObject? {
        if (metaData == null) return null
        val processed = JSONObject()
        for (key in metaData.keys()) {
            processed.put(key.trim().lowercase(), metaData.get(key).toString().trim().lowercase())
        }
        return processed
    }
}
