package com.squareup.account.accountservice

/** The app's cached account: the session and its account status. */
interface AppAccountCache {
  /** Forgets the cached session and account status. */
  fun clearCache(reason: ClearCacheReason = ClearCacheReason.Default)
}
