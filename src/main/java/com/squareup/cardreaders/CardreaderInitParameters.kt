package com.squareup.cardreaders

import com.f2prateek.rx.preferences2.Preference
import com.squareup.cardreader.ReaderFeatureFlag
import com.squareup.settings.PublicRsaKeyProvider

/**
 * @param [featureFlags] is a lambda that returns a list of reader feature flags.
 */
data class CardreaderInitParameters(
  val featureFlags: () -> List<ReaderFeatureFlag>,
  val mcc: Int,
  val currencyCode: Int,
  val merchantToken: String?,
  val eligibleForSquareCardProcessing: Boolean,
  val canUseR12: Boolean,
  val canUseR6: Boolean,
  val ecrEnabled: Preference<Boolean>? = null,
  val publicRsaKeyProvider: PublicRsaKeyProvider? = null

)
