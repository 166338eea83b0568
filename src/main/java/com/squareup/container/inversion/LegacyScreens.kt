package com.squareup.container.inversion

import com.squareup.container.isMasterScreen
import com.squareup.container.masterAnnotation
import com.squareup.container.WorkflowBodyKey
import com.squareup.container.WorkflowTreeKey
import com.squareup.ui.market.workflow.modals.DialogModalScreen
import com.squareup.ui.market.workflow.modals.MarketModalScreen
import com.squareup.ui.market.workflow.modals.PopoverModalScreen
import com.squareup.ui.market.workflow.modals.SampleModalScreen
import com.squareup.ui.market.workflow.modals.SheetModalScreen
import com.squareup.workflow1.ui.Named
import com.squareup.workflow1.ui.backstack.BackStackScreen
import com.squareup.workflow1.ui.backstack.toBackStackScreen
import com.squareup.workflow1.ui.backstack.toBackStackScreenOrNull
import shadow.flow.path.Path

/**
 * The [MortarLayoutScreen]s, [MortarDialogScreen]s and market modals of each layer of the
 * container.
 */
data class LegacyScreens(
  val overviewScreens: List<MortarLayoutScreen>,
  val bodyScreens: List<MortarLayoutScreen>,
  val innerCardScreens: List<MortarLayoutScreen>,
  val sheetScreens: List<MortarLayoutScreen>,
  val outerCardScreens: List<MortarLayoutScreen>,
  val dialogCardScreen: MortarDialogScreen?,
  val dialogScreen: MortarDialogScreen?,
  val marketModals: List<MarketModalScreen<MortarLayoutScreen>>
) {
  companion object {
    val EMPTY = LegacyScreens(
        emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), null, null, emptyList()
    )
  }

  /**
   * This property checks to see if the scene has a [OverviewDetailLayerRendering] at the top of the
   * body stack.
   */
  private fun hasOverviewDetailBody(): Boolean {
    // True only when the body stack's top key is a WorkflowBodyKey whose screen type name equals
    // OverviewDetailLayerRendering's qualified name. An empty body stack gives false.
    return (bodyScreens.lastOrNull()?.key as? WorkflowBodyKey)?.screenKey?.typeName
        ?.let { it == OverviewDetailLayerRendering::class.qualifiedName } ?: false
  }

  /**
   * Maps these screens to a single body rendering.
   *
   * If the top of [bodyScreens] is an [OverviewDetailLayerRendering] and [overviewScreens] is not
   * empty, this returns a [Named] [OverviewDetailScreen] of the overview stack and the body stack,
   * named after the master applet class or the workflow runner service of the top overview key.
   * Otherwise it returns [bodyStack].
   */
  fun toBody(): Any {
    // Null, and so the plain body stack, when the body is not overview-detail or when
    // overviewScreens is empty.
    val overviewRendering = overviewScreens
        .takeIf { hasOverviewDetailBody() }
        ?.toBackStackScreenOrNull()
        ?.let { overview ->
          Named(
              OverviewDetailScreen(
                  overviewStack = overview,
                  detailStack = ensureNonEmptyBodyScreens(bodyScreens).toBackStackScreen()
              ),
              when (val overviewKey = overview.top.key) {
                else -> when {
                  // The master check runs first, so a master key is named by its applet even if it
                  // is also a WorkflowTreeKey. A key that is not a Path fails this cast.
                  (overviewKey as Path).isMasterScreen ->
                    overviewKey.masterAnnotation.applet.qualifiedName!!
                  overviewKey is WorkflowTreeKey -> overviewKey.runnerServiceName
                  else -> throw IllegalStateException("Cannot convert $overviewKey to an overviewRendering field")
                }
              }
          )
        }

    return overviewRendering ?: bodyStack
  }

  /**
   * An empty body list becomes a single BlankScreen, so this stack always has a top.
   */
  val bodyStack: BackStackScreen<Any>
    get() = ensureNonEmptyBodyScreens(bodyScreens).toBackStackScreen()

  /**
   * Null when the layer has no screens, unlike bodyStack.
   */
  val outerCardStackOrNull: BackStackScreen<MortarLayoutScreen>?
    get() = outerCardScreens.toBackStackScreenOrNull()

  val sheetStackOrNull: BackStackScreen<MortarLayoutScreen>?
    get() = sheetScreens.toBackStackScreenOrNull()

  val innerCardStackOrNull: BackStackScreen<MortarLayoutScreen>?
    get() = innerCardScreens.toBackStackScreenOrNull()
}

private fun ensureNonEmptyBodyScreens(listToEnsure: List<MortarLayoutScreen>): List<Any> {
  // Treat no body screen as if body screen is a BlankScreen.
  return listToEnsure.ifEmpty {
    listOf(BlankScreen)
  }
}

/**
 * Keeps the modal kind, anchor and cancel handler, and transforms only the content. Every modal
 * type needs a branch here for this when to compile.
 */
fun <T : Any, CHILD : Any> MarketModalScreen<T>.map(transform: (T) -> CHILD): MarketModalScreen<CHILD> {
  return when (this) {
    is DialogModalScreen -> DialogModalScreen(transform(content))
    is PopoverModalScreen -> PopoverModalScreen(
        anchorReceiver = anchorReceiver,
        content = transform(content),
        onCancel = onCancel
    )

    is SampleModalScreen -> SampleModalScreen(transform(content))
    is SheetModalScreen -> SheetModalScreen(
        content = transform(content),
        onCancel = onCancel
    )
  }
}
