/*
 * Marks a PosViewBuilder type that adds no members of its own.
 */
package com.squareup.cdx.printerstations

import com.squareup.workflow.pos.PosViewBuilder

interface PrinterStationsViewFactory : PosViewBuilder
