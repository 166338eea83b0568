/*
 * Tests that PersistentAccountService clears the session token, the kept account status and single
 * sign-on together. The service is built over the status service and login cache of a
 * StatusServiceOnDisk and a recording SingleSignOn. Both the account service and the status
 * service are initialised before any login response is fed in. The AccountService lazy throws if
 * it is resolved, so these paths must finish without an account call.
 */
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

  /**
   * Records every clearSessionToken reason in cleared and then empties the token, so a test can
   * check both which reasons arrived and that the session ended. hasSessionToken is true only for
   * a non-empty token.
   */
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

  @Test fun clearingAnExpiredSessionTellsSingleSignOnWhy() {
    val onDisk = StatusServiceOnDisk(folder.root)
    val account = accountService(onDisk)
    account.init()
    onDisk.service.init()
    // The login response pushes its token into singleSignOn, as the next assertion checks, before
    // the cache is cleared.
    account.onLoginResponseReceived("session-1", loggedInStatus())
    assertEquals("session-1", singleSignOn.sessionToken)

    account.clearCache(ClearCacheReason.SessionExpired)

    assertEquals("", account.sessionToken)
    assertSame(EMPTY_ACCOUNT_STATUS_RESPONSE, onDisk.service.status)
    assertEquals(listOf<ClearSessionReason>(ClearSessionReason.SessionExpired), singleSignOn.cleared)
  }

  @Test fun failedLoginLeavesNoSession() {
    val onDisk = StatusServiceOnDisk(folder.root)
    val account = accountService(onDisk)
    account.init()
    onDisk.service.init()

    // A response whose success is null counts as a failed login: no session is kept, and single
    // sign-on is cleared with ClearCache rather than with the SessionExpired reason passed in the
    // other test.
    account.onLoginResponseReceived("session-1", loggedInStatus().newBuilder().success(null).build())

    assertEquals("", account.sessionToken)
    assertSame(EMPTY_ACCOUNT_STATUS_RESPONSE, onDisk.service.status)
    assertEquals(listOf<ClearSessionReason>(ClearSessionReason.ClearCache), singleSignOn.cleared)
  }
}
