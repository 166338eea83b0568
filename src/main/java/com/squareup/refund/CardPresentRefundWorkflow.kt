package com.squareup.refund

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * A [Workflow] that handles the interaction in which the user refunds an amount
 * to a card via the reader.
 *
 * This Workflow returns an object of type [CardPresentRefundResult] upon completion
 * of the interaction.
 */
interface CardPresentRefundWorkflow : Workflow<CardPresentRefundProps, CardPresentRefundResult, Map<PosLayering, Screen<*, *>>>
