/*
 * Sends one tracked event through CdpClient with a file queue in a temporary folder and an
 * uploader that records each batch. The client's environment subject and the stubbed Wi-Fi
 * transport must both show up in the uploaded message's context. The test then serializes the
 * message with the same Moshi instance and checks the timestamp format.
 */
package com.squareup.cdp

import android.app.Application
import com.squareup.cdp.internal.NetworkStatusProvider
import com.squareup.cdp.internal.json.CdpMessageJson
import com.squareup.cdp.internal.json.CdpTimestampAdapter
import com.squareup.cdp.messages.CdpEntity
import com.squareup.cdp.messages.CdpMessage
import com.squareup.eventstream.BaseEventstream
import com.squareup.eventstream.EventBatchUploader
import com.squareup.moshi.Moshi
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CdpClientTest {
  @get:Rule val folder = TemporaryFolder()

  @Test fun aTrackedEventIsQueuedAndUploadedWithItsEnvironment() {
    val app: Application = RuntimeEnvironment.getApplication()
    val uploaded = mutableListOf<CdpMessageJson>()
    val moshi = Moshi.Builder().add(CdpTimestampAdapter).build()
    // An Unconfined file dispatcher runs queue work on the calling thread until its first
    // suspension.
    val client = CdpClient.create(
        CdpClient.Config(
            appContext = app, appName = "register", logClientId = "CDP-test", apiKey = "key-1",
            buildType = BaseEventstream.BuildType.DEVELOPMENT, queueFile = File(folder.root, "cdp.queue"),
            fileDispatcher = Dispatchers.Unconfined
        ),
        object : NetworkStatusProvider {
          // The only transport named, expected back as the connection's network type.
          override val transportNames = listOf("wifi")
        },
        object : EventBatchUploader<CdpMessageJson> {
          // Keeps every event it is handed and reports success, which lets the test read what was
          // sent.
          override fun upload(events: List<CdpMessageJson>): EventBatchUploader.Result {
            uploaded += events
            return EventBatchUploader.Result.SUCCESS
          }
        },
        moshi
    )

    // Set before logging, so the subject is attached to the event's context.
    client.environment = CdpEnvironment(subject = mapOf("subject_user_token" to "user-1"))
    client.log(CdpMessage.Track(CdpEntity.ofAnonymousType("device", "device-1"), "Tapped", mapOf("count" to 2)))
    client.flushQueueForDebugPurposes()

    // Other events may be uploaded alongside it, so only the one named Tapped is checked.
    val tapped = uploaded.single { it.eventName == "Tapped" }
    assertEquals("track", tapped.apiMethod)
    assertEquals("device-1", tapped.anonymousId)
    assertEquals("key-1", tapped.apiKey)
    assertEquals("user-1", tapped.context.subject!!["subject_user_token"])
    assertEquals("wifi", tapped.context.connection!!.networkType)
    val json = moshi.adapter(CdpMessageJson::class.java).toJson(tapped)
    // originalTimestamp must come out as an ISO-8601 string ending in Z. The JSON is passed as the
    // failure message.
    assertTrue(json, Regex("\"originalTimestamp\":\"\\d{4}-\\d\\d-\\d\\dT[^\"]+Z\"").containsMatchIn(json))
  }
}
