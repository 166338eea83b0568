package com.squareup.cashmanagement;

import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import com.squareup.protos.common.Money;

import javax.inject.Inject;

import shadow.com.squareup.mortar.BundlerAdapter;

import shadow.mortar.bundler.Bundler;

/** What payments and refunds tell the open cash drawer shift: the cash and other tenders taken. */
public interface CashDrawerShiftManagerForPayments {
  boolean cashManagementEnabledAndIsOpenShift();

  /** The client id of the open shift, or null without one. */
  String getCurrentCashDrawerShiftId();

  /** The open shift, or null without one. */
  CashDrawerShift getCurrentCashDrawerShift();

  /** Adds a payment's or refund's tender, by its client id, to the open shift. */
  void addTenderWithId(Money eventMoney, CashDrawerShiftEvent.Type eventType, String paymentId);

  /** Keeps the open shift across the activity's restarts. */
  Bundler getBundler();

  /** For apps without cash management: no shift is ever open. */
  final class NoOp implements CashDrawerShiftManagerForPayments {
    @Inject public NoOp() {
    }

    @Override public boolean cashManagementEnabledAndIsOpenShift() {
      return false;
    }

    @Override public String getCurrentCashDrawerShiftId() {
      return null;
    }

    @Override public CashDrawerShift getCurrentCashDrawerShift() {
      return null;
    }

    @Override public void addTenderWithId(Money eventMoney, CashDrawerShiftEvent.Type eventType,
        String paymentId) {
    }

    @Override public Bundler getBundler() {
      // Nothing to keep.
      return new BundlerAdapter(NoOp.class.getName()) {
      };
    }
  }
}
