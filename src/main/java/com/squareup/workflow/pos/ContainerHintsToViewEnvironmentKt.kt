/*
 * Converts between the older ContainerHints and workflow1's ViewEnvironment, and between their two
 * view registry types, so views from either library can host the other. Each conversion stores its
 * source inside the result through a holder key. Converting back then returns that source as long
 * as both registries list the same keys; a mismatch rebuilds the other side from the registry
 * alone. The registry adapters run these conversions on every buildView.
 */
package com.squareup.workflow.pos

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.squareup.workflow.ui.ContainerHintKey
import com.squareup.workflow.ui.ContainerHints
import com.squareup.workflow.ui.Named
import com.squareup.workflow.ui.ViewBinding
import com.squareup.workflow.ui.bindShowRendering
import com.squareup.workflow.ui.plus
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewEnvironmentKey
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.buildView
import com.squareup.workflow1.ui.plus
import com.squareup.workflow1.ui.showRendering
import kotlin.reflect.KClass

/**
 * Fetched reflectively from the singleton's INSTANCE field on first use. It is added to any older
 * registry that lacks it.
 */
@Suppress("UNCHECKED_CAST")
private val NAMED_BINDING_0: ViewBinding<Named<*>> by lazy(LazyThreadSafetyMode.NONE) {
  Class.forName("com.squareup.workflow.ui.NamedBinding").getDeclaredField("INSTANCE")
      .get(null) as ViewBinding<Named<*>>
}

@Suppress("UNCHECKED_CAST")
fun ContainerHints.toViewEnvironment(): ViewEnvironment {
  var hints = this

  var viewEnv = get(ViewEnvironmentHolder).environment
  // The held environment is reused only when its registry has the same keys as these hints'
  // registry. A rebuilt environment holds just the registry, so any other held entries are
  // dropped.
  if (viewEnv == null || viewEnv[com.squareup.workflow1.ui.ViewRegistry].keys != hints[com.squareup.workflow.ui.ViewRegistry].keys) {

    // Make sure there's a Named ViewBinding.
    var viewRegistry = hints[com.squareup.workflow.ui.ViewRegistry]
    if (!viewRegistry.keys.contains(NAMED_BINDING_0.type)) viewRegistry += NAMED_BINDING_0
    // Writing the augmented registry back keeps both key sets equal, so converting the returned
    // environment back reuses these hints.
    hints += com.squareup.workflow.ui.ViewRegistry to viewRegistry
    val newViewRegistry = viewRegistry.asViewRegistry1()
    viewEnv = ViewEnvironment(mapOf(com.squareup.workflow1.ui.ViewRegistry to newViewRegistry))
  }

  // The hints are always attached, so toContainerHints can hand them back.
  return viewEnv + (ContainerHintsHolder to ContainerHintsHolder(hints))
}

fun ViewEnvironment.toContainerHints(): ContainerHints {
  var viewEnv = this

  var hints = viewEnv[ContainerHintsHolder].hints
  // Mirrors toViewEnvironment: the held hints are reused only when both registries list the same
  // keys.
  if (hints == null || hints[com.squareup.workflow.ui.ViewRegistry].keys != viewEnv[com.squareup.workflow1.ui.ViewRegistry].keys) {

    // Make sure there's a Named0ViewFactory.
    var viewRegistry = viewEnv[com.squareup.workflow1.ui.ViewRegistry]
    if (!viewRegistry.keys.contains(Named0ViewFactory.type)) viewRegistry += Named0ViewFactory
    val newViewRegistry = viewRegistry.asViewRegistry0()

    // The returned hints hold this environment, whose registry includes Named0ViewFactory, so its
    // keys match the new hints' registry.
    viewEnv += com.squareup.workflow1.ui.ViewRegistry to viewRegistry
    hints = ContainerHints(newViewRegistry)
  }

  return hints + (ViewEnvironmentHolder to ViewEnvironmentHolder(viewEnv))
}

/**
 * Reads a workflow1 key through the held environment. It falls back to the key's default when the
 * hints carry no environment; the next operator does the reverse.
 */
operator fun <T> ContainerHints.get(viewEnvKey: ViewEnvironmentKey<T>) =
  get(ViewEnvironmentHolder).environment
      ?.get(viewEnvKey)
      ?: viewEnvKey.default

operator fun <T> ViewEnvironment.get(hintsKey: ContainerHintKey<T>) =
  get(ContainerHintsHolder).hints
      ?.get(hintsKey)
      ?: hintsKey.default

@Suppress("UNCHECKED_CAST")
fun ViewRegistry.asViewRegistry0(): com.squareup.workflow.ui.ViewRegistry {
  val viewRegistry1 = this
  return object : com.squareup.workflow.ui.ViewRegistry {
    override val keys: Set<Any> get() = viewRegistry1.keys as Set<Any>

    override fun <RenderingT : Any> buildView(
      initialRendering: RenderingT,
      initialContainerHints: ContainerHints,
      contextForNewView: Context,
      container: ViewGroup?
    ): View {
      val newEnv = initialContainerHints.toViewEnvironment()
      // showRendering is read before bindShowRendering replaces it, so the wrapper calls the
      // workflow1 function rather than itself. Each later update converts its hints afresh.
      val view = viewRegistry1.buildView(initialRendering, newEnv, contextForNewView, container)

      // Forward later renderings to the existing show function, converting the hints.
      val showRendering = view.showRendering as ((RenderingT, ViewEnvironment) -> Unit)?
      view.bindShowRendering(initialRendering, initialContainerHints) { rendering, hints ->
        showRendering?.invoke(rendering, hints.toViewEnvironment())
      }

      return view
    }
  }
}

@Suppress("UNCHECKED_CAST")
fun com.squareup.workflow.ui.ViewRegistry.asViewRegistry1(): ViewRegistry {
  val viewRegistry0 = this
  return object : ViewRegistry {
    /**
     * Unlike asViewRegistry0, the keys are copied once, when the adapter is created.
     */
    override val keys: Set<KClass<*>> = viewRegistry0.keys.map { it as KClass<*> }.toSet()

    override fun <RenderingT : Any> getFactoryFor(
      renderingType: KClass<out RenderingT>
    ): ViewFactory<RenderingT> = object : ViewFactory<RenderingT> {
      // A factory is produced for whatever type is requested, without checking keys. Its buildView
      // converts the environment to hints and delegates to the older registry.
      override val type: KClass<in RenderingT> = renderingType as KClass<in RenderingT>

      override fun buildView(
        initialRendering: RenderingT,
        initialViewEnvironment: ViewEnvironment,
        contextForNewView: Context,
        container: ViewGroup?
      ): View = viewRegistry0.buildView(
          initialRendering, initialViewEnvironment.toContainerHints(), contextForNewView, container
      )
    }
  }
}
