package com.squareup.cardreaders

import com.squareup.protos.client.tarkin.ReaderType

private const val WORKER_KEY = "init_worker"

/** Maps from our domain [CardreaderType] to the [ReaderType] enum used by tarkin. */
private fun CardreaderType.toTarkinReaderType(): ReaderType = when(this) {
  // These reader types have no tarkin equivalent.
  CardreaderType.R4, CardreaderType.ECR -> throw IllegalArgumentException("Invalid reader type for tarkin: $this")
  // No else branch, so a new CardreaderType will not compile until it is mapped or rejected here.
  CardreaderType.R6 -> ReaderType.R6
  CardreaderType.R12 -> ReaderType.R12
  CardreaderType.R12C -> ReaderType.R12C
  CardreaderType.X2 -> ReaderType.X2
  CardreaderType.T2 -> ReaderType.T2
  CardreaderType.T2B -> ReaderType.T2B
  CardreaderType.X2B -> ReaderType.X2B
}
