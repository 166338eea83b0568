/*
 * Names a PosViewBuilder type for buyer checkout views, adding no members.
 */
package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.workflow.pos.PosViewBuilder

interface BuyerCheckoutViewFactory : PosViewBuilder
