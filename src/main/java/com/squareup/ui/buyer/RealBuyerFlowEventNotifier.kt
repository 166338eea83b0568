package com.squareup.ui.buyer

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/** Hands each start of a buyer flow on to whoever watches [buyerFlowStarts]. */
@SingleIn(ActivityScope::class)
class RealBuyerFlowEventNotifier @Inject constructor() : BuyerFlowEventNotifier {
  private val starts = PublishRelay.create<Unit>()

  val buyerFlowStarts: Observable<Unit> get() = starts

  override fun buyerFlowStarted() = starts.accept(Unit)
}
