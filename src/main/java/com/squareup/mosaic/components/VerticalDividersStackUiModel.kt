package com.squareup.mosaic.components

import android.content.Context
import com.squareup.noho.NohoLinearLayout
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.lists.IdParams

/**
 * Explicit vertical stack that supports dividers between views, as well as optional padding on
 * the edges. Dividers are added between sub-views, not after them.
 */
public data class VerticalDividersStackUiModel<out P>(
  override val params: P,
  var verticalPadding: DimenModel = 0.dp,
  var horizontalPadding: DimenModel = 0.dp,
  val subModels: MutableList<UiModel<Params>> = mutableListOf()
) : StandardUiModel<NohoLinearLayout, P>(),
  UiModelContext<VerticalDividersStackUiModel.Params>,
  LateLocals {

  override lateinit var locals: Locals

  /**
   * Carries over between calls to add, so models must be added in display order for the overlap
   * rule below to hold.
   */
  private var hasEdgeBefore = false
  private var currentEdges = DividerEdge.NONE

  override fun createViewRef(context: Context): ViewRef<*, *> = VerticalDividersStackViewRef(context)

  public fun edges(value: DividerEdge) {
    currentEdges = value
  }

  /**
   * Every Params created after a call to edges() takes that value until edges() is called again.
   */
  override fun createParams() = Params(edges = currentEdges)

  override fun add(model: UiModel<Params>) {
    val params = model.params

    // Enforce the convention that no two dividers are drawn between adjacent views. Because a
    // divider is explicitly on the top of a view, we just remove the division on the top of this
    // view if a previous view had a divider on the bottom.
    params.edges = if (hasEdgeBefore) params.edges - DividerEdge.TOP else params.edges
    // For example, if the first view has BOTTOM and the next has TOP and BOTTOM, the next keeps
    // only BOTTOM.
    hasEdgeBefore = DividerEdge.BOTTOM in params.edges

    subModels += model
  }

  public data class Params(
    override var itemId: Int = 0,
    var edges: DividerEdge
  ) : IdParams
}
