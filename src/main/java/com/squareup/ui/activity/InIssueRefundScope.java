package com.squareup.ui.activity;

import com.squareup.ui.main.RegisterTreeKey;

/** A screen of a refund, directly under its {@link IssueRefundScope}. */
public abstract class InIssueRefundScope extends RegisterTreeKey {
  public final IssueRefundScope issueRefundScope;

  protected InIssueRefundScope(IssueRefundScope issueRefundScope) {
    this.issueRefundScope = issueRefundScope;
  }

  @Override public Object getParentKey() {
    return issueRefundScope;
  }
}
