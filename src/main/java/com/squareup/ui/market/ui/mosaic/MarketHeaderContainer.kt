/*
 * Defines a Mosaic model and view ref that place an optional header and an optional scrollable
 * child inside a HeaderLayout. The model's header and scrollable builders each run a block in a
 * child context that shares the model's locals, and each keeps the single model that block
 * produced. The header's collapsed-height callback writes into a value carrier, and every bind of
 * the ref forwards that carrier's changes to the layout's headerCollapsedHeight.
 */
package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.view.View
import com.squareup.ui.market.core.valueCarrierOf
import com.squareup.ui.market.ui.views.HeaderLayout
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.updateView

/**
 * [UiModel] of a collapsible header laid out above a scrollable view. The header's
 * collapsed height is passed on to the [HeaderLayout].
 */
object MarketHeaderContainer {

  /** [UiModel] of [MarketHeaderContainer] */
  data class Model<out P : Any>(
    override val params: P,
    /** Model behind the optional header. */
    @PublishedApi internal var header: MarketHeader.Model<Unit>? = null,
    /** Model behind the optional scrollable list. */
    @PublishedApi internal var scrollable: UiModel<Unit>? = null,
  ) : StandardUiModel<HeaderLayout, P>(), LateLocals {
    /**
     * Must be assigned before header or scrollable is called, since both read it to build their
     * child context; reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var locals: Locals

    override fun createViewRef(context: Context): ViewRef<*, *> = Ref(context)

    /**
     * Starts at null and is written by the callback installed in header; the bound Ref listens to
     * it through setOnChanged.
     */
    @PublishedApi internal val collapsedHeightCarrier = valueCarrierOf<Int?>(null)

    /** Sets the model behind the [header] view. */
    @Suppress("UNCHECKED_CAST")
    fun header(block: OneUiModelContext<Unit>.() -> Unit) {
      val context = OneUiModelContext<Unit>(locals) {}
      context.block()
      val model = context.model
      // Throws IllegalArgumentException when the block left no model or a model of another type.
      require(model is MarketHeader.Model<*>) {
        "The code block should contain a ${MarketHeader.Model::class.java.canonicalName}."
      }
      header = model as MarketHeader.Model<Unit>

      // The header model must also be a MarketCollapsibleHeader, otherwise this throws
      // IllegalArgumentException.
      require(header is MarketCollapsibleHeader) {
        "The header should be a ${MarketCollapsibleHeader::class.java.simpleName}"
      }

      // Each height the header reports is stored in collapsedHeightCarrier, from which Ref.doBind
      // forwards it to the HeaderLayout.
      header!!.onCollapsedHeightUpdated = { collapsedHeightCarrier.value = it }
    }

    /** Sets the model behind the [scrollable] view. */
    @Suppress("UNCHECKED_CAST")
    fun scrollable(block: OneUiModelContext<Unit>.() -> Unit) {
      val context = OneUiModelContext<Unit>(locals) {}
      context.block()
      val model = context.model
      // Any UiModel passes this check; only a missing or non-model result throws
      // IllegalArgumentException.
      require(model is UiModel<*>) {
        "The code block should contain a ${UiModel::class.java.canonicalName}."
      }
      scrollable = model as UiModel<Unit>
    }
  }

  /** [ViewRef] of [MarketHeaderContainer] */
  class Ref(context: Context) : StandardViewRef<Model<*>, HeaderLayout>(context) {

    /**
     * Both ids are generated once per Ref, so the header and scrollable views keep the same ids
     * across rebinds.
     */
    private val headerViewId = View.generateViewId()
    private val scrollableViewId = View.generateViewId()

    private var headerViewRef: ViewRef<*, *>? = null
    private var scrollableViewRef: ViewRef<*, *>? = null

    /**
     * Lists only the child refs that exist, header first, so a container with neither child yields
     * an empty sequence.
     */
    override val children: Sequence<ViewRef<*, *>>
      get() = sequenceOf(
          headerViewRef,
          scrollableViewRef
      ).filterNotNull()

    override fun doBind(
      oldModel: Model<*>?,
      newModel: Model<*>
    ) {
      super.doBind(oldModel, newModel)
      // The listener is set on the new model's carrier on every bind, so heights reported by the
      // current header reach this layout.
      newModel.collapsedHeightCarrier.setOnChanged { androidView.headerCollapsedHeight = it }

      // On the first bind oldModel is null, so the old child models passed here are null; the
      // header is passed 0 and the scrollable 1, each with its own id.
      headerViewRef = updateView(
          context,
          headerViewRef,
          oldModel?.header,
          newModel.header,
          headerViewId,
          0
      )

      scrollableViewRef = updateView(
          context,
          scrollableViewRef,
          oldModel?.scrollable,
          newModel.scrollable,
          scrollableViewId,
          1
      )
    }

    override fun createView(context: Context, model: Model<*>): HeaderLayout {
      return HeaderLayout(context)
    }
  }
}
