package com.squareup.sqwidgets

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.squareup.dialog.GlassDialog
import com.squareup.sdk.reader.api.R

/**
 * A dialog that asks the seller to confirm: a title and message, a blue confirm button and a white
 * one that dismisses (or a cancel button). Each button closes [dialog], after its callback.
 */
open class ConfirmDialog(context: Context) {
  private val view = LayoutInflater.from(context).inflate(R.layout.confirm_dialog, null)
  private val logo = view.findViewById<ImageView>(R.id.confirm_dialog_logo)
  private val title = view.findViewById<TextView>(R.id.confirm_dialog_title)
  private val message = view.findViewById<TextView>(R.id.confirm_dialog_message)
  private val dismissButton = view.findViewById<Button>(R.id.confirm_dialog_dismiss)
  private val confirmButton = view.findViewById<Button>(R.id.confirm_dialog_confirm)
  private var onConfirmed: () -> Unit = {}
  private var onDismissed: () -> Unit = {}

  val dialog: Dialog = GlassDialog(context, R.style.Theme_Noho_Dialog_NoBackground).apply {
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setContentView(view)
  }

  init {
    confirmButton.setOnClickListener {
      onConfirmed()
      dialog.dismiss()
    }
    dismissButton.setOnClickListener {
      onDismissed()
      dialog.dismiss()
    }
  }

  fun showLogo() {
    logo.visibility = View.VISIBLE
  }

  fun setTitle(@StringRes titleId: Int) {
    title.setText(titleId)
  }

  fun setMessage(@StringRes messageId: Int) {
    message.setText(messageId)
  }

  fun setBlueConfirmButtonAndText(@StringRes textId: Int) {
    confirmButton.setText(textId)
  }

  /** The dismissing button keeps its cancel label unless given another here. */
  fun setWhiteDismissButtonAndText(@StringRes textId: Int) {
    dismissButton.setText(textId)
  }

  fun hideCancelButton() {
    dismissButton.visibility = View.GONE
  }

  fun setOnConfirmedBeforeDialogDismiss(onConfirmed: () -> Unit) {
    this.onConfirmed = onConfirmed
  }

  fun setOnDismissedBeforeDialogDismiss(onDismissed: () -> Unit) {
    this.onDismissed = onDismissed
  }
}
