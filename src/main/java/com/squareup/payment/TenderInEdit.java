package com.squareup.payment;

import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.CashTender;
import com.squareup.payment.tender.InstrumentTender;
import com.squareup.payment.tender.MagStripeTender;
import com.squareup.payment.tender.SmartCardTenderBuilder;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.Money;

/** The tender being put together, before it is added to the bill. */
public interface TenderInEdit {
  boolean isEditingTender();

  /** The amount of the tender in edit. */
  Money getAmount();

  void editTender(BaseTender.Builder tender);

  BaseTender.Builder requireBaseTender();

  /** Ends the edit and returns the tender that was in it. */
  BaseTender.Builder clearBaseTender();

  CashTender.Builder clearCashTender();

  boolean isSmartCardTender();

  SmartCardTenderBuilder requireSmartCardTender();

  SmartCardTenderBuilder clearSmartCardTender();

  boolean isMagStripeTender();

  MagStripeTender.Builder clearMagStripeTender();

  boolean isInstrumentTender();

  InstrumentTender.Builder requireInstrumentTender();

  InstrumentTender.Builder clearInstrumentTender();

  void setContact(Contact contact);

  AcceptsTips asAcceptsTips();

  /** Drops any tender in edit. */
  void reset();
}
