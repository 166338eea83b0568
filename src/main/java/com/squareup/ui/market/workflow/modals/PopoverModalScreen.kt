package com.squareup.ui.market.workflow.modals

import com.squareup.ui.market.ui.modals.AnchorReceiver

/**
 * Workflow representation of a popover. When shown, it will present a popover anchored to the
 * given [AnchorReceiver] displaying the [content].
 */
public class PopoverModalScreen<out T : Any>(
    public val anchorReceiver: AnchorReceiver,
    content: T,
    onCancel: () -> Unit
) : CancellableModalScreen<T>(content, onCancel)
