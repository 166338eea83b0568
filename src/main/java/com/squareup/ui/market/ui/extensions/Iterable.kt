package com.squareup.ui.market.ui.extensions

/** Perform the [action] code for every element in this [Iterable] and invoke [separator] in between each element. */
internal fun <T> Iterable<T>.forEachWithSeparator(separator: () -> Unit, action: (T) -> Unit) {
  // Becomes true after the first element, so separator runs only between elements.
  var first = false
  for (t in this) {
    if (first) separator()
    action.invoke(t)
    first = true
  }
}
