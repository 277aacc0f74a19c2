/*
 * Builds token data as a JSON object by reading the values for a fixed key list from a global data
 * reader, then swapping in processed "md" metadata when there is any.
 */
package com.ironsource.environment.token

import com.ironsource.environment.GlobalDataReader
import com.ironsource.environment.metadata.MetaDataUtils
import org.json.JSONException
import org.json.JSONObject

class TokenDataProvider {
    private val tokenKeys: ArrayList<String> = ArrayList(TokenKeys().keys)
    private val globalDataReader: GlobalDataReader = GlobalDataReader()

    @Throws(JSONException::class)
    fun getTokenData(): JSONObject {
        val tokenData: JSONObject = globalDataReader.getDataByKeys(tokenKeys)

        // Replace the raw "md" entry with its processed form when one is produced
        val metaData = MetaDataUtils.process(tokenData.optJSONObject("md"))
        // A null result keeps whatever "md" held as read, including no entry at all.
        if (metaData != null) {
            tokenData.put("md", metaData)
        }
        return tokenData
    }
}
