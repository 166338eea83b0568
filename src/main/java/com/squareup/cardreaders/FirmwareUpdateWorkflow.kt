package com.squareup.cardreaders

import com.squareup.protos.client.tarkin.ReaderType

/**
 * Throws UnsupportedOperationException for R4, X2B and ECR, so screen those types out first. With
 * no else branch, a new CardreaderType must be mapped before this compiles.
 */
fun CardreaderType.toTarkinType(): ReaderType {
  return when (this) {
    CardreaderType.R4 -> throw UnsupportedOperationException("R4 does not use firmware or coredump.")
    CardreaderType.R6 -> ReaderType.R6
    CardreaderType.R12 -> ReaderType.R12
    CardreaderType.R12C -> ReaderType.R12C
    CardreaderType.X2 -> ReaderType.X2
    CardreaderType.X2B -> throw UnsupportedOperationException("X2B is not supported yet.")
    CardreaderType.T2 -> ReaderType.T2
    CardreaderType.T2B -> ReaderType.T2B
    CardreaderType.ECR -> throw UnsupportedOperationException("ECR should skip firmware update.")
  }
}
