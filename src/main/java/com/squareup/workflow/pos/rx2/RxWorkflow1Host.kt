package com.squareup.workflow.pos.rx2

import com.squareup.workflow1.RenderingAndSnapshot
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Host of a running workflow that exposes its outputs and renderings as Rx streams.
 */
public interface RxWorkflow1Host<O, R> {
  /**
   * Only outputs are a Flowable with backpressure; renderings use an Observable.
   */
  public val outputs: Flowable<out O>

  public val renderingsAndSnapshots: Observable<out RenderingAndSnapshot<R>>

  public fun cancel()
}
