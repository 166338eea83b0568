package com.squareup.crm.settings.customersignup.errors

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Dialog shown after a server error with the customer signup config.
 */
data class ServerErrorDialogScreen(
    val titleId: Int,
    val messageId: Int,
    val isUpdateRetryable: Boolean,
    val onCancel: () -> Unit,
    val onRetry: () -> Unit
) : LayerRendering
