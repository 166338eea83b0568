package com.squareup.ui.buyer.tip

import com.squareup.workflow1.LifecycleWorker
import javax.inject.Inject

/** Keeps the [TipReaderHandler] registered for as long as the tip screen runs this worker. */
class TipReaderHandlerWorker @Inject constructor(
  private val tipReaderHandler: TipReaderHandler
) : LifecycleWorker() {
  override fun onStarted() = tipReaderHandler.register()

  override fun onStopped() = tipReaderHandler.unregister()
}
