package com.squareup.merchantimages

/** The merchant image's address as last heard, null while there is none. */
data class CuratedImageWorkflowState(val merchantImageUri: String?)
