package com.squareup.container

import com.squareup.workflow.pos.legacy.MarketScreen
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import kotlin.jvm.JvmStatic

/**
 * POS layers, in back-to-front order.
 */
enum class PosLayering {
  /**
   * The master side of a master-detail layout.
   */
  MASTER,
  /**
   * The primary or only screen for a workflow.
   */
  BODY,
  /**
   * A secondary screen shown over the [BODY].
   */
  CARD,
  /**
   * A sheet shown over the [BODY] and [CARD].
   */
  SHEET,
  /**
   * A card shown over the [SHEET].
   */
  CARD_OVER_SHEET,
  /**
   * Overlay presentation, used for actual dialogs.
   */
  DIALOG;

  companion object {

    /**
     * Highest ordinal comes first: DIALOG, CARD_OVER_SHEET, SHEET, CARD, BODY, MASTER. This
     * depends on the enum being declared back to front, so reordering its entries changes this
     * order.
     */
    internal val valuesTopToBottom by lazy {
      values().sortedBy { -it.ordinal }
    }

    /**
     * Master-detail screen stacks.
     */
    fun masterDetailScreen(
      master: Screen<*, *>,
      detail: Screen<*, *>
    ): Map<PosLayering, Screen<*, *>> =
      mapOf(
          MASTER to master,
          BODY to detail
      )

    /**
     * A one-screen stack.
     */
    @JvmStatic

    fun bodyScreen(screen: Screen<*, *>): Map<PosLayering, Screen<*, *>> =
      mapOf(BODY to screen)

    /**
     * Body-card screen stacks.
     */
    fun cardStack(
      body: Screen<*, *>,
      card: Screen<*, *>
    ): Map<PosLayering, Screen<*, *>> =
      mapOf(
          BODY to body,
          CARD to card
      )

    /**
     * A sheet over the body, with an optional card.
     */
    fun sheetStack(
      body: Screen<*, *>,
      card: Screen<*, *>? = null,
      sheet: Screen<*, *>
    ): Map<PosLayering, Screen<*, *>> {
      // The map iterates in insertion order (here BODY, SHEET, CARD), not layer order, so use
      // valuesTopToBottom when order matters.
      val stack = mutableMapOf<PosLayering, Screen<*, *>>(BODY to body, SHEET to sheet)
      if (card != null) {
        stack[CARD] = card
      }
      // Returns a read-only copy, so the mutable builder is never shared.
      return stack.toMap()
    }

    /**
     * A dialog over the body, with optional card and sheet layers.
     */
    @JvmStatic

    fun dialogStack(
      body: Screen<*, *>,
      card: Screen<*, *>? = null,
      sheet: Screen<*, *>? = null,
      dialog: Screen<*, *>
    ): Map<PosLayering, Screen<*, *>> {
      // A null card or sheet leaves that layer out, so the dialog sits directly over whichever
      // layers remain.
      val stack = mutableMapOf<PosLayering, Screen<*, *>>(BODY to body, DIALOG to dialog)
      if (card != null) stack[CARD] = card
      if (sheet != null) stack[SHEET] = sheet
      return stack.toMap()
    }

    /**
     * A body with any of the other layers over it.
     */
    @JvmStatic

    fun fullStack(
      body: Screen<*, *>,
      master: Screen<*, *>? = null,
      card: Screen<*, *>? = null,
      sheet: Screen<*, *>? = null,
      cardOverSheet: Screen<*, *>? = null,
      dialog: Screen<*, *>? = null
    ): Map<PosLayering, Screen<*, *>> {
      // BODY is always set. Null layers are left out rather than stored, so an absent key means
      // that layer is empty.
      val stack = mutableMapOf<PosLayering, Screen<*, *>>(BODY to body)
      if (master != null) stack[MASTER] = master
      if (card != null) stack[CARD] = card
      if (sheet != null) stack[SHEET] = sheet
      if (cardOverSheet != null) stack[CARD_OVER_SHEET] = cardOverSheet
      if (dialog != null) stack[DIALOG] = dialog
      return stack.toMap()
    }

    /**
     * A stack made of exactly the given layers.
     */
    @JvmStatic
    fun partial(vararg pairs: Pair<PosLayering, Screen<*, *>>): Map<PosLayering, Screen<*, *>> =
      mapOf(*pairs)

    /**
     * An empty stack shows no layer at all.
     */
    fun wait(): Map<PosLayering, Screen<*, *>> = emptyMap()

    /**
     * Like [fullStack], for [MarketScreen]s. The [dialog] is shown in the
     * [CARD] layer.
     */
    fun marketFullStack(
      body: MarketScreen,
      sheet: MarketScreen? = null,
      dialog: MarketScreen? = null
    ): Map<PosLayering, Screen<*, *>> = fullStack(
        body.asLegacyScreen(),
        sheet = sheet?.asLegacyScreen(),
        card = dialog?.asLegacyScreen()
    )
  }
}
