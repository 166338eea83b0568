package com.squareup.workflow.pos.rx2

import com.squareup.workflow.RenderingAndSnapshot
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Host of a running workflow of the earlier API that exposes its outputs and renderings as Rx
 * streams.
 */
public interface RxWorkflowHost<O, R> {
  public val outputs: Flowable<out O>

  public val renderingsAndSnapshots: Observable<out RenderingAndSnapshot<R>>

  public fun cancel()
}
