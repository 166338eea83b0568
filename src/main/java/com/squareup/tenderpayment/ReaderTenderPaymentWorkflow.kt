package com.squareup.tenderpayment

import com.squareup.workflow.Workflow

/**
 * Takes no props. It emits reader and NFC outputs and renders a ReaderPayment.
 */
interface ReaderTenderPaymentWorkflow : Workflow<
    Unit /* PropsT - no props taken */,
    PaymentInputHandlerOutput /* OutputT */,
    ReaderPayment /* RenderingT */>
