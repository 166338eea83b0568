/*
 * Marker view-builder type through which manual card entry views are injected.
 */
package com.squareup.checkoutflow.core.manualcardentry

import com.squareup.workflow.pos.PosViewBuilder

internal interface ManualCardEntryViewFactory : PosViewBuilder
