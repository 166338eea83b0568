/*
 * Builds the refund policy dialog from a stream of screens. create inflates the layout, stores its
 * views in lateinit fields, then maps the first emitted screen into a cancelable alert dialog
 * showing its title and policy text. The result is a single that emits that dialog, or an error if
 * the stream completes empty.
 */
package com.squareup.checkoutflow.core.signature.impl

import android.content.Context
import android.view.View
import android.widget.TextView
import com.squareup.checkoutflow.core.signature.RefundPolicyDialogScreen
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Shows refund policy text with the option to close.
 */
class RefundPolicyDialogFactory(
  private val screens: Observable<Screen<*, *>>
) : DialogFactory {

  /**
   * These are assigned only inside create, so reading them before create runs throws.
   */
  private lateinit var contentView: View
  private lateinit var xButton: View
  private lateinit var refundPolicyTitle: TextView
  private lateinit var refundPolicyText: TextView

  override fun create(context: Context) =
    View.inflate(context, R.layout.refund_policy_view, null).let {
      contentView = it
      xButton = contentView.findViewById(R.id.refund_policy_x_button)
      refundPolicyTitle = contentView.findViewById(R.id.refund_policy_popup_title)
      refundPolicyText = contentView.findViewById(R.id.refund_policy)

      // firstOrError keeps only the first screen, and a rendering of another type fails the cast.
      screens
          .map { it.unwrapLayerRendering as RefundPolicyDialogScreen }
          .map {
            refundPolicyTitle.text = it.title.evaluate(context)
            refundPolicyText.text = it.refundPolicy
            val dialog = ThemedAlertDialog.Builder(context)
                .setCancelable(true)
                .clearWindowBackground()
                .setView(contentView)
                .create()

            // The X button dismisses the dialog just built around contentView.
            xButton.setOnClickListener { dialog.dismiss() }

            dialog
          }
          .firstOrError()
    }

  /**
   * Lets an injected caller supply the screens stream when it builds the dialog factory.
   */
  class Factory @Inject constructor() {
    fun create(screens: Observable<Screen<*, *>>) = RefundPolicyDialogFactory(screens)
  }
}
