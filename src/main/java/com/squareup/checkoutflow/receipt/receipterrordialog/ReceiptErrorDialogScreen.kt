package com.squareup.checkoutflow.receipt.receipterrordialog

import androidx.annotation.StringRes
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.LocaleTextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import java.util.Locale

/** Tells the buyer the address they typed for a receipt can't be used. */
class ReceiptErrorDialogScreen(
  val errorText: TextModel<CharSequence>,
  val okText: TextModel<CharSequence>,
  val onOk: () -> Unit
) : LayerRendering {
  companion object {
    /** The dialog in the buyer's [locale], saying [errorTextResourceId]. */
    fun create(
      locale: Locale,
      @StringRes errorTextResourceId: Int,
      okButtonListener: () -> Unit
    ) = ReceiptErrorDialogScreen(
        LocaleTextModel(locale, ResourceString(errorTextResourceId)),
        LocaleTextModel(locale, ResourceString(com.squareup.sdk.reader.api.R.string.ok)),
        okButtonListener
    )
  }
}
