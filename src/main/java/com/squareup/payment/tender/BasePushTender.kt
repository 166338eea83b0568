/*
 * Base class for PUSH tenders; its builder fixes Tender.Type.PUSH and passes null as the remaining
 * argument.
 */
package com.squareup.payment.tender

import com.squareup.protos.client.bills.Tender

abstract class BasePushTender internal constructor(
  builder: Builder
) : BaseTender(builder) {
  abstract class Builder internal constructor(
    factory: TenderFactory
  ) : BaseTender.Builder(factory, Tender.Type.PUSH, null)
}
