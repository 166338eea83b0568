package com.squareup.ui.mosaic.core

/** Keeps the receivers of nested model builders apart. */
@DslMarker
annotation class MosaicDslMarker
