/*
 * Builds a card that draws a styled FrameLayout around exactly one child model. contentCard
 * creates a Model, gives it the caller's locals, then runs the builder block, which supplies the
 * child through add. Ref builds the FrameLayout with the style's background and padding. On the
 * first bind it turns the child model into a view and attaches it. On later binds it rebinds that
 * same child view. A child must be added before the card is bound, since the binding code
 * dereferences subModel with !!.
 */
package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.widget.FrameLayout
import com.squareup.ui.market.core.theming.theme.market.styles.MarketContentCardStyle
import com.squareup.ui.market.ui.extensions.toDrawableModel
import com.squareup.ui.model.resources.setPadding
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.castAndBind
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.toView

object MarketContentCard {
  data class Model<P : Any>(
    override val params: P,
    internal var style: MarketContentCardStyle,
    internal var subModel: UiModel<Unit>? = null,
  ) : StandardUiModel<FrameLayout, P>(), UiModelContext<Unit>, LateLocals {
    override lateinit var locals: Locals
    override fun createParams() = Unit

    override fun createViewRef(context: Context): ViewRef<*, *> = Ref(context)

    override fun add(model: UiModel<Unit>) {
      // A second add throws IllegalStateException, which keeps the card to a single child.
      check(subModel == null) { "Only one submodel can be added to the ContentCard" }
      subModel = model
    }
  }

  class Ref(context: Context) : StandardViewRef<Model<*>, FrameLayout>(context) {
    private var subRef: ViewRef<*, *>? = null

    override fun createView(
      context: Context,
      model: Model<*>,
    ) = FrameLayout(context).apply {
      background = model.style.background.toDrawableModel().toDrawable(context)
      setPadding(model.style.padding)
    }

    /**
     * Background and padding are only set in createView, so a different style cannot be applied by
     * rebinding. The child ref must also accept the new child model.
     */
    override fun canUpdateTo(
      currentModel: Model<*>,
      newModel: Model<*>,
    ) = super.canUpdateTo(currentModel, newModel) &&
      currentModel.style == newModel.style &&
      subRef!!.canAccept(newModel.subModel!!)

    override fun doBind(
      oldModel: Model<*>?,
      newModel: Model<*>,
    ) {
      super.doBind(oldModel, newModel)

      val subModel = newModel.subModel!!

      // On first bind the child view is created and attached once. Later binds reuse the stored
      // subRef instead of adding another view.
      if (oldModel == null) {
        subRef = subModel.toView(context).apply {
          this@Ref.androidView.addView(androidView)
        }
        return
      }

      subRef!!.castAndBind(subModel)
    }

    /**
     * subRef is assigned only in the first doBind, so this holds a value only after binding.
     */
    override val children: Sequence<ViewRef<*, *>> get() = sequenceOf(subRef!!)
  }
}

/**
 * Locals are assigned before block runs because Model.locals is lateinit, and nested builders
 * called inside block may read it.
 */
fun <P : Any> UiModelContext<P>.contentCard(
  style: MarketContentCardStyle = marketStylesheet().contentCardStyle,
  block: MarketContentCard.Model<P>.() -> Unit,
) = add(
  MarketContentCard.Model(
    params = createParams(),
    style = style
  ).locals(locals).apply(block)
)
