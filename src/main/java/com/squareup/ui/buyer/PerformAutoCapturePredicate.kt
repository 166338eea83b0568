package com.squareup.ui.buyer

import com.squareup.autocapture.PerformAutoCapture
import io.reactivex.functions.Predicate

/**
 * Lets each auto-capture event through once, though the subject holding it replays the latest
 * one to every new subscriber.
 */
internal class PerformAutoCapturePredicate : Predicate<PerformAutoCapture> {
  private var last: PerformAutoCapture? = null

  override fun test(event: PerformAutoCapture): Boolean = (event !== last).also { last = event }
}
