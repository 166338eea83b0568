/*
 * Converts between bytes and Base64 text for payment services, with the app-scoped implementation
 * bound to Base64Encoder for injection.
 */
package com.squareup.sdk.reader2.services.payment

import com.squareup.dagger.AppScope
import com.squareup.util.Base64
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

interface Base64Encoder {
  fun encode(data: ByteArray): String
  fun decode(data: String): ByteArray

  @ContributesBinding(AppScope::class)
  class RealBase64Encoder @Inject constructor() : Base64Encoder {
    override fun encode(data: ByteArray): String =
      Base64.encodeToString(data, Base64.NO_WRAP)

    /**
     * Decoding passes the same NO_WRAP flag that encode uses, keeping both directions on one
     * setting.
     */
    override fun decode(data: String): ByteArray =
      Base64.decode(data, Base64.NO_WRAP)
  }
}
