package com.squareup.ui.mosaic.core

import android.content.Context
import android.os.Parcelable
import android.view.View

/**
 * A ViewRef for a CompositionUiModel. Handles all lifecycle and other-type operations
 * on the result of [generate]'s "model-of-views".
 */
abstract class CompositionViewRef<M : CompositionUiModel<*>>(
  val context: Context
) : ViewRef<M, View>() {
  /**
   * Created on the first bind. Reading androidView, children or instance state before that throws.
   */
  private lateinit var subViewRef: ViewRef<*, *>

  override val androidView: View
    get() = subViewRef.androidView

  override val children: Sequence<ViewRef<*, *>>
    get() = sequenceOf(subViewRef)

  private fun getCompositionModel(model: M): UiModel<*> {
    // Cached on the model, so canUpdateTo followed by doBind with the same model runs generate
    // only once.
    model.computed?.let { return it }
    val computed = OneUiModelContext(model.locals) { Unit }
    computed.generate(model)
    return computed.model.also { model.computed = it }
  }

  override fun canUpdateTo(
    currentModel: M,
    newModel: M
  ): Boolean {
    val compositionModel = getCompositionModel(newModel)
    return subViewRef.canAccept(compositionModel)
  }

  override fun doBind(
    oldModel: M?,
    newModel: M
  ) {
    val compositionModel = getCompositionModel(newModel)
    if (oldModel == null) {
      // Only the first bind creates the sub ref. Later binds reuse it and rely on canUpdateTo
      // having checked canAccept.
      subViewRef = compositionModel.createViewRef(context)
    }
    subViewRef.castAndBind(compositionModel)
  }

  override fun saveInstanceState() = subViewRef.saveInstanceState()

  override fun restoreInstanceState(parcelable: Parcelable) {
    subViewRef.restoreInstanceState(parcelable)
  }

  /**
   * Forces a recomputation with a new result from generate(). Call this
   * if you want to discard previous condition results.
   */
  fun refresh() {
    model?.let {
      // With the cache cleared, rebinding with the same model as old skips creation and updates
      // the sub ref in place.
      it.computed = null
      doBind(it, it)
    }
  }

  /**
   * Adds the models that make up [model] to this context.
   */
  abstract fun UiModelContext<*>.generate(model: M)
}
