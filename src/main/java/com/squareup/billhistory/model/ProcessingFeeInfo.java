package com.squareup.billhistory.model;

import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.common.Money;
import com.squareup.util.Optional;

/**
 * What processing a card tender cost the seller, when the history knows: the fee, its tax, what
 * of it was free, and the rate it was taken at.
 */
public final class ProcessingFeeInfo {
  private final ProcessingFeeAmounts amounts;

  /** {@code amounts} null: the history names no fee for the tender. */
  public ProcessingFeeInfo(ProcessingFeeAmounts amounts) {
    this.amounts = amounts;
  }

  public Optional<ProcessingFeeAmounts> maybeFeeProcessingAmounts() {
    return Optional.ofNullable(amounts);
  }

  public static final class ProcessingFeeAmounts {
    private final Money processingFee;
    private final FeeBreakdown feeBreakdown;
    private final Money freeProcessingAmount;
    private final CardTender.Card.EntryMethod entryMethod;
    private final Money feeInterchangeCents;
    private final int feeDiscountBasisPoints;

    public ProcessingFeeAmounts(Money processingFee, FeeBreakdown feeBreakdown,
        Money freeProcessingAmount, CardTender.Card.EntryMethod entryMethod,
        Money feeInterchangeCents, int feeDiscountBasisPoints) {
      this.processingFee = processingFee;
      this.feeBreakdown = feeBreakdown;
      this.freeProcessingAmount = freeProcessingAmount;
      this.entryMethod = entryMethod;
      this.feeInterchangeCents = feeInterchangeCents;
      this.feeDiscountBasisPoints = feeDiscountBasisPoints;
    }

    /** The fee charged, negative: money the seller paid. */
    public Money getProcessingFee() {
      return processingFee;
    }

    public FeeBreakdown getFeeBreakdown() {
      return feeBreakdown;
    }

    public Money getFreeProcessingAmount() {
      return freeProcessingAmount;
    }

    public CardTender.Card.EntryMethod getEntryMethod() {
      return entryMethod;
    }

    /** The fixed part of the rate. */
    public Money getFeeInterchangeCents() {
      return feeInterchangeCents;
    }

    public int getFeeDiscountBasisPoints() {
      return feeDiscountBasisPoints;
    }
  }

  /** The fee split into the processor's part and the tax on it. */
  public static final class FeeBreakdown {
    private final Money squareProcessingFeeAmount;
    private final Money processingFeeTaxAmount;

    public FeeBreakdown(Money squareProcessingFeeAmount, Money processingFeeTaxAmount) {
      this.squareProcessingFeeAmount = squareProcessingFeeAmount;
      this.processingFeeTaxAmount = processingFeeTaxAmount;
    }

    public Money getSquareProcessingFeeAmount() {
      return squareProcessingFeeAmount;
    }

    public Money getProcessingFeeTaxAmount() {
      return processingFeeTaxAmount;
    }
  }
}
