/*
 * Names this feature's view factory as a PosViewBuilder.
 */
package com.squareup.instantdeposit

import com.squareup.workflow.pos.PosViewBuilder

interface InstrumentChangedViewFactory : PosViewBuilder
