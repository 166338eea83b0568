/*
 * Registers Recycler row specs whose views are Noho widgets, through extension functions on
 * Recycler.Config. Each overload picks its items with the reified check `it is S` and builds its
 * view from `creatorContext.context`. Most overloads wrap this in a BinderRowSpec and hand it to
 * `row`. The caller supplies either a block that configures the spec or a bind lambda. Bind
 * lambdas come with or without the position, and the positionless ones forward to the positional
 * ones. Typed variants apply their check, button or label type to each newly created view.
 */
package com.squareup.noho.dsl

import com.squareup.noho.CheckType
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import shadow.com.squareup.cycler.BinderRowSpec
import shadow.com.squareup.cycler.Recycler
import shadow.com.squareup.cycler.RecyclerApiMarker
import shadow.com.squareup.cycler.StandardRowSpec

/**
 * Noho-specific additions to [Recycler]'s DSL.
 */

/**
 * Registers a [NohoRow] spec.
 *
 * @param specBlock Configures the [BinderRowSpec] of the NohoRow.
 */

@RecyclerApiMarker
public inline fun <I : Any, reified S : I> Recycler.Config<I>.nohoRow(
  noinline specBlock: BinderRowSpec<I, S, NohoRow>.() -> Unit
) {
  // The spec block runs on the spec before `row` registers it, so bindings it adds are in place at
  // registration.
  row(
      BinderRowSpec<I, S, NohoRow>({ it is S }, { creatorContext -> NohoRow(creatorContext.context) })
          .apply(specBlock)
  )
}

@RecyclerApiMarker
public inline fun <I : Any, reified S : I> Recycler.Config<I>.nohoRow(
  noinline bindBlock: (item: S, noho: NohoRow) -> Unit
) {
  // The index is dropped. The explicit three-parameter lambda selects the positional overload
  // rather than the spec-block one.
  nohoRow<I, S> { _: Int, item: S, row: NohoRow -> bindBlock(item, row) }
}

@RecyclerApiMarker
public inline fun <I : Any, reified S : I> Recycler.Config<I>.nohoRow(
  noinline bindBlock: (position: Int, item: S, noho: NohoRow) -> Unit
) {
  row(
      BinderRowSpec<I, S, NohoRow>({ it is S }, { creatorContext -> NohoRow(creatorContext.context) })
          .apply { bind(bindBlock) }
  )
}

/**
 * Registers an [NohoCheckableRow] spec.
 *
 * @param type Which type of check row should be created.
 * @param specBlock Configures the [BinderRowSpec] of the NohoCheckableRow.
 */
@RecyclerApiMarker
public inline fun <I : Any, reified S : I> Recycler.Config<I>.nohoRow(
  type: CheckType,
  noinline specBlock: BinderRowSpec<I, S, NohoCheckableRow>.() -> Unit
) {
  // `type` is captured by the creator lambda and set on every view it builds, so all rows from
  // this spec share one check type.
  row(
      BinderRowSpec<I, S, NohoCheckableRow>(
          { it is S },
          { creatorContext -> NohoCheckableRow(creatorContext.context).apply { this.type = type } }
      ).apply(specBlock)
  )
}

@RecyclerApiMarker
public inline fun <I : Any, reified S : I> Recycler.Config<I>.nohoRow(
  type: CheckType,
  noinline bindBlock: (item: S, view: NohoCheckableRow) -> Unit
) {
  // The index is dropped. The explicit parameter types send this to the positional checkable
  // overload.
  nohoRow<I, S>(type) { _: Int, item: S, row: NohoCheckableRow -> bindBlock(item, row) }
}

@RecyclerApiMarker
public inline fun <I : Any, reified S : I> Recycler.Config<I>.nohoRow(
  type: CheckType,
  noinline bindBlock: (position: Int, item: S, noho: NohoCheckableRow) -> Unit
) {
  row(
      BinderRowSpec<I, S, NohoCheckableRow>(
          { it is S },
          { creatorContext -> NohoCheckableRow(creatorContext.context).apply { this.type = type } }
      ).apply { bind(bindBlock) }
  )
}

@RecyclerApiMarker
public inline fun <I : Any, reified S : I> Recycler.Config<I>.nohoButton(
  type: NohoButtonType,
  crossinline bindBlock: (item: S, view: NohoButton) -> Unit
) {
  // `bindBlock` is crossinline because it is called inside the lambda passed on to the positional
  // overload, whose parameter is noinline.
  nohoButton<I, S>(type) { _: Int, item: S, row: NohoButton -> bindBlock(item, row) }
}

@RecyclerApiMarker
public inline fun <I : Any, reified S : I> Recycler.Config<I>.nohoButton(
  type: NohoButtonType,
  noinline bindBlock: (position: Int, item: S, noho: NohoButton) -> Unit
) {
  // The inner `apply(type)` takes the button type rather than a block, so it is a call on the new
  // button with that type.
  row(
      BinderRowSpec<I, S, NohoButton>(
          { it is S },
          { creatorContext -> NohoButton(creatorContext.context, null).apply { apply(type) } }
      ).apply { bind(bindBlock) }
  )
}

@RecyclerApiMarker
public inline fun <I : Any, reified S : I> Recycler.Config<I>.nohoButton(
  type: NohoButtonType,
  noinline specBlock: BinderRowSpec<I, S, NohoButton>.() -> Unit
) {
  row(
      BinderRowSpec<I, S, NohoButton>(
          { it is S },
          { creatorContext -> NohoButton(creatorContext.context, null).apply { apply(type) } }
      ).apply(specBlock)
  )
}

@RecyclerApiMarker
public inline fun <I : Any, reified S : I> Recycler.Config<I>.nohoLabel(
  type: NohoLabel.Type,
  noinline bindBlock: (position: Int, item: S, noho: NohoLabel) -> Unit
) {
  row(
      BinderRowSpec<I, S, NohoLabel>(
          { it is S },
          { creatorContext -> NohoLabel(creatorContext.context).apply { apply(type) } }
      ).apply { bind(bindBlock) }
  )
}

@RecyclerApiMarker
public inline fun <I : Any, reified S : I> Recycler.Config<I>.nohoSectionHeader(
  noinline bindBlock: (position: Int, item: S, noho: NohoLabel) -> Unit
) {
  // Unlike the other helpers, this one uses StandardRowSpec, where the view is assigned inside
  // `create` and the binding is registered for each created view.
  row(
      StandardRowSpec<I, S, NohoLabel>({ it is S }).apply {
        edges = 0
        create {
          // The label type is always LABEL here; the caller has no parameter to choose it.
          view = NohoLabel(creatorContext.context).apply { apply(NohoLabel.Type.LABEL) }
          // The bind closure reads this creator's own `view`, so each recycled label is updated
          // through its own instance.
          bind { position, item -> bindBlock(position, item, view) }
        }
      }
  )
}

@RecyclerApiMarker
public inline fun <I : Any, reified S : I> Recycler.Config<I>.nohoLabel(
  type: NohoLabel.Type,
  noinline specBlock: BinderRowSpec<I, S, NohoLabel>.() -> Unit
) {
  row(
      BinderRowSpec<I, S, NohoLabel>(
          { it is S },
          { creatorContext -> NohoLabel(creatorContext.context).apply { apply(type) } }
      ).apply(specBlock)
  )
}
