/*
 * Adapts a PosViewBuilder to the workflow1 ViewRegistry. Rendering classes come from the builder's
 * key type names. Each view is built by the wrapped builder, and every rendering shown on it is
 * wrapped in a Screen with a disabled event handler. That Screen is pushed into a relay the
 * builder observes.
 */
package com.squareup.workflow.pos

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.bindShowRendering
import shadow.timber.log.Timber
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.reflect.KClass

internal class PosViewBuilderViewRegistry(
  private val posViewBuilder: PosViewBuilder
) : ViewRegistry {

  /**
   * Type names that do not load as a class are logged and dropped, so they never reach
   * getFactoryFor.
   */
  override val keys: Set<KClass<*>> by lazy(NONE) {
    posViewBuilder.keys
        .map { it.typeName }
        .mapNotNull(::kclassOrNull)
        .toSet()
  }

  override fun <RenderingT : Any> getFactoryFor(
    renderingType: KClass<out RenderingT>
  ): ViewFactory<RenderingT> {
    require(renderingType in keys) { "Expected to find a binding for $renderingType" }

    @Suppress("UNCHECKED_CAST")
    return BuilderViewFactory(renderingType, ::buildView) as ViewFactory<RenderingT>
  }

  private fun <RenderingT : Any> buildView(
    initialRendering: RenderingT,
    initialEnv: ViewEnvironment,
    contextForNewView: Context,
    container: ViewGroup?
  ): View {
    // The key is rebuilt from the rendering's class name, which matches the typeName that keys
    // were loaded from.
    val key = Screen.Key<Any, Nothing>(
        typeName = initialRendering::class.java.name
    )

    // A BehaviorRelay replays its latest Screen to new subscribers, so a builder that subscribes
    // after a push still receives it.
    val screenRelay = BehaviorRelay.create<Screen<*, *>>()
    val view = requireNotNull(
        posViewBuilder.buildView(key, screenRelay, container, contextForNewView, initialEnv)
    ) { "Expected binding for key $key" }

    // Each new rendering is pushed to the built view as an update of its Screen.
    view.bindShowRendering(initialRendering, initialEnv) { rendering, env ->
      view.posEnvironment = env

      val screen = Screen(
          key = key,
          data = rendering,
          eventHandler = WorkflowInput.disabled()
      )
      screenRelay.accept(screen)
    }

    return view
  }

  private fun kclassOrNull(name: String): KClass<*>? {
    return try {
      Class.forName(name).kotlin
    } catch (e: ClassNotFoundException) {
      Timber.tag("PosViewBuilderViewRegistry")
          .d("Workflow screen key typeName is not a valid class name, ignoring: %s", name)
      null
    }
  }
}
