package com.squareup.cardreader

import com.squareup.cardreaders.CardreaderWorkflowRunnerFactory
import com.squareup.thread.executor.MainThread
import com.squareup.tmn.TmnTimings
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The app graph as the legacy readers' own objects are made from it: the app component implements
 * it, and the [CardReaderFactory] gets it when the reader stack starts.
 */
interface CardReaderContextParent {
  fun realCardReaderListeners(): RealCardReaderListeners

  fun magSwipeFailureFilter(): MagSwipeFailureFilter

  fun mainDispatcher(): CoroutineDispatcher

  fun mainThread(): MainThread

  fun provideTmnTimings(): TmnTimings

  /** The reader workflows (link, LCR, secure session, firmware) that each legacy reader runs on. */
  fun cardreaderWorkflowRunnerFactory(): CardreaderWorkflowRunnerFactory
}
