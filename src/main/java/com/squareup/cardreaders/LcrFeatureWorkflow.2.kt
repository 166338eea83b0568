package com.squareup.cardreaders

/**
 * The flag gates only the ways of reading a card (dips, taps, swipes, TMN taps). Battery, secure
 * session, firmware update, tamper and core dump depend on type alone, so with false no type can
 * read a card.
 */
fun featuresFor(
  type: CardreaderType,
  eligibleForCardProcessing: Boolean
): CardreaderFeatures {
  // Used as an expression, this when must cover every CardreaderType, so a new type will not
  // compile until it is mapped here.
  return when (type) {
    CardreaderType.R4 -> R4Reader(eligibleForCardProcessing)
    CardreaderType.R6 -> R6Reader(eligibleForCardProcessing)
    CardreaderType.R12 -> R12Reader(eligibleForCardProcessing)
    CardreaderType.R12C -> R12CReader(eligibleForCardProcessing)
    CardreaderType.X2 -> X2Reader(eligibleForCardProcessing)
    CardreaderType.T2 -> T2Reader(eligibleForCardProcessing)
    CardreaderType.T2B -> T2BReader(eligibleForCardProcessing)
    CardreaderType.X2B -> X2BReader(eligibleForCardProcessing)
    CardreaderType.ECR -> EcrReader(eligibleForCardProcessing)
  }
}

/**
 * Swiping is the only capability here, so an ineligible R4 reports every feature as false.
 */
private class R4Reader(eligibleForCardProcessing: Boolean) : CardreaderFeatures {
  override val hasBattery = false
  override val needsSecureSession = false
  override val supportsEmvDips = false
  override val supportsEmvTaps = false
  override val supportsSwipes = eligibleForCardProcessing
  override val supportsTmnTaps = false
  override val supportsNfcTimeouts = false
  override val supportsFirmwareUpdate = false
  override val supportsTamper = false
  override val supportsCoreDump = false
}

/**
 * Reads dips and swipes but not taps. Only R6, R12 and R12C need a secure session, and only they
 * have a battery.
 */
private class R6Reader(eligibleForCardProcessing: Boolean) : CardreaderFeatures {
  override val hasBattery = true
  override val needsSecureSession = true
  override val supportsEmvDips = eligibleForCardProcessing
  override val supportsEmvTaps = false
  override val supportsSwipes = eligibleForCardProcessing
  override val supportsTmnTaps = false
  override val supportsNfcTimeouts = false
  override val supportsFirmwareUpdate = true
  override val supportsTamper = true
  override val supportsCoreDump = true
}

private class R12Reader(eligibleForCardProcessing: Boolean) : CardreaderFeatures {
  override val hasBattery = true
  override val needsSecureSession = true
  override val supportsEmvDips = eligibleForCardProcessing
  override val supportsEmvTaps = eligibleForCardProcessing
  override val supportsSwipes = false
  override val supportsTmnTaps = false
  override val supportsNfcTimeouts = true
  override val supportsFirmwareUpdate = true
  override val supportsTamper = true
  override val supportsCoreDump = true
}

/**
 * Same as R12, plus TMN taps.
 */
private class R12CReader(eligibleForCardProcessing: Boolean) : CardreaderFeatures {
  override val hasBattery = true
  override val needsSecureSession = true
  override val supportsEmvDips = eligibleForCardProcessing
  override val supportsEmvTaps = eligibleForCardProcessing
  override val supportsSwipes = false
  override val supportsTmnTaps = eligibleForCardProcessing
  override val supportsNfcTimeouts = true
  override val supportsFirmwareUpdate = true
  override val supportsTamper = true
  override val supportsCoreDump = true
}

private class X2Reader(eligibleForCardProcessing: Boolean) : CardreaderFeatures {
  override val hasBattery = false
  override val needsSecureSession = false
  override val supportsEmvDips = eligibleForCardProcessing
  override val supportsEmvTaps = eligibleForCardProcessing
  override val supportsSwipes = eligibleForCardProcessing
  override val supportsTmnTaps = false
  override val supportsNfcTimeouts = false
  override val supportsFirmwareUpdate = true
  override val supportsTamper = true
  override val supportsCoreDump = true
}

/**
 * Differs from X2 only in supporting NFC timeouts.
 */
private class T2Reader(eligibleForCardProcessing: Boolean) : CardreaderFeatures {
  override val hasBattery = false
  override val needsSecureSession = false
  override val supportsEmvDips = eligibleForCardProcessing
  override val supportsEmvTaps = eligibleForCardProcessing
  override val supportsSwipes = eligibleForCardProcessing
  override val supportsTmnTaps = false
  override val supportsNfcTimeouts = true
  override val supportsFirmwareUpdate = true
  override val supportsTamper = true
  override val supportsCoreDump = true
}

/**
 * Same as T2 except that TMN taps follow the eligibility flag.
 */
private class T2BReader(eligibleForCardProcessing: Boolean) : CardreaderFeatures {
  override val hasBattery = false
  override val needsSecureSession = false
  override val supportsEmvDips = eligibleForCardProcessing
  override val supportsEmvTaps = eligibleForCardProcessing
  override val supportsSwipes = eligibleForCardProcessing
  override val supportsTmnTaps = eligibleForCardProcessing
  override val supportsNfcTimeouts = true
  override val supportsFirmwareUpdate = true
  override val supportsTamper = true
  override val supportsCoreDump = true
}

/**
 * Same as X2 except that TMN taps follow the eligibility flag.
 */
private class X2BReader(eligibleForCardProcessing: Boolean) : CardreaderFeatures {
  override val hasBattery = false
  override val needsSecureSession = false
  override val supportsEmvDips = eligibleForCardProcessing
  override val supportsEmvTaps = eligibleForCardProcessing
  override val supportsSwipes = eligibleForCardProcessing
  override val supportsTmnTaps = eligibleForCardProcessing
  override val supportsNfcTimeouts = false
  override val supportsFirmwareUpdate = true
  override val supportsTamper = true
  override val supportsCoreDump = true
}

/**
 * Taps are the only way to read a card, and firmware update, tamper and core dump are all off.
 */
private class EcrReader(eligibleForCardProcessing: Boolean) : CardreaderFeatures {
  override val hasBattery = false
  override val needsSecureSession = false
  override val supportsEmvDips = false
  override val supportsEmvTaps = eligibleForCardProcessing
  override val supportsSwipes = false
  override val supportsTmnTaps = false
  override val supportsNfcTimeouts = true
  override val supportsFirmwareUpdate = false
  override val supportsTamper = false
  override val supportsCoreDump = false
}
