package com.squareup.util;

import com.squareup.checkout.CartItem;
import com.squareup.checkout.ReturnCart;
import com.squareup.checkout.Tax;
import com.squareup.payment.Order;
import com.squareup.protos.client.bills.FeeLineItem;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The taxes of a sale as a receipt lists them: each tax applied to an item gets a letter label
 * (A, B, ... in tax id order) and each item the labels of its taxes. One tax prints as a simple
 * line; several print as a table.
 */
public final class TaxBreakdown {
  public enum TaxBreakdownType {
    /** No item carries a tax. */
    NONE,
    /** All taxed items carry the same single tax. */
    SIMPLE,
    /** Items carry two or more taxes, listed in a table. */
    TABLE
  }

  /** One tax of the table: its label and rate. */
  public static final class IndividualTaxBreakdown {
    public final String taxId;
    public final String label;
    public final Percentage taxPercentage;

    IndividualTaxBreakdown(String taxId, String label, Percentage taxPercentage) {
      this.taxId = taxId;
      this.label = label;
      this.taxPercentage = taxPercentage;
    }
  }

  public final TaxBreakdownType taxBreakdownType;
  public final SortedMap<String, IndividualTaxBreakdown> sortedTaxBreakdownAmountsByTaxId;
  /** The labels of each item's taxes, keyed by the item's client id; every item has an entry. */
  public final Map<String, List<String>> taxLabelsByCartItemId;

  private TaxBreakdown(TaxBreakdownType taxBreakdownType,
      SortedMap<String, IndividualTaxBreakdown> sortedTaxBreakdownAmountsByTaxId,
      Map<String, List<String>> taxLabelsByCartItemId) {
    this.taxBreakdownType = taxBreakdownType;
    this.sortedTaxBreakdownAmountsByTaxId =
        Collections.unmodifiableSortedMap(sortedTaxBreakdownAmountsByTaxId);
    this.taxLabelsByCartItemId = Collections.unmodifiableMap(taxLabelsByCartItemId);
  }

  public static TaxBreakdown fromOrder(Order order) {
    return fromItems(order.getItems(), Collections.emptyMap());
  }

  /**
   * A bill's breakdown: its items' taxes, named and rated as the bill's fee line items give them
   * where the bill has one for the tax.
   */
  public static TaxBreakdown fromOrderSnapshot(Order order, List<FeeLineItem> fees) {
    Map<String, Tax> billTaxes = new HashMap<>();
    if (fees != null) {
      for (FeeLineItem fee : fees) {
        Tax tax = Tax.Builder.from(fee).build();
        if (tax.id != null) billTaxes.put(tax.id, tax);
      }
    }
    return fromItems(order.getItems(), billTaxes);
  }

  public static TaxBreakdown fromReturnCart(ReturnCart returnCart) {
    return fromItems(returnCart.getReturnItemsAsCartItems(), Collections.emptyMap());
  }

  private static TaxBreakdown fromItems(List<CartItem> items, Map<String, Tax> knownTaxes) {
    // Voided items take no part in the taxes of the sale.
    SortedMap<String, Tax> taxesById = new TreeMap<>();
    for (CartItem item : items) {
      if (item.isVoided()) continue;
      for (Tax tax : item.appliedTaxes().values()) {
        Tax known = knownTaxes.get(tax.id);
        taxesById.put(tax.id, known != null ? known : tax);
      }
    }

    SortedMap<String, IndividualTaxBreakdown> breakdowns = new TreeMap<>();
    int index = 0;
    for (Tax tax : taxesById.values()) {
      breakdowns.put(tax.id, new IndividualTaxBreakdown(tax.id, label(index++), tax.percentage));
    }

    Map<String, List<String>> labelsByItem = new LinkedHashMap<>();
    for (CartItem item : items) {
      List<String> labels = new ArrayList<>();
      if (!item.isVoided()) {
        for (String taxId : item.appliedTaxes().keySet()) {
          labels.add(breakdowns.get(taxId).label);
        }
        Collections.sort(labels);
      }
      labelsByItem.put(item.idPair.client_id, Collections.unmodifiableList(labels));
    }

    TaxBreakdownType type = breakdowns.isEmpty() ? TaxBreakdownType.NONE
        : breakdowns.size() == 1 ? TaxBreakdownType.SIMPLE : TaxBreakdownType.TABLE;
    return new TaxBreakdown(type, breakdowns, labelsByItem);
  }

  /** A, B, ... Z, then AA, AB, ... */
  private static String label(int index) {
    StringBuilder label = new StringBuilder();
    int n = index;
    do {
      label.insert(0, (char) ('A' + n % 26));
      n = n / 26 - 1;
    } while (n >= 0);
    return label.toString();
  }
}
