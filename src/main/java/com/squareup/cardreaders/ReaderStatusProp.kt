/*
 * Props that give the initialization workflow the reader's type and features.
 */
package com.squareup.cardreaders

data class ReaderStatusProp(
  val readerType: CardreaderType,
  val features: CardreaderFeatures
)
