/*
 * Rendering model for the cash-payment screen: title and hint text, the editable amount, and the
 * back and tender callbacks. A null tender callback disables tendering. The companion object gives
 * a legacy screen key that container code can match against.
 */
package com.squareup.checkoutflow.core.cash

import com.squareup.container.ContainerTreeKey
import com.squareup.container.WorkflowTreeKey
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.text.WorkflowEditableText
import kotlin.jvm.JvmStatic

data class PayCashScreen(
  val title: TextModel<CharSequence>,
  val hint: TextModel<CharSequence>,
  val enteredAmount: WorkflowEditableText,
  val onBack: () -> Unit,
  val onTenderClicked: (() -> Unit)?
) : LayerRendering {

  companion object {
    @JvmStatic
    val KEY = PayCashScreen::class.asLegacyScreenKey()

    /**
     * Returns false for any key that is not a WorkflowTreeKey, because the safe cast gives null,
     * which never equals KEY.
     */
    @JvmStatic fun isPayCashScreen(key: ContainerTreeKey) = (key as? WorkflowTreeKey)?.screenKey == KEY
  }
}
