/*
 * Builds a Mosaic model and view reference that show one child model inside a ScrollView with
 * optional scroll bar styling. The Model collects its child through add, and Ref turns the model
 * into a ScrollView whose style is fixed at creation. On each bind, Ref applies fillViewport and
 * either rebinds the existing child view or builds a new one and swaps it into the scroll view.
 * Because style is read only at creation, a style change makes canUpdateTo refuse the update, so a
 * new Ref is made.
 */
package com.squareup.ui.market.ui.mosaic

import android.content.Context
import com.squareup.sdk.reader.api.R
import com.squareup.ui.market.ui.views.ScrollView
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.castAndBind
import com.squareup.ui.mosaic.core.toView

/**
 * [ScrollView] wrapper.
 */
object MarketVerticalScroll {

  /**
   * Style of vertical scroll.
   *
   * @property showScrollBar false hides the scroll bar. null is default and shows it
   * @property scrollBarFading whether the shown scroll bar fades.
   *                          null enables fading
   */
  data class Style(
    val showScrollBar: Boolean? = null,
    val scrollBarFading: Boolean? = null,
  )

  data class Model<P : Any>(
    override val params: P,
    val fillViewport: Boolean,
    val style: Style?,
    internal var subModel: UiModel<Unit>? = null,
  ) : StandardUiModel<ScrollView, P>(),
    UiModelContext<Unit>, LateLocals {

    override lateinit var locals: Locals

    override fun createParams() = Unit

    override fun createViewRef(context: Context): ViewRef<*, *> = Ref(context)

    /**
     * Each call replaces the stored child, so only the last model added in the builder block is
     * shown.
     */
    override fun add(model: UiModel<Unit>) {
      subModel = model
    }
  }

  internal class Ref(
    context: Context,
  ) : StandardViewRef<Model<*>, ScrollView>(context) {

    private var subView: ViewRef<*, *>? = null

    /**
     * Style is only read in createView, so equal styles are required for an in-place update; a
     * different style forces a new ScrollView.
     */
    override fun canUpdateTo(currentModel: Model<*>, newModel: Model<*>): Boolean {
      return super.canUpdateTo(currentModel, newModel) && currentModel.style == newModel.style
    }

    override fun createView(context: Context, model: Model<*>): ScrollView {
      // If showScrollBar is not specified - show by creation. null is default value
      val showScrollBar = model.style?.showScrollBar != false
      // A hidden scroll bar passes 0 as the default style attribute, so Style(showScrollBar =
      // false) gives ScrollView(context, null, 0).
      val style = if (showScrollBar) R.attr.scrollBarVertical else 0
      return ScrollView(context, null, style)
        .apply {
          if (showScrollBar) {
            // if scrollBarFading is not specified - fading is enabled by default
            isScrollbarFadingEnabled = model.style?.scrollBarFading != false
          }
        }
    }

    override fun doBind(oldModel: Model<*>?, newModel: Model<*>) {
      super.doBind(oldModel, newModel)

      androidView.isFillViewport = newModel.fillViewport

      var subView: ViewRef<*, *>? = this.subView
      val subContext = androidView.context
      // Binding needs a child to have been added in the builder block; with no subModel this line
      // throws.
      val model = newModel.subModel!!
      // The existing child view is reused when it accepts the new model; otherwise a fresh view is
      // built from the model.
      if (subView != null && subView.canAccept(model)) {
        subView.castAndBind(model)
      } else {
        val newSubView = model.toView(subContext)
        val oldSubView = subView?.androidView
        val newSubV = newSubView.androidView

        // The previous child is removed first so it does not stay in the scroll view next to the
        // new one.
        if (oldSubView != null) {
          androidView.removeView(oldSubView)
        }
        androidView.addView(newSubV)

        subView = newSubView
      }
      // Stored back so the next bind and the children sequence see the current child.
      this.subView = subView
    }

    override val children: Sequence<ViewRef<*, *>>
      get() = subView?.let(::sequenceOf) ?: emptySequence()
  }
}
