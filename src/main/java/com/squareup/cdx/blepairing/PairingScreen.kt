package com.squareup.cdx.blepairing

import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.workflow.pos.legacy.LayerRendering

/** The pairing list: a header, the readers found so far, and a row leading to help. */
internal data class PairingScreen(val content: Content) : LayerRendering {
  sealed class Content {
    abstract val onBackClicked: () -> Unit
    abstract val onHelpClicked: () -> Unit

    /** No reader found yet. */
    data class StartPairingContent(
      override val onBackClicked: () -> Unit,
      override val onHelpClicked: () -> Unit
    ) : Content()

    /** The readers found so far; tapping one connects to it. */
    data class SelectReaderContent(
      val bleCardreaderIdentifierList: List<BleCardreaderIdentifier>,
      val onReaderSelected: (BleCardreaderIdentifier) -> Unit,
      override val onBackClicked: () -> Unit,
      override val onHelpClicked: () -> Unit
    ) : Content()
  }
}

/** Shown over the list while a reader connects. */
internal data class ProgressSpinnerScreen(val title: String) : LayerRendering
