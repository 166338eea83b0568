package com.squareup.addons.model

/**
 * Enum class of the known Add Ons.
 */
enum class SquareAddOn {
  /**
   * Adding a constant breaks every exhaustive when over this enum.
   */
  CashManagement,
  OpenTickets,
  GiftCard,
  TeamManagement,
  Invoices,
  OnlineCheckout,
  Loyalty,
  MarketingEmail,
  OrderManager;
}
