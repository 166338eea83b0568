/*
 * Binds a stream of legacy screens to a view. On attach it stores the initial view environment on
 * the view and casts each screen's data to the rendering type. Each rendering goes to a layout
 * runner that is created on the first rendering and cached on the view. Disposing the subscription
 * clears the cached runner.
 */
package com.squareup.workflow.pos

import android.view.View

import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

import io.reactivex.Observable

import shadow.com.squareup.coordinators.Coordinator

class LayoutRunnerCoordinator<D : LayerRendering>(
  legacyScreens: Observable<Screen<*, *>>,
  private val runnerConstructor: (View) -> LayoutRunner<D>,
  private val initialViewEnvironment: ViewEnvironment
) : Coordinator() {

  @Suppress("UNCHECKED_CAST")
  private val screens = legacyScreens.map { it.data as D }

  override fun attach(view: View) {
    super.attach(view)

    view.posEnvironment = initialViewEnvironment
    val disposed = screens.doOnDispose { view.setRunner<D>(null) }
    disposed.subscribeWith(view) { rendering ->
      // The runner is created lazily on the first rendering and kept on the view.
      val runner = view.getRunner<D>()
          ?: runnerConstructor(view).also { view.setRunner(it) }
      runner.showRendering(rendering, view.posEnvironment!!)
    }
  }
}
