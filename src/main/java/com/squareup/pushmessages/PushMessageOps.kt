/*
 * Reads the operation key from a push message's data map, giving null when absent.
 */
package com.squareup.pushmessages

import kotlin.jvm.JvmStatic

object PushMessageOps {

    private const val EXTRA_OP = "op"

    @JvmStatic
    fun getOpKey(data: Map<String, String>) = data[EXTRA_OP]
}
