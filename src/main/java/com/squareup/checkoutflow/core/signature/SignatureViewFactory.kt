package com.squareup.checkoutflow.core.signature

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Binds [SignatureScreen] to its view.
 */
interface SignatureViewFactory : PosViewBuilder
