package com.squareup.ui.market.workflow.modals

/**
 * Workflow representation of a dialog. When shown, it will present a dialog displaying the
 * [content].
 */
public class DialogModalScreen<out T : Any>(content: T) : MarketModalScreen<T>(content)
