/*
 * Connects the native secure touch feature to the reader message pipeline. An
 * InitializeSecureTouchFeature message creates the native feature for the current card reader,
 * passing this object as its callback target, and keeps the returned pointer. resetIfInitilized
 * terminates and then frees that pointer. onSecureTouchKeypadVisible sends button locations and
 * the pinpad config through the pointer, so it needs initialization to have run first; most other
 * SecureTouchFeature methods here do nothing.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureTouchFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureTouchFeatureMessage.InitializeSecureTouchFeature
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureTouchFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreader.lcr.CrsStmPinPadButtonInfo
import com.squareup.cardreader.lcr.CrsStmPinPadConfigType.CRS_STM_PINPAD_CONFIG_REGULAR
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_secure_touch_mode_feature_t
import com.squareup.cardreader.lcr.SecureTouchFeatureNativeInterface

import kotlin.Unit

class SecureTouchFeatureV2(
   private val posSender: SendsToPos<SecureTouchFeatureOutput>,
   private val cardreaderProvider: CardreaderPointerProvider,
   private val nativeFeature: SecureTouchFeatureNativeInterface,
) : CanReset, SecureTouchFeature, ReaderMessageHandler<SecureTouchFeatureMessage, Unit, ReaderOutput> {

   /**
    * Set only by initialize; reading it earlier throws UninitializedPropertyAccessException.
    */
   lateinit var featurePointer: SWIGTYPE_p_cr_secure_touch_mode_feature_t

   override fun handleMessage(
      message: SecureTouchFeatureMessage,
      context: Unit
   ): ReaderOutput {
      // Any other secure touch message is acknowledged with Success and no other action.
      if (message == InitializeSecureTouchFeature) {
         initialize()
      }
      return Success(message)
   }

   private fun initialize() {
      // Each call replaces the stored pointer with the one returned for the reader pointer current
      // at that moment.
      featurePointer = nativeFeature.secure_touch_initialize(cardreaderProvider.cardreaderPointer(), this)
   }

   override fun resetIfInitilized() {
      // The check keeps reset from reading the lateinit pointer when initialize never ran; the
      // feature is terminated before its memory is freed.
      if (::featurePointer.isInitialized) {
         nativeFeature.cr_secure_touch_mode_feature_term(featurePointer);
         nativeFeature.cr_secure_touch_mode_feature_free(featurePointer);
      }
   }

   override fun showSecureTouchPinPad(
      cardInfo: CardInfo?,
      pinTryValue: Int,
      pinBypassEnabled: Boolean
   ) {
      // Not implemented
   }

   private fun onSecureTouchKeypadVisible(
      buttons: Array<out CrsStmPinPadButtonInfo>,
      activatePinBypass: Boolean
   ) {
      // Every button location is sent before the regular pinpad config, which carries the pin
      // bypass flag.
      buttons.forEach { buttonInfo ->
         nativeFeature.cr_secure_touch_mode_feature_regular_set_button_location(
            featurePointer,
            buttonInfo
         )
      }
      nativeFeature.cr_secure_touch_mode_feature_sent_pinpad_configs(
         featurePointer,
         CRS_STM_PINPAD_CONFIG_REGULAR,
         activatePinBypass
      )
   }

   override fun onSecureTouchPinPadEvent(buttonType: Int) {
      // Not implemented
   }

   override fun onSecureTouchAccessibilityPinPadCenter(
      x: Int,
      y: Int,
      pinPadType: Int
   ) {
      // Not implemented
   }

   override fun onSecureTouchKeepaliveFailed(keepAliveErrorCode: Int) {
      // Not implemented
   }

   override fun enableSquidTouchDriver() {
      // Not implemented
   }

   override fun disableSquidTouchDriver() {
      // Not implemented
   }

   override fun hideSecureTouchPinPad() {
      // Not implemented
   }
}
