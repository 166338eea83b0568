/*
 * Declares its own contract for a PosViewBuilder and adds no members.
 */
package com.squareup.checkoutflow.core.tip

import com.squareup.workflow.pos.PosViewBuilder

interface TipViewFactory : PosViewBuilder
