/*
 * Renders a ResponsiveModel in a FrameLayout and rebuilds its child once the frame's size is
 * known. Each layout change posts maybeUpdateContent. That call builds and measures the models
 * from the measure blocks, hands their sizes to the Measured handles, then runs the content block
 * and binds or replaces the child. doBind clears the cached state and requests layout, which
 * starts the cycle again.
 */
package com.squareup.ui.mosaic.basic

import android.content.Context
import android.view.View.MeasureSpec.UNSPECIFIED
import android.widget.FrameLayout
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.castAndBind
import com.squareup.ui.mosaic.core.toView

internal class ResponsiveViewRef(context: Context) :
  StandardViewRef<ResponsiveModel<*>, FrameLayout>(context) {
  private var generatedForState: ResponsiveState? = null
  private var subView: ViewRef<*, *>? = null
  private var measuredModels: List<UiModel<Unit>>? = null
  private var measuredStates: List<ResponsiveState>? = null
  private var updatingContent = false

  override fun createView(context: Context, model: ResponsiveModel<*>) = FrameLayout(context).apply {
    val postToUiService = postToUiService
    // Content is regenerated after the layout pass, once the size of the frame is known.
    addOnLayoutChangeListener { v, left, top, right, bottom, _, _, _, _ ->
      if (!updatingContent) {
        // This runs after the layout pass. The model is read only when the post runs, so the
        // latest bound model is used.
        postToUiService.post {
          maybeUpdateContent(
            model = this@ResponsiveViewRef.model!!,
            newState = ResponsiveState(v.context, right - left, bottom - top),
          )
        }
      }
    }
  }

  override val children get() = subView?.let { sequenceOf(it) } ?: emptySequence()

  fun maybeUpdateContent(
    model: ResponsiveModel<*>,
    newState: ResponsiveState,
  ) {
    updatingContent = true
    // States that are equal (same context, width and height) skip regeneration, so a relayout at
    // unchanged bounds does nothing.
    if (generatedForState != newState) {
      generatedForState = newState
      // Measuring phase
      val newModels = model.measuredModelsProviders.map { provider ->
        with(OneUiModelContext<Unit>(model.locals) { Unit }) {
          provider.block(this)
          this.model
        }
      }
      if (newModels != measuredModels) {
        measuredStates = newModels.map(::measureModel)
      }
      // Pairs each Measured with its size by position; zip stops at the shorter of the two lists.
      model.measuredModelsProviders.asSequence().zip(measuredStates!!.asSequence()).forEach { (p, s) ->
        p.state = s
      }
      // Content providing
      val contentContext = OneUiModelContext<Unit>(model.locals) { Unit }
      model.contentProvider!!(contentContext, generatedForState!!)
      val contentModel = contentContext.model
      val oldSubView = subView
      // Rebinds the existing child in place when it accepts the new model. Otherwise the new view
      // replaces every child of the frame.
      val nextSubView = if (oldSubView != null && oldSubView.canAccept(contentModel)) {
        oldSubView.castAndBind(contentModel)
        oldSubView
      } else {
        contentModel
          .toView(context)
          .also {
            oldSubView?.androidView
            androidView.removeAllViews()
            androidView.addView(it.androidView)
          }
      }
      subView = nextSubView
    }
    updatingContent = false
  }

  private fun measureModel(model: UiModel<*>): ResponsiveState {
    with(
      model
        .toView(androidView.context)
        .androidView,
    ) {
      // UNSPECIFIED specs let each view report its natural size, free of the frame's bounds.
      measure(UNSPECIFIED, UNSPECIFIED)
      return ResponsiveState(context = androidView.context, width = measuredWidth, height = measuredHeight)
    }
  }

  override fun doBind(oldModel: ResponsiveModel<*>?, newModel: ResponsiveModel<*>) {
    super.doBind(oldModel, newModel)
    // Clearing the cached state makes the next posted update regenerate, even at the same size.
    generatedForState = null
    // Trigger the measuring and layout path to kick off.
    androidView.requestLayout()
  }
}
