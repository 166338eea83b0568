// Stand-in payments server: what card readers ask of it, firmware assets and secure sessions, in binary (protobuf or the reader's raw packets).
package paymentsserver

import com.squareup.protos.client.tarkin.AssetUpdateRequest
import com.squareup.protos.client.tarkin.AssetUpdateResponse
import java.security.MessageDigest

internal class Readers {
  /** The readers' firmware manifests the server was asked about. */
  val manifests = mutableListOf<ByteArray>()

  /**
   * The server holds no firmware newer than any reader's, so every manifest gets an empty list of
   * assets to install.
   */
  fun assetUpdate(body: ByteArray): Answer {
    val request = AssetUpdateRequest.ADAPTER.decode(body)
    manifests += request.manifest?.toByteArray() ?: ByteArray(0)
    return Answer(200, AssetUpdateResponse.Builder().build().encode(), PROTOBUF)
  }

  /**
   * A reader's secure session packet (its nonce) is answered with the server's session message,
   * a digest over the nonce; an empty packet is refused.
   */
  fun secureSession(body: ByteArray): Answer {
    if (body.isEmpty()) return Answer(400, null)
    val answer = MessageDigest.getInstance("SHA-256").digest(SESSION_KEY + body)
    return Answer(200, answer, OCTET_STREAM)
  }

  private companion object {
    const val PROTOBUF = "application/x-protobuf"
    const val OCTET_STREAM = "application/octet-stream"
    val SESSION_KEY = "payments-server-session-key".toByteArray()
  }
}
