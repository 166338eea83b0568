/*
 * Converts in both directions between the native CrCardreaderType enum and CardreaderType. The
 * JvmName sets the class name Java callers use to reach these extension functions.
 */
@file:JvmName("CardReaderFeatureV2Kt")

package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrCardreaderType
import com.squareup.cardreaders.CardreaderType

/**
 * Each of the nine listed types maps one-to-one; any other CrCardreaderType value falls to else
 * and yields null, so callers must handle an unrecognised reader.
 */
fun CrCardreaderType.decodeReaderType(): CardreaderType? {
    return when (this) {
      CrCardreaderType.CR_CARDREADER_READER_TYPE_R4 -> CardreaderType.R4
      CrCardreaderType.CR_CARDREADER_READER_TYPE_R6 -> CardreaderType.R6
      CrCardreaderType.CR_CARDREADER_READER_TYPE_R12 -> CardreaderType.R12
      CrCardreaderType.CR_CARDREADER_READER_TYPE_R12C -> CardreaderType.R12C
      CrCardreaderType.CR_CARDREADER_READER_TYPE_T2 -> CardreaderType.T2
      CrCardreaderType.CR_CARDREADER_READER_TYPE_T2B -> CardreaderType.T2B
      CrCardreaderType.CR_CARDREADER_READER_TYPE_X2 -> CardreaderType.X2
      CrCardreaderType.CR_CARDREADER_READER_TYPE_X2B -> CardreaderType.X2B
      CrCardreaderType.CR_CARDREADER_READER_TYPE_ECR -> CardreaderType.ECR
      else -> null
    }
  }

/**
 * The when has no else branch, so it compiles only while it covers every CardreaderType value.
 * Each result decodes back to the same value through decodeReaderType(), so this direction never
 * returns null.
 */
fun CardreaderType.asLcrReaderType(): CrCardreaderType {
  return when (this) {
    CardreaderType.R4 -> CrCardreaderType.CR_CARDREADER_READER_TYPE_R4
    CardreaderType.R6 -> CrCardreaderType.CR_CARDREADER_READER_TYPE_R6
    CardreaderType.R12 -> CrCardreaderType.CR_CARDREADER_READER_TYPE_R12
    CardreaderType.R12C -> CrCardreaderType.CR_CARDREADER_READER_TYPE_R12C
    CardreaderType.X2 -> CrCardreaderType.CR_CARDREADER_READER_TYPE_X2
    CardreaderType.T2 -> CrCardreaderType.CR_CARDREADER_READER_TYPE_T2
    CardreaderType.T2B -> CrCardreaderType.CR_CARDREADER_READER_TYPE_T2B
    CardreaderType.X2B -> CrCardreaderType.CR_CARDREADER_READER_TYPE_X2B
    CardreaderType.ECR -> CrCardreaderType.CR_CARDREADER_READER_TYPE_ECR
  }
}
