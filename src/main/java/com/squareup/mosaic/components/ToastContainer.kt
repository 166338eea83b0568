/*
 * Builds a Mosaic model and view that stack an optional content child and an optional toast child
 * inside a FrameLayout filling its parent. The model's toasts and content builders each run a
 * block in a OneUiModelContext made from the model's locals, so locals must be set before either
 * is called. On every bind, Ref hands the old and new child models to updateView, which keeps,
 * rebinds, replaces or removes each child. Content is added at index 0 and toasts at index 1, so
 * the toast draws above the content.
 */
package com.squareup.mosaic.components

import android.animation.LayoutTransition
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.updateView
import kotlin.Unit
import kotlin.sequences.filterNotNull
import kotlin.sequences.sequenceOf

internal object ToastContainer {
  data class Model<P : Any>(
    override val params: P,
    @PublishedApi internal var extendToastHorizontally: Boolean = true,
    @PublishedApi internal var toasts: UiModel<Unit>? = null,
    @PublishedApi internal var content: StandardUiModel<View, Unit>? = null
  ) : StandardUiModel<FrameLayout, P>(), LateLocals {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which
     * includes the toasts and content builders below.
     */
    override lateinit var locals: Locals

    /**
     * The code block should contain one [UiModelContext.add] call of a
     * [UiModel] of [Unit].
     */
    inline fun toasts(
      extendHorizontally: Boolean = true,
      block: OneUiModelContext<@ParameterName("content") Unit>.() -> Unit
    ) {
      extendToastHorizontally = extendHorizontally
      val context = OneUiModelContext<Unit>(locals) {}
      context.block()
      val model = context.model
      // If the block did not produce a UiModel, require throws IllegalArgumentException with this
      // message and toasts keeps its previous value.
      require(model is UiModel<*>) {
        "The code block should contain a ${UiModel::class.java.canonicalName}."
      }
      toasts = model
    }

    /**
     * The code block should contain one [UiModelContext.add] call of a
     * [StandardUiModel] of [Unit].
     */
    inline fun content(
      block: OneUiModelContext<@ParameterName("content") Unit>.() -> Unit
    ) {
      val context = OneUiModelContext<Unit>(locals) {}
      context.block()
      val model = context.model
      require(model is StandardUiModel<*, *>) {
        "The code block should contain a ${StandardUiModel::class.java.canonicalName}."
      }
      // Only StandardUiModel itself is checked at runtime; its type arguments are not, so a
      // mismatch shows up only when the view is used.
      @Suppress("UNCHECKED_CAST")
      content = model as StandardUiModel<View, Unit>
    }

    override fun createViewRef(context: Context): ViewRef<*, *> = Ref(context)
  }

  class Ref(context: Context) : StandardViewRef<Model<*>, FrameLayout>(context) {
    private var contentViewRef: ViewRef<*, *>? = null
    private var toastViewRef: ViewRef<*, *>? = null
    /**
     * Each Ref gets its own ids, and they are assigned only to sub-views that updateView newly
     * creates.
     */
    private val toastViewId: Int = View.generateViewId()
    private val contentViewId: Int = View.generateViewId()
    override val children: Sequence<ViewRef<*, *>>
      get() = sequenceOf<ViewRef<*, *>?>(contentViewRef, toastViewRef).filterNotNull()

    override fun createView(
        context: Context,
        model: Model<*>
    ): FrameLayout {
      return FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Animates children being added or removed, so a toast appearing or disappearing is
        // animated instead of snapping.
        layoutTransition = LayoutTransition()
      }
    }

    override fun doBind(
      oldModel: Model<*>?,
      newModel: Model<*>
    ) {
      super.doBind(oldModel, newModel)
      contentViewRef = updateView(context, contentViewRef, oldModel?.content, newModel.content, contentViewId, 0)
      // These layout params reach only a newly created toast view, so changing
      // extendToastHorizontally while the view is rebound in place leaves its old width.
      toastViewRef = updateView(context, toastViewRef, oldModel?.toasts, newModel.toasts, toastViewId, 1,
        FrameLayout.LayoutParams(
            if (newModel.extendToastHorizontally) FrameLayout.LayoutParams.MATCH_PARENT else FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT).apply {
          leftMargin = 20.dp.toSize(context)
          rightMargin = 20.dp.toSize(context)
          bottomMargin = 20.dp.toSize(context)
          gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        })
    }
  }
}
