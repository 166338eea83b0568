/*
 * Returns a list of metrics as a proto2 message nested three deep. GetMetricsResponse holds
 * repeated Metric entries under tag 1, each Metric pairs a MetricType with a Value, and each Value
 * carries a Money amount and a ValueType. Every level has its own ProtoAdapter, and encoding,
 * decoding and redaction pass from the outer adapter down through Metric.ADAPTER and Value.ADAPTER
 * to Money.ADAPTER. Enum numbers the reader does not know are stored as unknown varint fields, so
 * they survive a re-encode. Unknown tags at each level are written after that level's known
 * fields.
 */
package com.squareup.protos.client.invoice;

import com.squareup.protos.common.Money;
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
import java.util.List;

import okio.ByteString;

public final class GetMetricsResponse extends Message<GetMetricsResponse, GetMetricsResponse.Builder> {
  public static final ProtoAdapter<GetMetricsResponse> ADAPTER = new ProtoAdapter_GetMetricsResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.GetMetricsResponse$Metric#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Metric> metric;

  public GetMetricsResponse(List<Metric> metric) {
    this(metric, ByteString.EMPTY);
  }

  public GetMetricsResponse(List<Metric> metric, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Freezes the list, and a null list or null element is rejected. So metric is never null, and
    // it is empty when unset.
    this.metric = Internal.immutableCopyOf("metric", metric);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a mutable copy, so adding to builder.metric never changes this message.
    builder.metric = Internal.copyOf(metric);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMetricsResponse)) return false;
    GetMetricsResponse o = (GetMetricsResponse) other;
    // List equality goes element by element in order, so the same metrics in another order give
    // unequal responses.
    return unknownFields().equals(o.unknownFields()) && metric.equals(o.metric);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + metric.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list prints nothing and gives "GetMetricsResponse{}". Otherwise the list's own
    // toString follows "metric=".
    if (!metric.isEmpty()) builder.append(", metric=").append(metric);
    return builder.replace(0, 2, "GetMetricsResponse{").append('}').toString();
  }

  public static final class Metric extends Message<Metric, Metric.Builder> {
    public static final ProtoAdapter<Metric> ADAPTER = new ProtoAdapter_Metric();

    private static final long serialVersionUID = 0L;

    /**
     * The constructor does not apply this default, so an unset metric_type stays null.
     */
    public static final MetricType DEFAULT_METRIC_TYPE = MetricType.PAID_MONEY;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.invoice.MetricType#ADAPTER"
    )
    public final MetricType metric_type;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.invoice.GetMetricsResponse$Metric$Value#ADAPTER"
    )
    public final GetMetricsResponse.Metric.Value value;

    public Metric(MetricType metric_type, GetMetricsResponse.Metric.Value value) {
      this(metric_type, value, ByteString.EMPTY);
    }

    public Metric(MetricType metric_type, GetMetricsResponse.Metric.Value value,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.metric_type = metric_type;
      // Both fields are stored as given, so null marks an absent type or value.
      this.value = value;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.metric_type = metric_type;
      builder.value = value;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Metric)) return false;
      Metric o = (Metric) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(metric_type, o.metric_type)
          && Internal.equals(value, o.value);
    }

    @Override
    public int hashCode() {
      // Reads the cache inherited from Message, where 0 means not computed yet, so a hash that
      // works out to 0 is recomputed each time.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (metric_type != null ? metric_type.hashCode() : 0);
        result = result * 37 + (value != null ? value.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (metric_type != null) builder.append(", metric_type=").append(metric_type);
      if (value != null) builder.append(", value=").append(value);
      // Replacing the leading ", " gives "Metric{metric_type=..., value=...}", or "Metric{}" when
      // both fields are null.
      return builder.replace(0, 2, "Metric{").append('}').toString();
    }

    public static final class Value extends Message<Value, Value.Builder> {
      public static final ProtoAdapter<Value> ADAPTER = new ProtoAdapter_Value();

      private static final long serialVersionUID = 0L;

      /**
       * As with DEFAULT_METRIC_TYPE, the constructor does not fill in this default.
       */
      public static final GetMetricsResponse.Metric.Value.ValueType DEFAULT_VALUE_TYPE = GetMetricsResponse.Metric.Value.ValueType.MONEY_VALUE;

      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.common.Money#ADAPTER"
      )
      public final Money money_value;

      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.client.invoice.GetMetricsResponse$Metric$Value$ValueType#ADAPTER"
      )
      public final GetMetricsResponse.Metric.Value.ValueType value_type;

      public Value(Money money_value, GetMetricsResponse.Metric.Value.ValueType value_type) {
        this(money_value, value_type, ByteString.EMPTY);
      }

      public Value(Money money_value, GetMetricsResponse.Metric.Value.ValueType value_type,
          ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.money_value = money_value;
        this.value_type = value_type;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.money_value = money_value;
        builder.value_type = value_type;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Value)) return false;
        Value o = (Value) other;
        // money_value is compared with Money's own equals, and two null amounts count as equal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(money_value, o.money_value)
            && Internal.equals(value_type, o.value_type);
      }

      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (money_value != null ? money_value.hashCode() : 0);
          result = result * 37 + (value_type != null ? value_type.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (money_value != null) builder.append(", money_value=").append(money_value);
        if (value_type != null) builder.append(", value_type=").append(value_type);
        // The amount is printed with Money's toString, unescaped, and value_type prints its
        // constant name.
        return builder.replace(0, 2, "Value{").append('}').toString();
      }

      public enum ValueType implements WireEnum {
        MONEY_VALUE(1);

        public static final ProtoAdapter<ValueType> ADAPTER = new ProtoAdapter_ValueType();

        private final int value;

        ValueType(int value) {
          this.value = value;
        }

        /**
         * The constant with this wire number, or null for any other number.
         */
        public static ValueType fromValue(int value) {
          // MONEY_VALUE is the only constant, so a null from here makes the adapter throw
          // EnumConstantNotFoundException.
          switch (value) {
            case 1: return MONEY_VALUE;
            default: return null;
          }
        }

        @Override
        public int getValue() {
          return value;
        }

        private static final class ProtoAdapter_ValueType extends EnumAdapter<ValueType> {
          ProtoAdapter_ValueType() {
            // No identity constant is given; ValueType has no constant numbered 0.
            super(ValueType.class, Syntax.PROTO_2, null);
          }

          @Override
          protected ValueType fromValue(int value) {
            return ValueType.fromValue(value);
          }
        }
      }

      public static final class Builder extends Message.Builder<Value, Builder> {
        public Money money_value;

        public GetMetricsResponse.Metric.Value.ValueType value_type;

        public Builder() {
        }

        public Builder money_value(Money money_value) {
          this.money_value = money_value;
          return this;
        }

        public Builder value_type(GetMetricsResponse.Metric.Value.ValueType value_type) {
          this.value_type = value_type;
          return this;
        }

        @Override
        public Value build() {
          // No field is required, so an empty builder yields a Value with both fields null.
          return new Value(money_value, value_type, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_Value extends ProtoAdapter<Value> {
        public ProtoAdapter_Value() {
          super(FieldEncoding.LENGTH_DELIMITED, Value.class, "type.googleapis.com/squareup.client.invoice.GetMetricsResponse.Metric.Value", Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(Value value) {
          // Each part is 0 when its field is null. Example: value_type MONEY_VALUE costs 1 tag
          // byte + 1 varint byte = 2, plus the tag, length prefix and body of the nested Money.
          return Money.ADAPTER.encodedSizeWithTag(1, value.money_value)
              + GetMetricsResponse.Metric.Value.ValueType.ADAPTER.encodedSizeWithTag(2, value.value_type)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Value value) throws IOException {
          // Known fields go out in tag order and the unknown bytes follow, so an enum number
          // caught while decoding is written after the known fields.
          Money.ADAPTER.encodeWithTag(writer, 1, value.money_value);
          GetMetricsResponse.Metric.Value.ValueType.ADAPTER.encodeWithTag(writer, 2, value.value_type);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public Value decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.money_value(Money.ADAPTER.decode(reader)); break;
              case 2: {
                try {
                  // An unknown number makes the enum adapter throw before value_type is set, so
                  // value_type keeps whatever an earlier tag 2 gave it.
                  builder.value_type(GetMetricsResponse.Metric.Value.ValueType.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  // Example: a tag-2 varint of 2 has no ValueType, so it is stored as unknown
                  // field 2 with value 2. value_type stays null, and the 2 is written back on
                  // encode.
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          // Tags read by readUnknownField are appended here, after any unknown enum numbers the
          // builder already holds.
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        @Override
        public Value redact(Value value) {
          Builder builder = value.newBuilder();
          // Redaction of the amount is left to Money's adapter, and a null amount is skipped.
          if (builder.money_value != null) builder.money_value = Money.ADAPTER.redact(builder.money_value);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    public static final class Builder extends Message.Builder<Metric, Builder> {
      public MetricType metric_type;

      public GetMetricsResponse.Metric.Value value;

      public Builder() {
      }

      public Builder metric_type(MetricType metric_type) {
        this.metric_type = metric_type;
        return this;
      }

      public Builder value(GetMetricsResponse.Metric.Value value) {
        this.value = value;
        return this;
      }

      @Override
      public Metric build() {
        return new Metric(metric_type, value, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Metric extends ProtoAdapter<Metric> {
      public ProtoAdapter_Metric() {
        super(FieldEncoding.LENGTH_DELIMITED, Metric.class, "type.googleapis.com/squareup.client.invoice.GetMetricsResponse.Metric", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Metric value) {
        // The size adds the tag and varint for metric_type, the tag, length prefix and body of the
        // nested Value, and the unknown bytes; null fields add 0.
        return MetricType.ADAPTER.encodedSizeWithTag(1, value.metric_type)
            + GetMetricsResponse.Metric.Value.ADAPTER.encodedSizeWithTag(2, value.value)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Metric value) throws IOException {
        MetricType.ADAPTER.encodeWithTag(writer, 1, value.metric_type);
        GetMetricsResponse.Metric.Value.ADAPTER.encodeWithTag(writer, 2, value.value);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Metric decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // beginMessage returns a token that endMessageAndGetUnknownFields needs, so it can close
        // this same nested message and collect its unknown bytes.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                // Same recovery as in Value: a number MetricType does not know is kept as unknown
                // varint field 1 instead of failing the whole decode.
                builder.metric_type(MetricType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // A second tag-2 entry replaces the first Value instead of merging with it.
            case 2: builder.value(GetMetricsResponse.Metric.Value.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Metric redact(Metric value) {
        Builder builder = value.newBuilder();
        // Redaction goes down into Value, which passes its Money on to Money.ADAPTER, and
        // metric_type is kept.
        if (builder.value != null) builder.value = GetMetricsResponse.Metric.Value.ADAPTER.redact(builder.value);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class Builder extends Message.Builder<GetMetricsResponse, Builder> {
    public List<Metric> metric;

    public Builder() {
      // Starts with a fresh mutable list, so decode can add entries one by one.
      metric = Internal.newMutableList();
    }

    public Builder metric(List<Metric> metric) {
      // Rejects null elements, then stores the caller's list itself, so changes the caller makes
      // before build() still reach the response.
      Internal.checkElementsNotNull(metric);
      this.metric = metric;
      return this;
    }

    @Override
    public GetMetricsResponse build() {
      return new GetMetricsResponse(metric, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetMetricsResponse extends ProtoAdapter<GetMetricsResponse> {
    public ProtoAdapter_GetMetricsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMetricsResponse.class, "type.googleapis.com/squareup.client.invoice.GetMetricsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetMetricsResponse value) {
      // Each Metric is sized as its own tag-1 entry with a length prefix, so an empty list adds 0
      // bytes.
      return Metric.ADAPTER.asRepeated().encodedSizeWithTag(1, value.metric)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMetricsResponse value) throws IOException {
      // Metrics are written in list order, each with tag 1, followed by the unknown bytes.
      Metric.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.metric);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMetricsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry appends one decoded Metric, keeping wire order.
          case 1: builder.metric.add(Metric.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetMetricsResponse redact(GetMetricsResponse value) {
      Builder builder = value.newBuilder();
      // Every Metric is replaced by its redacted form, which redacts its Value and Money in turn,
      // before this level's unknown fields are cleared.
      Internal.redactElements(builder.metric, Metric.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
