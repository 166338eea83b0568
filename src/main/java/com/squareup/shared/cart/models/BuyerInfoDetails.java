package com.squareup.shared.cart.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The buyer details of a cart that pricing rules may depend on. */
public class BuyerInfoDetails {
  private final List<String> customerGroups;

  private BuyerInfoDetails(List<String> customerGroups) {
    this.customerGroups = customerGroups;
  }

  /** The ids of the customer groups the buyer belongs to; never null. */
  public List<String> getCustomerGroups() {
    return customerGroups;
  }

  @Override public String toString() {
    return "{ customer_groups: " + customerGroups + " }";
  }

  public static class Builder {
    private List<String> customerGroups = Collections.emptyList();

    public Builder setCustomerGroups(List<String> customerGroups) {
      this.customerGroups = customerGroups == null
          ? Collections.<String>emptyList()
          : Collections.unmodifiableList(new ArrayList<>(customerGroups));
      return this;
    }

    public BuyerInfoDetails build() {
      return new BuyerInfoDetails(customerGroups);
    }
  }
}
