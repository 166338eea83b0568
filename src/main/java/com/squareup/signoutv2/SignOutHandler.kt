/*
 * Pairs a stream of sign-out attempts with a method that requests one.
 */
package com.squareup.signoutv2

import io.reactivex.Observable

interface SignOutHandler {
  val signOutAttempt: Observable<Unit>

  fun attemptSignOut()
}
