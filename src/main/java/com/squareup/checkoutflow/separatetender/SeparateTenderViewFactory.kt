package com.squareup.checkoutflow.separatetender

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Gives the split screens' view builder its own type to inject.
 */
interface SeparateTenderViewFactory : PosViewBuilder
