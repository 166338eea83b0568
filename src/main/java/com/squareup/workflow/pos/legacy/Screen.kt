package com.squareup.workflow.pos.legacy

import com.squareup.workflow.legacy.WorkflowInput
import io.reactivex.Observable
import kotlin.reflect.KClass

/**
 * A legacy screen: the [data] its view shows, under a [key] that picks the view, and the
 * [workflow] input its view sends events [E] to.
 */
class Screen<D, E>(
  @JvmField val key: Key<D, E>,
  @JvmField val data: D,
  eventHandler: WorkflowInput<E>
) {
  @JvmField val workflow: WorkflowInput<E> = eventHandler

  override fun toString(): String = "Screen(key=$key, data=$data)"

  /**
   * Names a kind of screen: [typeName] picks its view binding, [value] tells apart screens of
   * one kind that need views of their own.
   */
  data class Key<out D, out E>(
    val typeName: String,
    val value: String = ""
  ) {
    /** The key of the kind [owner] names, by its class. */
    constructor(owner: Any) : this(owner::class.java.name)

    /** How screens of this kind read in the logs: the name of their kind without its package. */
    val loggedName: String get() = typeName.substringAfterLast('.')

    /** This kind of key with another [value]. */
    fun copy(name: String): Key<D, E> = Key(typeName, name)

    /** [other] typed as this kind of key, or null when it is of another kind. */
    @Suppress("UNCHECKED_CAST")
    fun castOrNull(other: Key<*, *>): Key<D, E>? =
      if (other.typeName == typeName) other as Key<D, E> else null

    /** [other] typed as this kind of key; it must be of this kind. */
    fun cast(other: Key<*, *>): Key<D, E> =
      requireNotNull(castOrNull(other)) { "Expected $other to be of the kind of $this" }
  }
}

/** A workflow rendering that can be shown as a legacy [Screen] (see [asLegacyScreen]). */
interface LayerRendering

/** A [LayerRendering] drawn with the Market design. */
interface MarketScreen : LayerRendering

/**
 * The key of legacy screens that carry renderings of this class. Renderings with views of their
 * own ([com.squareup.workflow1.ui.AndroidViewRendering]) or dialogs of their own
 * ([com.squareup.workflow.pos.LayerDialogRendering]) get the kind name with that prefix, which
 * the view builders bind on the fly.
 */
fun <R : LayerRendering> KClass<out R>.asLegacyScreenKey(): Screen.Key<R, Nothing> {
  val prefix = when {
    com.squareup.workflow1.ui.AndroidViewRendering::class.java.isAssignableFrom(java) ->
      com.squareup.workflow1.ui.AndroidViewRendering::class.java.name + "+"
    com.squareup.workflow.pos.LayerDialogRendering::class.java.isAssignableFrom(java) ->
      com.squareup.workflow.pos.LayerDialogRendering::class.java.name + "+"
    else -> ""
  }
  return Screen.Key(prefix + java.name)
}

/** This rendering as a legacy screen, keyed by its class; its view sends no events. */
fun <R : LayerRendering> R.asLegacyScreen(): Screen<R, Nothing> =
  Screen(this::class.asLegacyScreenKey(), this, WorkflowInput.disabled())

/**
 * This rendering as a legacy screen whose key has the value [key], so that screens of one kind
 * under different keys get views of their own.
 */
fun <R : LayerRendering> R.asLegacyScreen(key: String): Screen<R, Nothing> =
  Screen(this::class.asLegacyScreenKey().copy(key), this, WorkflowInput.disabled())

/** This rendering as a legacy screen keyed by [key] and by which [instance] of it this is. */
fun <R : LayerRendering> R.asLegacyScreen(instance: String, key: String): Screen<R, Nothing> =
  asLegacyScreen("$key-$instance")

/** The rendering a screen made by [asLegacyScreen] carries. */
val Screen<out Any?, out Any?>.unwrapLayerRendering: LayerRendering
  get() = data as LayerRendering

/** The rendering a screen made by [asLegacyScreen] carries, as [T]. */
@JvmName("unwrapLayerRenderingAs")
fun <T : LayerRendering> Screen<out Any?, out Any?>.unwrapLayerRendering(): T {
  @Suppress("UNCHECKED_CAST")
  return data as T
}

/** The data of this screen, as [T]. */
fun <T> Screen<out Any?, out Any?>.unwrapAs(): T {
  @Suppress("UNCHECKED_CAST")
  return data as T
}

/** The screens of [screens] with exactly [key], typed by it. */
fun <D, E> ofKeyType(screens: Observable<out Screen<*, *>>, key: Screen.Key<D, E>): Observable<Screen<D, E>> {
  @Suppress("UNCHECKED_CAST")
  return screens.filter { it.key == key }.map { it as Screen<D, E> }
}
