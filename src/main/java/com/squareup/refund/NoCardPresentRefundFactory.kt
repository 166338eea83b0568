package com.squareup.refund

import com.squareup.util.Objects

import javax.inject.Inject

/**
 * All [CardPresentRefundFactory] methods throw [UnsupportedOperationException].
 */
class NoCardPresentRefundFactory @Inject constructor() : CardPresentRefundFactory by Objects.allMethodsThrowUnsupportedOperation(
    CardPresentRefundFactory::class.java,
    null
)
