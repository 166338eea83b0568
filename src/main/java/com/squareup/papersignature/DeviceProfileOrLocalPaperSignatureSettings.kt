/*
 * Decides whether customers sign on printed receipts, reading either the account's device-profile
 * signature settings or a local boolean preference, as a feature flag selects. The preference is
 * seeded from the device-profile value the first time, so local mode starts from the server value.
 * Writes reach only the preference and are skipped in device-profile mode; tip type and auth-slip
 * options come from account settings.
 */
package com.squareup.papersignature

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettings
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.deviceprofiles.DeviceSettingOrSharedPreference
import com.squareup.print.PrinterStation
import com.squareup.print.PrinterStations
import com.squareup.protos.client.bills.Tender
import com.squareup.settings.LoggedInSettings
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@SingleIn(LoggedInScope::class)
@ContributesBinding(scope = LoggedInScope::class, boundType = PaperSignatureSettings::class)
class DeviceProfileOrLocalPaperSignatureSettings @Inject constructor(
  private val features: Features,
  private val printerStations: PrinterStations,
  private val accountSettings: AccountStatusSettings,
  @LoggedInSettings preferences: RxSharedPreferences
) : DeviceSettingOrSharedPreference<Boolean>(features, true),
    PaperSignatureSettings {

  /**
   * The default, used while the key is unset, is the device-profile value read once at
   * construction.
   */
  private val usePrintSignatureLocalPref: Preference<Boolean> = preferences.getBoolean(
      USE_PRINT_SIGNATURE_SETTING_LOCAL_PREFERENCE,
      getValueFromDeviceProfile()
  )

  init {
    // Seed the local preference from the device profile the first time.
    if (!usePrintSignatureLocalPref.isSet) {
      // Writing marks the key as set, so later instances keep any locally stored value instead of
      // seeding it again.
      setValueLocallyInternal(getValueFromDeviceProfile()!!)
    }
  }

  /**
   * The device profile governs unless the local-setting feature flag is enabled.
   */
  override fun useDeviceProfile(): Boolean =
      !features.isEnabled(Features.Feature.USE_LOCAL_PAPER_SIGNATURE_SETTING)

  override fun getValueFromSharedPreferences(): Boolean = usePrintSignatureLocalPref.get()


  override fun getValueFromDeviceProfile(): Boolean =
      accountSettings.signatureSettings.usePaperSignature


  override fun setValueLocallyInternal(newValue: Boolean) {
    usePrintSignatureLocalPref.set(newValue)
  }

  override fun isAllowedWhenUsingLocal(): Boolean = true


  /**
   * The base class picks the source; the !! throws if it returns null.
   */
  override fun isSignOnPrintedReceiptEnabled(): Boolean = super.getValue()!!

  override fun setSignOnPrintedReceiptEnabled(enabled: Boolean) {
    // In device-profile mode the call is ignored, so the device profile stays authoritative.
    if (!useDeviceProfile()) {
      super.setValueLocally(enabled)
    }
  }


  /**
   * True only when signing is enabled and at least one enabled printer station has the receipts
   * role.
   */
  override fun shouldPrintReceiptToSign(): Boolean =
      isSignOnPrintedReceiptEnabled() &&
          printerStations.hasEnabledStationsForAnyRoleIn(PrinterStation.Role.RECEIPTS)

  override fun isQuickTipEnabled(): Boolean {
    // Only the QUICK_TIP type gives true; any other tip type gives false.
    return accountSettings.signatureSettings.paperReceiptTipType ==
        SignatureSettings.PaperReceiptTipType.QUICK_TIP
  }

  override fun paperSignatureTipType(): Tender.CompleteTenderDetails.ReceiptDisplayDetails.PaperSignatureTipType {
    return accountSettings.signatureSettings.paperReceiptTipType
        .toPaperSignatureTipType()
  }

  override fun isIncludeItemizationOnAuthSlipEnabled(): Boolean {
    return accountSettings.signatureSettings.forPaperSignaturePrintItemizedAuthSlip
  }

  override fun isPrintAdditionalAuthSlipEnabled(): Boolean {
    return accountSettings.signatureSettings.forPaperSignaturePrintAdditionalAuthSlip
  }

  companion object {
    const val USE_PRINT_SIGNATURE_SETTING_LOCAL_PREFERENCE =
      "use-print-signature-setting-local"
  }
}
