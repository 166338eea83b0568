/*
 * Holds four immutable protocol buffer message types for time values: a local date with a time of
 * day, a range between two of those, a range between two unsigned 64-bit millisecond counts, and a
 * range between two year-month-day dates. Each type is paired with a mutable Builder and an
 * OrBuilder interface that both of them implement. Bytes come in through the static parseFrom
 * methods, which reach a private parsing constructor via the type's PARSER. Bytes go out through
 * writeTo, which writes only fields whose presence bit is set. The static block at the end must
 * finish before any descriptor or reflective accessor is used.
 */
package com.squareup.protos.timecards;

import shadow.com.google.protobuf.AbstractParser;
import shadow.com.google.protobuf.ByteString;
import shadow.com.google.protobuf.CodedInputStream;
import shadow.com.google.protobuf.CodedOutputStream;
import shadow.com.google.protobuf.Descriptors;
import shadow.com.google.protobuf.ExtensionRegistry;
import shadow.com.google.protobuf.ExtensionRegistryLite;
import shadow.com.google.protobuf.GeneratedMessageV3;
import shadow.com.google.protobuf.Internal;
import shadow.com.google.protobuf.InvalidProtocolBufferException;
import shadow.com.google.protobuf.Message;
import shadow.com.google.protobuf.MessageOrBuilder;
import shadow.com.google.protobuf.Parser;
import shadow.com.google.protobuf.SingleFieldBuilderV3;
import shadow.com.google.protobuf.UnknownFieldSet;
import shadow.com.squareup.protos.common.validation.Validation;

/**
 * Outer holder class that is never instantiated. Its static state, the file descriptor plus one
 * descriptor and one accessor table per nested message, is filled by the static block at the
 * bottom when this class is first loaded. Because each nested getDescriptor reads these statics,
 * calling any of them triggers that block first.
 */
public final class Time {
  /**
   * The private constructor means only the static members and nested types are reachable from
   * outside.
   */
  private Time() {}
  /**
   * Casts the full registry to its lite supertype so that the call goes to the overload below and
   * does not recurse into this one.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  /**
   * The body is empty, so no extensions are added and the registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view implemented by both LocalDateTime and its Builder, so code that only reads the
   * two fields can take either a built message or one still being edited. For an unset field the
   * getters return the default instance rather than null, so callers need the has methods to tell
   * unset apart from set-to-empty.
   */
  public interface LocalDateTimeOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>optional .squareup.common.time.YearMonthDay local_date = 1 [(.squareup.common.validation.required) = true];</code>
     */
    boolean hasLocalDate();
    /**
     * <code>optional .squareup.common.time.YearMonthDay local_date = 1 [(.squareup.common.validation.required) = true];</code>
     */
    shadow.com.squareup.protos.common.time.Time.YearMonthDay getLocalDate();
    /**
     * <code>optional .squareup.common.time.YearMonthDay local_date = 1 [(.squareup.common.validation.required) = true];</code>
     */
    shadow.com.squareup.protos.common.time.Time.YearMonthDayOrBuilder getLocalDateOrBuilder();

    /**
     * <code>optional .squareup.common.time.LocalTime local_time = 2 [(.squareup.common.validation.required) = true];</code>
     */
    boolean hasLocalTime();
    /**
     * <code>optional .squareup.common.time.LocalTime local_time = 2 [(.squareup.common.validation.required) = true];</code>
     */
    shadow.com.squareup.protos.common.time.Time.LocalTime getLocalTime();
    /**
     * <code>optional .squareup.common.time.LocalTime local_time = 2 [(.squareup.common.validation.required) = true];</code>
     */
    shadow.com.squareup.protos.common.time.Time.LocalTimeOrBuilder getLocalTimeOrBuilder();
  }
  /**
   * <pre>
   * A local date together with a local time of day.
   * </pre>
   *
   * Protobuf type {@code squareup.timecards.LocalDateTime}
   */
  public  static final class LocalDateTime extends
      GeneratedMessageV3 implements
      LocalDateTimeOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use LocalDateTime.newBuilder() to construct.
    private LocalDateTime(GeneratedMessageV3.Builder<?> builder) {
      // The base constructor takes over the builder's unknown fields. The typed fields and
      // presence bits are copied in afterwards by Builder.buildPartial, so this constructor on its
      // own leaves both fields unset.
      super(builder);
    }
    /**
     * Creates an empty message with both references null and bitField0_ at zero. DEFAULT_INSTANCE,
     * newInstance and the start of the parsing constructor all use it.
     */
    private LocalDateTime() {
    }

    @Override
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      // Returns a fresh empty message when the base class needs a new instance of this type. The
      // parameter exists only to select this overload.
      return new LocalDateTime();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Returns the set captured at parse or build time. writeTo writes it back out, so data under
      // tags this type does not recognise survives a parse-and-write round trip.
      return this.unknownFields;
    }
    /**
     * Parsing constructor, reached only through PARSER.parsePartialFrom. It fills fields in the
     * order they appear on the wire. On error it attaches itself to the thrown exception, so the
     * caller can recover whatever was read before the failure.
     */
    private LocalDateTime(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any byte is read, so no partial message exists in that
      // case.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Collects every tag this type does not recognise. The finally block turns it into the
      // message's immutable set.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        // Each pass reads one tag. The loop ends when the input ends or when an end-group tag
        // closes this message. Tags may arrive in any order and may repeat.
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input or at the current length limit, which ends
            // the loop normally.
            case 0:
              done = true;
              break;
            default: {
              // An unrecognised tag is stored together with its data. parseUnknownField returns
              // false only for an end-group tag, and that stops parsing of this message.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10, so this
            // case reads local_date.
            case 10: {
              shadow.com.squareup.protos.common.time.Time.YearMonthDay.Builder subBuilder = null;
              // A second occurrence of local_date does not replace the first. The earlier value
              // becomes a builder and the newly read value is merged into it. For example, a first
              // occurrence with one sub-field set followed by a second with a different sub-field
              // set yields a date carrying both.
              if (((bitField0_ & 0x00000001) != 0)) {
                subBuilder = localDate_.toBuilder();
              }
              // readMessage reads the length prefix, limits reading to that many bytes, and lets
              // the nested type's own parser read them.
              localDate_ =
                  input.readMessage(shadow.com.squareup.protos.common.time.Time.YearMonthDay.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(localDate_);
                localDate_ = subBuilder.buildPartial();
              }
              // The presence bit is set only after the nested read succeeds. If readMessage throws
              // on the first occurrence, local_date stays unset on the unfinished message.
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 18 is field 2, length-delimited: (2 << 3) | 2 = 18, so this case reads
            // local_time. A repeat merges into the earlier value just as local_date does.
            case 18: {
              shadow.com.squareup.protos.common.time.Time.LocalTime.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = localTime_.toBuilder();
              }
              localTime_ =
                  input.readMessage(shadow.com.squareup.protos.common.time.Time.LocalTime.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(localTime_);
                localTime_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // A parse error keeps its message and carries this partly filled instance, which
        // Builder.mergeFrom(CodedInputStream, ...) merges before rethrowing.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped, so callers see one exception type, which again carries
        // the partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even an unfinished message has a usable unknown-field
        // set and frozen extensions.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the descriptor bound by the outer class's static block. The first call runs that
     * block if it has not run yet.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return com.squareup.protos.timecards.Time.internal_static_squareup_timecards_LocalDateTime_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // On first use, binds the reflective accessors for the names LocalDate and LocalTime to this
      // class and its Builder. Later calls return the table that was already prepared.
      return com.squareup.protos.timecards.Time.internal_static_squareup_timecards_LocalDateTime_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.squareup.protos.timecards.Time.LocalDateTime.class, com.squareup.protos.timecards.Time.LocalDateTime.Builder.class);
    }

    /**
     * Presence bits: 0x1 means local_date was set and 0x2 means local_time was set. has, writeTo,
     * equals and hashCode all test these bits rather than the references.
     */
    private int bitField0_;
    /**
     * Field number of local_date on the wire. hashCode also mixes it in, so equal values in
     * different fields hash apart.
     */
    public static final int LOCAL_DATE_FIELD_NUMBER = 1;
    /**
     * Null until the parsing constructor or buildPartial assigns it. After either of them returns,
     * it no longer changes.
     */
    private shadow.com.squareup.protos.common.time.Time.YearMonthDay localDate_;
    /**
     * <code>optional .squareup.common.time.YearMonthDay local_date = 1 [(.squareup.common.validation.required) = true];</code>
     */
    public boolean hasLocalDate() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional .squareup.common.time.YearMonthDay local_date = 1 [(.squareup.common.validation.required) = true];</code>
     */
    public shadow.com.squareup.protos.common.time.Time.YearMonthDay getLocalDate() {
      // Never returns null. An unset field reads as the shared empty YearMonthDay, so callers must
      // use hasLocalDate to tell an unset date from an empty one.
      return localDate_ == null ? shadow.com.squareup.protos.common.time.Time.YearMonthDay.getDefaultInstance() : localDate_;
    }
    /**
     * <code>optional .squareup.common.time.YearMonthDay local_date = 1 [(.squareup.common.validation.required) = true];</code>
     */
    public shadow.com.squareup.protos.common.time.Time.YearMonthDayOrBuilder getLocalDateOrBuilder() {
      // Returns the same object as getLocalDate. A built message holds no nested builder, so the
      // read-only view is the message itself.
      return localDate_ == null ? shadow.com.squareup.protos.common.time.Time.YearMonthDay.getDefaultInstance() : localDate_;
    }

    public static final int LOCAL_TIME_FIELD_NUMBER = 2;
    private shadow.com.squareup.protos.common.time.Time.LocalTime localTime_;
    /**
     * <code>optional .squareup.common.time.LocalTime local_time = 2 [(.squareup.common.validation.required) = true];</code>
     */
    public boolean hasLocalTime() {
      // Tests bit 0x2, which is independent of bit 0x1, so either field can be present without the
      // other.
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional .squareup.common.time.LocalTime local_time = 2 [(.squareup.common.validation.required) = true];</code>
     */
    public shadow.com.squareup.protos.common.time.Time.LocalTime getLocalTime() {
      // Falls back to the empty LocalTime when the field is unset, just as getLocalDate falls back
      // to the empty date.
      return localTime_ == null ? shadow.com.squareup.protos.common.time.Time.LocalTime.getDefaultInstance() : localTime_;
    }
    /**
     * <code>optional .squareup.common.time.LocalTime local_time = 2 [(.squareup.common.validation.required) = true];</code>
     */
    public shadow.com.squareup.protos.common.time.Time.LocalTimeOrBuilder getLocalTimeOrBuilder() {
      return localTime_ == null ? shadow.com.squareup.protos.common.time.Time.LocalTime.getDefaultInstance() : localTime_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means initialized. The method below
     * stores 1 on its first call.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field is checked before the result is cached, so every LocalDateTime reports true
      // whether or not its fields are set.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Fields are written in field-number order and only when their bit is set, so an unset field
      // costs no bytes.
      if (((bitField0_ & 0x00000001) != 0)) {
        // writeMessage emits tag 10, then the nested message's size as a varint, then its bytes.
        // The size comes from the nested getSerializedSize, which caches it.
        output.writeMessage(1, getLocalDate());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeMessage(2, getLocalTime());
      }
      // Unknown fields follow the known ones, so bytes under unrecognised tags are emitted again
      // unchanged.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize starts at -1. The message cannot change after construction, so the first
      // computed size is reused by every later call.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        // Each field costs one tag byte, the length as a varint, and the payload. For a 4-byte
        // nested date that is 1 + 1 + 4 = 6 bytes.
        size += CodedOutputStream
          .computeMessageSize(1, getLocalDate());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(2, getLocalTime());
      }
      size += unknownFields.getSerializedSize();
      // Cached here and reused when an enclosing range writes this message's length prefix.
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // The identity check returns at once without comparing fields.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.squareup.protos.timecards.Time.LocalDateTime)) {
        // Objects of any other class are passed to the base class's comparison rather than being
        // answered false here.
        return super.equals(obj);
      }
      com.squareup.protos.timecards.Time.LocalDateTime other = (com.squareup.protos.timecards.Time.LocalDateTime) obj;

      // Presence must match before values are compared. A message with local_date set to an empty
      // date is not equal to one with local_date unset, even though both getters return the same
      // empty value.
      if (hasLocalDate() != other.hasLocalDate()) return false;
      if (hasLocalDate()) {
        if (!getLocalDate()
            .equals(other.getLocalDate())) return false;
      }
      if (hasLocalTime() != other.hasLocalTime()) return false;
      if (hasLocalTime()) {
        if (!getLocalTime()
            .equals(other.getLocalTime())) return false;
      }
      // Unknown fields count too, so two messages that differ only in unrecognised data are
      // unequal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // memoizedHashCode is 0 until computed. A hash that happens to work out to 0 is computed
      // again on each call, with the same result.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Starts at 41 and mixes in the descriptor, so messages of different types with equal field
      // values tend to hash apart.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasLocalDate()) {
        // For each present field, the hash becomes 37 × hash + the field number and then 53 × hash
        // + the value's hash. Absent fields are skipped, which matches equals ignoring their
        // values. The int arithmetic wraps silently on overflow.
        hash = (37 * hash) + LOCAL_DATE_FIELD_NUMBER;
        hash = (53 * hash) + getLocalDate().hashCode();
      }
      if (hasLocalTime()) {
        hash = (37 * hash) + LOCAL_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getLocalTime().hashCode();
      }
      // Unknown fields are mixed in last with factor 29, consistent with equals comparing them.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload delegates to PARSER. Malformed input raises
     * InvalidProtocolBufferException, and the whole input is read as one message.
     */
    public static com.squareup.protos.timecards.Time.LocalDateTime parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.squareup.protos.timecards.Time.LocalDateTime parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // The registry is passed to the parsing constructor, which hands it on to the nested date
      // and time parsers.
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.squareup.protos.timecards.Time.LocalDateTime parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.squareup.protos.timecards.Time.LocalDateTime parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.squareup.protos.timecards.Time.LocalDateTime parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.squareup.protos.timecards.Time.LocalDateTime parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream variants go through parseWithIOException, which rethrows an underlying stream failure
     * as that IOException instead of the protocol-buffer wrapper.
     */
    public static com.squareup.protos.timecards.Time.LocalDateTime parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.squareup.protos.timecards.Time.LocalDateTime parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length and then exactly that many bytes, so several messages can be written
     * back to back on one stream. It returns null when the stream is already at its end.
     */
    public static com.squareup.protos.timecards.Time.LocalDateTime parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static com.squareup.protos.timecards.Time.LocalDateTime parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from a coded stream the caller controls. Parsing stops at the stream's end or current
     * limit, so the caller can bound the message with pushLimit.
     */
    public static com.squareup.protos.timecards.Time.LocalDateTime parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.squareup.protos.timecards.Time.LocalDateTime parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Instance form for generic code that only holds a message. It gives the same result as the
     * static newBuilder.
     */
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from the default instance, which toBuilder turns into a fresh empty Builder without
      // a merge.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.squareup.protos.timecards.Time.LocalDateTime prototype) {
      // Copies the prototype's present fields and unknown fields into a new builder. The prototype
      // itself is not modified.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so mergeFrom is skipped for it. Any other
      // instance is merged field by field into a new builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Creates a builder nested under a parent builder. Edits here call onChanged, which tells
      // the parent that its cached state is stale.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * A local date together with a local time of day.
     * </pre>
     *
     * Protobuf type {@code squareup.timecards.LocalDateTime}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        com.squareup.protos.timecards.Time.LocalDateTimeOrBuilder {
      /**
       * Builder for LocalDateTime. Each message field lives either in a plain reference or, once a
       * nested builder has been requested, in a SingleFieldBuilderV3 that owns the value from then
       * on. bitField0_ records presence in both cases.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return com.squareup.protos.timecards.Time.internal_static_squareup_timecards_LocalDateTime_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.squareup.protos.timecards.Time.internal_static_squareup_timecards_LocalDateTime_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.squareup.protos.timecards.Time.LocalDateTime.class, com.squareup.protos.timecards.Time.LocalDateTime.Builder.class);
      }

      /**
       * Builder with no parent, used by newBuilder and toBuilder.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library-wide alwaysUseFieldBuilders flag is on, both field builders are created
       * up front, so every access goes through them. Otherwise they are created lazily on first
       * request.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getLocalDateFieldBuilder();
          getLocalTimeFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // The base class resets unknown fields first, then each field is reset. An existing field
        // builder is cleared rather than dropped, so nested builders already handed out stay
        // attached.
        super.clear();
        if (localDateBuilder_ == null) {
          localDate_ = null;
        } else {
          localDateBuilder_.clear();
        }
        // Clearing the bit is what makes hasLocalDate false. The cleared field builder still holds
        // an empty value, but buildPartial skips it without the bit.
        bitField0_ = (bitField0_ & ~0x00000001);
        if (localTimeBuilder_ == null) {
          localTime_ = null;
        } else {
          localTimeBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.squareup.protos.timecards.Time.internal_static_squareup_timecards_LocalDateTime_descriptor;
      }

      @Override
      public com.squareup.protos.timecards.Time.LocalDateTime getDefaultInstanceForType() {
        return com.squareup.protos.timecards.Time.LocalDateTime.getDefaultInstance();
      }

      @Override
      public com.squareup.protos.timecards.Time.LocalDateTime build() {
        com.squareup.protos.timecards.Time.LocalDateTime result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public com.squareup.protos.timecards.Time.LocalDateTime buildPartial() {
        // Builds a new message from the current state without validation. The builder stays usable
        // afterwards. Later edits do not reach the returned message, because each field it holds
        // is an immutable message.
        com.squareup.protos.timecards.Time.LocalDateTime result = new com.squareup.protos.timecards.Time.LocalDateTime(this);
        // from_bitField0_ is a snapshot of the builder's bits. to_bitField0_ collects a bit for
        // each field actually copied.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          if (localDateBuilder_ == null) {
            result.localDate_ = localDate_;
          } else {
            // When a field builder owns the value, its build result is taken. If the bit was set
            // through getLocalDateBuilder and nothing was edited, that result is an empty date.
            result.localDate_ = localDateBuilder_.build();
          }
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          if (localTimeBuilder_ == null) {
            result.localTime_ = localTime_;
          } else {
            result.localTime_ = localTimeBuilder_.build();
          }
          to_bitField0_ |= 0x00000002;
        }
        // The result's bits mirror the builder's, so hasLocalDate on the message matches
        // hasLocalDate on the builder at this moment.
        result.bitField0_ = to_bitField0_;
        // onBuilt marks this builder clean, so a parent builder is notified again on the next
        // change.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        // Returns an independent builder holding the same field values and unknown fields.
        return super.clone();
      }
      /**
       * These reflective setters and clearers only narrow the return type to this Builder. The
       * base class finds the field through the accessor table.
       */
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // A LocalDateTime takes the typed path below. Any other message goes to the base class's
        // reflective merge.
        if (other instanceof com.squareup.protos.timecards.Time.LocalDateTime) {
          return mergeFrom((com.squareup.protos.timecards.Time.LocalDateTime)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.squareup.protos.timecards.Time.LocalDateTime other) {
        // Merging the shared default instance changes nothing, so it returns early without calling
        // onChanged.
        if (other == com.squareup.protos.timecards.Time.LocalDateTime.getDefaultInstance()) return this;
        // Only fields present in other are merged. A field unset in other leaves this builder's
        // value and bit untouched.
        if (other.hasLocalDate()) {
          // Nested values are merged rather than replaced: a date already set here takes on the
          // sub-fields that other's date has set.
          mergeLocalDate(other.getLocalDate());
        }
        if (other.hasLocalTime()) {
          mergeLocalTime(other.getLocalTime());
        }
        // Unknown fields from other are added to this builder's own.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Returns true unconditionally, matching the message's isInitialized.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.squareup.protos.timecards.Time.LocalDateTime parsedMessage = null;
        try {
          // Parses a complete message first and merges it afterwards, so the merge follows the
          // same rules as mergeFrom(LocalDateTime).
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error, whatever was read before the failure is taken from the exception so
          // that the finally block can still merge it. The caller still receives the error.
          parsedMessage = (com.squareup.protos.timecards.Time.LocalDateTime) e.getUnfinishedMessage();
          // unwrapIOException rethrows the underlying IOException when the failure came from the
          // stream, and otherwise rethrows the parse error itself.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            // Runs on both paths. parsedMessage is null only if the parser produced nothing, and
            // then the builder is left as it was.
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Presence bits for the builder, with the same layout as the message: 0x1 for local_date and
       * 0x2 for local_time.
       */
      private int bitField0_;

      /**
       * Holds local_date only while no field builder exists. Once getLocalDateFieldBuilder runs,
       * this is set to null and the value lives in localDateBuilder_.
       */
      private shadow.com.squareup.protos.common.time.Time.YearMonthDay localDate_;
      /**
       * Created lazily. Once it exists it owns the local_date value for the rest of this builder's
       * life, and every accessor checks it first.
       */
      private SingleFieldBuilderV3<
          shadow.com.squareup.protos.common.time.Time.YearMonthDay, shadow.com.squareup.protos.common.time.Time.YearMonthDay.Builder, shadow.com.squareup.protos.common.time.Time.YearMonthDayOrBuilder> localDateBuilder_;
      /**
       * <code>optional .squareup.common.time.YearMonthDay local_date = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public boolean hasLocalDate() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay local_date = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public shadow.com.squareup.protos.common.time.Time.YearMonthDay getLocalDate() {
        // Reads from whichever side owns the value. It never returns null, falling back to the
        // empty date.
        if (localDateBuilder_ == null) {
          return localDate_ == null ? shadow.com.squareup.protos.common.time.Time.YearMonthDay.getDefaultInstance() : localDate_;
        } else {
          return localDateBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay local_date = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder setLocalDate(shadow.com.squareup.protos.common.time.Time.YearMonthDay value) {
        if (localDateBuilder_ == null) {
          // On the plain-reference path, null is rejected before anything is stored. The bit is
          // set only after the value is in place.
          if (value == null) {
            throw new NullPointerException();
          }
          localDate_ = value;
          onChanged();
        } else {
          localDateBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay local_date = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder setLocalDate(
          shadow.com.squareup.protos.common.time.Time.YearMonthDay.Builder builderForValue) {
        if (localDateBuilder_ == null) {
          // The given builder is built at call time, so edits made to it afterwards are not seen
          // by this builder.
          localDate_ = builderForValue.build();
          onChanged();
        } else {
          localDateBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay local_date = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder mergeLocalDate(shadow.com.squareup.protos.common.time.Time.YearMonthDay value) {
        // Merges rather than replaces only when a real value is already present. If bit 0x1 is set
        // and the current date is not the default instance, the two are combined into a new date;
        // otherwise value becomes the date. For example, merging D into an unset field leaves
        // exactly D.
        if (localDateBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0) &&
              localDate_ != null &&
              localDate_ != shadow.com.squareup.protos.common.time.Time.YearMonthDay.getDefaultInstance()) {
            localDate_ =
              shadow.com.squareup.protos.common.time.Time.YearMonthDay.newBuilder(localDate_).mergeFrom(value).buildPartial();
          } else {
            localDate_ = value;
          }
          onChanged();
        } else {
          // With a field builder present, the merge is applied to its nested builder in place.
          localDateBuilder_.mergeFrom(value);
        }
        // Merging marks local_date present on both paths, even when value is the empty date.
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay local_date = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder clearLocalDate() {
        // Drops the plain value or empties the field builder, then clears bit 0x1 so that
        // serialization skips the field.
        if (localDateBuilder_ == null) {
          localDate_ = null;
          onChanged();
        } else {
          localDateBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay local_date = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public shadow.com.squareup.protos.common.time.Time.YearMonthDay.Builder getLocalDateBuilder() {
        // Asking for the nested builder marks local_date present at once. Even if that builder is
        // never touched, an empty date is then written by writeTo.
        bitField0_ |= 0x00000001;
        onChanged();
        // Creates the field builder if needed. The returned builder edits this field in place, and
        // its changes reach this builder through the parent link.
        return getLocalDateFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay local_date = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public shadow.com.squareup.protos.common.time.Time.YearMonthDayOrBuilder getLocalDateOrBuilder() {
        // Returns the nested builder's live view when one exists, so the returned object can
        // change as that builder is edited.
        if (localDateBuilder_ != null) {
          return localDateBuilder_.getMessageOrBuilder();
        } else {
          return localDate_ == null ?
              shadow.com.squareup.protos.common.time.Time.YearMonthDay.getDefaultInstance() : localDate_;
        }
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay local_date = 1 [(.squareup.common.validation.required) = true];</code>
       */
      private SingleFieldBuilderV3<
          shadow.com.squareup.protos.common.time.Time.YearMonthDay, shadow.com.squareup.protos.common.time.Time.YearMonthDay.Builder, shadow.com.squareup.protos.common.time.Time.YearMonthDayOrBuilder>
          getLocalDateFieldBuilder() {
        // On the first call, creates the field builder. It is seeded with the current value (or
        // the empty date) and with this builder as parent, and isClean tells it whether the parent
        // must be notified on the first change.
        if (localDateBuilder_ == null) {
          localDateBuilder_ = new SingleFieldBuilderV3<
              shadow.com.squareup.protos.common.time.Time.YearMonthDay, shadow.com.squareup.protos.common.time.Time.YearMonthDay.Builder, shadow.com.squareup.protos.common.time.Time.YearMonthDayOrBuilder>(
                  getLocalDate(),
                  getParentForChildren(),
                  isClean());
          // Ownership moves to localDateBuilder_. Nulling the plain field keeps the value from
          // being held in two places.
          localDate_ = null;
        }
        return localDateBuilder_;
      }

      /**
       * Storage for local_time on the builder side. It follows the same two-way ownership as
       * local_date but uses bit 0x2.
       */
      private shadow.com.squareup.protos.common.time.Time.LocalTime localTime_;
      private SingleFieldBuilderV3<
          shadow.com.squareup.protos.common.time.Time.LocalTime, shadow.com.squareup.protos.common.time.Time.LocalTime.Builder, shadow.com.squareup.protos.common.time.Time.LocalTimeOrBuilder> localTimeBuilder_;
      /**
       * <code>optional .squareup.common.time.LocalTime local_time = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public boolean hasLocalTime() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>optional .squareup.common.time.LocalTime local_time = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public shadow.com.squareup.protos.common.time.Time.LocalTime getLocalTime() {
        if (localTimeBuilder_ == null) {
          return localTime_ == null ? shadow.com.squareup.protos.common.time.Time.LocalTime.getDefaultInstance() : localTime_;
        } else {
          return localTimeBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .squareup.common.time.LocalTime local_time = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder setLocalTime(shadow.com.squareup.protos.common.time.Time.LocalTime value) {
        // Stores the time and sets bit 0x2. On the plain path, a null value throws before any
        // state changes.
        if (localTimeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          localTime_ = value;
          onChanged();
        } else {
          localTimeBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .squareup.common.time.LocalTime local_time = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder setLocalTime(
          shadow.com.squareup.protos.common.time.Time.LocalTime.Builder builderForValue) {
        if (localTimeBuilder_ == null) {
          // Builds the given LocalTime.Builder immediately and stores that result, not the
          // builder.
          localTime_ = builderForValue.build();
          onChanged();
        } else {
          localTimeBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .squareup.common.time.LocalTime local_time = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder mergeLocalTime(shadow.com.squareup.protos.common.time.Time.LocalTime value) {
        // With local_time already set to T, merging U gives T overlaid with U's set sub-fields.
        // With local_time unset, the result is U itself.
        if (localTimeBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0) &&
              localTime_ != null &&
              localTime_ != shadow.com.squareup.protos.common.time.Time.LocalTime.getDefaultInstance()) {
            localTime_ =
              shadow.com.squareup.protos.common.time.Time.LocalTime.newBuilder(localTime_).mergeFrom(value).buildPartial();
          } else {
            localTime_ = value;
          }
          onChanged();
        } else {
          localTimeBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .squareup.common.time.LocalTime local_time = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder clearLocalTime() {
        // Clears only local_time. local_date and bit 0x1 are left as they are.
        if (localTimeBuilder_ == null) {
          localTime_ = null;
          onChanged();
        } else {
          localTimeBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * <code>optional .squareup.common.time.LocalTime local_time = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public shadow.com.squareup.protos.common.time.Time.LocalTime.Builder getLocalTimeBuilder() {
        // Like getLocalDateBuilder, this sets bit 0x2 before the nested builder is returned, so
        // hasLocalTime is true from this call on.
        bitField0_ |= 0x00000002;
        onChanged();
        return getLocalTimeFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .squareup.common.time.LocalTime local_time = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public shadow.com.squareup.protos.common.time.Time.LocalTimeOrBuilder getLocalTimeOrBuilder() {
        if (localTimeBuilder_ != null) {
          return localTimeBuilder_.getMessageOrBuilder();
        } else {
          return localTime_ == null ?
              shadow.com.squareup.protos.common.time.Time.LocalTime.getDefaultInstance() : localTime_;
        }
      }
      /**
       * <code>optional .squareup.common.time.LocalTime local_time = 2 [(.squareup.common.validation.required) = true];</code>
       */
      private SingleFieldBuilderV3<
          shadow.com.squareup.protos.common.time.Time.LocalTime, shadow.com.squareup.protos.common.time.Time.LocalTime.Builder, shadow.com.squareup.protos.common.time.Time.LocalTimeOrBuilder>
          getLocalTimeFieldBuilder() {
        // Lazily creates the local_time field builder from the current value and moves ownership
        // to it, as is done for local_date.
        if (localTimeBuilder_ == null) {
          localTimeBuilder_ = new SingleFieldBuilderV3<
              shadow.com.squareup.protos.common.time.Time.LocalTime, shadow.com.squareup.protos.common.time.Time.LocalTime.Builder, shadow.com.squareup.protos.common.time.Time.LocalTimeOrBuilder>(
                  getLocalTime(),
                  getParentForChildren(),
                  isClean());
          localTime_ = null;
        }
        return localTimeBuilder_;
      }
      /**
       * These final overrides only pin the return type. The base builder stores the unknown
       * fields.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * Shared empty instance with both fields unset. Unset LocalDateTime fields of the range types
     * read as this object, and mergeFrom compares against it by identity.
     */
    private static final com.squareup.protos.timecards.Time.LocalDateTime DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new com.squareup.protos.timecards.Time.LocalDateTime();
    }

    public static com.squareup.protos.timecards.Time.LocalDateTime getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Single parser shared by every parseFrom overload. The field is marked deprecated; parser()
     * and getParserForType return the same object.
     */
    @Deprecated public static final Parser<LocalDateTime>
        PARSER = new AbstractParser<LocalDateTime>() {
      @Override
      public LocalDateTime parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
          // Each parse creates a new instance through the parsing constructor. The base parser's
          // parseFrom methods wrap this call with their end-of-input checks.
          return new LocalDateTime(input, extensionRegistry);
      }
    };

    public static Parser<LocalDateTime> parser() {
      return PARSER;
    }

    @Override
    public Parser<LocalDateTime> getParserForType() {
      return PARSER;
    }

    @Override
    public com.squareup.protos.timecards.Time.LocalDateTime getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by LocalDateTimeRange and its Builder. start and stop are each a full
   * LocalDateTime, so the getters return nested messages and never null.
   */
  public interface LocalDateTimeRangeOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>optional .squareup.timecards.LocalDateTime start = 1 [(.squareup.common.validation.required) = true];</code>
     */
    boolean hasStart();
    /**
     * <code>optional .squareup.timecards.LocalDateTime start = 1 [(.squareup.common.validation.required) = true];</code>
     */
    LocalDateTime getStart();
    /**
     * <code>optional .squareup.timecards.LocalDateTime start = 1 [(.squareup.common.validation.required) = true];</code>
     */
    LocalDateTimeOrBuilder getStartOrBuilder();

    /**
     * <code>optional .squareup.timecards.LocalDateTime stop = 2 [(.squareup.common.validation.required) = true];</code>
     */
    boolean hasStop();
    /**
     * <code>optional .squareup.timecards.LocalDateTime stop = 2 [(.squareup.common.validation.required) = true];</code>
     */
    LocalDateTime getStop();
    /**
     * <code>optional .squareup.timecards.LocalDateTime stop = 2 [(.squareup.common.validation.required) = true];</code>
     */
    LocalDateTimeOrBuilder getStopOrBuilder();
  }
  /**
   * <pre>
   * A local-datetime range, between two {@link LocalDateTime}s.
   * </pre>
   *
   * Protobuf type {@code squareup.timecards.LocalDateTimeRange}
   */
  public  static final class LocalDateTimeRange extends
      GeneratedMessageV3 implements
      LocalDateTimeRangeOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use LocalDateTimeRange.newBuilder() to construct.
    private LocalDateTimeRange(GeneratedMessageV3.Builder<?> builder) {
      // Constructor used by the Builder. buildPartial assigns start_ and stop_ after it returns.
      super(builder);
    }
    private LocalDateTimeRange() {
    }

    @Override
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new LocalDateTimeRange();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor for a range. Each end is a length-delimited LocalDateTime, so reading
     * one end runs LocalDateTime's own parsing constructor, which in turn reads the nested date
     * and time.
     */
    private LocalDateTimeRange(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // As in every parsing constructor here, a null registry is refused before reading starts.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 again means field 1, length-delimited; here it is the start end of the range.
            case 10: {
              com.squareup.protos.timecards.Time.LocalDateTime.Builder subBuilder = null;
              // If the input carries start twice, first with only local_date and then with only
              // local_time, the second read is merged into the first and start ends up with both
              // set.
              if (((bitField0_ & 0x00000001) != 0)) {
                subBuilder = start_.toBuilder();
              }
              // The nested read is limited to its own length prefix, after which parsing of the
              // range resumes at the next tag.
              start_ =
                  input.readMessage(com.squareup.protos.timecards.Time.LocalDateTime.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(start_);
                start_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 18 is field 2, the stop end. It is handled exactly like start, using bit 0x2.
            case 18: {
              com.squareup.protos.timecards.Time.LocalDateTime.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = stop_.toBuilder();
              }
              stop_ =
                  input.readMessage(com.squareup.protos.timecards.Time.LocalDateTime.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(stop_);
                stop_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // An error raised inside a nested LocalDateTime surfaces here as well, carrying this
        // partly filled range.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Unknown fields are finalized even when parsing failed part way through an end.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return com.squareup.protos.timecards.Time.internal_static_squareup_timecards_LocalDateTimeRange_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.squareup.protos.timecards.Time.internal_static_squareup_timecards_LocalDateTimeRange_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.squareup.protos.timecards.Time.LocalDateTimeRange.class, com.squareup.protos.timecards.Time.LocalDateTimeRange.Builder.class);
    }

    /**
     * Presence bits for the range: 0x1 for start and 0x2 for stop.
     */
    private int bitField0_;
    public static final int START_FIELD_NUMBER = 1;
    /**
     * Null until set by parsing or buildPartial. A range may carry start without stop, or stop
     * without start.
     */
    private com.squareup.protos.timecards.Time.LocalDateTime start_;
    /**
     * <code>optional .squareup.timecards.LocalDateTime start = 1 [(.squareup.common.validation.required) = true];</code>
     */
    public boolean hasStart() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional .squareup.timecards.LocalDateTime start = 1 [(.squareup.common.validation.required) = true];</code>
     */
    public com.squareup.protos.timecards.Time.LocalDateTime getStart() {
      // An unset end reads as the empty LocalDateTime, whose own getters then return the empty
      // date and time.
      return start_ == null ? com.squareup.protos.timecards.Time.LocalDateTime.getDefaultInstance() : start_;
    }
    /**
     * <code>optional .squareup.timecards.LocalDateTime start = 1 [(.squareup.common.validation.required) = true];</code>
     */
    public com.squareup.protos.timecards.Time.LocalDateTimeOrBuilder getStartOrBuilder() {
      return start_ == null ? com.squareup.protos.timecards.Time.LocalDateTime.getDefaultInstance() : start_;
    }

    public static final int STOP_FIELD_NUMBER = 2;
    private com.squareup.protos.timecards.Time.LocalDateTime stop_;
    /**
     * <code>optional .squareup.timecards.LocalDateTime stop = 2 [(.squareup.common.validation.required) = true];</code>
     */
    public boolean hasStop() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional .squareup.timecards.LocalDateTime stop = 2 [(.squareup.common.validation.required) = true];</code>
     */
    public com.squareup.protos.timecards.Time.LocalDateTime getStop() {
      return stop_ == null ? com.squareup.protos.timecards.Time.LocalDateTime.getDefaultInstance() : stop_;
    }
    /**
     * <code>optional .squareup.timecards.LocalDateTime stop = 2 [(.squareup.common.validation.required) = true];</code>
     */
    public com.squareup.protos.timecards.Time.LocalDateTimeOrBuilder getStopOrBuilder() {
      return stop_ == null ? com.squareup.protos.timecards.Time.LocalDateTime.getDefaultInstance() : stop_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Cached on the first call. The range reports itself initialized whether or not either end
      // is present, and it does not look into the ends.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Each present end is written as a nested message using its cached size. An unset end is
      // omitted entirely.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(1, getStart());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeMessage(2, getStop());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Cached as in LocalDateTime. The ends cache their own sizes too, so repeated calls do not
      // walk the nested messages again.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        // Example: each end holding a 12-byte LocalDateTime (a 6-byte date field and a 6-byte time
        // field) costs 1 + 1 + 12 = 14 bytes, so both ends together take 28.
        size += CodedOutputStream
          .computeMessageSize(1, getStart());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(2, getStop());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.squareup.protos.timecards.Time.LocalDateTimeRange)) {
        return super.equals(obj);
      }
      com.squareup.protos.timecards.Time.LocalDateTimeRange other = (com.squareup.protos.timecards.Time.LocalDateTimeRange) obj;

      // Presence of start is compared first, then the nested LocalDateTime's equals, which checks
      // presence of its own date and time.
      if (hasStart() != other.hasStart()) return false;
      if (hasStart()) {
        if (!getStart()
            .equals(other.getStart())) return false;
      }
      if (hasStop() != other.hasStop()) return false;
      if (hasStop()) {
        if (!getStop()
            .equals(other.getStop())) return false;
      }
      // Unrecognised data on the range itself also has to match.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes each present end's field number and nested hash. The nested hash is memoized inside
      // that LocalDateTime.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasStart()) {
        hash = (37 * hash) + START_FIELD_NUMBER;
        hash = (53 * hash) + getStart().hashCode();
      }
      if (hasStop()) {
        hash = (37 * hash) + STOP_FIELD_NUMBER;
        hash = (53 * hash) + getStop().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Parsing entry points. Each delegates to PARSER and so to the recursive parsing constructor
     * above.
     */
    public static com.squareup.protos.timecards.Time.LocalDateTimeRange parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.squareup.protos.timecards.Time.LocalDateTimeRange parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.squareup.protos.timecards.Time.LocalDateTimeRange parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.squareup.protos.timecards.Time.LocalDateTimeRange parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.squareup.protos.timecards.Time.LocalDateTimeRange parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.squareup.protos.timecards.Time.LocalDateTimeRange parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.squareup.protos.timecards.Time.LocalDateTimeRange parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.squareup.protos.timecards.Time.LocalDateTimeRange parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Length-prefixed variant for streams that hold several ranges in a row.
     */
    public static com.squareup.protos.timecards.Time.LocalDateTimeRange parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static com.squareup.protos.timecards.Time.LocalDateTimeRange parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.squareup.protos.timecards.Time.LocalDateTimeRange parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.squareup.protos.timecards.Time.LocalDateTimeRange parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from an empty builder. The prototype form below copies a prototype's present ends.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.squareup.protos.timecards.Time.LocalDateTimeRange prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Creates a builder attached to a parent builder, which it notifies whenever its contents
      // change.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * A local-datetime range, between two {@link LocalDateTime}s.
     * </pre>
     *
     * Protobuf type {@code squareup.timecards.LocalDateTimeRange}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        com.squareup.protos.timecards.Time.LocalDateTimeRangeOrBuilder {
      /**
       * Builder for a range. Each end is held either as a LocalDateTime reference or, after
       * getStartBuilder or getStopBuilder, in a field builder whose nested LocalDateTime.Builder
       * can edit date and time in place.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return com.squareup.protos.timecards.Time.internal_static_squareup_timecards_LocalDateTimeRange_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.squareup.protos.timecards.Time.internal_static_squareup_timecards_LocalDateTimeRange_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.squareup.protos.timecards.Time.LocalDateTimeRange.class, com.squareup.protos.timecards.Time.LocalDateTimeRange.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Creates the start and stop field builders eagerly only when the library flag asks for it.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getStartFieldBuilder();
          getStopFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // Clears unknown fields, then each end and its bit. Field builders that already exist are
        // emptied, not discarded.
        super.clear();
        if (startBuilder_ == null) {
          start_ = null;
        } else {
          startBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (stopBuilder_ == null) {
          stop_ = null;
        } else {
          stopBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.squareup.protos.timecards.Time.internal_static_squareup_timecards_LocalDateTimeRange_descriptor;
      }

      @Override
      public com.squareup.protos.timecards.Time.LocalDateTimeRange getDefaultInstanceForType() {
        return com.squareup.protos.timecards.Time.LocalDateTimeRange.getDefaultInstance();
      }

      @Override
      public com.squareup.protos.timecards.Time.LocalDateTimeRange build() {
        // Missing ends are not rejected, because the initialization check passes for every range.
        com.squareup.protos.timecards.Time.LocalDateTimeRange result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public com.squareup.protos.timecards.Time.LocalDateTimeRange buildPartial() {
        // Copies only ends whose bit is set. An end held in a field builder is built here, and
        // that also builds any date or time builders nested beneath it.
        com.squareup.protos.timecards.Time.LocalDateTimeRange result = new com.squareup.protos.timecards.Time.LocalDateTimeRange(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          if (startBuilder_ == null) {
            result.start_ = start_;
          } else {
            result.start_ = startBuilder_.build();
          }
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          if (stopBuilder_ == null) {
            result.stop_ = stop_;
          } else {
            result.stop_ = stopBuilder_.build();
          }
          to_bitField0_ |= 0x00000002;
        }
        // The result's bits are exactly those of the ends copied above.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // Ranges take the typed merge below. Other messages take the base class's reflective
        // merge.
        if (other instanceof com.squareup.protos.timecards.Time.LocalDateTimeRange) {
          return mergeFrom((com.squareup.protos.timecards.Time.LocalDateTimeRange)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.squareup.protos.timecards.Time.LocalDateTimeRange other) {
        // The default instance has no present ends, so merging it is skipped.
        if (other == com.squareup.protos.timecards.Time.LocalDateTimeRange.getDefaultInstance()) return this;
        // Ends present in other are merged into this builder's ends. An end here that has a date
        // keeps it when other's matching end supplies only a time.
        if (other.hasStart()) {
          mergeStart(other.getStart());
        }
        if (other.hasStop()) {
          mergeStop(other.getStop());
        }
        // Unknown fields of other are added after the ends are merged.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.squareup.protos.timecards.Time.LocalDateTimeRange parsedMessage = null;
        try {
          // Parses the whole range first and merges it afterwards. On error, the partial range,
          // including any partly read end, is still merged before the exception propagates.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.squareup.protos.timecards.Time.LocalDateTimeRange) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits: 0x1 for start and 0x2 for stop.
       */
      private int bitField0_;

      /**
       * Plain reference for start, used until getStartFieldBuilder moves ownership into
       * startBuilder_.
       */
      private com.squareup.protos.timecards.Time.LocalDateTime start_;
      private SingleFieldBuilderV3<
          com.squareup.protos.timecards.Time.LocalDateTime, com.squareup.protos.timecards.Time.LocalDateTime.Builder, com.squareup.protos.timecards.Time.LocalDateTimeOrBuilder> startBuilder_;
      /**
       * <code>optional .squareup.timecards.LocalDateTime start = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public boolean hasStart() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>optional .squareup.timecards.LocalDateTime start = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public com.squareup.protos.timecards.Time.LocalDateTime getStart() {
        if (startBuilder_ == null) {
          return start_ == null ? com.squareup.protos.timecards.Time.LocalDateTime.getDefaultInstance() : start_;
        } else {
          return startBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .squareup.timecards.LocalDateTime start = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder setStart(com.squareup.protos.timecards.Time.LocalDateTime value) {
        // Direct path: null is rejected, start is replaced whole without any merge, and bit 0x1 is
        // set.
        if (startBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          start_ = value;
          onChanged();
        } else {
          startBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .squareup.timecards.LocalDateTime start = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder setStart(
          com.squareup.protos.timecards.Time.LocalDateTime.Builder builderForValue) {
        // Builds the given LocalDateTime.Builder immediately and keeps that snapshot.
        if (startBuilder_ == null) {
          start_ = builderForValue.build();
          onChanged();
        } else {
          startBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .squareup.timecards.LocalDateTime start = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder mergeStart(com.squareup.protos.timecards.Time.LocalDateTime value) {
        // Example: start holds date A and time T, and the merged value has only date B. The result
        // is date A merged with B, with time T kept. If start was unset, the value is stored as
        // given.
        if (startBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0) &&
              start_ != null &&
              start_ != com.squareup.protos.timecards.Time.LocalDateTime.getDefaultInstance()) {
            start_ =
              com.squareup.protos.timecards.Time.LocalDateTime.newBuilder(start_).mergeFrom(value).buildPartial();
          } else {
            start_ = value;
          }
          onChanged();
        } else {
          startBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .squareup.timecards.LocalDateTime start = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder clearStart() {
        // Clearing start leaves stop and its bit alone.
        if (startBuilder_ == null) {
          start_ = null;
          onChanged();
        } else {
          startBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * <code>optional .squareup.timecards.LocalDateTime start = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public com.squareup.protos.timecards.Time.LocalDateTime.Builder getStartBuilder() {
        // Marks start present immediately and returns a nested builder. Editing its date or time
        // updates this range builder in place.
        bitField0_ |= 0x00000001;
        onChanged();
        return getStartFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .squareup.timecards.LocalDateTime start = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public com.squareup.protos.timecards.Time.LocalDateTimeOrBuilder getStartOrBuilder() {
        // Returns the field builder's live view when one exists, otherwise the stored start or the
        // empty LocalDateTime.
        if (startBuilder_ != null) {
          return startBuilder_.getMessageOrBuilder();
        } else {
          return start_ == null ?
              com.squareup.protos.timecards.Time.LocalDateTime.getDefaultInstance() : start_;
        }
      }
      /**
       * <code>optional .squareup.timecards.LocalDateTime start = 1 [(.squareup.common.validation.required) = true];</code>
       */
      private SingleFieldBuilderV3<
          com.squareup.protos.timecards.Time.LocalDateTime, com.squareup.protos.timecards.Time.LocalDateTime.Builder, com.squareup.protos.timecards.Time.LocalDateTimeOrBuilder>
          getStartFieldBuilder() {
        // Seeds the field builder with the current start (or the empty LocalDateTime) and hands
        // ownership over to it.
        if (startBuilder_ == null) {
          startBuilder_ = new SingleFieldBuilderV3<
              com.squareup.protos.timecards.Time.LocalDateTime, com.squareup.protos.timecards.Time.LocalDateTime.Builder, com.squareup.protos.timecards.Time.LocalDateTimeOrBuilder>(
                  getStart(),
                  getParentForChildren(),
                  isClean());
          start_ = null;
        }
        return startBuilder_;
      }

      /**
       * Storage for stop, mirroring start but using bit 0x2.
       */
      private com.squareup.protos.timecards.Time.LocalDateTime stop_;
      private SingleFieldBuilderV3<
          com.squareup.protos.timecards.Time.LocalDateTime, com.squareup.protos.timecards.Time.LocalDateTime.Builder, com.squareup.protos.timecards.Time.LocalDateTimeOrBuilder> stopBuilder_;
      /**
       * <code>optional .squareup.timecards.LocalDateTime stop = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public boolean hasStop() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>optional .squareup.timecards.LocalDateTime stop = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public com.squareup.protos.timecards.Time.LocalDateTime getStop() {
        if (stopBuilder_ == null) {
          return stop_ == null ? com.squareup.protos.timecards.Time.LocalDateTime.getDefaultInstance() : stop_;
        } else {
          return stopBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .squareup.timecards.LocalDateTime stop = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder setStop(com.squareup.protos.timecards.Time.LocalDateTime value) {
        // Stores stop as given, replacing any earlier value whole, and sets bit 0x2.
        if (stopBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          stop_ = value;
          onChanged();
        } else {
          stopBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .squareup.timecards.LocalDateTime stop = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder setStop(
          com.squareup.protos.timecards.Time.LocalDateTime.Builder builderForValue) {
        if (stopBuilder_ == null) {
          stop_ = builderForValue.build();
          onChanged();
        } else {
          stopBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .squareup.timecards.LocalDateTime stop = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder mergeStop(com.squareup.protos.timecards.Time.LocalDateTime value) {
        // When stop is unset, null, or the shared default instance, the value replaces it
        // outright. Otherwise the two are combined through a LocalDateTime builder.
        if (stopBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0) &&
              stop_ != null &&
              stop_ != com.squareup.protos.timecards.Time.LocalDateTime.getDefaultInstance()) {
            stop_ =
              com.squareup.protos.timecards.Time.LocalDateTime.newBuilder(stop_).mergeFrom(value).buildPartial();
          } else {
            stop_ = value;
          }
          onChanged();
        } else {
          stopBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .squareup.timecards.LocalDateTime stop = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder clearStop() {
        if (stopBuilder_ == null) {
          stop_ = null;
          onChanged();
        } else {
          stopBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * <code>optional .squareup.timecards.LocalDateTime stop = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public com.squareup.protos.timecards.Time.LocalDateTime.Builder getStopBuilder() {
        // As with start, requesting stop's builder sets bit 0x2 even if nothing is edited
        // afterwards, so an empty stop message gets written.
        bitField0_ |= 0x00000002;
        onChanged();
        return getStopFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .squareup.timecards.LocalDateTime stop = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public com.squareup.protos.timecards.Time.LocalDateTimeOrBuilder getStopOrBuilder() {
        if (stopBuilder_ != null) {
          return stopBuilder_.getMessageOrBuilder();
        } else {
          return stop_ == null ?
              com.squareup.protos.timecards.Time.LocalDateTime.getDefaultInstance() : stop_;
        }
      }
      /**
       * <code>optional .squareup.timecards.LocalDateTime stop = 2 [(.squareup.common.validation.required) = true];</code>
       */
      private SingleFieldBuilderV3<
          com.squareup.protos.timecards.Time.LocalDateTime, com.squareup.protos.timecards.Time.LocalDateTime.Builder, com.squareup.protos.timecards.Time.LocalDateTimeOrBuilder>
          getStopFieldBuilder() {
        // Creates the stop field builder on first use and nulls the plain reference so only one
        // place holds the value.
        if (stopBuilder_ == null) {
          stopBuilder_ = new SingleFieldBuilderV3<
              com.squareup.protos.timecards.Time.LocalDateTime, com.squareup.protos.timecards.Time.LocalDateTime.Builder, com.squareup.protos.timecards.Time.LocalDateTimeOrBuilder>(
                  getStop(),
                  getParentForChildren(),
                  isClean());
          stop_ = null;
        }
        return stopBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * Shared empty range with neither end present. getDefaultInstance returns it, and
     * Builder.mergeFrom compares against it by identity.
     */
    private static final com.squareup.protos.timecards.Time.LocalDateTimeRange DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new com.squareup.protos.timecards.Time.LocalDateTimeRange();
    }

    public static com.squareup.protos.timecards.Time.LocalDateTimeRange getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser. Every parse yields a new LocalDateTimeRange from the parsing constructor.
     */
    @Deprecated public static final Parser<LocalDateTimeRange>
        PARSER = new AbstractParser<LocalDateTimeRange>() {
      @Override
      public LocalDateTimeRange parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
          return new LocalDateTimeRange(input, extensionRegistry);
      }
    };

    public static Parser<LocalDateTimeRange> parser() {
      return PARSER;
    }

    @Override
    public Parser<LocalDateTimeRange> getParserForType() {
      return PARSER;
    }

    @Override
    public com.squareup.protos.timecards.Time.LocalDateTimeRange getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view for InstantRange and its Builder: two uint64 values carried in Java longs, each
   * with its own presence flag.
   */
  public interface InstantRangeOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>optional uint64 start_epoch_millisecond = 1 [(.squareup.common.validation.required) = true];</code>
     */
    boolean hasStartEpochMillisecond();
    /**
     * <code>optional uint64 start_epoch_millisecond = 1 [(.squareup.common.validation.required) = true];</code>
     */
    long getStartEpochMillisecond();

    /**
     * <code>optional uint64 stop_epoch_millisecond = 2 [(.squareup.common.validation.required) = true];</code>
     */
    boolean hasStopEpochMillisecond();
    /**
     * <code>optional uint64 stop_epoch_millisecond = 2 [(.squareup.common.validation.required) = true];</code>
     */
    long getStopEpochMillisecond();
  }
  /**
   * <pre>
   * An instant-time range, between two instants in time.
   * </pre>
   *
   * Protobuf type {@code squareup.timecards.InstantRange}
   */
  public  static final class InstantRange extends
      GeneratedMessageV3 implements
      InstantRangeOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use InstantRange.newBuilder() to construct.
    private InstantRange(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private InstantRange() {
    }

    @Override
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new InstantRange();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor for two varint fields. There are no nested messages, so nothing is
     * merged, and a repeated tag simply overwrites the earlier value.
     */
    private InstantRange(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0 = 8. The bit is set before
            // the value is read, so a read that fails here leaves the bit set with the value still
            // 0 on the unfinished message.
            case 8: {
              bitField0_ |= 0x00000001;
              // readUInt64 returns the raw 64 bits. A value of 2^63 or more comes back as a
              // negative long; for example, 2^63 reads as Long.MIN_VALUE.
              startEpochMillisecond_ = input.readUInt64();
              break;
            }
            // Tag 16 is field 2 as a varint: (2 << 3) | 0 = 16.
            case 16: {
              bitField0_ |= 0x00000002;
              stopEpochMillisecond_ = input.readUInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // A partly read range travels with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return com.squareup.protos.timecards.Time.internal_static_squareup_timecards_InstantRange_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.squareup.protos.timecards.Time.internal_static_squareup_timecards_InstantRange_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.squareup.protos.timecards.Time.InstantRange.class, com.squareup.protos.timecards.Time.InstantRange.Builder.class);
    }

    /**
     * Presence bits: 0x1 for start_epoch_millisecond and 0x2 for stop_epoch_millisecond. For
     * scalars, the bit is the only way to tell an unset field from one set to zero.
     */
    private int bitField0_;
    public static final int START_EPOCH_MILLISECOND_FIELD_NUMBER = 1;
    /**
     * 0 when unset. The stored long is returned as is, so callers must treat it as unsigned.
     */
    private long startEpochMillisecond_;
    /**
     * <code>optional uint64 start_epoch_millisecond = 1 [(.squareup.common.validation.required) = true];</code>
     */
    public boolean hasStartEpochMillisecond() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional uint64 start_epoch_millisecond = 1 [(.squareup.common.validation.required) = true];</code>
     */
    public long getStartEpochMillisecond() {
      // No conversion is done. Values above Long.MAX_VALUE come back negative, and
      // Long.compareUnsigned and Long.toUnsignedString handle them as the unsigned values they
      // encode.
      return startEpochMillisecond_;
    }

    public static final int STOP_EPOCH_MILLISECOND_FIELD_NUMBER = 2;
    private long stopEpochMillisecond_;
    /**
     * <code>optional uint64 stop_epoch_millisecond = 2 [(.squareup.common.validation.required) = true];</code>
     */
    public boolean hasStopEpochMillisecond() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional uint64 stop_epoch_millisecond = 2 [(.squareup.common.validation.required) = true];</code>
     */
    public long getStopEpochMillisecond() {
      return stopEpochMillisecond_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Cached as true on the first call. Neither value is inspected.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // A field set to 0 is still written, because the bit decides and not the value.
      if (((bitField0_ & 0x00000001) != 0)) {
        // Written as tag 8 followed by the varint. A value of 1,700,000,000,000 needs 41 bits,
        // which is 6 varint bytes at 7 bits each.
        output.writeUInt64(1, startEpochMillisecond_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeUInt64(2, stopEpochMillisecond_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        // computeUInt64Size counts the tag byte plus the varint. That is 1 + 6 = 7 bytes for
        // 1,700,000,000,000, and 1 + 10 = 11 for any value whose top bit is set.
        size += CodedOutputStream
          .computeUInt64Size(1, startEpochMillisecond_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream
          .computeUInt64Size(2, stopEpochMillisecond_);
      }
      size += unknownFields.getSerializedSize();
      // Cached, since the two longs and the bits cannot change after construction.
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.squareup.protos.timecards.Time.InstantRange)) {
        return super.equals(obj);
      }
      com.squareup.protos.timecards.Time.InstantRange other = (com.squareup.protos.timecards.Time.InstantRange) obj;

      if (hasStartEpochMillisecond() != other.hasStartEpochMillisecond()) return false;
      if (hasStartEpochMillisecond()) {
        // Longs are compared with !=, so two unsigned values are equal exactly when their bit
        // patterns are equal.
        if (getStartEpochMillisecond()
            != other.getStartEpochMillisecond()) return false;
      }
      if (hasStopEpochMillisecond() != other.hasStopEpochMillisecond()) return false;
      if (hasStopEpochMillisecond()) {
        if (getStopEpochMillisecond()
            != other.getStopEpochMillisecond()) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasStartEpochMillisecond()) {
        hash = (37 * hash) + START_EPOCH_MILLISECOND_FIELD_NUMBER;
        // Internal.hashLong folds the 64 bits into an int by xoring the high half into the low
        // half. For example, 1 and 2^32 + 0 both fold to 1 ... correction: 1 and 2^32 both hash to
        // 1.
        hash = (53 * hash) + Internal.hashLong(
            getStartEpochMillisecond());
      }
      if (hasStopEpochMillisecond()) {
        hash = (37 * hash) + STOP_EPOCH_MILLISECOND_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getStopEpochMillisecond());
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Parsing entry points. Each stores the values it reads without comparing them or checking
     * their range.
     */
    public static com.squareup.protos.timecards.Time.InstantRange parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.squareup.protos.timecards.Time.InstantRange parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.squareup.protos.timecards.Time.InstantRange parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.squareup.protos.timecards.Time.InstantRange parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.squareup.protos.timecards.Time.InstantRange parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.squareup.protos.timecards.Time.InstantRange parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.squareup.protos.timecards.Time.InstantRange parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.squareup.protos.timecards.Time.InstantRange parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Length-prefixed variant for reading one range from a stream that holds several.
     */
    public static com.squareup.protos.timecards.Time.InstantRange parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static com.squareup.protos.timecards.Time.InstantRange parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.squareup.protos.timecards.Time.InstantRange parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.squareup.protos.timecards.Time.InstantRange parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.squareup.protos.timecards.Time.InstantRange prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * An instant-time range, between two instants in time.
     * </pre>
     *
     * Protobuf type {@code squareup.timecards.InstantRange}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        com.squareup.protos.timecards.Time.InstantRangeOrBuilder {
      /**
       * Builder for InstantRange: plain long fields and presence bits, with no nested builders.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return com.squareup.protos.timecards.Time.internal_static_squareup_timecards_InstantRange_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.squareup.protos.timecards.Time.internal_static_squareup_timecards_InstantRange_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.squareup.protos.timecards.Time.InstantRange.class, com.squareup.protos.timecards.Time.InstantRange.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * This message has no message fields, so the library flag has nothing to force.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // Resets unknown fields, then sets both values to 0 and clears both bits.
        super.clear();
        startEpochMillisecond_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        stopEpochMillisecond_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.squareup.protos.timecards.Time.internal_static_squareup_timecards_InstantRange_descriptor;
      }

      @Override
      public com.squareup.protos.timecards.Time.InstantRange getDefaultInstanceForType() {
        return com.squareup.protos.timecards.Time.InstantRange.getDefaultInstance();
      }

      @Override
      public com.squareup.protos.timecards.Time.InstantRange build() {
        // The check never rejects an InstantRange, so an empty range builds normally.
        com.squareup.protos.timecards.Time.InstantRange result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public com.squareup.protos.timecards.Time.InstantRange buildPartial() {
        // Copies each value only when its bit is set. An unset value stays 0 in the result.
        com.squareup.protos.timecards.Time.InstantRange result = new com.squareup.protos.timecards.Time.InstantRange(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.startEpochMillisecond_ = startEpochMillisecond_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.stopEpochMillisecond_ = stopEpochMillisecond_;
          to_bitField0_ |= 0x00000002;
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof com.squareup.protos.timecards.Time.InstantRange) {
          return mergeFrom((com.squareup.protos.timecards.Time.InstantRange)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Scalars replace rather than merge. A value present in other overwrites this builder's
       * value through the setter, which also sets the bit.
       */
      public Builder mergeFrom(com.squareup.protos.timecards.Time.InstantRange other) {
        if (other == com.squareup.protos.timecards.Time.InstantRange.getDefaultInstance()) return this;
        if (other.hasStartEpochMillisecond()) {
          setStartEpochMillisecond(other.getStartEpochMillisecond());
        }
        if (other.hasStopEpochMillisecond()) {
          setStopEpochMillisecond(other.getStopEpochMillisecond());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.squareup.protos.timecards.Time.InstantRange parsedMessage = null;
        try {
          // Partial data from a failed parse is merged before the error propagates, so values read
          // before the failure end up in this builder.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.squareup.protos.timecards.Time.InstantRange) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits: 0x1 for the start value and 0x2 for the stop value.
       */
      private int bitField0_;

      /**
       * 0 until set. Any long is accepted, including negatives that encode unsigned values of 2^63
       * and above.
       */
      private long startEpochMillisecond_ ;
      /**
       * <code>optional uint64 start_epoch_millisecond = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public boolean hasStartEpochMillisecond() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>optional uint64 start_epoch_millisecond = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public long getStartEpochMillisecond() {
        return startEpochMillisecond_;
      }
      /**
       * <code>optional uint64 start_epoch_millisecond = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder setStartEpochMillisecond(long value) {
        // Sets the bit, then stores the value. onChanged tells a parent builder, if there is one,
        // that it must rebuild.
        bitField0_ |= 0x00000001;
        startEpochMillisecond_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint64 start_epoch_millisecond = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder clearStartEpochMillisecond() {
        // Clears the bit and zeroes the value, so a later buildPartial omits the field.
        bitField0_ = (bitField0_ & ~0x00000001);
        startEpochMillisecond_ = 0L;
        onChanged();
        return this;
      }

      private long stopEpochMillisecond_ ;
      /**
       * <code>optional uint64 stop_epoch_millisecond = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public boolean hasStopEpochMillisecond() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>optional uint64 stop_epoch_millisecond = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public long getStopEpochMillisecond() {
        return stopEpochMillisecond_;
      }
      /**
       * <code>optional uint64 stop_epoch_millisecond = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder setStopEpochMillisecond(long value) {
        // Any long is accepted here, and it is not compared with the start value.
        bitField0_ |= 0x00000002;
        stopEpochMillisecond_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint64 stop_epoch_millisecond = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder clearStopEpochMillisecond() {
        // Clears bit 0x2 and zeroes the stop value. The start value is untouched.
        bitField0_ = (bitField0_ & ~0x00000002);
        stopEpochMillisecond_ = 0L;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * Shared empty InstantRange, with both bits unset and both values 0.
     */
    private static final com.squareup.protos.timecards.Time.InstantRange DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new com.squareup.protos.timecards.Time.InstantRange();
    }

    public static com.squareup.protos.timecards.Time.InstantRange getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser. Each parse creates a new InstantRange through the parsing constructor.
     */
    @Deprecated public static final Parser<InstantRange>
        PARSER = new AbstractParser<InstantRange>() {
      @Override
      public InstantRange parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
          return new InstantRange(input, extensionRegistry);
      }
    };

    public static Parser<InstantRange> parser() {
      return PARSER;
    }

    @Override
    public Parser<InstantRange> getParserForType() {
      return PARSER;
    }

    @Override
    public com.squareup.protos.timecards.Time.InstantRange getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view for LocalDateRange and its Builder. start and stop are YearMonthDay values from
   * the common time types.
   */
  public interface LocalDateRangeOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>optional .squareup.common.time.YearMonthDay start = 1 [(.squareup.common.validation.required) = true];</code>
     */
    boolean hasStart();
    /**
     * <code>optional .squareup.common.time.YearMonthDay start = 1 [(.squareup.common.validation.required) = true];</code>
     */
    shadow.com.squareup.protos.common.time.Time.YearMonthDay getStart();
    /**
     * <code>optional .squareup.common.time.YearMonthDay start = 1 [(.squareup.common.validation.required) = true];</code>
     */
    shadow.com.squareup.protos.common.time.Time.YearMonthDayOrBuilder getStartOrBuilder();

    /**
     * <code>optional .squareup.common.time.YearMonthDay stop = 2 [(.squareup.common.validation.required) = true];</code>
     */
    boolean hasStop();
    /**
     * <code>optional .squareup.common.time.YearMonthDay stop = 2 [(.squareup.common.validation.required) = true];</code>
     */
    shadow.com.squareup.protos.common.time.Time.YearMonthDay getStop();
    /**
     * <code>optional .squareup.common.time.YearMonthDay stop = 2 [(.squareup.common.validation.required) = true];</code>
     */
    shadow.com.squareup.protos.common.time.Time.YearMonthDayOrBuilder getStopOrBuilder();
  }
  /**
   * <pre>
   * A local-date range, between two {@link shadow.com.squareup.protos.common.time.Time.YearMonthDay}s.
   * </pre>
   *
   * Protobuf type {@code squareup.timecards.LocalDateRange}
   */
  public  static final class LocalDateRange extends
      GeneratedMessageV3 implements
      LocalDateRangeOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use LocalDateRange.newBuilder() to construct.
    private LocalDateRange(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private LocalDateRange() {
    }

    @Override
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new LocalDateRange();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor for a pair of dates. It follows the LocalDateTimeRange constructor, but
     * each end is parsed directly by YearMonthDay.PARSER.
     */
    private LocalDateRange(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is the start date: field 1, length-delimited.
            case 10: {
              shadow.com.squareup.protos.common.time.Time.YearMonthDay.Builder subBuilder = null;
              // A repeated start merges into the earlier date rather than replacing it.
              if (((bitField0_ & 0x00000001) != 0)) {
                subBuilder = start_.toBuilder();
              }
              start_ =
                  input.readMessage(shadow.com.squareup.protos.common.time.Time.YearMonthDay.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(start_);
                start_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 18 is the stop date: field 2, length-delimited.
            case 18: {
              shadow.com.squareup.protos.common.time.Time.YearMonthDay.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = stop_.toBuilder();
              }
              stop_ =
                  input.readMessage(shadow.com.squareup.protos.common.time.Time.YearMonthDay.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(stop_);
                stop_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly read date range is attached to the error for the caller to recover.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return com.squareup.protos.timecards.Time.internal_static_squareup_timecards_LocalDateRange_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.squareup.protos.timecards.Time.internal_static_squareup_timecards_LocalDateRange_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.squareup.protos.timecards.Time.LocalDateRange.class, com.squareup.protos.timecards.Time.LocalDateRange.Builder.class);
    }

    /**
     * Presence bits: 0x1 for start and 0x2 for stop.
     */
    private int bitField0_;
    public static final int START_FIELD_NUMBER = 1;
    /**
     * Null until set. start and stop are independent, so either end may be absent.
     */
    private shadow.com.squareup.protos.common.time.Time.YearMonthDay start_;
    /**
     * <code>optional .squareup.common.time.YearMonthDay start = 1 [(.squareup.common.validation.required) = true];</code>
     */
    public boolean hasStart() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional .squareup.common.time.YearMonthDay start = 1 [(.squareup.common.validation.required) = true];</code>
     */
    public shadow.com.squareup.protos.common.time.Time.YearMonthDay getStart() {
      // An unset end reads as the empty YearMonthDay, never null.
      return start_ == null ? shadow.com.squareup.protos.common.time.Time.YearMonthDay.getDefaultInstance() : start_;
    }
    /**
     * <code>optional .squareup.common.time.YearMonthDay start = 1 [(.squareup.common.validation.required) = true];</code>
     */
    public shadow.com.squareup.protos.common.time.Time.YearMonthDayOrBuilder getStartOrBuilder() {
      return start_ == null ? shadow.com.squareup.protos.common.time.Time.YearMonthDay.getDefaultInstance() : start_;
    }

    public static final int STOP_FIELD_NUMBER = 2;
    private shadow.com.squareup.protos.common.time.Time.YearMonthDay stop_;
    /**
     * <code>optional .squareup.common.time.YearMonthDay stop = 2 [(.squareup.common.validation.required) = true];</code>
     */
    public boolean hasStop() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional .squareup.common.time.YearMonthDay stop = 2 [(.squareup.common.validation.required) = true];</code>
     */
    public shadow.com.squareup.protos.common.time.Time.YearMonthDay getStop() {
      return stop_ == null ? shadow.com.squareup.protos.common.time.Time.YearMonthDay.getDefaultInstance() : stop_;
    }
    /**
     * <code>optional .squareup.common.time.YearMonthDay stop = 2 [(.squareup.common.validation.required) = true];</code>
     */
    public shadow.com.squareup.protos.common.time.Time.YearMonthDayOrBuilder getStopOrBuilder() {
      return stop_ == null ? shadow.com.squareup.protos.common.time.Time.YearMonthDay.getDefaultInstance() : stop_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Cached on the first call. Neither date is inspected.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Each present date is written as tag, length and bytes. Two 4-byte dates give (1 + 1 + 4) ×
      // 2 = 12 bytes.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(1, getStart());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeMessage(2, getStop());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        // Counts the same bytes that writeTo emits, so the cached size matches the written length.
        size += CodedOutputStream
          .computeMessageSize(1, getStart());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(2, getStop());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.squareup.protos.timecards.Time.LocalDateRange)) {
        return super.equals(obj);
      }
      com.squareup.protos.timecards.Time.LocalDateRange other = (com.squareup.protos.timecards.Time.LocalDateRange) obj;

      // Presence is compared before values, so an unset stop differs from a stop set to the empty
      // date.
      if (hasStart() != other.hasStart()) return false;
      if (hasStart()) {
        if (!getStart()
            .equals(other.getStart())) return false;
      }
      if (hasStop() != other.hasStop()) return false;
      if (hasStop()) {
        if (!getStop()
            .equals(other.getStop())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Same mixing as the other message types, with field numbers 1 and 2 marking which end each
      // date hash belongs to.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasStart()) {
        hash = (37 * hash) + START_FIELD_NUMBER;
        hash = (53 * hash) + getStart().hashCode();
      }
      if (hasStop()) {
        hash = (37 * hash) + STOP_FIELD_NUMBER;
        hash = (53 * hash) + getStop().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Parsing entry points, all delegating to PARSER.
     */
    public static com.squareup.protos.timecards.Time.LocalDateRange parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.squareup.protos.timecards.Time.LocalDateRange parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.squareup.protos.timecards.Time.LocalDateRange parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.squareup.protos.timecards.Time.LocalDateRange parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.squareup.protos.timecards.Time.LocalDateRange parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.squareup.protos.timecards.Time.LocalDateRange parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.squareup.protos.timecards.Time.LocalDateRange parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.squareup.protos.timecards.Time.LocalDateRange parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static com.squareup.protos.timecards.Time.LocalDateRange parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static com.squareup.protos.timecards.Time.LocalDateRange parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.squareup.protos.timecards.Time.LocalDateRange parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.squareup.protos.timecards.Time.LocalDateRange parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // An empty builder. The prototype form below copies a prototype's present dates.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.squareup.protos.timecards.Time.LocalDateRange prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * A local-date range, between two {@link shadow.com.squareup.protos.common.time.Time.YearMonthDay}s.
     * </pre>
     *
     * Protobuf type {@code squareup.timecards.LocalDateRange}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        com.squareup.protos.timecards.Time.LocalDateRangeOrBuilder {
      /**
       * Builder for LocalDateRange. start and stop each live in a plain reference or in a field
       * builder that exposes a YearMonthDay.Builder.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return com.squareup.protos.timecards.Time.internal_static_squareup_timecards_LocalDateRange_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.squareup.protos.timecards.Time.internal_static_squareup_timecards_LocalDateRange_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.squareup.protos.timecards.Time.LocalDateRange.class, com.squareup.protos.timecards.Time.LocalDateRange.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Creates both date field builders up front only when the library flag is on.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getStartFieldBuilder();
          getStopFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // Resets unknown fields and both dates with their bits. Existing field builders are
        // emptied in place.
        super.clear();
        if (startBuilder_ == null) {
          start_ = null;
        } else {
          startBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (stopBuilder_ == null) {
          stop_ = null;
        } else {
          stopBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.squareup.protos.timecards.Time.internal_static_squareup_timecards_LocalDateRange_descriptor;
      }

      @Override
      public com.squareup.protos.timecards.Time.LocalDateRange getDefaultInstanceForType() {
        return com.squareup.protos.timecards.Time.LocalDateRange.getDefaultInstance();
      }

      @Override
      public com.squareup.protos.timecards.Time.LocalDateRange build() {
        com.squareup.protos.timecards.Time.LocalDateRange result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public com.squareup.protos.timecards.Time.LocalDateRange buildPartial() {
        // Copies each date whose bit is set, taking it from the field builder when one owns it.
        com.squareup.protos.timecards.Time.LocalDateRange result = new com.squareup.protos.timecards.Time.LocalDateRange(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          if (startBuilder_ == null) {
            result.start_ = start_;
          } else {
            result.start_ = startBuilder_.build();
          }
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          if (stopBuilder_ == null) {
            result.stop_ = stop_;
          } else {
            result.stop_ = stopBuilder_.build();
          }
          to_bitField0_ |= 0x00000002;
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof com.squareup.protos.timecards.Time.LocalDateRange) {
          return mergeFrom((com.squareup.protos.timecards.Time.LocalDateRange)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.squareup.protos.timecards.Time.LocalDateRange other) {
        // Dates present in other are merged into this builder's dates. Dates absent in other are
        // left untouched.
        if (other == com.squareup.protos.timecards.Time.LocalDateRange.getDefaultInstance()) return this;
        if (other.hasStart()) {
          mergeStart(other.getStart());
        }
        if (other.hasStop()) {
          mergeStop(other.getStop());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.squareup.protos.timecards.Time.LocalDateRange parsedMessage = null;
        try {
          // Parses a complete range and merges it. A partial range from a failed parse is merged
          // before the error is rethrown.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.squareup.protos.timecards.Time.LocalDateRange) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits: 0x1 for start and 0x2 for stop.
       */
      private int bitField0_;

      /**
       * Plain reference for the start date, nulled once startBuilder_ takes ownership.
       */
      private shadow.com.squareup.protos.common.time.Time.YearMonthDay start_;
      private SingleFieldBuilderV3<
          shadow.com.squareup.protos.common.time.Time.YearMonthDay, shadow.com.squareup.protos.common.time.Time.YearMonthDay.Builder, shadow.com.squareup.protos.common.time.Time.YearMonthDayOrBuilder> startBuilder_;
      /**
       * <code>optional .squareup.common.time.YearMonthDay start = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public boolean hasStart() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay start = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public shadow.com.squareup.protos.common.time.Time.YearMonthDay getStart() {
        if (startBuilder_ == null) {
          return start_ == null ? shadow.com.squareup.protos.common.time.Time.YearMonthDay.getDefaultInstance() : start_;
        } else {
          return startBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay start = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder setStart(shadow.com.squareup.protos.common.time.Time.YearMonthDay value) {
        // Replaces the start date whole. On the plain path null is rejected before anything
        // changes.
        if (startBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          start_ = value;
          onChanged();
        } else {
          startBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay start = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder setStart(
          shadow.com.squareup.protos.common.time.Time.YearMonthDay.Builder builderForValue) {
        if (startBuilder_ == null) {
          // The given builder is built now, so its later edits are not seen here.
          start_ = builderForValue.build();
          onChanged();
        } else {
          startBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay start = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder mergeStart(shadow.com.squareup.protos.common.time.Time.YearMonthDay value) {
        // With start already set to a non-default date S, merging V yields S overlaid with V's set
        // sub-fields. With start unset, V is stored as given.
        if (startBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0) &&
              start_ != null &&
              start_ != shadow.com.squareup.protos.common.time.Time.YearMonthDay.getDefaultInstance()) {
            start_ =
              shadow.com.squareup.protos.common.time.Time.YearMonthDay.newBuilder(start_).mergeFrom(value).buildPartial();
          } else {
            start_ = value;
          }
          onChanged();
        } else {
          startBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay start = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder clearStart() {
        if (startBuilder_ == null) {
          start_ = null;
          onChanged();
        } else {
          startBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay start = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public shadow.com.squareup.protos.common.time.Time.YearMonthDay.Builder getStartBuilder() {
        // Sets bit 0x1 immediately, so an untouched returned builder still causes an empty start
        // date to be written.
        bitField0_ |= 0x00000001;
        onChanged();
        return getStartFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay start = 1 [(.squareup.common.validation.required) = true];</code>
       */
      public shadow.com.squareup.protos.common.time.Time.YearMonthDayOrBuilder getStartOrBuilder() {
        if (startBuilder_ != null) {
          return startBuilder_.getMessageOrBuilder();
        } else {
          return start_ == null ?
              shadow.com.squareup.protos.common.time.Time.YearMonthDay.getDefaultInstance() : start_;
        }
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay start = 1 [(.squareup.common.validation.required) = true];</code>
       */
      private SingleFieldBuilderV3<
          shadow.com.squareup.protos.common.time.Time.YearMonthDay, shadow.com.squareup.protos.common.time.Time.YearMonthDay.Builder, shadow.com.squareup.protos.common.time.Time.YearMonthDayOrBuilder>
          getStartFieldBuilder() {
        // Creates the start field builder from the current date (or the empty one) and nulls the
        // plain reference.
        if (startBuilder_ == null) {
          startBuilder_ = new SingleFieldBuilderV3<
              shadow.com.squareup.protos.common.time.Time.YearMonthDay, shadow.com.squareup.protos.common.time.Time.YearMonthDay.Builder, shadow.com.squareup.protos.common.time.Time.YearMonthDayOrBuilder>(
                  getStart(),
                  getParentForChildren(),
                  isClean());
          start_ = null;
        }
        return startBuilder_;
      }

      /**
       * Storage for the stop date, mirroring start but using bit 0x2.
       */
      private shadow.com.squareup.protos.common.time.Time.YearMonthDay stop_;
      private SingleFieldBuilderV3<
          shadow.com.squareup.protos.common.time.Time.YearMonthDay, shadow.com.squareup.protos.common.time.Time.YearMonthDay.Builder, shadow.com.squareup.protos.common.time.Time.YearMonthDayOrBuilder> stopBuilder_;
      /**
       * <code>optional .squareup.common.time.YearMonthDay stop = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public boolean hasStop() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay stop = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public shadow.com.squareup.protos.common.time.Time.YearMonthDay getStop() {
        if (stopBuilder_ == null) {
          return stop_ == null ? shadow.com.squareup.protos.common.time.Time.YearMonthDay.getDefaultInstance() : stop_;
        } else {
          return stopBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay stop = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder setStop(shadow.com.squareup.protos.common.time.Time.YearMonthDay value) {
        // Replaces the stop date whole and sets bit 0x2.
        if (stopBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          stop_ = value;
          onChanged();
        } else {
          stopBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay stop = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder setStop(
          shadow.com.squareup.protos.common.time.Time.YearMonthDay.Builder builderForValue) {
        if (stopBuilder_ == null) {
          stop_ = builderForValue.build();
          onChanged();
        } else {
          stopBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay stop = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder mergeStop(shadow.com.squareup.protos.common.time.Time.YearMonthDay value) {
        // Merges into an existing non-default stop date, otherwise stores the value as given. Bit
        // 0x2 is set either way.
        if (stopBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0) &&
              stop_ != null &&
              stop_ != shadow.com.squareup.protos.common.time.Time.YearMonthDay.getDefaultInstance()) {
            stop_ =
              shadow.com.squareup.protos.common.time.Time.YearMonthDay.newBuilder(stop_).mergeFrom(value).buildPartial();
          } else {
            stop_ = value;
          }
          onChanged();
        } else {
          stopBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay stop = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public Builder clearStop() {
        // Clears only the stop date and its bit.
        if (stopBuilder_ == null) {
          stop_ = null;
          onChanged();
        } else {
          stopBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay stop = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public shadow.com.squareup.protos.common.time.Time.YearMonthDay.Builder getStopBuilder() {
        // Marks stop present at once and returns a builder that edits it in place.
        bitField0_ |= 0x00000002;
        onChanged();
        return getStopFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay stop = 2 [(.squareup.common.validation.required) = true];</code>
       */
      public shadow.com.squareup.protos.common.time.Time.YearMonthDayOrBuilder getStopOrBuilder() {
        if (stopBuilder_ != null) {
          return stopBuilder_.getMessageOrBuilder();
        } else {
          return stop_ == null ?
              shadow.com.squareup.protos.common.time.Time.YearMonthDay.getDefaultInstance() : stop_;
        }
      }
      /**
       * <code>optional .squareup.common.time.YearMonthDay stop = 2 [(.squareup.common.validation.required) = true];</code>
       */
      private SingleFieldBuilderV3<
          shadow.com.squareup.protos.common.time.Time.YearMonthDay, shadow.com.squareup.protos.common.time.Time.YearMonthDay.Builder, shadow.com.squareup.protos.common.time.Time.YearMonthDayOrBuilder>
          getStopFieldBuilder() {
        // Lazily creates the stop field builder and moves ownership of the date to it.
        if (stopBuilder_ == null) {
          stopBuilder_ = new SingleFieldBuilderV3<
              shadow.com.squareup.protos.common.time.Time.YearMonthDay, shadow.com.squareup.protos.common.time.Time.YearMonthDay.Builder, shadow.com.squareup.protos.common.time.Time.YearMonthDayOrBuilder>(
                  getStop(),
                  getParentForChildren(),
                  isClean());
          stop_ = null;
        }
        return stopBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * Shared empty date range with both ends unset. getDefaultInstance returns it, and mergeFrom
     * checks for it by identity.
     */
    private static final com.squareup.protos.timecards.Time.LocalDateRange DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new com.squareup.protos.timecards.Time.LocalDateRange();
    }

    public static com.squareup.protos.timecards.Time.LocalDateRange getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser for LocalDateRange. Each parse yields a new instance.
     */
    @Deprecated public static final Parser<LocalDateRange>
        PARSER = new AbstractParser<LocalDateRange>() {
      @Override
      public LocalDateRange parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
          return new LocalDateRange(input, extensionRegistry);
      }
    };

    public static Parser<LocalDateRange> parser() {
      return PARSER;
    }

    @Override
    public Parser<LocalDateRange> getParserForType() {
      return PARSER;
    }

    @Override
    public com.squareup.protos.timecards.Time.LocalDateRange getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Per-message descriptors and reflective accessor tables. The static block below assigns each
   * once, and each nested class's getDescriptor and internalGetFieldAccessorTable read them.
   */
  private static final Descriptors.Descriptor
    internal_static_squareup_timecards_LocalDateTime_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_squareup_timecards_LocalDateTime_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_squareup_timecards_LocalDateTimeRange_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_squareup_timecards_LocalDateTimeRange_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_squareup_timecards_InstantRange_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_squareup_timecards_InstantRange_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_squareup_timecards_LocalDateRange_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_squareup_timecards_LocalDateRange_fieldAccessorTable;

  /**
   * Returns the file descriptor, which is non-null once this class's static initialization has
   * completed.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned once, in the static block below.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor for this file, split into string pieces that the call below joins and
    // parses as one byte sequence. Its contents must agree with the field numbers and names used
    // by the classes above.
    String[] descriptorData = {
      "\n\035squareup/timecards/time.proto\022\022squareu" +
      "p.timecards\032 squareup/common/validation." +
      "proto\032\032squareup/common/time.proto\"\210\001\n\rLo" +
      "calDateTime\022<\n\nlocal_date\030\001 \001(\0132\".squar" +
      "eup.common.time.YearMonthDayB\004\360\361\n\001\0229\n\nlo" +
      "cal_time\030\002 \001(\0132\037.squareup.common.time.Lo" +
      "calTimeB\004\360\361\n\001\"\203\001\n\022LocalDateTimeRange\0226\n\005" +
      "start\030\001 \001(\0132!.squareup.timecards.LocalDat" +
      "eTimeB\004\360\361\n\001\0225\n\004stop\030\002 \001(\0132!.squareup.tim" +
      "ecards.LocalDateTimeB\004\360\361\n\001\"[\n\014InstantR" +
      "ange\022%\n\027start_epoch_millisecond\030\001 \001(\004B\004\360" +
      "\361\n\001\022$\n\026stop_epoch_millisecond\030\002 \001(\004B\004\360\361" +
      "\n\001\"\201\001\n\016LocalDateRange\0227\n\005start\030\001 \001(\0132\".s" +
      "quareup.common.time.YearMonthDayB\004\360\361\n\001\0226" +
      "\n\004stop\030\002 \001(\0132\".squareup.common.time.YearM" +
      "onthDayB\004\360\361\n\001B8\n\035com.squareup.protos.tim" +
      "ecardsZ\027squareup.timecards.time"
    };
    // Builds the file descriptor against its two dependency descriptors. Calling their
    // getDescriptor here initializes those classes first, so references to message types in other
    // files resolve.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          Validation.getDescriptor(),
          shadow.com.squareup.protos.common.time.Time.getDescriptor(),
        });
    // Index 0 of the file's message types is bound to LocalDateTime, and indexes 1 to 3 below are
    // bound in turn to the three range types. Each index must match the class that reads it.
    internal_static_squareup_timecards_LocalDateTime_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Accessor names are camel-cased field names. When first used, "LocalDate" leads the table to
    // getLocalDate, hasLocalDate, setLocalDate and their companions on the message and Builder
    // classes.
    internal_static_squareup_timecards_LocalDateTime_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_squareup_timecards_LocalDateTime_descriptor,
        new String[] { "LocalDate", "LocalTime", });
    internal_static_squareup_timecards_LocalDateTimeRange_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_squareup_timecards_LocalDateTimeRange_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_squareup_timecards_LocalDateTimeRange_descriptor,
        new String[] { "Start", "Stop", });
    internal_static_squareup_timecards_InstantRange_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // For InstantRange the names resolve to getStartEpochMillisecond, getStopEpochMillisecond and
    // the matching has and set methods.
    internal_static_squareup_timecards_InstantRange_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_squareup_timecards_InstantRange_descriptor,
        new String[] { "StartEpochMillisecond", "StopEpochMillisecond", });
    internal_static_squareup_timecards_LocalDateRange_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_squareup_timecards_LocalDateRange_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_squareup_timecards_LocalDateRange_descriptor,
        new String[] { "Start", "Stop", });
    // A registry holding the validation required option, so that option in the field descriptors
    // can be read back as that extension instead of remaining unknown bytes.
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    registry.add(Validation.required);
    // Re-reads the descriptor's options with the registry. After this, field options expose the
    // required extension through the descriptor API.
    Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, registry);
    Validation.getDescriptor();
    shadow.com.squareup.protos.common.time.Time.getDescriptor();
  }

}
