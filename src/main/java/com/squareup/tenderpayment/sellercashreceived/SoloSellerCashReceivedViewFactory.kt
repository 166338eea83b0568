/*
 * Interface through which the cash-received view builder is injected, implemented by
 * RealSoloSellerCashReceivedViewFactory.
 */
package com.squareup.tenderpayment.sellercashreceived

import com.squareup.workflow.pos.PosViewBuilder

interface SoloSellerCashReceivedViewFactory : PosViewBuilder
