package com.squareup.ui.market.ui.mosaic

import com.squareup.ui.mosaic.core.MosaicDslMarker

/** Marks the market model builders, as [MosaicDslMarker] marks the mosaic ones. */
typealias MosaicDsl = MosaicDslMarker
