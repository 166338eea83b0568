// Stand-in for the workflow library (ui): BackStackScreen with toBackStackScreen and toBackStackScreenOrNull.
package com.squareup.workflow1.ui.backstack

/** A stack of renderings, [top] shown and the ones under it kept for going back. */
class BackStackScreen<out StackedT>(
  bottom: StackedT,
  rest: List<StackedT> = emptyList()
) {
  val frames: List<StackedT> = listOf(bottom) + rest

  val top: StackedT get() = frames.last()

  /** The frames under [top]. */
  val backStack: List<StackedT> get() = frames.subList(0, frames.size - 1)

  /** This stack with each frame changed by [transform]. */
  fun <R> map(transform: (StackedT) -> R): BackStackScreen<R> = frames.map(transform).toBackStackScreen()

  override fun equals(other: Any?): Boolean = other is BackStackScreen<*> && frames == other.frames

  override fun hashCode(): Int = frames.hashCode()

  override fun toString(): String = "BackStackScreen($frames)"
}

/** A stack of these renderings, the last on top; the list must not be empty. */
fun <T> List<T>.toBackStackScreen(): BackStackScreen<T> {
  require(isNotEmpty()) { "A BackStackScreen needs at least one frame." }
  return BackStackScreen(first(), drop(1))
}

fun <T> List<T>.toBackStackScreenOrNull(): BackStackScreen<T>? = if (isEmpty()) null else toBackStackScreen()
