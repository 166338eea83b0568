/*
 * Declares no members of its own and only names a distinct PosViewBuilder type.
 */
package com.squareup.externalpayments.paywithsquarecash.buyerlink

import com.squareup.workflow.pos.PosViewBuilder

interface CashAppBuyerLinkViewFactory : PosViewBuilder
