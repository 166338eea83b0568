package com.squareup.noho.dsl

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.squareup.noho.Edges
import shadow.com.squareup.cycler.Extension
import shadow.com.squareup.cycler.ExtensionSpec
import shadow.com.squareup.cycler.RowSpec

/**
 * Draws noho edges around the rows of a recycler: [default] edges for every row, unless its row
 * spec sets its own with [edges]. The edge width, color and padding come from the style.
 */
class EdgesExtensionSpec<I : Any> : ExtensionSpec<I> {
  @Edges var default: Int = 0

  @AttrRes var defStyleAttr: Int = 0

  @StyleRes var defStyleRes: Int = 0

  override fun create(): Extension<I> = EdgesExtension(this)
}

/** The edges settings of this row spec, made on first use. */
@Suppress("UNCHECKED_CAST")
private fun <S : Any> RowSpec<*, S, *>.edgesSpec(): EdgesExtensionRowSpec<S> =
  extensions.getOrPut(EdgesExtensionRowSpec::class.java) { EdgesExtensionRowSpec<S>() }
    as EdgesExtensionRowSpec<S>

/** Configures the edges of this row, which replace the recycler's default ones. */
fun <I : Any, S : I, V : View> RowSpec<I, S, V>.edges(block: EdgesExtensionRowSpec<S>.() -> Unit) {
  edgesSpec().block()
}

/** The edges of this row, which replace the recycler's default ones. */
var <I : Any, S : I, V : View> RowSpec<I, S, V>.edges: Int
  get() = edgesSpec().edges
  set(value) {
    edgesSpec().edges = value
  }
