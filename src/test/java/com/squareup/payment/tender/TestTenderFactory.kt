package com.squareup.payment.tender

import com.squareup.cashmanagement.CashDrawerShiftManagerForPayments
import com.squareup.connectedperipherals.ConnectedPeripheralsLogger
import com.squareup.payment.CardConverter
import com.squareup.permissions.NoopEmployeeManagement
import com.squareup.protos.common.CurrencyCode
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.Res
import io.reactivex.schedulers.Schedulers

/** A tender factory for tests: tenders taken by no employee, with no cash drawer shift open. */
fun testTenderFactory(
  res: Res,
  currency: CurrencyCode,
  cardConverter: CardConverter,
  cashDrawer: CashDrawerShiftManagerForPayments = CashDrawerShiftManagerForPayments.NoOp()
) = TenderFactory(
    null, null, NoopEmployeeManagement(), null,
    DefaultTenderProtoFactory(
        ConnectedPeripheralsLogger(
            emptySet(), Schedulers.trampoline(), ThreadEnforcer { Thread.currentThread() },
            "test", 1, "installation"
        )
    ),
    currency, res, null, null, cardConverter, null, null, null, cashDrawer, null, null, null, null,
    null, null
)
