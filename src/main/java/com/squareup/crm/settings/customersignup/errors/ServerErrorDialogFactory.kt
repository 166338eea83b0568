/*
 * Builds the server-error alert dialog from the first screen emitted by the given stream. The
 * screen's retry flag decides both whether a retry button appears and which message is shown.
 */
package com.squareup.crm.settings.customersignup.errors

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Dialog factory for the server error dialog
 */
class ServerErrorDialogFactory(private val screens: Observable<Screen<*, *>>) : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
        // firstOrError takes only one screen, so later emissions don't change this dialog, and an
        // empty stream fails the Single with an error.
        return screens.firstOrError().map { screen ->
            createDialog(context, screen.unwrapLayerRendering<ServerErrorDialogScreen>())
        }
    }

    
    private fun createDialog(context: Context, screen: ServerErrorDialogScreen): AlertDialog {
        val res = context.resources

        val builder = ThemedAlertDialog.Builder(context)
            .setTitle(res.getString(screen.titleId))
            .setMessage(res.getString(screen.getMessageId()))
            .setNegativeButton(res.getText(R.string.cancel)) { _, _ -> screen.onCancel() }

        // Cancel is always offered. For example, with the flag false the dialog has only a cancel
        // button and shows the screen's own messageId.
        if (screen.isUpdateRetryable) {
            builder.setPositiveButton(res.getText(R.string.retry)) { _, _ -> screen.onRetry() }
        }
        return builder.create()
    }

    /**
     * When the update is retryable, the screen's messageId is ignored in favour of the fixed
     * retry-now message.
     */
    private fun ServerErrorDialogScreen.getMessageId() =
        if (isUpdateRetryable)
            R.string.customer_signup_config_server_error_retry_now_message
        else
            messageId
}
