package com.squareup.account

import com.squareup.account.accountservice.ClearCacheReason
import com.squareup.accountstatus.StatusServiceOnDisk
import com.squareup.accountstatus.loggedInStatus
import com.squareup.server.account.AccountService
import com.squareup.server.accountstatus.AccountStatusService.EMPTY_ACCOUNT_STATUS_RESPONSE
import com.squareup.singlesignon.ClearSessionReason
import com.squareup.singlesignon.SingleSignOn
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class PersistentAccountServiceTest {
  @get:Rule val folder = TemporaryFolder()

  private val singleSignOn = object : SingleSignOn {
    override var sessionToken = ""
    val cleared = mutableListOf<ClearSessionReason>()
    override fun hasSessionToken() = sessionToken.isNotEmpty()
    override fun clearSessionToken(reason: ClearSessionReason) {
      cleared += reason
      sessionToken = ""
    }
    override fun logEvent(message: String) = Unit
  }

  private fun accountService(onDisk: StatusServiceOnDisk) = PersistentAccountService(
    Lazy<AccountService> { error("no account call expected") },
    onDisk.logInResponseCache,
    onDisk.service,
    singleSignOn
  )

  @Test fun loggedInSessionIsKeptUntilTheCacheIsCleared() {
    val onDisk = StatusServiceOnDisk(folder.root)
    val account = accountService(onDisk)
    account.init()
    onDisk.service.init()

    account.onLoginResponseReceived("session-1", loggedInStatus())
    assertEquals("session-1", account.sessionToken)
    assertEquals("session-1", singleSignOn.sessionToken)

    // The next start of the app finds the session and its status.
    val restarted = StatusServiceOnDisk(folder.root)
    val restartedAccount = accountService(restarted)
    restartedAccount.init()
    restarted.service.init()
    assertEquals("session-1", restartedAccount.sessionToken)
    assertEquals("user-1", restarted.service.status.user.token)

    restartedAccount.clearCache(ClearCacheReason.SessionExpired)
    assertEquals("", restartedAccount.sessionToken)
    assertSame(EMPTY_ACCOUNT_STATUS_RESPONSE, restarted.service.status)
    assertEquals(listOf<ClearSessionReason>(ClearSessionReason.SessionExpired), singleSignOn.cleared)

    val afterLogout = StatusServiceOnDisk(folder.root)
    accountService(afterLogout).init()
    afterLogout.service.init()
    assertEquals("", afterLogout.logInResponseCache.sessionToken)
    assertSame(EMPTY_ACCOUNT_STATUS_RESPONSE, afterLogout.service.status)
  }

  @Test fun failedLoginLeavesNoSession() {
    val onDisk = StatusServiceOnDisk(folder.root)
    val account = accountService(onDisk)
    account.init()
    onDisk.service.init()

    account.onLoginResponseReceived("session-1", loggedInStatus().newBuilder().success(null).build())

    assertEquals("", account.sessionToken)
    assertSame(EMPTY_ACCOUNT_STATUS_RESPONSE, onDisk.service.status)
    assertEquals(listOf<ClearSessionReason>(ClearSessionReason.ClearCache), singleSignOn.cleared)
  }
}
