package com.squareup.refund

import com.squareup.container.PosWorkflowRunner

/** Runs the card-present refund workflow in its [CardPresentRefundWorkflowScope]. */
interface CardPresentRefundWorkflowRunner : PosWorkflowRunner<CardPresentRefundResult>
