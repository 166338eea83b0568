/*
 * Checks how RealCdpAnalyticsFactory configures and updates the clients it creates. The factory's
 * client builder is replaced by a lambda that keeps each Config and returns a client that only
 * stores its environment. The test reads back which API key was chosen and what setUser and
 * clearUser write into the client's environment subject.
 */
package com.squareup.cdphelper

import android.app.Application
import com.squareup.cdp.CdpClient
import com.squareup.cdp.CdpEnvironment
import com.squareup.cdp.messages.CdpMessage
import com.squareup.eventstream.BaseEventstream
import com.squareup.http.Server
import com.squareup.settings.StubPreference
import java.util.Locale
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RealCdpAnalyticsFactoryTest {
  /**
   * Does nothing except hold the environment the factory assigns, so the test can read it.
   */
  private class RecordingClient : CdpClient {
    override var environment = CdpEnvironment()
    override fun log(eventToLog: CdpMessage) = Unit
    override fun flush() = Unit
    override fun flushQueueForDebugPurposes() = Unit
    override fun shutdown() = Unit
  }

  @Test fun theUserReachesEachClientAsItsSubject() {
    val app: Application = RuntimeEnvironment.getApplication()
    val configs = mutableListOf<CdpClient.Config>()
    // Given the server above, the factory picks the staging key. The trailing lambda records each
    // Config it is asked to build a client from.
    val factory = RealCdpAnalyticsFactory(
        app,
        CdpClient.Config(
            appContext = app, appName = "test", logClientId = "base", apiKey = "base",
            buildType = BaseEventstream.BuildType.DEVELOPMENT, fileDispatcher = Dispatchers.Unconfined
        ),
        Provider { Locale.US },
        StubPreference("anonymous-1"),
        Server("https://staging.example/", false)
    ) { config -> configs += config; RecordingClient() }

    // Exactly one client is built. Its log client id is "CDP-" followed by the chosen key.
    val client = factory.createClient("prod-key", "staging-key")
    factory.setUser("user-1", "merchant-1", "US")

    assertEquals("staging-key", configs.single().apiKey)
    assertEquals("CDP-staging-key", configs.single().logClientId)
    assertEquals("user-1", client.environment.subject["subject_user_token"])
    assertEquals("merchant-1", client.environment.subject["subject_merchant_token"])

    // Logging out switches the user token to LOGGED_OUT_TOKEN and keeps the anonymous token taken
    // from the preference.
    factory.clearUser()
    assertEquals(RealCdpAnalyticsFactory.LOGGED_OUT_TOKEN, client.environment.subject["subject_user_token"])
    assertEquals("anonymous-1", client.environment.subject["subject_anonymous_token"])
  }
}
