/*
 * Serializable pair of an application's ADF name bytes and its label.
 */
package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
data class EmvApplication(
  val adfName: ByteArray,
  val label: String
)
