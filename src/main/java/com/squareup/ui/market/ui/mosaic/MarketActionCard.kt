/*
 * Builds a clickable card holding exactly one child model. actionCard creates the Model, attaches
 * the parent's locals, runs the block (which must add the child) and hands the card to the parent.
 * Ref builds the card's state-based background and padding from the style once in createView. Each
 * bind then updates the click listener, checked and enabled flags and the state-dependent
 * elevation. It creates the child view on the first bind and rebinds it in place afterwards, which
 * is why canUpdateTo refuses a style change or a child the existing ref cannot accept.
 */
package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.widget.FrameLayout
import com.squareup.ui.internal.utils.debounce.onClickDebounced
import com.squareup.ui.market.core.extensions.STATES_CHECKED
import com.squareup.ui.market.core.extensions.STATE_DISABLED
import com.squareup.ui.market.core.extensions.STATE_NORMAL
import com.squareup.ui.market.core.extensions.STATE_PRESSED
import com.squareup.ui.market.core.theming.theme.market.styles.MarketActionCardStyle
import com.squareup.ui.market.ui.extensions.toDrawableModel
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.StateDependent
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

public object MarketActionCard {

  public class Ref(context: Context) : StandardViewRef<Model<*>, CardLayout>(context) {

    /**
     * Assigned in createView, so createView must run before doBind reads it.
     */
    private lateinit var stateDependentElevation: StateDependent<DimenModel>
    private var subRef: ViewRef<*, *>? = null

    override fun createView(
      context: Context,
      model: Model<*>
    ): CardLayout {
      val cardLayout = CardLayout(context)

      with(model.style) {
        stateDependentElevation = elevation
        // A StateListDrawable uses the first entry whose state matches, so the order here gives
        // disabled priority over pressed and pressed over checked, with normal last.
        cardLayout.background = StateListDrawable().apply {
          addState(
            STATE_DISABLED,
            disabledBackgroundStyle.toDrawableModel().toDrawable(context)
          )
          addState(
            STATE_PRESSED,
            pressedBackgroundStyle.toDrawableModel().toDrawable(context)
          )
          addState(
            STATES_CHECKED,
            selectedBackgroundStyle.toDrawableModel().toDrawable(context)
          )
          addState(
            STATE_NORMAL,
            normalBackgroundStyle.toDrawableModel().toDrawable(context)
          )
        }

        cardLayout.setPadding(model.style.padding)
      }

      return cardLayout
    }

    override fun doBind(
      old: Model<*>?,
      new: Model<*>
    ) {
      super.doBind(old, new)

      val cardView = androidView
      val newOnClick = new.onClick
      // The listener is replaced only when the onClick value differs by equality, so a fresh
      // lambda instance on each bind re-registers it.
      if (old?.onClick != newOnClick || model == null) {
        if (newOnClick != null) {
          cardView.onClickDebounced { newOnClick.invoke() }
        } else {
          cardView.setOnClickListener(null)
        }
      }

      if (cardView.isChecked != new.isChecked) {
        cardView.isChecked = new.isChecked
      }

      cardView.isEnabled = new.isEnabled

      // Read after isChecked and isEnabled are assigned, and turned into pixels with the view's
      // context.
      val stateElevation = stateDependentElevation.forState(androidView.drawableState)
      cardView.elevation = stateElevation.toFloat(androidView.context)

      // Throws a NullPointerException if the builder block added no child.
      val subModel = new.subModel!!
      // The first bind inflates the child and attaches it to the card. Later binds reuse subRef,
      // which must already exist.
      if (old == null) {
        subRef = subModel.toView(context).also {
          androidView.addView(it.androidView)
        }
      } else {
        subRef!!.castAndBind(subModel)
      }
    }

    /**
     * The style is applied only when the view is created, so a different style requires a new view
     * rather than an in-place update.
     */
    override fun canUpdateTo(currentModel: Model<*>, newModel: Model<*>): Boolean {
      return super.canUpdateTo(currentModel, newModel) &&
          currentModel.style == newModel.style &&
          subRef!!.canAccept(newModel.subModel!!)
    }

    override val children: Sequence<ViewRef<*, *>>
      get() = sequenceOf(subRef!!)
  }

  public data class Model<P>(
    override val params: P,
    var style: MarketActionCardStyle,
    var isChecked: Boolean,
    var onClick: (() -> Unit)?,
    var isEnabled: Boolean,
    internal var subModel: UiModel<Unit>? = null,
  ) : StandardUiModel<FrameLayout, P>(), UiModelContext<Unit>, LateLocals {

    /**
     * Filled by the .locals(locals) call in actionCard before the builder block runs.
     */
    override lateinit var locals: Locals

    /**
     * The child is built with Unit params, so no params object is needed.
     */
    override fun createParams() {}

    override fun createViewRef(context: Context): ViewRef<*, *> {
      return Ref(context)
    }

    override fun add(
      model: UiModel<Unit>
    ) {
      // A second add throws IllegalStateException, which keeps the card to a single child.
      if (subModel != null) {
        throw IllegalStateException("Only one submodel can be added to the ActionCard")
      }

      subModel = model
    }
  }
}

@MosaicDsl
public inline fun <P> UiModelContext<P>.actionCard(
  isChecked: Boolean = false,
  isEnabled: Boolean = true,
  noinline onClick: (() -> Unit)? = null,
  style: MarketActionCardStyle = marketStylesheet().actionCardStyle,
  block: MarketActionCard.Model<P>.() -> Unit
) {
  // Locals are attached before apply(block), so builders inside the block can already read them,
  // for example to look up stylesheets.
  MarketActionCard.Model(
    params = createParams(),
    style = style,
    isChecked = isChecked,
    onClick = onClick,
    isEnabled = isEnabled,
  )
    .locals(locals)
    .apply(block)
    .also(::add)
}
