/*
 * Hosts one mosaic model as its single child view. update builds the model through a
 * OneUiModelContext and checks its tree. It then rebinds the current view ref if that ref accepts
 * the model, or otherwise swaps in a new child view. Saved state is stored under this view's id,
 * and restored state waits in pendingState until a view ref can take it.
 */
package com.squareup.ui.mosaic.core

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout

/**
 * Android view that hosts a mosaic [UiModel]. [update] takes a code block that provides one model
 * and shows it in this view.
 */
class Root @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  private val locals: Locals = Locals.EMPTY
) : FrameLayout(context, attrs) {
  var viewRef: ViewRef<*, *>? = null
  private var model: UiModel<Unit>? = null
  private var androidView: View? = null
  private var pendingState: Parcelable? = null

  fun update(locals: Locals = this.locals, block: UiModelContext<Unit>.() -> Unit) {
    val modelContext = OneUiModelContext<Unit>(locals) {}
    modelContext.block()
    // Reading the lateinit model throws when the block never called add, and that becomes this
    // error; if add ran more than once, the last model wins.
    val model = try { modelContext.model } catch (e: UninitializedPropertyAccessException) { null } ?: throw IllegalArgumentException("Expected block to provide exactly one model, but none was provided.")

    model.checkTree()

    val currentViewRef = viewRef
    if (currentViewRef != null && currentViewRef.canAccept(model)) {
      currentViewRef.castAndBind(model)
    } else {
      val newViewRef = model.toView(context)
      this.androidView?.let(this::removeView)
      this.androidView = newViewRef.androidView
      addView(this.androidView)

      newViewRef.restorePendingState()

      this.viewRef = newViewRef
    }

    this.model = model
  }

  override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
    if (id == NO_ID) throw IllegalArgumentException("Root object needs an id.")

    viewRef?.saveInstanceState()?.let { container.put(id, it) }
  }

  override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
    if (id == NO_ID) throw IllegalArgumentException("Root object needs an id.")

    // Restore can come before update creates a view ref, so the state is kept and applied to the
    // next new ref.
    pendingState = container[id]
    viewRef?.restorePendingState()
  }

  /** Applies state that was restored before this view ref existed, then forgets it. */
  private fun ViewRef<*, *>.restorePendingState() {
    pendingState?.let(this::restoreInstanceState)
    pendingState = null
  }
}
