/*
 * Interface that types the pay-cash view builder as a PosViewBuilder.
 */
package com.squareup.checkoutflow.core.cash

import com.squareup.workflow.pos.PosViewBuilder

interface PayCashViewFactory : PosViewBuilder
