/*
 * Tutorial core that does nothing: posted events, cancelable actions and exit requests are
 * dropped, and scope entry and exit are ignored.
 */
package com.squareup.tutorialv2

import io.reactivex.Observable
import javax.inject.Inject
import shadow.mortar.MortarScope

class NoopTutorialCore @Inject constructor() : TutorialCore {
  /**
   * Observable.never emits nothing and never completes, so subscribers never see an active
   * tutorial or any state.
   */
  override fun hasActiveTutorial(): Observable<Boolean> = Observable.never()
  override fun state(): Observable<TutorialState> = Observable.never()
  override fun post(name: String) = Unit
  override fun post(
    name: String,
    value: Any?
  ) = Unit

  override fun postCancelable(
    event: String,
    action: () -> Unit
  ) = Unit

  override fun postExitRequest() = Unit
  override fun onEnterScope(scope: MortarScope) = Unit
  override fun onExitScope() = Unit
}
