/*
 * A marker type that lets a PosViewBuilder be injected specifically for separated printouts.
 */
package com.squareup.separatedprintouts.api

import com.squareup.workflow.pos.PosViewBuilder

interface SeparatedPrintoutsViewFactory : PosViewBuilder
