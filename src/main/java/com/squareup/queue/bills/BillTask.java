/*
 * Base class for queued bill tasks. It keeps an optional ticket id, and after a successful
 * response on the main thread it links that ticket to the bill id supplied by the subclass through
 * getBillId. sanityCheck checks a cart against tender amounts and tips, then rebuilds the cart
 * total from its line items minus returned items. A mismatch in that last check either throws or
 * is reported remotely and to analytics, depending on a feature flag. The transient collaborators
 * are set by BillTask_MembersInjector after construction, before the task runs.
 */
package com.squareup.queue.bills;

import com.squareup.analytics.Analytics;
import com.squareup.api.items.Fee;
import com.squareup.logging.RemoteLog;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.FeeLineItem;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.client.bills.ReturnSurchargeLineItem;
import com.squareup.protos.client.bills.ReturnTipLineItem;
import com.squareup.protos.client.bills.SurchargeLineItem;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.queue.PaymentTask;
import com.squareup.queue.TransactionRetrofit2Task;
import com.squareup.server.SimpleResponse;
import com.squareup.settings.server.Features;
import com.squareup.tickets.Tickets;

import javax.inject.Inject;

import shadow.timber.log.Timber;

public abstract class BillTask extends TransactionRetrofit2Task<SimpleResponse> implements PaymentTask {
  /**
   * These are transient, so Java serialization of the task skips them, and they stay null until
   * the members injector runs.
   */
  @Inject transient Analytics analytics;
  @Inject transient Features features;
  @Inject transient Tickets tickets;
  /**
   * Null when the bill is not tied to a ticket, in which case no terminal id update is made.
   */
  protected final String ticketId;

  protected @Override SimpleResponse handleResponseOnMainThread(SimpleResponse response) {
    // Unsuccessful responses are passed through unchanged and leave the ticket alone.
    if (ticketId != null && response.isSuccessful()) {
      tickets.updateTerminalId(ticketId, getBillId());
    }
    return response;
  }

  protected BillTask(String ticketId) {
    this.ticketId = ticketId;
  }

  @Override public String getTicketId() {
    return ticketId;
  }

  /**
   * Checks that the tender amounts and tips match the cart totals, and that the line item
   * amounts sum to the cart total less the sale tip.
   */
  void sanityCheck(Cart cart, Money tenderAmount, Money tenderTips) {
    // When amount_details exists, its net amounts are the reference totals; otherwise the
    // top-level cart amounts are used.
    Cart.Amounts totals = cart.amount_details != null ? cart.amount_details.net : cart.amounts;
    // The sale tip falls back to cart.amounts.tip_money when amount_details or its sale part is
    // missing.
    Money saleTip = cart.amount_details != null && cart.amount_details.sale != null ? cart.amount_details.sale.tip_money : cart.amounts.tip_money;
    CurrencyCode currencyCode = totals.total_money.currency_code;
    Money totalMoney = totals.total_money;

    // The tender total must equal the reference total exactly, including any tip it carries.
    if (!MoneyMath.isEqual(tenderAmount, totalMoney)) {
      throw new IllegalStateException("Tender amounts do not sum to cart total");
    }
    // Tenders without tips are accepted only when the cart tip is absent or not positive.
    if (tenderTips == null) {
      if (saleTip != null && saleTip.amount > 0) {
        throw new IllegalStateException("Cart includes a tip, but tenders do not");
      }
    } else {
      // A missing cart tip counts as zero in the cart currency, so tenders whose tips sum to 0
      // still pass.
      if (!MoneyMath.isEqual(tenderTips, saleTip != null ? saleTip : MoneyBuilder.of(0L, currencyCode))) {
        throw new IllegalStateException("Tender tips do not sum to cart total tips");
      }
    }

    Money zeroMoney = MoneyBuilder.of(0L, currencyCode);
    // This running sum starts at zero in the cart currency and collects each line item's signed
    // contribution.
    Money itemizationFloatAmount = zeroMoney;

    if (cart.line_items != null) {
      for (Itemization itemization : cart.line_items.itemization) {
        itemizationFloatAmount = MoneyMath.sum(itemizationFloatAmount, itemization.amounts.total_money);
      }
      // The rounding adjustment is added with its own sign, so a negative adjustment lowers the
      // sum.
      if (cart.line_items.rounding_adjustment != null) {
        itemizationFloatAmount = MoneyMath.sum(itemizationFloatAmount,
            cart.line_items.rounding_adjustment.amounts.applied_money);
      }
      if (cart.line_items.surcharge != null) {
        for (SurchargeLineItem surcharge : cart.line_items.surcharge) {
          itemizationFloatAmount = MoneyMath.sum(itemizationFloatAmount, surcharge.amounts.applied_money);
          // Surcharge fees marked ADDITIVE add their amounts on top of the surcharge and INCLUSIVE
          // fees add nothing. Any other inclusion type throws.
          for (FeeLineItem feeLineItem : surcharge.fee) {
            Fee.InclusionType inclusionType = feeLineItem.write_only_backing_details.fee.inclusion_type;
            switch (inclusionType) {
              case ADDITIVE:
                itemizationFloatAmount = MoneyMath.sum(itemizationFloatAmount, feeLineItem.amounts.applied_money);
                break;
              case INCLUSIVE:
                break;
              default:
                throw new IllegalStateException(String.format("Unhandled surcharge fee with inclusion type %s",
                inclusionType.toString()));
            }
          }
        }
      }
    }
    // Returns are subtracted in the same shape: itemizations, tips, surcharges with their
    // non-INCLUSIVE fees, and rounding. Unlike the sale side, an unrecognised fee inclusion type
    // is subtracted here instead of throwing.
    if (cart.return_line_items != null) {
      for (Cart.ReturnLineItems returnLineItem: cart.return_line_items) {
        for (Cart.ReturnLineItems.ReturnItemization returnItemization: returnLineItem.return_itemization) {
          itemizationFloatAmount = MoneyMath.subtract(itemizationFloatAmount,
              returnItemization.itemization.amounts.total_money);
        }
        if (returnLineItem.return_tip_line_item != null) {
          for (ReturnTipLineItem returnTipLineItem: returnLineItem.return_tip_line_item) {
            itemizationFloatAmount = MoneyMath.subtract(itemizationFloatAmount,
                returnTipLineItem.tip_line_item.amounts.applied_money);
          }
        }
        if (returnLineItem.return_surcharge_line_item != null) {
          for (ReturnSurchargeLineItem returnSurchargeLineItem: returnLineItem.return_surcharge_line_item) {
            itemizationFloatAmount = MoneyMath.subtract(itemizationFloatAmount,
                returnSurchargeLineItem.surcharge_line_item.amounts.applied_money);
            for (FeeLineItem feeLineItem: returnSurchargeLineItem.surcharge_line_item.fee) {
              // Only non-inclusive fees are subtracted separately
              if (feeLineItem.write_only_backing_details.fee.inclusion_type != Fee.InclusionType.INCLUSIVE) {
                itemizationFloatAmount = MoneyMath.subtract(itemizationFloatAmount,
                    feeLineItem.amounts.applied_money);
              }
            }
          }
        }
        if (returnLineItem.rounding_adjustment != null) {
          itemizationFloatAmount = MoneyMath.subtract(itemizationFloatAmount,
              returnLineItem.rounding_adjustment.amounts.applied_money);
        }
      }
    }
    // The line items exclude the sale tip. For example, with a total of 1100 and a tip of 100, the
    // items must sum to 1000.
    Money totalMoneyMainValue = totals.total_money;
    if (saleTip != null) {
      totalMoneyMainValue = MoneyMath.subtract(totalMoneyMainValue, saleTip);
      Timber.tag("BillTask").d("ONCALL-109446: sanityCheck with totalMoney: %d and saleTip: %d", totals.total_money.amount, saleTip.amount);
    } else {
      Timber.tag("BillTask").d("ONCALL-109446: sanityCheck with totalMoney: %d and no tip", totals.total_money.amount);
    }
    // With the flag off, a mismatch does not stop the task; it is only recorded.
    if (!MoneyMath.isEqual(itemizationFloatAmount, totalMoneyMainValue)) {
      if (features.isEnabled(Features.Feature.CRASH_IN_BILL_TASK_IF_CART_CALCULATION_MISMATCH)) {
        throw new IllegalStateException(String.format(
            "Itemization amounts (%d) do not sum to cart total (%d)",
            itemizationFloatAmount.amount,
            totalMoneyMainValue.amount));
      } else {
        RemoteLog.w(new IllegalStateException(String.format(
            "Itemization amounts (%d) do not sum to cart total (%d)",
            itemizationFloatAmount.amount,
            totalMoneyMainValue.amount)));
        // The event records both computed amounts and the whole cart.
        analytics.logEvent(new InvalidCartEvent(
            itemizationFloatAmount.amount,
            totalMoneyMainValue.amount,
            cart));
      }
    }
  }

  /**
   * Used after a successful response to record the bill id against the ticket.
   */
  public abstract IdPair getBillId();
}
