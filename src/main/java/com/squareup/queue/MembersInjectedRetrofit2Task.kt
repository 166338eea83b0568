/*
 * Defines a Retrofit2Task whose construction always throws IllegalStateException from init, and
 * whose every override also throws, so no usable instance can exist.
 */
package com.squareup.queue

import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import io.reactivex.Single
import shadow.mortar.MortarScope

class MembersInjectedRetrofit2Task : Retrofit2Task<SimpleResponse, Any>() {
  init {
    throws_()
  }

  override fun injectTask(
    daggerInjectedTask: Any,
    mortarScope: MortarScope
  ) {
    // Casts the untyped component and hands it to the protected overload, which itself throws.
    injectTask(daggerInjectedTask as MembersInjectedRetrofit2TaskComponent, mortarScope)
  }

  protected open fun injectTask(
    component: MembersInjectedRetrofit2TaskComponent,
    scope: MortarScope
  ): Nothing = throws_()

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> = throws_()

  override fun secureCopyWithoutPIIForLogs(): Any = throws_()

  private fun throws_(): Nothing =
    throw IllegalStateException("${this::class} should never be instantiated or used.");
}
