/*
 * Holds a fixed list of four key names.
 */
package com.ironsource.environment.token

class TokenKeys {
    val keys = listOf("appKey", "userId", "sessionId", "md")
}
