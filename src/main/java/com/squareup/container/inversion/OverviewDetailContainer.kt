package com.squareup.container.inversion

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.WorkflowViewStub
import com.squareup.workflow1.ui.bindShowRendering

/**
 * Shows an [OverviewDetailScreen]: the overview stack in a pane at the start, a third of the
 * width, the detail stack in the rest. Each pane's views read which one they are in from
 * [OverviewDetailConfig]. Back presses go to the detail.
 */
class OverviewDetailContainer @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet), HandlesBack {

  private val overview = WorkflowViewStub(context).also { addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)) }
  private val detail = WorkflowViewStub(context).also { addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT, 2f)) }

  init {
    orientation = HORIZONTAL
  }

  override fun onBackPressed(): Boolean = HandlesBack.Helper.onBackPressed(detail.actual)

  private fun update(screen: OverviewDetailScreen, environment: ViewEnvironment) {
    overview.update(screen.overviewStack, environment + (OverviewDetailConfig to OverviewDetailConfig.Overview))
    detail.update(screen.detailStack, environment + (OverviewDetailConfig to OverviewDetailConfig.Detail))
  }

  companion object : ViewFactory<OverviewDetailScreen> by BuilderViewFactory(
    OverviewDetailScreen::class,
    { initialRendering, initialViewEnvironment, contextForNewView, _ ->
      OverviewDetailContainer(contextForNewView).apply {
        bindShowRendering(initialRendering, initialViewEnvironment, ::update)
      }
    }
  )
}
