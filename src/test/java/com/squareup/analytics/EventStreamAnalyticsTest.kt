/*
 * Builds real ES1 and ES2 event streams whose uploaders only collect batches in memory, then
 * checks that EventStreamAnalytics stamps logged actions and views with the user and common
 * properties set on it. Each stream keeps its queue in a file under a temporary folder, runs file
 * work on Dispatchers.Unconfined and has a scheduler that does nothing. The test flushes both
 * queues itself and reads what the uploaders collected, so setUser and setCommonProperty must come
 * before the log calls.
 */
package com.squareup.analytics

import android.app.Application
import com.squareup.eventstream.BaseEventstream
import com.squareup.eventstream.EventBatchUploader
import com.squareup.eventstream.es1.gson.GsonEs1JsonSerializer
import com.squareup.eventstream.es2.gson.GsonEs2JsonSerializer
import com.squareup.eventstream.scheduling.UploadScheduler
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v2.EventstreamV2
import com.squareup.perf.TouchMetrics
import com.squareup.protos.eventstream.v1.Event
import com.squareup.protos.sawmill.EventstreamV2Event
import com.squareup.settings.StubPreference
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventStreamAnalyticsTest {
  /**
   * Gives each test a fresh folder, so queue files from another run are never read back.
   */
  @get:Rule val folder = TemporaryFolder()

  private val context: Application = RuntimeEnvironment.getApplication()
  private val uploadedV1 = mutableListOf<Event>()
  private val uploadedV2 = mutableListOf<EventstreamV2Event>()

  /**
   * This scheduler does nothing; the test starts uploads itself through
   * flushQueueForDebugPurposes.
   */
  private val noScheduling = object : UploadScheduler {
    override fun scheduleUpload() = Unit
    override fun cleanup() = Unit
  }

  private fun eventStream() = EventStream.Builder(
    context, "register", "es1-test", BaseEventstream.BuildType.DEVELOPMENT,
    GsonEs1JsonSerializer(Gson()),
    object : EventBatchUploader<Event> {
      // Keeps every batch in call order and reports success.
      override fun upload(events: List<Event>): EventBatchUploader.Result {
        uploadedV1 += events
        return EventBatchUploader.Result.SUCCESS
      }
    },
    fileDispatcher = Dispatchers.Unconfined
  ).queueFile(File(folder.root, "es1.queue"))
    .uploadScheduler(noScheduling)
    .build()

  private fun eventStreamV2() = EventstreamV2.Builder(
    context, "register", "es2-test", BaseEventstream.BuildType.DEVELOPMENT,
    GsonEs2JsonSerializer(Gson()),
    object : EventBatchUploader<EventstreamV2Event> {
      override fun upload(events: List<EventstreamV2Event>): EventBatchUploader.Result {
        uploadedV2 += events
        return EventBatchUploader.Result.SUCCESS
      }
    },
    fileDispatcher = Dispatchers.Unconfined
  ).queueFile(File(folder.root, "es2.queue"))
    .uploadScheduler(noScheduling)
    .build()

  @Test fun loggedEventsAreUploadedWithTheUserAndCommonProperties() {
    val es1 = eventStream()
    val es2 = eventStreamV2()
    // The locale, anonymous token and touch metrics are fixed stubs; of these, only the anonymous
    // token is checked below.
    val analytics = EventStreamAnalytics(
      es1, es2, { Locale.CANADA }, StubPreference("anonymous-1"),
      object : TouchMetrics {
        override val lastTouchUpEvent = null
      },
      HoldLogEventsStatus()
    )

    analytics.setUser("user-1", "merchant-1", "CA")
    analytics.setCommonProperty("reader_sdk_version", "1.7")
    analytics.logAction(RegisterActionName.ACTIVITY_SEARCH)
    // Any view other than UNKNOWN will do, and first picks the earliest one in enum order.
    analytics.logView(RegisterViewName.values().first { it != RegisterViewName.UNKNOWN })
    es1.flushQueueForDebugPurposes()
    es2.flushQueueForDebugPurposes()

    // single fails if the uploads hold anything other than exactly one Action event.
    val action = uploadedV1.single { it.event_name == "Action" }
    assertEquals("Activity Search", action.event_value)
    assertEquals("user-1", action.subject.user_token)
    assertEquals("merchant-1", action.subject.merchant_token)
    assertEquals("anonymous-1", action.subject.anonymized_user_token)
    // Common properties travel inside the event's raw JSON data rather than as proto fields.
    assertEquals("1.7", JsonParser.parseString(action.data.raw_data).asJsonObject["reader_sdk_version"].asString)

    // Events in the dropped_events catalog are excluded, so exactly one other ES2 event, the view,
    // must remain.
    val view = uploadedV2.single { it.catalog_name != "dropped_events" }
    val json = JsonParser.parseString(view.json_data).asJsonObject
    assertEquals("user-1", json["subject_user_token"].asString)
    // The country passed to setUser appears as the registered country code.
    assertEquals("CA", json["subject_registered_country_code"].asString)
  }
}
