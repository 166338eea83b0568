/*
 * Builds, reads and writes an immutable protobuf message with a job title string (tag 1), a
 * PayType enum (tag 2) and a Money hourly rate (tag 3), each of which is null when unset. Builder
 * gathers the fields and build calls the constructor. ADAPTER sizes and encodes the fields in tag
 * order and decodes them back through a fresh Builder. A pay-type number with no matching constant
 * is not lost: decode records it as an unknown varint field, so re-encoding still emits it.
 * Redaction passes only the hourly rate through Money's redaction and discards unknown fields; the
 * title and pay type are kept.
 */
package com.squareup.team_api.resources;

import com.squareup.protos.connect.v2.common.Money;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * One job a team member holds, and how it is paid.
 */
public final class JobAssignment extends Message<JobAssignment, JobAssignment.Builder> {
  public static final ProtoAdapter<JobAssignment> ADAPTER = new ProtoAdapter_JobAssignment();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructor nor decode applies this value, so a missing title stays null.
   */
  public static final String DEFAULT_JOB_TITLE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String job_title;

  /**
   * Null both when tag 2 is absent and when its number matches no PayType constant. In the second
   * case the number is kept among the unknown fields.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.team_api.resources.JobAssignment$PayType#ADAPTER"
  )
  public final PayType pay_type;

  /**
   * Nested Money message. toString prints it in full, while redact replaces it with Money's
   * redacted form.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money hourly_rate;

  public JobAssignment(String job_title, PayType pay_type, Money hourly_rate) {
    this(job_title, pay_type, hourly_rate, ByteString.EMPTY);
  }

  public JobAssignment(String job_title, PayType pay_type, Money hourly_rate, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.job_title = job_title;
    this.pay_type = pay_type;
    this.hourly_rate = hourly_rate;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.job_title = job_title;
    builder.pay_type = pay_type;
    builder.hourly_rate = hourly_rate;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof JobAssignment)) return false;
    JobAssignment o = (JobAssignment) other;
    // Unknown fields are compared first, then each field with the null-tolerant Internal.equals.
    // Two assignments with identical fields therefore still differ if only one carries an
    // unrecognized pay-type number.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(job_title, o.job_title)
        && Internal.equals(pay_type, o.pay_type)
        && Internal.equals(hourly_rate, o.hourly_rate);
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order with multiplier 37. For example, with start hash u
    // from the unknown fields and only job_title t set, the result is ((u*37 + t.hashCode())*37 +
    // 0)*37 + 0, with int overflow wrapping. A final 0 is not cached.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (job_title != null ? job_title.hashCode() : 0);
      result = result * 37 + (pay_type != null ? pay_type.hashCode() : 0);
      result = result * 37 + (hourly_rate != null ? hourly_rate.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The free-text title goes through Internal.sanitize before it is appended. The enum and Money
    // values are printed with their own toString.
    if (job_title != null) builder.append(", job_title=").append(Internal.sanitize(job_title));
    if (pay_type != null) builder.append(", pay_type=").append(pay_type);
    if (hourly_rate != null) builder.append(", hourly_rate=").append(hourly_rate);
    return builder.replace(0, 2, "JobAssignment{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<JobAssignment, Builder> {
    public String job_title;

    public PayType pay_type;

    public Money hourly_rate;

    public Builder() {
    }

    public Builder job_title(String job_title) {
      this.job_title = job_title;
      return this;
    }

    public Builder pay_type(PayType pay_type) {
      this.pay_type = pay_type;
      return this;
    }

    public Builder hourly_rate(Money hourly_rate) {
      this.hourly_rate = hourly_rate;
      return this;
    }

    @Override
    public JobAssignment build() {
      return new JobAssignment(job_title, pay_type, hourly_rate, super.buildUnknownFields());
    }
  }

  /**
   * Maps wire numbers 0, 1 and 2 to constants. getValue supplies the number that encode writes,
   * and fromValue does the reverse lookup that the adapter relies on.
   */
  public enum PayType implements WireEnum {
    PAY_TYPE_DO_NOT_USE(0),
    NONE(1),
    HOURLY(2);

    public static final ProtoAdapter<PayType> ADAPTER = new ProtoAdapter_PayType();

    private final int value;

    PayType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static PayType fromValue(int value) {
      switch (value) {
        case 0: return PAY_TYPE_DO_NOT_USE;
        case 1: return NONE;
        case 2: return HOURLY;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Delegates the number lookup to PayType.fromValue. When that lookup returns null, decoding
     * raises EnumConstantNotFoundException, which the JobAssignment decoder catches.
     */
    private static final class ProtoAdapter_PayType extends EnumAdapter<PayType> {
      ProtoAdapter_PayType() {
        super(PayType.class, Syntax.PROTO_2, null);
      }

      @Override
      protected PayType fromValue(int value) {
        return PayType.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_JobAssignment extends ProtoAdapter<JobAssignment> {
    public ProtoAdapter_JobAssignment() {
      super(FieldEncoding.LENGTH_DELIMITED, JobAssignment.class, "type.googleapis.com/squareup.team_api.JobAssignment", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(JobAssignment value) {
      // A null field adds 0 bytes. The sum must match encode exactly, or an enclosing message
      // would write a wrong length prefix for this one.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.job_title)
          + PayType.ADAPTER.encodedSizeWithTag(2, value.pay_type)
          + Money.ADAPTER.encodedSizeWithTag(3, value.hourly_rate)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, JobAssignment value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.job_title);
      PayType.ADAPTER.encodeWithTag(writer, 2, value.pay_type);
      Money.ADAPTER.encodeWithTag(writer, 3, value.hourly_rate);
      // Unknown bytes go after the known fields. A preserved pay-type number therefore comes out
      // after tag 3 on re-encode, even if it arrived first.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public JobAssignment decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.job_title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.pay_type(PayType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Example: a tag-2 value of 7 has no constant, so pay_type stays null and the entry
              // (tag 2, VARINT, 7) is added to the builder's unknown fields. On encode that number
              // is written back.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // A later tag-3 record replaces an earlier rate instead of merging with it.
          case 3: builder.hourly_rate(Money.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public JobAssignment redact(JobAssignment value) {
      Builder builder = value.newBuilder();
      // Only the Money rate is redacted. The title and pay type pass through unchanged, and the
      // unknown fields are cleared on the next line.
      if (builder.hourly_rate != null) builder.hourly_rate = Money.ADAPTER.redact(builder.hourly_rate);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
