package com.squareup.tutorialv2

/** What the running tutorial shows: its text, placed next to an anchor view. */
data class TutorialState(
  val contentText: CharSequence? = null,
  val tooltipPosition: TooltipPosition? = null
) {
  /** Where a tooltip sits against its anchor. */
  data class TooltipPosition(
    val gravity: TooltipGravity,
    val alignment: TooltipAlignment
  )

  enum class TooltipGravity {
    TOOLTIP_ABOVE_ANCHOR,
    TOOLTIP_BELOW_ANCHOR;

    fun opposite(): TooltipGravity = when (this) {
      TOOLTIP_ABOVE_ANCHOR -> TOOLTIP_BELOW_ANCHOR
      TOOLTIP_BELOW_ANCHOR -> TOOLTIP_ABOVE_ANCHOR
    }
  }

  enum class TooltipAlignment {
    TOOLTIP_ALIGN_LEFT,
    TOOLTIP_ALIGN_RIGHT,
    TOOLTIP_ALIGN_CENTER;

    /** The same alignment in a right-to-left layout: left and right swap. */
    fun rtl(): TooltipAlignment = when (this) {
      TOOLTIP_ALIGN_LEFT -> TOOLTIP_ALIGN_RIGHT
      TOOLTIP_ALIGN_RIGHT -> TOOLTIP_ALIGN_LEFT
      TOOLTIP_ALIGN_CENTER -> TOOLTIP_ALIGN_CENTER
    }

    /** The alignments to try, this one first, then the others in their order. */
    fun checkingOrder(): List<TooltipAlignment> = listOf(this) + values().filter { it != this }
  }
}
