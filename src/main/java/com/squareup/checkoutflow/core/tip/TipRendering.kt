package com.squareup.checkoutflow.core.tip

/**
 * Marker interface for the tip renderings.
 */
interface TipRendering
