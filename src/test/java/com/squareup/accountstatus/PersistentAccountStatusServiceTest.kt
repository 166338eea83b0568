/*
 * Tests PersistentAccountStatusService through StatusServiceOnDisk. A login status is published,
 * kept on disk and reloaded by a fresh instance, and it is cleared by clearCache or by an
 * unsuccessful login. The crash user identifier starts as the device id and becomes the user token
 * once a status is known. The last test works on LegacyAccountStatusResponseCache directly,
 * showing that locally set preferences appear in the cached status while the server request is
 * still outstanding.
 */
package com.squareup.accountstatus

import com.squareup.server.account.status.PreferencesRequest
import com.squareup.server.accountstatus.AccountStatusService.EMPTY_ACCOUNT_STATUS_RESPONSE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class PersistentAccountStatusServiceTest {
  @get:Rule val folder = TemporaryFolder()

  @Test fun loginStatusIsKeptAcrossRestartsAndClearedWithTheCache() {
    val first = StatusServiceOnDisk(folder.root)
    first.service.init()
    // With no status yet, the crash identifier falls back to the device id.
    first.crashUserIdentifierRelay.userIdentifier.test().assertValue("device-1")
    val statuses = first.service.accountStatusResponse().test()
    val serverTime = first.service.serverTimeMinusElapsedRealtime().test()

    val status = loggedInStatus()
    first.service.onLoginResponseReceived(status)

    statuses.assertValue(status)
    // 2024-03-01T12:00:00Z is 1709294400000 ms; the clock's elapsed realtime is 1000.
    serverTime.assertValue(1_709_294_400_000L - 1_000L)
    first.crashUserIdentifierRelay.userIdentifier.test().assertValue("user-1")

    // A new instance over the same folder models a restart. Its init must reload the status from
    // disk, because the fixture's status-service lazy throws if it is resolved.
    val restarted = StatusServiceOnDisk(folder.root)
    restarted.service.init()
    assertEquals(status, restarted.service.status)
    restarted.service.accountStatusResponse().test().assertValue(status)
    restarted.crashUserIdentifierRelay.userIdentifier.test().assertValue("user-1")

    // The clear is checked through a third instance, so the assertions prove that the copy on disk
    // is gone too. accountStatusResponse then emits nothing for the empty status.
    restarted.service.clearCache()
    val afterClear = StatusServiceOnDisk(folder.root)
    afterClear.service.init()
    assertSame(EMPTY_ACCOUNT_STATUS_RESPONSE, afterClear.service.status)
    afterClear.service.accountStatusResponse().test().assertNoValues()
  }

  @Test fun unsuccessfulLoginClearsTheKeptStatus() {
    val onDisk = StatusServiceOnDisk(folder.root)
    onDisk.service.init()
    onDisk.service.onLoginResponseReceived(loggedInStatus())

    onDisk.service.onLoginResponseReceived(loggedInStatus().newBuilder().success(false).build())

    assertSame(EMPTY_ACCOUNT_STATUS_RESPONSE, onDisk.service.status)
  }

  @Test fun changedPreferencesShowInTheStatusBeforeTheServerAnswers() {
    val onDisk = StatusServiceOnDisk(folder.root)
    val cache = LegacyAccountStatusResponseCache(onDisk.logInResponseCache)
    cache.put(loggedInStatus())
    val sent = mutableListOf<PreferencesRequest>()
    // The server preferences call records each request and returns Single.never, so the server
    // never answers and only the local change can show.
    cache.init(QuietServerPreferences { request ->
      sent += request
      io.reactivex.Single.never()
    })

    val request = PreferencesRequest.Builder()
      .tipping_enabled(true)
      .tipping_custom_percentages("[\"15\",\"20.5\"]")
      .build()
    cache.setPreferences(request)

    val preferences = cache.get().preferences
    assertEquals(true, preferences.tipping_enabled)
    assertEquals(listOf(15.0, 20.5), preferences.tipping_custom_percentages)
    assertEquals(listOf(request), sent)
    // The user token is unchanged, so setting preferences leaves the rest of the cached status
    // alone.
    assertEquals("user-1", cache.get().user.token)
  }
}
