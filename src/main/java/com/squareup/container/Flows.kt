package com.squareup.container

import shadow.flow.Direction
import shadow.flow.Flow
import shadow.flow.History
import shadow.flow.path.Path

public fun ContainerTreeKey.isBootstrapKey(): Boolean =
  this is BackStackedBootstrapTreeKey || this is BootstrapTreeKey || this is WaitForBootstrap

/**
 * Goes to [screen], asserting that the current screen isn't in the scope of [screen]'s class.
 */
public fun Flow.assertNotAndGoTo(screen: ContainerTreeKey) {
  set(CalculatedKey { history ->
    (history.top<ContainerTreeKey>()).assertNotInScopeOf(screen.javaClass)
    // The scope check runs when the flow calculates this key, against the history at that moment
    // rather than at call time, and a failed check throws before any command is produced.
    Command.set(history, screen)
  })
}

/**
 * Goes to [screen], asserting that the current screen is in the scope of [T].
 */
public inline fun <reified T : ContainerTreeKey> Flow.goFromTo(
  screen: ContainerTreeKey
) = goFromTo(T::class.java, screen)

/**
 * Goes to [screen], asserting that the current screen is in the scope of [expectedScreen].
 */
public fun Flow.goFromTo(
  expectedScreen: Class<out ContainerTreeKey>,
  screen: ContainerTreeKey
) {
  set(CalculatedKey("goFromTo[$expectedScreen, $screen]") { history ->
    history.top<ContainerTreeKey>().assertInScopeOf(expectedScreen)
    // The scope check runs against the top of the history the flow passes in when it calculates
    // this key, so a failure throws instead of navigating.
    Command.set(history, screen)
  })
}

public fun Flow.goToFromOneOf(
  screen: ContainerTreeKey,
  vararg expectedScreens: Class<out ContainerTreeKey>
) {
  set(CalculatedKey("goFromTo[$screen, ${expectedScreens}]") { history ->
    history.top<ContainerTreeKey>().assertInScopeOf(*expectedScreens)
    // Passes when the top is in the scope of any one of the expected classes.
    Command.set(history, screen)
  })
}

/**
 * Goes back, asserting that the current screen is in the scope of [T].
 */
public inline fun <reified T : ContainerTreeKey> Flow.goBackFrom() =
  goBackFrom(T::class.java)

/**
 * Goes back, asserting that the current screen is in the scope of [expectedScreen].
 */
public fun Flow.goBackFrom(expectedScreen: Class<out ContainerTreeKey>) {
  set(CalculatedKey("goBackFrom[$expectedScreen]") { history ->
    history.top<ContainerTreeKey>().assertInScopeOf(expectedScreen)
    Command.goBack(history)
  })
}

/**
 * Pops the history with [Histories.popWhile] for [T] and sets the result going backward.
 */
@Suppress("NOTHING_TO_INLINE")
public inline fun <reified T : Any> Flow.goBackPast() {
  goBackPast(T::class.java)
}

/**
 * Pops the history with [Histories.popWhile] for [screenTypes] and sets the result going backward.
 */
public fun Flow.goBackPast(
  vararg screenTypes: Class<*>
) {
  val key = "goBackPast${screenTypes.map<Class<*>, String> { it.simpleName }}"
  set(CalculatedKey(key) { history ->
    val historyBuilder = history.buildUpon()
    // Frames are popped from the top while they match one of the given types; the rest of the
    // stack is kept.
    historyBuilder.popWhile(*screenTypes)
    Command.setHistory(historyBuilder.build(), Direction.BACKWARD)
  })
}

/**
 * Pops the history while [predicate] holds for its top, then sets the result going backward.
 */
public fun Flow.goBackWhile(predicate: (Any) -> Boolean) {
  set(CalculatedKey("goBackWhile") { history ->
    val historyBuilder = history.buildUpon()
    // The predicate is checked again on each new top after every pop.
    while (predicate(historyBuilder.peek())) historyBuilder.pop<Any?>()
    Command.setHistory(historyBuilder.build(), Direction.BACKWARD)
  })
}

/**
 * Pops the history with [Histories.popWhile] for [screenTypes], then pushes [screen] and sets
 * the result in [direction].
 */
public fun Flow.goBackPastAndAdd(
  direction: Direction = Direction.FORWARD,
  screen: ContainerTreeKey,
  vararg screenTypes: Class<*>
) {
  set(CalculatedKey("goBackPastAndAdd[$direction, $screen, $screenTypes]") { history ->
    val historyBuilder = history.buildUpon()
    historyBuilder.popWhile(*screenTypes)
    // The push comes after the pops, so the screen ends on top even if it matches one of the
    // popped types.
    historyBuilder.push(screen)
    Command.setHistory(historyBuilder.build(), direction)
  })
}

/**
 * Pop the current top of the stack.
 *
 * If the new top is already the desired screen, leave the stack as-is, otherwise
 * add the desired screen.
 *
 * The overload without a direction uses [Direction.REPLACE].
 */
public fun Flow.replaceTop(screen: ContainerTreeKey, direction: Direction) {
  set(CalculatedKey("replaceTop[$screen, $direction]") { history ->
    val historyBuilder = history.buildUpon()
    historyBuilder.pop<Any?>()
    // Comparison is by equality, so if the frame under the old top already equals the screen, it
    // is not pushed a second time.
    if (historyBuilder.peek<Any?>() != screen) {
      historyBuilder.push(screen)
    }
    Command.setHistory(historyBuilder.build(), direction)
  })
}

public fun Flow.replaceTop(screen: ContainerTreeKey) {
  // REPLACE is the default direction for this overload.
  replaceTop(screen, Direction.REPLACE)
}

/**
 * Pushes [screen], which must be a dialog screen. If a dialog screen is already on the top of
 * the stack, it is replaced.
 */
public fun Flow.goToDialogScreen(
  screen: ContainerTreeKey,
  direction: Direction
) {
  // Checked when called, before the key is set, so a non-dialog screen throws
  // IllegalArgumentException immediately.
  require(ContainerTreeKey.isDialogScreen(screen)) { "screen is not a @DialogScreen" }
  set(CalculatedKey("goToDialogScreen[$screen, $direction]") { history ->
    val historyBuilder = history.buildUpon()
    val top: Any? = historyBuilder.peek()
    // Only a dialog top is dropped, so stacked dialogs never build up; any other top stays under
    // the new screen.
    if (top is Path && ContainerTreeKey.isDialogScreen(top)) {
      historyBuilder.pop<Any?>()
    }
    historyBuilder.push(screen)
    Command.setHistory(historyBuilder.build(), direction)
  })
}

/**
 * Closes the card of type [T] with [Histories.closeCard].
 */
public inline fun <reified T : ContainerTreeKey> Flow.closeCard() {
  closeCard(T::class.java)
}

public fun Flow.closeCard(screenType: Class<out ContainerTreeKey>) {
  set(CalculatedKey("closeCard[$screenType]") { history ->
    history.closeCard(screenType)
  })
}

/**
 * "Make sure the current history has {this} somewhere, wherever it can go."
 *
 * If it's not there, pushes it on top. If it is there, sets the current history again
 * with [Direction.REPLACE].
 */
public fun Flow.ensure(screen: ContainerTreeKey) {
  set(CalculatedKey("ensure[$screen]") { history ->
    if (history.framesFromBottom<Any>().asSequence().any { it == screen }) {
      // The history is set again even though nothing changed, still using a REPLACE transition.
      Command.setHistory(history, Direction.REPLACE)
    } else {
      // The screen is passed to the same push used by pushStack, as a one-element list.
      Command.pushStack(history, listOf(screen))
    }
  })
}

/**
 * Pushes [newTop] onto the history with [Command.pushStack].
 */
@Deprecated(
  message = "Use pushLayeredStack",
  replaceWith = ReplaceWith("pushLayeredStack(newTop)", "com.squareup.container.pushLayeredStack")
)
public fun Flow.pushStack(newTop: List<ContainerTreeKey>) {
  // Reversed so the key's name reads like what will be left on top of the stack.
  set(CalculatedKey("pushStack[${newTop.asReversed()}]") { history ->
    Command.pushStack(history, newTop)
  })
}

/**
 * Updates the history with [newStack] via [Command.pushLayeredStack].
 */
public fun Flow.pushLayeredStack(newStack: List<ContainerTreeKey>) {
  set(CalculatedKey("pushLayeredStack[${newStack.asReversed()}]") { history ->
    Command.pushLayeredStack(history, newStack)
  })
}

/**
 * Applies each of [deltas] in turn to the history builder and sets the result in [direction].
 */
public fun Flow.editHistory(direction: Direction, vararg deltas: (History.Builder) -> History.Builder) {
  set(CalculatedKey("Flow.apply[$deltas]") { history ->
    var historyBuilder = history.buildUpon()
    // Deltas run in order, and each receives the builder returned by the one before it, so a delta
    // may return a different builder than it was given.
    deltas.forEach { historyBuilder = (it)(historyBuilder) }
    Command.setHistory(historyBuilder.build(), direction)
  })
}

/**
 * Like the overload taking a direction, with [Direction.FORWARD].
 */
public fun Flow.goBackPastAndAdd(
  screen: ContainerTreeKey,
  vararg screenTypes: Class<*>
) = goBackPastAndAdd(Direction.FORWARD, screen, *screenTypes)

/** The functions above as static calls, the form Java callers (and Kotlin ones written alike) use. */
/** [Flow.replaceTop] for the callers that name the flow first. */
@JvmName("replaceTopOf")
fun replaceTop(flow: Flow, screen: ContainerTreeKey, direction: Direction) = flow.replaceTop(screen, direction)

object Flows {
  @JvmStatic fun isBootstrapKey(key: ContainerTreeKey): Boolean = key.isBootstrapKey()

  @JvmStatic fun goFromTo(
    flow: Flow,
    expectedScreen: Class<out ContainerTreeKey>,
    screen: ContainerTreeKey
  ) = flow.goFromTo(expectedScreen, screen)

  @JvmStatic fun goBackFrom(flow: Flow, expectedScreen: Class<out ContainerTreeKey>) =
    flow.goBackFrom(expectedScreen)

  @JvmStatic fun goBackPast(flow: Flow, vararg screenTypes: Class<*>) =
    flow.goBackPast(*screenTypes)

  @JvmStatic fun replaceTop(flow: Flow, screen: ContainerTreeKey, direction: Direction) =
    flow.replaceTop(screen, direction)

  @JvmStatic fun goToDialogScreen(flow: Flow, screen: ContainerTreeKey, direction: Direction) =
    flow.goToDialogScreen(screen, direction)

  @JvmStatic fun closeCard(flow: Flow, screenType: Class<out ContainerTreeKey>) =
    flow.closeCard(screenType)

  @JvmStatic fun editHistory(
    flow: Flow,
    direction: Direction,
    vararg deltas: (History.Builder) -> History.Builder
  ) = flow.editHistory(direction, *deltas)

  @Suppress("DEPRECATION")
  @JvmStatic fun pushStack(flow: Flow, newTop: List<ContainerTreeKey>) = flow.pushStack(newTop)

  @JvmStatic fun pushLayeredStack(flow: Flow, newStack: List<ContainerTreeKey>) =
    flow.pushLayeredStack(newStack)
}
