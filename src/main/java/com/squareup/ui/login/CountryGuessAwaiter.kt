package com.squareup.ui.login

import com.squareup.location.CountryGuesser
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

/**
 * Awaits the [CountryGuesser.Result] emitted by [single] in a suspending [invoke] function.
 */
class CountryGuessAwaiter(private val single: Single<CountryGuesser.Result>) {
  /**
   * Suspends until the Single succeeds; an error from it is thrown here.
   */
  suspend operator fun invoke(): CountryGuesser.Result = single.await()
}
