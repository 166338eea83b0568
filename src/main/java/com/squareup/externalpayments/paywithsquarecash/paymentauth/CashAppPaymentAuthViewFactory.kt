/*
 * Adds no members and only names a separate PosViewBuilder type.
 */
package com.squareup.externalpayments.paywithsquarecash.paymentauth

import com.squareup.workflow.pos.PosViewBuilder

interface CashAppPaymentAuthViewFactory : PosViewBuilder
