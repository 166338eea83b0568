package com.squareup.ui.crm.flow

import com.squareup.hudtoaster.HudToaster
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.payment.Transaction
import com.squareup.print.OrderPrintingDispatcher
import com.squareup.protos.common.Money
import com.squareup.server.bills.BillListServiceHelper
import com.squareup.settings.server.Features
import com.squareup.settings.server.MerchantLocationSettings
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.text.Formatter
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.ui.activity.ExchangesHost
import com.squareup.user.MerchantToken
import com.squareup.util.Res
import javax.inject.Inject
import shadow.flow.Flow

/** Shows a bill of the customer's history, with its refunds and reprints, from their profile. */
class BillHistoryFlow @Inject constructor(
  private val flow: Flow,
  private val res: Res,
  private val billListService: BillListServiceHelper,
  private val voidCompSettings: VoidCompSettings,
  private val moneyFormatter: Formatter<Money>,
  private val orderPrintingDispatcher: OrderPrintingDispatcher,
  private val hudToaster: HudToaster,
  private val refundBillHistoryWrapper: RefundBillHistoryWrapper,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer,
  private val features: Features,
  @MerchantToken private val merchantToken: String,
  private val exchangesHost: ExchangesHost,
  private val transaction: Transaction,
  private val catalogModelCategoryFactory: CatalogModelCategoryFactory,
  private val merchantLocationSettings: MerchantLocationSettings
)
