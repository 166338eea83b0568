package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.view.View
import com.squareup.ui.market.core.dimen.MarketSides
import com.squareup.ui.market.ui.extensions.applyPaddings
import com.squareup.ui.market.ui.modals.MarketModalPaddings
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.VirtualUiModel
import com.squareup.ui.mosaic.core.VirtualViewRef

/**
 * Searches the ancestor views for one conforming to [MarketModalPaddings] and applies
 * its modal paddings to this element.
 */
object MarketModalInset {

  data class Model<P : Any>(
    override val params: P,
    val applyTo: MarketSides,
    override var subModel: UiModel<Unit>? = null,
  ) : VirtualUiModel<P>() {
    override fun createViewRef(context: Context): ViewRef<*, *> = Ref(context)
    override fun add(model: UiModel<Unit>) {
      // Only one child is allowed; a second add throws IllegalArgumentException.
      require(subModel == null) { "Cannot assign two elements." }
      subModel = model
    }
  }

  class Ref(context: Context) : VirtualViewRef<Model<*>>(context) {
    private var onAttachStateChangeListener: View.OnAttachStateChangeListener? = null
    private var applyTo = MarketSides.BOTH

    override fun doBind(
      oldModel: Model<*>?,
      newModel: Model<*>,
    ) {
      super.doBind(oldModel, newModel)
      // Kept in a field so the attach listener uses the sides from the latest bind.
      applyTo = newModel.applyTo

      // The listener is registered only once per Ref, so rebinding does not stack duplicate
      // listeners.
      if (onAttachStateChangeListener == null) {
        onAttachStateChangeListener = OnChildAttachStateChangeListener()
        androidView.addOnAttachStateChangeListener(onAttachStateChangeListener)
      }

      // doBind is also called when it is added to a view tree. when binding we call applyModalPaddings anyway
      if (oldModel?.subModel != newModel.subModel && androidView.isAttachedToWindow) {
        applyModalPaddings(androidView, applyTo)
      }
    }

    inner class OnChildAttachStateChangeListener : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) = applyModalPaddings(androidView, applyTo)
      override fun onViewDetachedFromWindow(v: View) { /* Ignore */ }
    }

    private fun applyModalPaddings(
      view: View,
      applyTo: MarketSides,
    ) {
      // Walk up from the parent until an ancestor providing modal paddings is found.
      var ancestor: View? = view
      // Starts at the parent, so this view itself is never matched. If no ancestor provides
      // paddings, nothing is applied.
      do {
        ancestor = ancestor?.parent as? View
      } while (ancestor != null && ancestor !is MarketModalPaddings)
      (ancestor as? MarketModalPaddings)?.modalPaddings?.let { view.applyPaddings(it, applyTo) }
    }
  }
}
