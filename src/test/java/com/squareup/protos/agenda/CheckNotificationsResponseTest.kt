/*
 * Exercises the Wire adapter of CheckNotificationsResponse. It first round-trips a built response.
 * It then decodes bytes that hold an unknown enum number and unknown fields at two levels of
 * nesting. Unknown data must stay on the message it was read with and be written back byte for
 * byte. redact must drop that data while leaving the decoded original unchanged.
 */
package com.squareup.protos.agenda

import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CheckNotificationsResponseTest {
  @Test fun encodedResponseDecodesToAnEqualResponse() {
    val payload = ActionPayload.Builder()
      .service("appointments")
      .request(ByteString.of(1, 2, 3))
      .type(ActionPayload.Type.DESTRUCTIVE)
      .build()
    val response = CheckNotificationsResponse.Builder()
      .notifications(
        listOf(
          Notification.Builder()
            .id("n1")
            .action_payloads(listOf(payload))
            .can_be_dismissed(true)
            .is_background(false)
            .title("Booked")
            .category(NotificationCategory.APPOINTMENT_PENDING)
            .build(),
          Notification.Builder().id("n2").build(),
        )
      )
      .build()

    val bytes = CheckNotificationsResponse.ADAPTER.encode(response)

    // encodedSize must predict the exact byte count that encode produces.
    assertEquals(CheckNotificationsResponse.ADAPTER.encodedSize(response), bytes.size)
    assertEquals(response, CheckNotificationsResponse.ADAPTER.decode(bytes))
  }

  // One notification with id "n1", an enum number no NotificationCategory has (tag 9 = 7) and an
  // unknown string field (tag 20 = "x"), then an unknown varint on the response (tag 2 = 5).
  private val bytesWithUnknownFields = "0a0a0a026e314807a20101781005".decodeHex()

  @Test fun unknownFieldsAndEnumNumbersAreKeptAndWrittenBack() {
    val response = CheckNotificationsResponse.ADAPTER.decode(bytesWithUnknownFields)
    val notification = response.notifications.single()

    assertEquals("n1", notification.id)
    // An enum number with no constant decodes to a null category, and its bytes go to the
    // notification's unknown fields instead.
    assertNull(notification.category)
    // The notification's unknown fields hold both the unknown enum number and the unknown string
    // field, while the response keeps its own unknown varint separately.
    assertEquals("4807a2010178".decodeHex(), notification.unknownFields())
    assertEquals("1005".decodeHex(), response.unknownFields())
    // Re-encoding reproduces the input bytes exactly.
    assertEquals(bytesWithUnknownFields, CheckNotificationsResponse.ADAPTER.encode(response).toByteString())
  }

  @Test fun redactionDropsUnknownFieldsOfEveryNotificationAndLeavesTheOriginal() {
    val response = CheckNotificationsResponse.ADAPTER.decode(bytesWithUnknownFields)

    // redact returns a new response, and the assertions below check both the copy and the
    // original.
    val redacted = CheckNotificationsResponse.ADAPTER.redact(response)

    assertEquals(ByteString.EMPTY, redacted.unknownFields())
    // The redacted notification equals one holding only its id, so the unknown category number is
    // gone as well.
    assertEquals(Notification.Builder().id("n1").build(), redacted.notifications.single())
    // The original still re-encodes to the input, so redact left it unchanged.
    assertEquals(bytesWithUnknownFields, CheckNotificationsResponse.ADAPTER.encode(response).toByteString())
  }
}
