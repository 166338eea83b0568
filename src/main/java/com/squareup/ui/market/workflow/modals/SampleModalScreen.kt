package com.squareup.ui.market.workflow.modals

/**
 * Workflow representation of the sample modal, a dialog displaying the [content].
 */
public class SampleModalScreen<out T : Any>(content: T) : MarketModalScreen<T>(content)
