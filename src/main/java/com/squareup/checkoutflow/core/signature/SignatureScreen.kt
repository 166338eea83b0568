/*
 * Describes the signature screen as plain data plus callbacks. The header, signature capture
 * settings, agreement text and tipping mode are bundled into one rendering, and user actions are
 * reported back through the lambdas it holds. The companion recognises this screen in a container
 * tree by comparing legacy screen keys.
 */
package com.squareup.checkoutflow.core.signature

import com.squareup.container.ContainerTreeKey
import com.squareup.container.WorkflowTreeKey
import com.squareup.signature.SignatureAsJson
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import java.util.Locale

data class SignatureScreen(
  val buyerLocale: Locale,
  val headerInformation: HeaderInformation,
  val signatureConfig: SignatureConfig,
  val agreementPhrase: TextModel<CharSequence>,
  val tipConfig: Tipping
) : LayerRendering {

  data class HeaderInformation(
    val title: TextModel<CharSequence>,
    val subtitle: TextModel<CharSequence>?,
    val onCancelButtonPressed: () -> Unit
  )

  data class SignatureConfig(
    val setSignature: (signature: SignatureAsJson) -> Unit,
    val submitSignature: (() -> Unit)?,
    val clearSignature: (() -> Unit)?,
    val isCustomerPresent: Boolean
  )

  /**
   * Either NoTip, or HasTip carrying the tip option labels and the callbacks that clear a tip, set
   * one by index, or set a custom amount.
   */
  sealed class Tipping {
    object NoTip : Tipping()

    data class HasTip(
      val clearTip: () -> Unit,
      val setTip: (Int) -> Unit,
      val setCustomTip: (CharSequence) -> Unit,
      val tipInfo: List<TipOptionInfo>,
      val customTipConfig: SignatureProps.TipOnSigConfig
                                          .ShowTipSelectionOnSig
                                          .CustomTipConfig,
      val noTipText: TextModel<CharSequence>,
      val customTipText: TextModel<CharSequence>
    ) : Tipping()
  }

  data class TipOptionInfo(
    val labelText: CharSequence,
    val ordinal: Int
  )

  companion object {
    const val SHOWN = "Shown SignScreen"

    /** Legacy screen key for this screen. */
    @JvmStatic
    val KEY = SignatureScreen::class.asLegacyScreenKey()

    /**
     * Any key that is not a WorkflowTreeKey casts to null, and null never equals KEY, so the
     * result is false.
     */
    @JvmStatic fun isSignScreen(key: ContainerTreeKey): Boolean {
      return (key as? WorkflowTreeKey)?.screenKey == KEY
    }
  }
}
