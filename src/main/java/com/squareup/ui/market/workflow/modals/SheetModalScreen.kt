package com.squareup.ui.market.workflow.modals

/**
 * Workflow representation of a sheet. When shown, it will present a sheet displaying the
 * [content]; [onCancel] is called when the user dismisses it.
 */
public class SheetModalScreen<out T : Any>(
    content: T,
    onCancel: () -> Unit
) : CancellableModalScreen<T>(content, onCancel)
