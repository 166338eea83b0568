package com.squareup.cardreaders

/**
 * Props of [CardreaderWorkflow]: the reader it connects to and brings up.
 */
data class CardreaderInput(val identifier: CardreaderIdentifier)
