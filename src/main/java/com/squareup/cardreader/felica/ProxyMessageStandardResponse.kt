/*
 * Decides whether a proxy-message reply counts as successful for StandardResponse handling.
 */
package com.squareup.cardreader.felica

import com.squareup.protos.client.felica.ProxyMessageResponse
import com.squareup.server.StandardResponse

class ProxyMessageStandardResponse(factory: StandardResponse.Factory<ProxyMessageResponse>) : StandardResponse<ProxyMessageResponse>(
    factory) {

  override fun isSuccessful(response: ProxyMessageResponse): Boolean {
    // All three checks must pass, so a reply with no error and with packet data still fails when
    // connection_id is null or empty.
    return response.error == null && response.packet_data != null && response.connection_id?.isNotEmpty() == true
  }
}
