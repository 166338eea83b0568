/*
 * Models one applied discount, fee or surcharge as an immutable value that the order calculator
 * reads through com.squareup.calc.order.Adjustment. A subclass fills a Builder, and the
 * constructor here copies the fields, requires id, phase and priority, and fills defaults for
 * taxBasis and idPair. The accessor overrides translate the API enums into calculator enums and
 * unwrap Money into raw amounts. DisplayComparator and sortToDisplayOrder give a stable on-screen
 * order, and JsonAdapter round-trips subclasses by writing and reading the className field.
 */
package com.squareup.checkout;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.squareup.api.items.CalculationPhase;
import com.squareup.api.items.Fee;
import com.squareup.calc.constants.CalculationPriority;
import com.squareup.calc.constants.InclusionType;
import com.squareup.calc.constants.ModifyTaxBasis;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.Money;
import com.squareup.server.payment.value.ItemizedAdjustment;
import com.squareup.util.Dates;
import com.squareup.util.Objects;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;
import com.squareup.util.Times;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Immutable applied adjustment which represents an instance of discount/fee/surcharge to the order.
 */
@SuppressWarnings("WeakerAccess")
public abstract class Adjustment implements com.squareup.calc.order.Adjustment {
  /**
   * Created with the default locale when the class loads, so names are ordered by that locale's
   * collation rules.
   */
  private static final Collator collator = Collator.getInstance();

  /**
   * Orders adjustments by name, then by descending rate, then by descending amount, and finally
   * by id.
   */
  public static final Comparator<Adjustment> DISPLAY_COMPARATOR = new DisplayComparator();

  /**
   * Holds the concrete subclass name; Gson writes it with the other fields, and
   * JsonAdapter.deserialize reads it back to pick the class to rebuild.
   */
  private final String className;

  public final String id;
  public final String name;
  public final Percentage percentage;
  public final Money amount;
  public final Money maxAmount;
  public final CalculationPhase phase;
  public final Fee.InclusionType inclusionType;
  /**
   * Derived from percentage in the constructor, so it is null exactly when percentage is null.
   */
  public final BigDecimal rate;
  public final CalculationPriority priority;
  public final com.squareup.api.items.Discount.ModifyTaxBasis taxBasis;
  public final boolean enabled;
  public final IdPair idPair;
  public final Date createdAt;

  /** Populates all super class fields. */
  protected Adjustment(Builder<?> builder) {
    // id, phase and priority must be set on the builder and are checked through
    // Preconditions.nonNull; the other fields are copied as given.
    this.className = getClass().getName();
    this.id = Preconditions.nonNull(builder.id, "id");
    this.name = builder.name;
    this.percentage = builder.percentage;
    this.createdAt = builder.createdAt;
    this.rate = percentage == null ? null : percentage.bigDecimalRate();
    this.amount = builder.amount;
    this.maxAmount = builder.maxAmount;
    this.inclusionType = builder.inclusionType;
    this.phase = Preconditions.nonNull(builder.phase, "phase");
    this.priority = Preconditions.nonNull(builder.priority, "priority");
    // A builder that explicitly set taxBasis to null still ends up with MODIFY_TAX_BASIS, so
    // taxBasis() below never switches on null.
    this.taxBasis = builder.taxBasis == null
        ? com.squareup.api.items.Discount.ModifyTaxBasis.MODIFY_TAX_BASIS : builder.taxBasis;
    this.enabled = builder.enabled;
    // Without an idPair, each construction gets a fresh random UUID as the second id, so two
    // adjustments built from the same builder have different idPairs; equals ignores idPair, so
    // they can still be equal.
    this.idPair = builder.idPair == null ? new IdPair(null, UUID.randomUUID().toString()) : builder.idPair;
  }

  @Override public InclusionType inclusionType() {
    // Maps only ADDITIVE and INCLUSIVE; any other value throws, and a null inclusionType set
    // through the builder fails when the switch runs.
    switch (inclusionType) {
      case ADDITIVE:
        return InclusionType.ADDITIVE;
      case INCLUSIVE:
        return InclusionType.INCLUSIVE;
      default:
        throw new RuntimeException("Unknown Type");
    }
  }

  @Override public com.squareup.calc.constants.CalculationPhase phase() {
    // phase is non-null after the constructor; each of the seven API phases maps to the calculator
    // phase of the same name, and any other value throws.
    switch (phase) {
      case DISCOUNT_PERCENTAGE_PHASE:
        return com.squareup.calc.constants.CalculationPhase.DISCOUNT_PERCENTAGE_PHASE;
      case DISCOUNT_AMOUNT_PHASE:
        return com.squareup.calc.constants.CalculationPhase.DISCOUNT_AMOUNT_PHASE;
      case FEE_SUBTOTAL_PHASE:
        return com.squareup.calc.constants.CalculationPhase.FEE_SUBTOTAL_PHASE;
      case FEE_TOTAL_PHASE:
        return com.squareup.calc.constants.CalculationPhase.FEE_TOTAL_PHASE;
      case TIP_PHASE:
        return com.squareup.calc.constants.CalculationPhase.TIP_PHASE;
      case SWEDISH_ROUNDING_PHASE:
        return com.squareup.calc.constants.CalculationPhase.SWEDISH_ROUNDING_PHASE;
      case SURCHARGE_PHASE:
        return com.squareup.calc.constants.CalculationPhase.SURCHARGE_PHASE;
      default:
        throw new RuntimeException("Unknown phase " + phase);
    }
  }

  @Override public CalculationPriority priority() {
    return priority;
  }

  @Override public ModifyTaxBasis taxBasis() {
    switch (taxBasis) {
      case MODIFY_TAX_BASIS:
        return ModifyTaxBasis.MODIFY_TAX_BASIS;
      case DO_NOT_MODIFY_TAX_BASIS:
        return ModifyTaxBasis.DO_NOT_MODIFY_TAX_BASIS;
      default:
        throw new RuntimeException("Unknown taxBasis " + taxBasis);
    }
  }

  @Override public String id() {
    return id;
  }

  @Override public BigDecimal rate() {
    return rate;
  }

  @Override public Long amount() {
    // Returns the raw amount of the Money, dropping its currency; for example an amount of 500
    // returns 500L, and a missing amount returns null.
    return amount == null ? null : amount.amount;
  }

  @Override public Long maxAmount() {
    return maxAmount == null ? null : maxAmount.amount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Adjustment that = (Adjustment) o;

    // Equality needs the same concrete class plus matching inclusion type, percentage, amounts,
    // id, name, phase, tax basis and enabled flag; rate follows from percentage, and priority,
    // idPair and createdAt are not compared.
    return Objects.equal(inclusionType, that.inclusionType)
        && Objects.eq(percentage, that.percentage)
        && Objects.equal(amount, that.amount)
        && Objects.equal(maxAmount, that.maxAmount)
        && Objects.equal(id, that.id)
        && Objects.equal(name, that.name)
        && Objects.equal(phase, that.phase)
        && Objects.equal(taxBasis, that.taxBasis)
        && enabled == that.enabled;
  }

  @Override
  public int hashCode() {
    // Hashes a subset of the fields that equals compares, so equal adjustments always get equal
    // hashes.
    return Objects.hashCode(inclusionType, percentage, amount, maxAmount, id, name, phase, enabled);
  }

  /**
   * Returns a copy of the given map, keyed by adjustment id, in the order of
   * {@link #DISPLAY_COMPARATOR}.
   */
  public static <T extends Adjustment> Map<String, T> sortToDisplayOrder(Map<String, T> map) {
    // The LinkedHashMap keeps insertion order, which is what carries the sorted order to callers.
    Map<String, T> result = new LinkedHashMap<>(map.size());
    List<T> sortedAdjustments = new ArrayList<>(map.values());

    Collections.sort(sortedAdjustments, Adjustment.DISPLAY_COMPARATOR);

    for (T adjustment : sortedAdjustments) {
      // Re-keyed by each adjustment's own id rather than the incoming key; if two values share an
      // id, the one later in display order is kept.
      result.put(adjustment.id, adjustment);
    }

    return result;
  }

  public final com.squareup.server.payment.value.Adjustment asRequestAdjustment(Money amount) {
    // Shorthand that passes no itemized adjustments to the two-argument form.
    return asRequestAdjustment(amount, null);
  }

  /** Converts this adjustment into its request form for the given amount. */
  public abstract com.squareup.server.payment.value.Adjustment asRequestAdjustment(Money amount,
      List<ItemizedAdjustment> itemizedAdjustments);

  /** Builds {@link Adjustment} instances, as per builder pattern. */
  public abstract static class Builder<T extends Builder<T>> {
    String id, name;
    Percentage percentage;
    Date createdAt;
    Money amount, maxAmount;
    CalculationPhase phase;
    /**
     * Defaults: enabled, additive, normal priority and tax basis modified. id and phase have no
     * default and must be set before build, or the constructor check rejects them.
     */
    boolean enabled = true;
    Fee.InclusionType inclusionType = Fee.InclusionType.ADDITIVE;
    CalculationPriority priority = CalculationPriority.NORMAL;
    com.squareup.api.items.Discount.ModifyTaxBasis taxBasis =
        com.squareup.api.items.Discount.ModifyTaxBasis.MODIFY_TAX_BASIS;
    IdPair idPair;

    public T idPair(IdPair idPair) {
      this.idPair = idPair;
      return getThis();
    }

    public T createdAt(Date createdAt) {
      // Stores a copy, so later changes to the caller's Date do not reach the built adjustment.
      this.createdAt = Dates.copy(createdAt);
      return getThis();
    }

    protected T tryParseCreateAt(ISO8601Date createdAt) {
      Date date = null;
      if (createdAt != null) {
        // Only the date_string is parsed, and whatever Times.tryParseIso8601Date returns is
        // stored; a null createdAt clears the date.
        date = Times.tryParseIso8601Date(createdAt.date_string);
      }
      createdAt(date);
      return getThis();
    }

    public T id(String id) {
      this.id = id;
      return getThis();
    }

    public T name(String name) {
      this.name = name;
      return getThis();
    }

    public T percentage(Percentage percentage) {
      this.percentage = percentage;
      return getThis();
    }

    public T amount(Money amount) {
      this.amount = amount;
      return getThis();
    }

    /** Set the maximum possible adjustment amount. */
    public T maxAmount(Money maxAmount) {
      this.maxAmount = maxAmount;
      return getThis();
    }

    public T inclusionType(Fee.InclusionType inclusionType) {
      this.inclusionType = inclusionType;
      return getThis();
    }

    public T phase(CalculationPhase phase) {
      this.phase = phase;
      return getThis();
    }

    public T priority(CalculationPriority priority) {
      this.priority = priority;
      return getThis();
    }

    public T taxBasis(com.squareup.api.items.Discount.ModifyTaxBasis taxBasis) {
      this.taxBasis = taxBasis;
      return getThis();
    }

    public T enabled(boolean enabled) {
      this.enabled = enabled;
      return getThis();
    }

    // Returns this builder as its concrete type, to enable method chaining.
    protected T getThis() {
      // Unchecked cast: it holds only if each concrete builder declares itself as T, as in Foo
      // extends Builder<Foo>.
      return (T) this;
    }
  }

  /** Handles [de]serialize of concrete Adjustment subclasses. */
  @SuppressWarnings("WeakerAccess")
  public static class JsonAdapter
      implements JsonDeserializer<Adjustment>, JsonSerializer<Adjustment> {

    @Override public Adjustment deserialize(JsonElement json, Type typeOfT,
        JsonDeserializationContext context) {
      // Requires a className field in the JSON; it was written by serialize because the field
      // belongs to every instance.
      String className = json.getAsJsonObject().get("className").getAsString();

      try {
        // Delegates with the concrete class rather than Adjustment, so Gson uses that subclass's
        // own fields instead of calling this adapter again; an unknown class name becomes a
        // JsonParseException.
        return context.deserialize(json, Class.forName(className));
      } catch (ClassNotFoundException e) {
        throw new JsonParseException(e);
      }
    }

    @Override
    public JsonElement serialize(Adjustment src, Type typeOfSrc,
        JsonSerializationContext context) {
      // Serializing as the runtime class writes subclass fields as well as className, which
      // deserialize needs.
      return context.serialize(src, src.getClass());
    }
  }

  public static class DisplayComparator implements Comparator<Adjustment> {
    @Override public int compare(Adjustment d1, Adjustment d2) {
      // NAME, using Unicode Collation Algorithm
      // (http://www.unicode.org/reports/tr10/#Main_Algorithm)
      int compareValue = collator.compare(d1.name, d2.name);
      // Names that collate differently decide the order outright; the later keys only break ties
      // between equal names.
      if (compareValue != 0) {
        return compareValue;
      }

      // RATE, highest first, missing rates last
      if (!Objects.eq(d1.rate, d2.rate)) {
        // When exactly one rate is null, that adjustment sorts after the other; for two rates of
        // 10 and 5, d2.compareTo(d1) is negative, so 10 comes first.
        if (d1.rate == null) {
          return 1;
        } else if (d2.rate == null) {
          return -1;
        } else {
          return d2.rate.compareTo(d1.rate); // reverse order
        }
      }

      // AMOUNT, highest first, missing amounts last
      if (!Objects.equal(d1.amount, d2.amount)) {
        if (d1.amount == null) {
          return 1;
        } else if (d2.amount == null) {
          return -1;
        } else {
          // Higher amount first: amounts 500 and 300 give -1, so 500 sorts before 300.
          return d1.amount.amount > d2.amount.amount ? -1 : 1;
        }
      }

      // COMPLETE EQUALITY
      return d1.id.compareTo(d2.id);
    }
  }
}
