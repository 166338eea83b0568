/*
 * Wraps the platform AlertDialog.Builder. Standard settings go straight to it, while the extras
 * are kept in fields and applied in decorate. create installs decorate as the show listener,
 * because the buttons, the title and the message views can be found only once the dialog is shown.
 * Every setter returns the builder, so calls chain.
 */
package com.squareup.widgets.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.squareup.widgets.dialog.internal.AlertController.DialogContentLayout

/**
 * Alert dialogs in the app's own dialog theme, with the extras the screens ask for: a styled
 * positive button, stacked buttons, a primary button, content descriptions for the title and the
 * message, and content that wraps its height.
 */
object ThemedAlertDialog {

  class Builder(context: Context) {
    private val context: Context = context
    private val builder = AlertDialog.Builder(context)

    /**
     * 0 means not set; decorate leaves the button's own color and background alone then.
     */
    @ColorRes private var positiveButtonTextColor = 0
    @DrawableRes private var positiveButtonBackground = 0
    private var verticalButtons = false
    /**
     * null means no button is made to take the focus.
     */
    private var primaryButton: Int? = null
    private var titleContentDescription: CharSequence? = null
    private var messageContentDescription: CharSequence? = null
    private var contentLayout = DialogContentLayout.DEFAULT
    /**
     * Kept as the starting point for the walk up the parents in MATCH_DIALOG mode.
     */
    private var view: View? = null
    private var clearWindowBackground = false

    fun setTitle(title: CharSequence?) = apply { builder.setTitle(title) }

    fun setTitle(@StringRes title: Int) = apply { builder.setTitle(title) }

    fun setMessage(message: CharSequence?) = apply { builder.setMessage(message) }

    fun setMessage(@StringRes message: Int) = apply { builder.setMessage(message) }

    fun setView(view: View) = apply {
      this.view = view
      builder.setView(view)
    }

    @JvmOverloads
    fun setPositiveButton(@StringRes text: Int, listener: DialogInterface.OnClickListener? = null) =
      apply { builder.setPositiveButton(text, listener) }

    @JvmOverloads
    fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener? = null) =
      apply { builder.setPositiveButton(text, listener) }

    @JvmOverloads
    fun setNegativeButton(@StringRes text: Int, listener: DialogInterface.OnClickListener? = null) =
      apply { builder.setNegativeButton(text, listener) }

    @JvmOverloads
    fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener? = null) =
      apply { builder.setNegativeButton(text, listener) }

    @JvmOverloads
    fun setNeutralButton(@StringRes text: Int, listener: DialogInterface.OnClickListener? = null) =
      apply { builder.setNeutralButton(text, listener) }

    fun setItems(items: Array<out CharSequence>, listener: DialogInterface.OnClickListener) =
      apply { builder.setItems(items, listener) }

    fun setCancelable(cancelable: Boolean) = apply { builder.setCancelable(cancelable) }

    fun setOnCancelListener(listener: DialogInterface.OnCancelListener) =
      apply { builder.setOnCancelListener(listener) }

    fun setPositiveButtonTextColor(@ColorRes color: Int) = apply { positiveButtonTextColor = color }

    fun setPositiveButtonBackground(@DrawableRes background: Int) =
      apply { positiveButtonBackground = background }

    /** Stacks the buttons one above the other. */
    fun setVerticalButtonOrientation() = apply { verticalButtons = true }

    /** The button ([DialogInterface.BUTTON_POSITIVE] and so on) that takes the focus when shown. */
    fun setPrimaryButton(which: Int) = apply { primaryButton = which }

    fun setTitleContentDescription(description: CharSequence?) =
      apply { titleContentDescription = description }

    fun setMessageContentDescription(description: CharSequence?) =
      apply { messageContentDescription = description }

    fun setDialogContentLayout(layout: DialogContentLayout) = apply { contentLayout = layout }

    /** Drops the window's own background, so only the content view's shows. */
    fun clearWindowBackground() = apply { clearWindowBackground = true }

    fun create(): AlertDialog {
      val dialog = builder.create()
      // Done at create, before the dialog is shown, unlike the other extras.
      if (clearWindowBackground) dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      // The dialog holds one show listener, so setting another on it after create stops the extras
      // from being applied.
      dialog.setOnShowListener { decorate(dialog) }
      return dialog
    }

    /** Applies the extras once the dialog's views exist. */
    private fun decorate(dialog: AlertDialog) {
      // getButton gives null when no positive button was set; then the color, the background and
      // the vertical stacking are all skipped, since the stacking goes through this button's
      // parent.
      dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.let { positive ->
        if (positiveButtonTextColor != 0) {
          positive.setTextColor(ContextCompat.getColorStateList(context, positiveButtonTextColor))
        }
        if (positiveButtonBackground != 0) positive.setBackgroundResource(positiveButtonBackground)
        // The safe cast leaves a parent that is not a LinearLayout as it is.
        if (verticalButtons) (positive.parent as? LinearLayout)?.orientation = LinearLayout.VERTICAL
      }
      // A button that was never set gives null here, and nothing takes the focus.
      primaryButton?.let { dialog.getButton(it)?.requestFocus() }
      titleContentDescription?.let { description ->
        val titleId = context.resources.getIdentifier("alertTitle", "id", "android")
        dialog.findViewById<TextView>(titleId)?.contentDescription = description
      }
      messageContentDescription?.let { description ->
        dialog.findViewById<TextView>(android.R.id.message)?.contentDescription = description
      }
      if (contentLayout == DialogContentLayout.MATCH_DIALOG) {
        // The content and the panels holding it wrap their height instead of filling the window.
        var content: View? = view
        // Without setView the walk starts at null and changes nothing; otherwise it stops at
        // android.R.id.content, which keeps its own params.
        while (content != null && content.id != android.R.id.content) {
          // Assigning the params back makes the view lay itself out again; a view with no params
          // keeps none.
          content.layoutParams = content.layoutParams?.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A weight would still share out the parent's spare height, so it is cleared along
            // with the height.
            if (this is LinearLayout.LayoutParams) weight = 0f
          }
          // The walk also ends when the parent is not a View.
          content = content.parent as? View
        }
      }
    }
  }
}
