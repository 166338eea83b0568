package com.squareup.account

import com.squareup.server.account.status.AccountStatusResponse

/** Takes in a new session: its token and the account status that came with it. */
interface LoggedInHandler {
  fun loggedIn(sessionToken: String, status: AccountStatusResponse)
}
