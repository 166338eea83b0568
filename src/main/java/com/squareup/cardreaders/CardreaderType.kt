package com.squareup.cardreaders

import com.squareup.protos.client.bills.CardData

/**
 * Constant order fixes ordinal values, so reordering changes them.
 */
enum class CardreaderType {
  R4,
  R6,
  R12,
  R12C,
  X2,
  T2,
  T2B,
  X2B,
  ECR
}

/**
 * The reader type the legacy card reader code and the bills protos name this reader by; the
 * B and C variants count as their base readers, the phone's own reader as MCR.
 */
fun CardreaderType.asLegacyReaderType(): CardData.ReaderType = when (this) {
  CardreaderType.R4 -> CardData.ReaderType.R4
  CardreaderType.R6 -> CardData.ReaderType.R6
  CardreaderType.R12, CardreaderType.R12C -> CardData.ReaderType.R12
  CardreaderType.X2, CardreaderType.X2B -> CardData.ReaderType.X2
  CardreaderType.T2, CardreaderType.T2B -> CardData.ReaderType.T2
  CardreaderType.ECR -> CardData.ReaderType.MCR
}
