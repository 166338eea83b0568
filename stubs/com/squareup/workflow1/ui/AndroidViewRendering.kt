// Stand-in for the workflow library (ui): AndroidViewRendering.
package com.squareup.workflow1.ui

/** A rendering that names the [ViewFactory] that shows it, so no [ViewRegistry] entry is needed. */
interface AndroidViewRendering<V : AndroidViewRendering<V>> {
  val viewFactory: ViewFactory<V>
}
