package com.squareup

import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.settings.server.apiUrl
import javax.inject.Inject
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Holds the API URL picked for the signed-in account, or null while none is picked; the URL
 * redirect interceptor sends calls there while the redirect setting is on.
 */
class ApiUrlSelector {
  @Volatile var apiUrl: String? = null

  /**
   * Lives in the logged-in scope: picks the API URL that each new account status names, and
   * forgets it when the status goes (log out) or the scope ends.
   */
  class LoggedInUrlMonitor @Inject constructor(
    private val accountStatusProvider: AccountStatusProvider,
    private val apiUrlSelector: ApiUrlSelector
  ) : Scoped {
    override fun onEnterScope(scope: MortarScope) {
      accountStatusProvider.latest()
          .subscribe { status -> apiUrlSelector.apiUrl = status.valueOrNull?.apiUrl() }
          .disposeOnExit(scope)
    }

    override fun onExitScope() {
      apiUrlSelector.apiUrl = null
    }
  }
}
