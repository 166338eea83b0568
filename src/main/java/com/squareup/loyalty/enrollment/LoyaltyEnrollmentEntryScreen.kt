package com.squareup.loyalty.enrollment

import android.os.Parcelable
import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText
import kotlinx.parcelize.Parcelize

/**
 * The screen where the buyer can enter their phone number to check in or sign up.
 */
data class LoyaltyEnrollmentEntryScreen(
  /**
   * The data for this screen
   */
  override val data: LoyaltyEnrollmentEntryScreenData,
  /**
   * The data for the workflow merchant images that will be displayed on the screen.
   */
  val workflowMerchantImage: WorkflowMerchantImage?,

  /**
   * The restricted editable phone text which handles the phone number formatting.
   */
  val phoneText: WorkflowEditableText,

  /**
   * Notifies when the new sale button is tapped
   */
  val onNewSale: () -> Unit,

  /**
   * Notifies when the no thanks button is tapped
   */
  val onNoThanks: () -> Unit,

  /**
   * Notifies when the enroll button is tapped.
   */
  val onCheckIn: (PhoneType) -> Unit,

  /**
   * Notifies when the checkbox is toggled.
   */
  val onCheckboxToggled: (Boolean) -> Unit,

  /**
   * Notifies when we want to view the reward terms.
   */
  val onViewRewardTerms: () -> Unit
) : LayerRendering,
  LoyaltyEnrollmentScreen {

  @Parcelize
  data class LoyaltyEnrollmentEntryScreenData(
    /**
     * The theme to apply for the loyalty enrollment screen.
     */
    val backgroundTheme: LoyaltyEnrollmentScreen.BackgroundTheme,

    /**
     * The name of the merchant
     */
    val merchantName: String,

    /**
     *  The url for the image used for the profile in the center circle image
     */
    val merchantProfileImageUrl: String?,

    /**
     * The text for the title of the screen.
     */
    val title: String,

    /**
     * The text for the subtitle of the screen.
     */
    val subtitle: String,

    /**
     * The data for the terms of service block. See [TermsOfServiceData]
     */
    val termsOfService: TermsOfServiceData,

    /**
     * The text for the new sale button at the top of the screen.
     */
    val newSaleText: String,

    /**
     * The hint for the phone text.
     */
    val phoneTextHint: String,

    /**
     * The text for the sign up button.
     */
    val signUpText: String,

    /**
     * The text for the no thanks button at the bottom of the screen.
     */
    val noThanksText: String,

    /**
     * The data for the prefilled phone.
     */
    val prefilledPhone: PhoneType.PrefilledPhone?,

    /**
     * If the check in button should be enabled.
     */
    val checkInButtonEnabled: Boolean,

    /**
     * The data for the receipt sent block. See [LoyaltyEnrollmentScreen.ReceiptSent].
     */
    val receiptSent: LoyaltyEnrollmentScreen.ReceiptSent?,

    /**
     * The data for the view reward terms button. See [ViewRewardTermsButton].
     */
    val viewRewardTermsButton: ViewRewardTermsButton
  ) : Parcelable, LoyaltyEnrollmentScreen.LoyaltyEnrollmentScreenData {
    /**
     * The data to be displayed in the terms of service block. There are two forms of this block:
     * 1. Checkbox and text.
     * 2. Block of text.
     *
     * Based on which objects is this instance of [TermsOfServiceData], different ToS blocks will be
     * shown in the loyalty enrollment screen.
     */
    sealed class TermsOfServiceData : Parcelable {
      /**
       * Param:
       * [isChecked]: indicates if the checkbox is checked or not.
       * [checkboxText]: The loyalty terms of service text preceding the checkbox.
       * [middleText]: The after terms text, preceding the checkbox.
       */
      @Parcelize
      data class CheckboxWithMiddleTextData(
        val isChecked: Boolean,
        val checkboxText: String,
        val middleText: String
      ) : TermsOfServiceData()

      /**
       * A block of text to be shown as the terms of service.
       *
       * Param:
       * [text]: The text to be displayed.
       */
      @Parcelize
      data class BlockTextData(val text: String) : TermsOfServiceData()
    }

    /**
     * The button at the bottom of the screen used to view the reward terms. See
     * [ViewRewardTermsButton].
     */
    sealed class ViewRewardTermsButton : Parcelable {

      /**
       * The button is shown and should be enabled with the given text.
       *
       * [text] The text of the button.
       */
      @Parcelize
      data class Enabled(val text: String) : ViewRewardTermsButton()

      /**
       * The button should not be shown.
       */
      @Parcelize
      object Gone : ViewRewardTermsButton()
    }
  }
}
