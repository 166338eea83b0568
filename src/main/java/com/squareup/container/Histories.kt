/*
 * Rewrites flow History stacks of screen keys: it trims frames that aren't persistent, pops by
 * scope or annotation, inserts or removes keys next to given types, and merges a list of new keys
 * onto the stack either flat or layer by layer. Most functions copy the history with buildUpon or
 * an empty builder. They then walk frames from the bottom or pop from the top, and return a new
 * History, a Builder, or a Command carrying a Direction. The layered merge relies on toLayers,
 * which places each key in a layer from 0 to TOP_LAYER by the first layer annotation it matches.
 */
package com.squareup.container

import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.container.layer.CardScreen
import com.squareup.container.layer.DialogCardScreen
import com.squareup.container.layer.DialogScreen
import com.squareup.container.layer.FullSheet
import com.squareup.container.layer.WorkflowDialogScreen
import com.squareup.util.Objects
import java.util.ArrayDeque
import shadow.flow.Direction
import shadow.flow.History
import shadow.flow.path.Path
import shadow.timber.log.Timber

/**
 * Keeps the unbroken run of persistent frames counted from the bottom. The first frame that isn't
 * persistent ends the copy, so frames above it are dropped even if they are persistent. Example:
 * bottom-to-top [A persistent, B not, C persistent] gives [A]. A ContainerTreeKey counts as
 * persistent only if none of its elements is non-persistent, and keys that aren't MaybePersistent
 * always count. Returns null instead of an empty History.
 */
fun History.scrubbed(): History? {
  // Clearing the copy lets frames be pushed back from the bottom, so their order is kept.
  val builder = buildUpon().clear()
  for (key in framesFromBottom<Any>()
      .takeWhile { key ->
        when (key) {
          is ContainerTreeKey -> key.anyElementsNotPersistent().not()
          is MaybePersistent -> key.isPersistent()
          else -> true
        }
      }
  ) {
    builder.push(key)
  }
  Timber.tag("Histories").d("Scrubbed $this to $builder")
  return if (builder.isEmpty) null else builder.build()
}

/**
 * peek counts from the top, so index size() - 1 is the bottom frame; the cast to T is unchecked.
 */
@Suppress("UNCHECKED_CAST")
fun <T> History.bottom(): T {
  return peek<Any?>(size() - 1) as T
}

/**
 * Pops the top key of a copy and asserts that it is in scope of expectedFlowScreen; the returned
 * Builder no longer holds that key.
 */
fun <T : ContainerTreeKey> History.popLastScreen(expectedFlowScreen: Class<T>): History.Builder {
  val builder = buildUpon()
  return builder.popLastScreen(expectedFlowScreen)
}

/**
 * Mutates this builder, and the scope check runs on the key after it has been popped.
 */
fun <T : ContainerTreeKey> History.Builder.popLastScreen(expectedFlowScreen: Class<T>): History.Builder = apply {
  pop<ContainerTreeKey>().assertInScopeOf(expectedFlowScreen)
}

/**
 * Rebuilds from the bottom and pushes toInsert right after each insertAfter instance. A frame that
 * is an instance of toInsert's class is skipped when the builder's top has exactly that class, so
 * an old copy right after the insertion point is replaced, not duplicated. Example: [A, X1, B]
 * with insertAfter A and toInsert X2 gives [A, X2, B].
 */
fun History.insertAfter(
  toInsert: ContainerTreeKey,
  insertAfter: Class<out ContainerTreeKey>
): History {
  val builder = buildUpon()
  builder.clear()
  val c = toInsert::class.java
  var last_c: Class<out ContainerTreeKey>? = null
  for (key in framesFromBottom<ContainerTreeKey>()) {
    if (!c.isInstance(key) || last_c != c) {
      builder.push(key)
      if (insertAfter.isInstance(key)) {
        builder.push(toInsert)
      }
      // Read from the builder, so after an insertion this is toInsert's class, not the original
      // key's class.
      last_c = builder.peek<ContainerTreeKey>()::class.java
    }
  }
  return builder.build()
}

/**
 * Drops each toRemove key whose predecessor in the original history is a removeAfter key.
 */
fun History.removeAfter(toRemove: Class<out ContainerTreeKey>, removeAfter: Class<out ContainerTreeKey>): History {
  val builder = buildUpon()
  builder.clear()
  var last_c: ContainerTreeKey? = null
  for (key in framesFromBottom<ContainerTreeKey>()) {
    if (!removeAfter.isInstance(last_c) || !toRemove.isInstance(key)) {
      builder.push(key)
    }
    // last_c follows the original frames, dropped ones included, so [A, R, R] with removeAfter A
    // loses only the first R. The bottom frame always stays, because last_c is null at that point.
    last_c = key as ContainerTreeKey
  }
  return builder.build()
}

/**
 * Pops until a key in scope of any screenTypes is on top; if there is none, the builder ends
 * empty. Every frame is read as a ContainerTreeKey.
 */
fun History.Builder.popUntil(vararg screenTypes: Class<out Any?>) = apply {
  while (!isEmpty) {
    val cur = peek<ContainerTreeKey>()
    if (cur.isInScopeOf(*screenTypes)) {
      break
    }
    pop<Any?>()
  }
}

/**
 * Lifts off the frames above the first frame equal to key, lets block edit what lies below (with
 * key on top), then pushes the lifted frames back in their original order. If no frame equals key,
 * block runs on an empty builder and the whole history is restored on top of whatever block
 * pushed.
 */
fun History.withPoppedUntil(key: Any, block: History.Builder.() -> Unit): History {
  val builder = buildUpon()
  // ArrayDeque.push adds at the front, so later pops return the frames lowest-first and restore
  // their order.
  val popped = ArrayDeque<Any>(1)
  while (!builder.isEmpty) {
    val currentKey = builder.peek<Any?>()
    if (currentKey == key) {
      break
    }
    popped.push(builder.pop<Any>())
  }
  builder.block()
  while (!popped.isEmpty()) {
    builder.push(popped.pop())
  }
  return builder.build()
}

/**
 * Same as the History form, but edits this builder in place.
 */
fun History.Builder.withPoppedUntil(
  key: Any,
  block: History.Builder.() -> Unit
): History.Builder = apply {
  val popped = ArrayDeque<Any>(1)
  while (!isEmpty) {
    val currentKey = peek<Any>()
    if (currentKey == key) {
      break
    }
    popped.push(pop<Any>())
  }
  block()
  while (!popped.isEmpty()) {
    push(popped.pop())
  }
}

/**
 * Like the key form, but stops at the first frame from the top that matches predicate.
 */
fun History.Builder.withPoppedUntil(
  predicate: (Any) -> Boolean,
  block: History.Builder.() -> Unit
): History.Builder = apply {
  val popped = ArrayDeque<Any>(1)
  while (!isEmpty) {
    val currentKey = peek<Any>()
    if (predicate(currentKey)) {
      break
    }
    popped.push(pop<Any>())
  }
  block()
  while (!popped.isEmpty()) {
    push(popped.pop())
  }
}

/**
 * Pops while the top is in scope of any screenTypes and stops at the first key that isn't.
 */
fun History.Builder.popWhile(vararg screenTypes: Class<out Any?>) = apply {
  while (!isEmpty) {
    val cur = peek<ContainerTreeKey>()
    if (!cur.isInScopeOf(*screenTypes)) {
      break
    }
    pop<Any?>()
  }
}

/**
 * Asserts the top is in scope of screenType, then pops every top frame whose path has a CardScreen
 * element, and moves BACKWARD to what remains.
 */
fun History.closeCard(screenType: Class<out ContainerTreeKey>): Command {
  top<ContainerTreeKey>().assertInScopeOf(screenType)
  val builder = buildUpon()
  while (builder.peek<ContainerTreeKey>().elements.any {
      Objects.isAnnotated(
        it,
        CardScreen::class.java
      )
    }) {
    builder.pop<Any?>()
  }
  return Command.setHistory(builder.build(), Direction.BACKWARD)
}

/**
 * Same as closeCard, but it pops frames whose path has a CardScreen, DialogScreen or
 * DialogCardScreen element.
 */
fun History.closeCardAndDialog(screenType: Class<out ContainerTreeKey>): Command {
  top<ContainerTreeKey>().assertInScopeOf(screenType)
  val builder = buildUpon()
  while (builder.peek<ContainerTreeKey>().pathIncludesAnyAnnotationOf(
      CardScreen::class.java,
      DialogScreen::class.java,
      DialogCardScreen::class.java
    )
  ) {
    builder.pop<Any?>()
  }
  return Command.setHistory(builder.build(), Direction.BACKWARD)
}

/**
 * Keeps the frames of this history below the first one that is also in [newTop], then pushes
 * [newTop] from last to first, reusing the matching keys already in the history.
 *
 * @param newTop keys to place on top of the new History; must not contain duplicates
 * @return the new [History] and the [Direction] to move to it.
 */
fun History.pushStack(newTop: List<ContainerTreeKey>): Pair<History, Direction> {
  // A set smaller than the list means that some equal key appears twice.
  val newKeys = newTop.toSet()
  if (newKeys.size != newTop.size) {
    error("newTop must not contain duplicate keys: $newTop")
  }
  // Keys of newTop that are already in the history are reused instead of rejected.
  val previousStack = framesFromBottom<ContainerTreeKey>().filter { key -> newTop.contains(key) }
  // Copies bottom frames up to, but not including, the lowest one also in newTop; if there is
  // none, the whole history is kept.
  val builder = History.emptyBuilder()
  for (key in framesFromBottom<ContainerTreeKey>()) {
    if (previousStack.contains(key)) {
      break
    }
    builder.push(key)
  }
  for (i in newTop.indices.reversed()) {
    val key = newTop[i]
    // indexOf matches by equals, so the history's own equal instance is pushed. Example: [A, B, C]
    // with newTop [B, D] keeps A, then pushes D and B, giving [A, D, B].
    val x = previousStack.indexOf(key)
    builder.push(if (x > -1) previousStack[x] else key)
  }
  val newHistory = builder.build()
  // REPLACE if the top is unchanged, BACKWARD if the new top was already in the history (B above),
  // FORWARD otherwise.
  val direction = when {
    top<ContainerTreeKey>() == newHistory.top<ContainerTreeKey>() -> Direction.REPLACE
    previousStack.contains(newHistory.top<ContainerTreeKey>()) -> Direction.BACKWARD
    else -> Direction.FORWARD
  }
  return Pair(newHistory, direction)
}

/**
 * Like [pushStack], but works layer by layer: layers below the lowest layer of [newStack] are
 * kept from this history, and the keys of [newStack] are added to their own layers, reusing
 * the matching keys already in the history.
 *
 * @param newStack stack that should be represented in the new History; must not contain duplicates
 * @return the new [History] and the [Direction] to move to it.
 */
fun History.pushLayeredStack(newStack: List<ContainerTreeKey>): Pair<History, Direction> {
  val newKeys = newStack.toSet()
  if (newKeys.size != newStack.size) {
    error("newStack must not contain duplicate keys: $newStack")
  }
  // Keys of newStack that are already in the history are reused instead of rejected.
  val previousStack = framesFromBottom<ContainerTreeKey>().filter { key -> newStack.contains(key) }
  val previousStackMap = previousStack.toLayers()
  val historyMap = framesFromBottom<ContainerTreeKey>().toLayers()
  // Reversing puts newStack's first key last in its layer's list, so it ends on top of that layer.
  val newStackMap = newStack.asReversed().toLayers()
  // The lowest layer newStack touches. For an empty newStack the fold yields TOP_LAYER, so layers
  // 0 to 4 are kept and the dialog layer is cleared.
  val minLayer = newStackMap.keys.fold(TOP_LAYER) { min, it -> minOf(min, it) }
  // getValue returns a fresh empty list for a layer that hasn't been stored yet.
  val layerKeys = mutableMapOf<Int, MutableList<ContainerTreeKey>>().withDefault { mutableListOf() }
  (0..TOP_LAYER).forEach { layer ->
    when {
      // Layers below minLayer are copied whole. Layers at or above it with no new keys are left
      // out, so a card under a new base key is dropped.
      layer < minLayer -> layerKeys[layer] = historyMap[layer]?.toMutableList() ?: mutableListOf()
      newStackMap[layer].isNullOrEmpty() -> Unit // history keys of this layer are dropped
      else -> {
        val historyLayerKeys = historyMap[layer] ?: emptyList()
        val layerList = layerKeys.getValue(layer)
        for (key in historyLayerKeys) {
          // stop at the first key that is reused from the new stack
          if (previousStackMap[layer]?.contains(key) == true) break
          layerList.add(key)
        }
        layerKeys[layer] = layerList
      }
    }
  }
  (0..TOP_LAYER).forEach { layer ->
    val newLayerKeys = newStackMap[layer] ?: emptyList()
    // Every layer is stored again here, so layers left out above end up as empty lists and add
    // nothing to the builder.
    val layerList = layerKeys.getValue(layer)
    newLayerKeys.forEach { key ->
      val x = previousStackMap[layer]?.indexOf(key) ?: -1
      // Reuses the history's equal instance from the same layer, as pushStack does.
      layerList.add(if (x > -1) previousStackMap[layer]!![x] else key)
    }
    layerKeys[layer] = layerList
  }
  // Layers are added from 0 upward. Example: [Base, Card] with newStack [Dialog] gives [Base,
  // Card, Dialog] and FORWARD. With newStack [Base2], a layer-0 key, the card is dropped, giving
  // [Base, Base2].
  val builder = History.emptyBuilder()
  (0..TOP_LAYER).forEach { layer ->
    layerKeys[layer]?.takeIf { it.isNotEmpty() }?.let { builder.addAll(it) }
  }
  val newHistory = builder.build()
  val direction = when {
    top<ContainerTreeKey>() == newHistory.top<ContainerTreeKey>() -> Direction.REPLACE
    previousStack.contains(newHistory.top<ContainerTreeKey>()) -> Direction.BACKWARD
    else -> Direction.FORWARD
  }
  return Pair(newHistory, direction)
}

/**
 * Highest layer index, used by dialog keys.
 */
private const val TOP_LAYER = 5

/**
 * Groups keys by layer and keeps their order within each layer. The checks run in order, so a key
 * annotated with both CardScreen and DialogScreen goes to layer 1, and unannotated keys go to 0.
 * Only layers that received a key appear in the map.
 */
private fun Iterable<ContainerTreeKey>.toLayers(): Map<Int, MutableList<ContainerTreeKey>> {
  val floorMap = LinkedHashMap<Int, MutableList<ContainerTreeKey>>()
  forEach { key ->
    val layer: Int = when {
      Objects.isAnnotated(key, CardScreen::class.java) -> 1
      Objects.isAnnotated(key, FullSheet::class.java) -> 2
      Objects.isAnnotated(key, CardOverSheetScreen::class.java) -> 3
      Objects.isAnnotated(key, DialogCardScreen::class.java) -> 4
      Objects.isAnnotated(key, DialogScreen::class.java) ||
        Objects.isAnnotated(key, WorkflowDialogScreen::class.java) -> TOP_LAYER
      else -> 0
    }
    val list = floorMap.getOrPut(layer) { mutableListOf() }
    list.add(key)
  }
  return floorMap
}

/**
 * Frames in bottom-to-top order.
 */
fun History.toList(): List<ContainerTreeKey> = framesFromBottom<ContainerTreeKey>().toList()

/**
 * Builds a History from the builder's current frames and lists them bottom to top.
 */
fun History.Builder.toList(): List<ContainerTreeKey> = build().toList()

private inline fun <reified T : Annotation> ContainerTreeKey.pathIncludesAnnotation(): Boolean =
  elements.any { Objects.isAnnotated(it, T::class.java) }

/**
 * True if any element of the key's path carries any of the given annotations.
 */
private fun ContainerTreeKey.pathIncludesAnyAnnotationOf(vararg annotationClasses: Class<out Annotation>): Boolean =
  elements.any { Objects.isAnnotatedWithAny(it, *annotationClasses) }

/** The functions above as static calls, the form Java callers (and Kotlin ones written alike) use. */
object Histories {
  @JvmStatic fun toList(history: History): List<ContainerTreeKey> = history.toList()

  @JvmStatic fun popWhile(builder: History.Builder, vararg screenTypes: Class<out Any?>) =
    builder.popWhile(*screenTypes)

  @JvmStatic fun <T : ContainerTreeKey> popLastScreen(
    history: History,
    expectedFlowScreen: Class<T>
  ): History.Builder = history.popLastScreen(expectedFlowScreen)

  /**
   * Unlike the History overload, this one pops from the builder that is passed in.
   */
  @JvmStatic fun <T : ContainerTreeKey> popLastScreen(
    builder: History.Builder,
    expectedFlowScreen: Class<T>
  ): History.Builder = builder.popLastScreen(expectedFlowScreen)
}
