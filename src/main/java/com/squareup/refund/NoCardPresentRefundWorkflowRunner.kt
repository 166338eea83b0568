package com.squareup.refund

import com.squareup.container.WorkflowTreeKey
import io.reactivex.Observable
import javax.inject.Inject
import shadow.mortar.MortarScope

/** Where card-present refunds aren't offered: registers nothing, shows no screens, gives no result. */
class NoCardPresentRefundWorkflowRunner @Inject constructor() : CardPresentRefundWorkflowRunner {
  override fun registerServices(scopeBuilder: MortarScope.Builder) = Unit
  override fun onUpdateScreens(): Observable<List<WorkflowTreeKey>> = Observable.empty()
  override fun onResult(): Observable<out CardPresentRefundResult> = Observable.empty()
}
