/*
 * Declares boolean capability flags a reader reports, covering card entry, maintenance abilities,
 * battery and secure-session need.
 */
package com.squareup.cardreaders

interface CardreaderFeatures {
  val supportsEmvDips: Boolean
  val supportsEmvTaps: Boolean
  val supportsTmnTaps: Boolean
  val supportsSwipes: Boolean
  val supportsTamper: Boolean
  val supportsFirmwareUpdate: Boolean
  val supportsCoreDump: Boolean
  val supportsNfcTimeouts: Boolean
  val hasBattery: Boolean
  val needsSecureSession: Boolean
}
