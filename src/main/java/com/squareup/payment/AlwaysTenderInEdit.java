package com.squareup.payment;

import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.payment.tender.BaseTender;
import com.squareup.settings.server.AccountStatusSettings;
import javax.inject.Inject;
import javax.inject.Provider;

/** The tender in edit always takes the newest tender: editing one replaces any still in edit. */
@SingleIn(LoggedInScope.class)
public class AlwaysTenderInEdit extends LegacyTenderInEdit {
  @Inject public AlwaysTenderInEdit(Provider<Transaction> transaction,
      AccountStatusSettings settings) {
    super(transaction, settings);
  }

  @Override public void editTender(BaseTender.Builder tender) {
    reset();
    super.editTender(tender);
  }
}
