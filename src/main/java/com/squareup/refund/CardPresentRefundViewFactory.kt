package com.squareup.refund

import com.squareup.workflow.pos.PosViewBuilder

/**
 * [PosViewBuilder] for the card present refund screens.
 */
interface CardPresentRefundViewFactory : PosViewBuilder
