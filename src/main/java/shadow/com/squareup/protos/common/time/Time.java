/*
 * Defines protocol buffer message types for time values: DateTime (an int64 instant, a zone
 * offset, a zone string, repeated zone names and an ordinal), DateTimeInterval (a pair of
 * DateTimes), YearMonth, YearMonthDay, LocalTime, DayTime (an int weekday plus a LocalTime), and
 * the DayOfWeek enum. Each message class reads itself from a CodedInputStream in a private
 * constructor and records which optional fields were present in a bitField0_ mask. It writes back
 * only those fields, and keeps unrecognised tags so they survive a round trip. Each Builder keeps
 * its own mutable fields and mask, and buildPartial copies the set fields into a new immutable
 * instance. Every descriptor and reflection lookup reads static fields of the outer Time class,
 * which its static initializer fills before any of them can be returned. DateTime and LocalTime
 * values nested in DateTimeInterval and DayTime are merged field by field, not replaced, when they
 * arrive more than once.
 */
package shadow.com.squareup.protos.common.time;

@SuppressWarnings("all")
public final class Time {
  /**
   * The constructor is private, so Time cannot be instantiated; it is only a holder for the nested
   * message and enum types and for the shared static descriptors.
   */
  private Time() {
  }
  /**
   * Accepts the full ExtensionRegistry and widens it to the lite type, so both overloads end in
   * the same method; callers may pass either registry kind.
   */
  public static void registerAllExtensions(
      shadow.com.google.protobuf.ExtensionRegistry registry) {
    // The cast is needed to choose the lite overload; without it the call would resolve back to
    // this same method and recurse without end.
    registerAllExtensions(
        (shadow.com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * The body is empty, so calling either overload leaves the registry exactly as it was; nothing
   * from these types is added to it.
   */
  public static void registerAllExtensions(
      shadow.com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code squareup.common.time.DayOfWeek}
   */
  public enum DayOfWeek
      implements shadow.com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>UNKNOWN_DO_NOT_USE = 0;</code>
     */
    UNKNOWN_DO_NOT_USE(0),
    /**
     * <code>MONDAY = 1;</code>
     */
    MONDAY(1),
    /**
     * <code>TUESDAY = 2;</code>
     */
    TUESDAY(2),
    /**
     * <code>WEDNESDAY = 3;</code>
     */
    WEDNESDAY(3),
    /**
     * <code>THURSDAY = 4;</code>
     */
    THURSDAY(4),
    /**
     * <code>FRIDAY = 5;</code>
     */
    FRIDAY(5),
    /**
     * <code>SATURDAY = 6;</code>
     */
    SATURDAY(6),
    /**
     * <code>SUNDAY = 7;</code>
     */
    SUNDAY(7),
    /**
     * Declaration order matters: getValueDescriptor looks up the descriptor by ordinal(), so the
     * constants must stay in the same order as the enum values in the file descriptor. Reordering
     * them would map each constant to the wrong descriptor.
     */
    ;

    /**
     * <code>UNKNOWN_DO_NOT_USE = 0;</code>
     */
    public static final int UNKNOWN_DO_NOT_USE_VALUE = 0;
    /**
     * <code>MONDAY = 1;</code>
     */
    public static final int MONDAY_VALUE = 1;
    /**
     * <code>TUESDAY = 2;</code>
     */
    public static final int TUESDAY_VALUE = 2;
    /**
     * <code>WEDNESDAY = 3;</code>
     */
    public static final int WEDNESDAY_VALUE = 3;
    /**
     * <code>THURSDAY = 4;</code>
     */
    public static final int THURSDAY_VALUE = 4;
    /**
     * <code>FRIDAY = 5;</code>
     */
    public static final int FRIDAY_VALUE = 5;
    /**
     * <code>SATURDAY = 6;</code>
     */
    public static final int SATURDAY_VALUE = 6;
    /**
     * <code>SUNDAY = 7;</code>
     */
    public static final int SUNDAY_VALUE = 7;


    /**
     * Returns the wire number given in the constructor, not the ordinal. The two coincide here
     * only because the constants 0 to 7 are declared in numeric order; code that writes to the
     * wire should rely on this value.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static DayOfWeek valueOf(int value) {
      // Kept for older callers; it behaves exactly like forNumber and so returns null for any
      // number without a constant.
      return forNumber(value);
    }

    /**
     * Maps a wire number to its constant with a switch. For example 3 gives WEDNESDAY and 7 gives
     * SUNDAY, while 8 or -1 fall to the default branch and give null. Callers reading numbers from
     * outside must check for null before using the result.
     */
    public static DayOfWeek forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_DO_NOT_USE;
        case 1: return MONDAY;
        case 2: return TUESDAY;
        case 3: return WEDNESDAY;
        case 4: return THURSDAY;
        case 5: return FRIDAY;
        case 6: return SATURDAY;
        case 7: return SUNDAY;
        default: return null;
      }
    }

    public static shadow.com.google.protobuf.Internal.EnumLiteMap<DayOfWeek>
        internalGetValueMap() {
      // Exposes the number-to-constant lookup object that the runtime uses when it decodes this
      // enum; it returns the same shared instance on every call.
      return internalValueMap;
    }
    /**
     * A single shared EnumLiteMap whose lookup simply forwards to forNumber, so unknown numbers
     * yield null here as well.
     */
    private static final shadow.com.google.protobuf.Internal.EnumLiteMap<
        DayOfWeek> internalValueMap =
          new shadow.com.google.protobuf.Internal.EnumLiteMap<DayOfWeek>() {
            public DayOfWeek findValueByNumber(int number) {
              return DayOfWeek.forNumber(number);
            }
          };

    public final shadow.com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Indexes the descriptor's value list by ordinal(). For example FRIDAY has ordinal 5 and
      // gets the sixth value descriptor, which is correct only while constant order matches
      // descriptor order.
      return getDescriptor().getValues().get(ordinal());
    }
    public final shadow.com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      // Instance form of getDescriptor, so code holding any constant can reach the enum's type
      // descriptor without naming the class.
      return getDescriptor();
    }
    public static final shadow.com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // Takes the first enum type of the file descriptor; index 0 is the position of this enum in
      // the file. The call goes through Time.getDescriptor, which is filled by Time's static
      // initializer.
      return shadow.com.squareup.protos.common.time.Time.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * values() returns a new array on each call, so the array is taken once and reused by
     * valueOf(EnumValueDescriptor).
     */
    private static final DayOfWeek[] VALUES = values();

    public static DayOfWeek valueOf(
        shadow.com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      // Compares descriptors by identity, so a value descriptor from any other enum type is
      // rejected with IllegalArgumentException before its index is used.
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // The descriptor's index is its position in the enum's value list, which lines up with
      // VALUES as long as declaration order matches.
      return VALUES[desc.getIndex()];
    }

    /**
     * The wire number of this constant, fixed at construction and returned by getNumber.
     */
    private final int value;

    private DayOfWeek(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:squareup.common.time.DayOfWeek)
  }

  /**
   * Read-only view shared by the DateTime message and its Builder, so code that only reads fields
   * can accept either without building first.
   */
  public interface DateTimeOrBuilder extends
      // @@protoc_insertion_point(interface_extends:squareup.common.time.DateTime)
      shadow.com.google.protobuf.MessageOrBuilder {

    /**
     * <code>optional int64 instant_usec = 1;</code>
     */
    boolean hasInstantUsec();
    /**
     * <code>optional int64 instant_usec = 1;</code>
     */
    long getInstantUsec();

    /**
     * <code>optional sint32 timezone_offset_min = 2;</code>
     */
    boolean hasTimezoneOffsetMin();
    /**
     * <code>optional sint32 timezone_offset_min = 2;</code>
     */
    int getTimezoneOffsetMin();

    /**
     * <code>optional string posix_tz = 3;</code>
     */
    boolean hasPosixTz();
    /**
     * <code>optional string posix_tz = 3;</code>
     */
    java.lang.String getPosixTz();
    /**
     * <code>optional string posix_tz = 3;</code>
     */
    shadow.com.google.protobuf.ByteString
        getPosixTzBytes();

    /**
     * <code>repeated string tz_name = 4;</code>
     */
    java.util.List<java.lang.String>
        getTzNameList();
    /**
     * <code>repeated string tz_name = 4;</code>
     */
    int getTzNameCount();
    /**
     * <code>repeated string tz_name = 4;</code>
     */
    java.lang.String getTzName(int index);
    /**
     * <code>repeated string tz_name = 4;</code>
     */
    shadow.com.google.protobuf.ByteString
        getTzNameBytes(int index);

    /**
     * <code>optional int64 ordinal = 5;</code>
     */
    boolean hasOrdinal();
    /**
     * <code>optional int64 ordinal = 5;</code>
     */
    long getOrdinal();
  }
  /**
   * Protobuf type {@code squareup.common.time.DateTime}
   */
  public  static final class DateTime extends
      shadow.com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:squareup.common.time.DateTime)
      DateTimeOrBuilder {
  /**
   * Fixed serialization id; Java serialization of these messages depends on this staying the same
   * value.
   */
  private static final long serialVersionUID = 0L;
    // Use DateTime.newBuilder() to construct.
    private DateTime(shadow.com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // Used only by Builder.buildPartial; the superclass constructor takes the builder's unknown
      // fields, and buildPartial then assigns the typed fields and presence mask directly.
      super(builder);
    }
    /**
     * Starts posixTz_ at an empty string and tzName_ at the shared empty list, so the getters
     * never see null even when nothing was parsed or set. DEFAULT_INSTANCE and the parsing
     * constructor both start from here.
     */
    private DateTime() {
      posixTz_ = "";
      tzName_ = shadow.com.google.protobuf.LazyStringArrayList.EMPTY;
    }

    @java.lang.Override
    protected java.lang.Object newInstance(
        shadow.com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
      // Gives the runtime a fresh empty DateTime made through the no-argument constructor.
      return new DateTime();
    }

    @java.lang.Override
    public final shadow.com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      // Returns the set of unrecognised fields collected during parsing or taken from the builder;
      // writeTo, equals and hashCode all include it.
      return this.unknownFields;
    }
    private DateTime(
        shadow.com.google.protobuf.CodedInputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      // Runs the no-argument constructor first so defaults are in place before any field is read;
      // a field absent from the input keeps its default.
      this();
      // A null registry is rejected at once with NullPointerException instead of failing later
      // inside the field loop.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      // Local mask for this parse only: bit 0x08 records that tzName_ has been swapped for a
      // private growable list. It is unrelated to bit 0x08 of bitField0_, which marks ordinal as
      // present.
      int mutable_bitField0_ = 0;
      // Collects any tag this class does not recognise, so those fields can be written back
      // unchanged by writeTo.
      shadow.com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          shadow.com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 when the input is exhausted, and otherwise the field number shifted
          // left by three with the wire type in the low three bits.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Unrecognised tags are kept in unknownFields. parseUnknownField returns false when it
            // meets an end-group tag, which ends this message's loop.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 with wire type 0 (1 << 3 | 0): instant_usec as a plain varint
            // int64. Setting the bit keeps hasInstantUsec true even when the value read is 0.
            case 8: {
              bitField0_ |= 0x00000001;
              instantUsec_ = input.readInt64();
              break;
            }
            // Tag 16 is field 2 as a varint read with zigzag decoding, so small negative offsets
            // stay short; for example the stored varint 119 decodes to -60.
            case 16: {
              bitField0_ |= 0x00000002;
              timezoneOffsetMin_ = input.readSInt32();
              break;
            }
            // Tag 26 is field 3 with wire type 2 (3 << 3 | 2). The raw bytes are kept without
            // UTF-8 checking, and getPosixTz decodes them later on first access.
            case 26: {
              shadow.com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              posixTz_ = bs;
              break;
            }
            // Tag 34 is field 4, length-delimited. Every occurrence appends one element, so a
            // stream holding the field three times yields three names in stream order.
            case 34: {
              shadow.com.google.protobuf.ByteString bs = input.readBytes();
              // On the first name, the shared empty list is swapped for a fresh
              // LazyStringArrayList so the shared EMPTY instance is never modified.
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                tzName_ = new shadow.com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00000008;
              }
              tzName_.add(bs);
              break;
            }
            // Tag 40 is field 5 as a varint. Its presence bit is 0x08 here because tz_name takes
            // no bit in the message mask; its presence is simply a non-empty list.
            case 40: {
              bitField0_ |= 0x00000008;
              ordinal_ = input.readInt64();
              break;
            }
          }
        }
      } catch (shadow.com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception, so Builder.mergeFrom can still
        // merge the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped the same way, so callers only ever see
        // InvalidProtocolBufferException from this constructor.
        throw new shadow.com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure. If a private list was created, it is frozen into an
        // unmodifiable view so the finished message cannot change; if not, tzName_ is still the
        // shared empty list.
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          tzName_ = tzName_.getUnmodifiableView();
        }
        // The unknown-field set is built even when parsing failed, so the unfinished message
        // handed to the exception is still consistent.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final shadow.com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Reads a static field of the outer Time class; touching Time triggers its static
      // initializer, which assigns this descriptor.
      return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_DateTime_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the reflection accessors for this class and its Builder on first use, by matching
      // the names listed in Time's static initializer to methods here.
      return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_DateTime_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              shadow.com.squareup.protos.common.time.Time.DateTime.class, shadow.com.squareup.protos.common.time.Time.DateTime.Builder.class);
    }

    /**
     * Presence mask of the built message: 0x01 instant_usec, 0x02 timezone_offset_min, 0x04
     * posix_tz, 0x08 ordinal. tz_name has no bit.
     */
    private int bitField0_;
    public static final int INSTANT_USEC_FIELD_NUMBER = 1;
    private long instantUsec_;
    /**
     * <code>optional int64 instant_usec = 1;</code>
     */
    public boolean hasInstantUsec() {
      // Needed because getInstantUsec returns 0 both when the field was set to 0 and when it is
      // absent; only this bit tells the two apart.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int64 instant_usec = 1;</code>
     */
    public long getInstantUsec() {
      return instantUsec_;
    }

    public static final int TIMEZONE_OFFSET_MIN_FIELD_NUMBER = 2;
    private int timezoneOffsetMin_;
    /**
     * <code>optional sint32 timezone_offset_min = 2;</code>
     */
    public boolean hasTimezoneOffsetMin() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional sint32 timezone_offset_min = 2;</code>
     */
    public int getTimezoneOffsetMin() {
      // Returns 0 when the field is absent; check hasTimezoneOffsetMin first when 0 could be a
      // real offset.
      return timezoneOffsetMin_;
    }

    public static final int POSIX_TZ_FIELD_NUMBER = 3;
    /**
     * Holds either a String or the raw ByteString read from the wire; volatile so a form cached by
     * one thread is seen whole by others.
     */
    private volatile java.lang.Object posixTz_;
    /**
     * <code>optional string posix_tz = 3;</code>
     */
    public boolean hasPosixTz() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string posix_tz = 3;</code>
     */
    public java.lang.String getPosixTz() {
      // Reads the field once into a local, so a concurrent swap between String and ByteString
      // cannot change it halfway through this method.
      java.lang.Object ref = posixTz_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        shadow.com.google.protobuf.ByteString bs = 
            (shadow.com.google.protobuf.ByteString) ref;
        // Decodes the bytes on each call while they are still stored as a ByteString; invalid
        // sequences are decoded with replacement characters rather than throwing.
        java.lang.String s = bs.toStringUtf8();
        // Caches the String only when the bytes are valid UTF-8. Invalid bytes therefore stay
        // stored as-is, so writeTo and getPosixTzBytes return the exact original bytes rather than
        // a lossy re-encoding.
        if (bs.isValidUtf8()) {
          posixTz_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string posix_tz = 3;</code>
     */
    public shadow.com.google.protobuf.ByteString
        getPosixTzBytes() {
      // The reverse of getPosixTz: encodes a stored String to UTF-8 once and keeps the bytes, so
      // repeated calls and serialization do not re-encode. For example "UTC" becomes three bytes.
      java.lang.Object ref = posixTz_;
      if (ref instanceof java.lang.String) {
        shadow.com.google.protobuf.ByteString b = 
            shadow.com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        posixTz_ = b;
        return b;
      } else {
        return (shadow.com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TZ_NAME_FIELD_NUMBER = 4;
    /**
     * Each element may be held as a String or as raw bytes and is converted on access; after
     * parsing or building, the list is an unmodifiable view or the shared empty list.
     */
    private shadow.com.google.protobuf.LazyStringList tzName_;
    /**
     * <code>repeated string tz_name = 4;</code>
     */
    public shadow.com.google.protobuf.ProtocolStringList
        getTzNameList() {
      // Returns the stored list itself, which cannot be modified, so callers see the message's
      // contents directly without a copy.
      return tzName_;
    }
    /**
     * <code>repeated string tz_name = 4;</code>
     */
    public int getTzNameCount() {
      // Zero for a message with no zone names; equals and hashCode treat every empty list alike.
      return tzName_.size();
    }
    /**
     * <code>repeated string tz_name = 4;</code>
     */
    public java.lang.String getTzName(int index) {
      // Index must be between 0 and getTzNameCount() - 1; the list's own bounds check applies
      // otherwise.
      return tzName_.get(index);
    }
    /**
     * <code>repeated string tz_name = 4;</code>
     */
    public shadow.com.google.protobuf.ByteString
        getTzNameBytes(int index) {
      // Returns the element's UTF-8 bytes, converting it from a String if it was stored that way.
      return tzName_.getByteString(index);
    }

    public static final int ORDINAL_FIELD_NUMBER = 5;
    private long ordinal_;
    /**
     * <code>optional int64 ordinal = 5;</code>
     */
    public boolean hasOrdinal() {
      // ordinal's presence bit in the message is 0x08; in the Builder the same field uses 0x10,
      // and buildPartial maps one to the other.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional int64 ordinal = 5;</code>
     */
    public long getOrdinal() {
      return ordinal_;
    }

    /**
     * Cache of the initialization check: -1 means not yet computed and 1 means true; the check
     * below resolves to true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * The method has no field checks before caching 1, so the result is true for every DateTime,
     * including ones with no fields set.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in field-number order 1 to 5, skipping any whose presence bit is clear, then
     * appends the unknown fields; getSerializedSize must count exactly the same pieces.
     */
    public void writeTo(shadow.com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, instantUsec_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeSInt32(2, timezoneOffsetMin_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // writeString accepts either stored form, writing a String as UTF-8 and a ByteString
        // unchanged.
        shadow.com.google.protobuf.GeneratedMessageV3.writeString(output, 3, posixTz_);
      }
      // Each name is written as its own tag-4 record, so an empty list writes nothing and parsing
      // the output rebuilds the same order.
      for (int i = 0; i < tzName_.size(); i++) {
        // getRaw returns the element in its stored form, avoiding a String to bytes conversion for
        // elements that arrived from the wire.
        shadow.com.google.protobuf.GeneratedMessageV3.writeString(output, 4, tzName_.getRaw(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(5, ordinal_);
      }
      // Unknown fields go last, so fields from inputs this class does not model are preserved when
      // the message is re-serialized.
      unknownFields.writeTo(output);
    }

    /**
     * The size is cached in memoizedSize, where -1 means not yet computed; caching works because a
     * built message never changes.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Counts the tag byte plus the varint. For example 1 takes 1 + 1 = 2 bytes, while any
        // negative int64 takes 1 + 10 = 11 bytes.
        size += shadow.com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, instantUsec_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Zigzag keeps small negatives short: -60 becomes 119, which fits in one varint byte, so
        // the field costs 2 bytes with its tag.
        size += shadow.com.google.protobuf.CodedOutputStream
          .computeSInt32Size(2, timezoneOffsetMin_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += shadow.com.google.protobuf.GeneratedMessageV3.computeStringSize(3, posixTz_);
      }
      {
        // Sums each name's length prefix plus its bytes, without tags; the tags are added
        // separately below.
        int dataSize = 0;
        for (int i = 0; i < tzName_.size(); i++) {
          dataSize += computeStringSizeNoTag(tzName_.getRaw(i));
        }
        size += dataSize;
        // Adds one tag byte per element: tag 34 is below 128, so it fits in a single varint byte.
        // For example three names add 3 bytes.
        size += 1 * getTzNameList().size();
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += shadow.com.google.protobuf.CodedOutputStream
          .computeInt64Size(5, ordinal_);
      }
      // The unknown-field size is included because writeTo appends those fields too.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares presence before value for each optional field, so a message with instant_usec
     * explicitly set to 0 is not equal to one without it.
     */
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof shadow.com.squareup.protos.common.time.Time.DateTime)) {
        // Objects that are not DateTime go to the superclass comparison instead of returning false
        // directly.
        return super.equals(obj);
      }
      shadow.com.squareup.protos.common.time.Time.DateTime other = (shadow.com.squareup.protos.common.time.Time.DateTime) obj;

      boolean result = true;
      result = result && (hasInstantUsec() == other.hasInstantUsec());
      if (hasInstantUsec()) {
        result = result && (getInstantUsec()
            == other.getInstantUsec());
      }
      result = result && (hasTimezoneOffsetMin() == other.hasTimezoneOffsetMin());
      if (hasTimezoneOffsetMin()) {
        result = result && (getTimezoneOffsetMin()
            == other.getTimezoneOffsetMin());
      }
      result = result && (hasPosixTz() == other.hasPosixTz());
      if (hasPosixTz()) {
        // Compares decoded Strings, so two messages hold equal posix_tz whether each stored it as
        // a String or as bytes.
        result = result && getPosixTz()
            .equals(other.getPosixTz());
      }
      // Lists compare element by element in order, so the same names in another order make the
      // messages unequal.
      result = result && getTzNameList()
          .equals(other.getTzNameList());
      result = result && (hasOrdinal() == other.hasOrdinal());
      if (hasOrdinal()) {
        result = result && (getOrdinal()
            == other.getOrdinal());
      }
      // Unknown fields take part too, so two messages that differ only in unrecognised data are
      // unequal.
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @java.lang.Override
    public int hashCode() {
      // A memoizedHashCode of 0 means not yet computed; a hash that really computes to 0 is simply
      // recomputed on each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts from 41 mixed with the descriptor's hash, then for each present field adds 37 times
      // the running hash plus the field number, and 53 times that plus the value's hash. Mixing in
      // the field number keeps the same value in different fields from hashing alike.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasInstantUsec()) {
        hash = (37 * hash) + INSTANT_USEC_FIELD_NUMBER;
        // hashLong folds the 64-bit value into 32 bits so both halves affect the hash.
        hash = (53 * hash) + shadow.com.google.protobuf.Internal.hashLong(
            getInstantUsec());
      }
      if (hasTimezoneOffsetMin()) {
        hash = (37 * hash) + TIMEZONE_OFFSET_MIN_FIELD_NUMBER;
        hash = (53 * hash) + getTimezoneOffsetMin();
      }
      if (hasPosixTz()) {
        hash = (37 * hash) + POSIX_TZ_FIELD_NUMBER;
        hash = (53 * hash) + getPosixTz().hashCode();
      }
      // tz_name contributes only when non-empty, matching equals, where all empty lists are equal.
      if (getTzNameCount() > 0) {
        hash = (37 * hash) + TZ_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getTzNameList().hashCode();
      }
      if (hasOrdinal()) {
        hash = (37 * hash) + ORDINAL_FIELD_NUMBER;
        hash = (53 * hash) + shadow.com.google.protobuf.Internal.hashLong(
            getOrdinal());
      }
      // Unknown fields are mixed in last, consistent with equals comparing them.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static shadow.com.squareup.protos.common.time.Time.DateTime parseFrom(
        java.nio.ByteBuffer data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      // Parses a complete message from the buffer through PARSER; malformed input raises
      // InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.protos.common.time.Time.DateTime parseFrom(
        java.nio.ByteBuffer data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.DateTime parseFrom(
        shadow.com.google.protobuf.ByteString data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      // Same parse from a ByteString; the bytes must hold exactly one DateTime with no length
      // prefix.
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.protos.common.time.Time.DateTime parseFrom(
        shadow.com.google.protobuf.ByteString data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.DateTime parseFrom(byte[] data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      // Same parse from a byte array holding exactly one message.
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.protos.common.time.Time.DateTime parseFrom(
        byte[] data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.DateTime parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // parseWithIOException rethrows I/O errors from the stream as plain IOException rather than
      // wrapped in InvalidProtocolBufferException.
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static shadow.com.squareup.protos.common.time.Time.DateTime parseFrom(
        java.io.InputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on one stream; at a clean end of stream it returns null.
     */
    public static shadow.com.squareup.protos.common.time.Time.DateTime parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static shadow.com.squareup.protos.common.time.Time.DateTime parseDelimitedFrom(
        java.io.InputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.DateTime parseFrom(
        shadow.com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      // Parses from an already positioned CodedInputStream, reading until end of input or an
      // end-group tag.
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static shadow.com.squareup.protos.common.time.Time.DateTime parseFrom(
        shadow.com.google.protobuf.CodedInputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Instance entry point used by the runtime's generic code; the result is an empty Builder.
     */
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // toBuilder on DEFAULT_INSTANCE returns a fresh empty Builder without any merging.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(shadow.com.squareup.protos.common.time.Time.DateTime prototype) {
      // Starts from an empty builder and merges the prototype, so the result holds a copy of its
      // fields, names and unknown fields.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // The identity check skips a pointless merge for the default instance; for any other
      // message, every set field is copied into the new builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        shadow.com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      // A builder created with a parent notifies that parent when it changes, which is how a
      // nested DateTime builder keeps an enclosing DateTimeInterval builder up to date.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code squareup.common.time.DateTime}
     */
    public static final class Builder extends
        shadow.com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:squareup.common.time.DateTime)
        shadow.com.squareup.protos.common.time.Time.DateTimeOrBuilder {
      /**
       * Builder holds mutable copies of all five fields with its own presence mask; its static
       * getDescriptor returns the same descriptor as DateTime's.
       */
      public static final shadow.com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_DateTime_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_DateTime_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                shadow.com.squareup.protos.common.time.Time.DateTime.class, shadow.com.squareup.protos.common.time.Time.DateTime.Builder.class);
      }

      // Construct using shadow.com.squareup.protos.common.time.Time.DateTime.newBuilder()
      private Builder() {
        // DateTime has no message-typed fields, so there are no field builders to create and the
        // check below has an empty body.
        maybeForceBuilderInitialization();
      }

      private Builder(
          shadow.com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        // The parent is passed to the superclass so changes made here are reported upward.
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (shadow.com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets every field and presence bit. The builder mask uses 0x08 to mean its tz_name list
       * is privately owned and 0x10 for ordinal, so clearing 0x08 makes the next add copy before
       * writing.
       */
      public Builder clear() {
        super.clear();
        instantUsec_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        timezoneOffsetMin_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        posixTz_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        // Points back at the shared empty list instead of clearing the current one in place, since
        // that list may already be shared with a built message.
        tzName_ = shadow.com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000008);
        ordinal_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public shadow.com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_DateTime_descriptor;
      }

      public shadow.com.squareup.protos.common.time.Time.DateTime getDefaultInstanceForType() {
        return shadow.com.squareup.protos.common.time.Time.DateTime.getDefaultInstance();
      }

      public shadow.com.squareup.protos.common.time.Time.DateTime build() {
        // Builds first and then checks initialization; for DateTime the check always passes, so
        // build and buildPartial give the same result.
        shadow.com.squareup.protos.common.time.Time.DateTime result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public shadow.com.squareup.protos.common.time.Time.DateTime buildPartial() {
        // Copies set fields into a new message and re-maps the mask. The builder has 0x08 for list
        // ownership and 0x10 for ordinal; the message has ordinal at 0x08. For example builder
        // mask 0x1D (instant, posix, owned list, ordinal) gives message mask 0x0D.
        shadow.com.squareup.protos.common.time.Time.DateTime result = new shadow.com.squareup.protos.common.time.Time.DateTime(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          result.instantUsec_ = instantUsec_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          result.timezoneOffsetMin_ = timezoneOffsetMin_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        // posixTz_ is copied whatever its presence bit; hasPosixTz on the result still depends
        // only on the mask, and the value is "" unless a setter changed it.
        result.posixTz_ = posixTz_;
        // Hands the list to the message as an unmodifiable view and clears the builder's ownership
        // bit. Any later edit through this builder then copies first, so the built message never
        // changes.
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          tzName_ = tzName_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.tzName_ = tzName_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          result.ordinal_ = ordinal_;
          to_bitField0_ |= 0x00000008;
        }
        // The message mask is assigned after the field copies because bits were collected into a
        // local mask along the way.
        result.bitField0_ = to_bitField0_;
        // Marks the builder clean, so a parent builder is not told about changes until the next
        // modification.
        onBuilt();
        return result;
      }

      public Builder clone() {
        // Narrows the superclass clone to Builder; the clone has its own mask, so editing one
        // builder does not change the other.
        return (Builder) super.clone();
      }
      public Builder setField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        // The reflection-based field methods below defer to the superclass and only narrow the
        // return type to Builder, so chained calls keep the concrete type.
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          shadow.com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, java.lang.Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      public Builder mergeFrom(shadow.com.google.protobuf.Message other) {
        // A DateTime goes to the typed merge below; any other message type falls back to the
        // superclass's descriptor-driven merge.
        if (other instanceof shadow.com.squareup.protos.common.time.Time.DateTime) {
          return mergeFrom((shadow.com.squareup.protos.common.time.Time.DateTime)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(shadow.com.squareup.protos.common.time.Time.DateTime other) {
        // Merging the default instance changes nothing, so it returns at once and skips the
        // onChanged notification.
        if (other == shadow.com.squareup.protos.common.time.Time.DateTime.getDefaultInstance()) return this;
        // Scalar fields present in other overwrite this builder's values through the setters,
        // which also set their presence bits; absent fields leave the current values alone.
        if (other.hasInstantUsec()) {
          setInstantUsec(other.getInstantUsec());
        }
        if (other.hasTimezoneOffsetMin()) {
          setTimezoneOffsetMin(other.getTimezoneOffsetMin());
        }
        // Copies the stored form, String or ByteString, without decoding it, then marks posix_tz
        // present.
        if (other.hasPosixTz()) {
          bitField0_ |= 0x00000004;
          posixTz_ = other.posixTz_;
          onChanged();
        }
        // Names are appended, not replaced. For example a builder holding ["A"] merged with one
        // holding ["B", "C"] ends with ["A", "B", "C"].
        if (!other.tzName_.isEmpty()) {
          if (tzName_.isEmpty()) {
            // When this builder has no names it shares other's list directly and clears the
            // ownership bit; the first later edit copies it, so other is never modified.
            tzName_ = other.tzName_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            // Otherwise ensure a privately owned list before appending to it.
            ensureTzNameIsMutable();
            tzName_.addAll(other.tzName_);
          }
          onChanged();
        }
        if (other.hasOrdinal()) {
          setOrdinal(other.getOrdinal());
        }
        // Unknown fields from other are merged into this builder's set, so they survive into the
        // next build.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        // DateTime declares nothing that must be set, so a builder is always ready to build.
        return true;
      }

      public Builder mergeFrom(
          shadow.com.google.protobuf.CodedInputStream input,
          shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        shadow.com.squareup.protos.common.time.Time.DateTime parsedMessage = null;
        try {
          // parsePartialFrom runs the parsing constructor through PARSER and does not check
          // initialization.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (shadow.com.google.protobuf.InvalidProtocolBufferException e) {
          // On failure the exception carries the fields read so far; they are kept here so the
          // finally block still merges them before the error is rethrown.
          parsedMessage = (shadow.com.squareup.protos.common.time.Time.DateTime) e.getUnfinishedMessage();
          // unwrapIOException returns the original IOException if one was wrapped, so stream
          // failures reach the caller in their first form.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            // Runs on success and on failure, so this builder reflects everything read even when
            // an exception follows.
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence mask: 0x01 instant_usec, 0x02 timezone_offset_min, 0x04 posix_tz, 0x08
       * tz_name list privately owned, 0x10 ordinal.
       */
      private int bitField0_;

      private long instantUsec_ ;
      /**
       * <code>optional int64 instant_usec = 1;</code>
       */
      public boolean hasInstantUsec() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional int64 instant_usec = 1;</code>
       */
      public long getInstantUsec() {
        return instantUsec_;
      }
      /**
       * <code>optional int64 instant_usec = 1;</code>
       */
      public Builder setInstantUsec(long value) {
        // Sets the presence bit together with the value, so setting 0 still makes hasInstantUsec
        // true and the field is written.
        bitField0_ |= 0x00000001;
        instantUsec_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 instant_usec = 1;</code>
       */
      public Builder clearInstantUsec() {
        // Clears the bit and resets the value to 0, so the built message omits the field.
        bitField0_ = (bitField0_ & ~0x00000001);
        instantUsec_ = 0L;
        onChanged();
        return this;
      }

      private int timezoneOffsetMin_ ;
      /**
       * <code>optional sint32 timezone_offset_min = 2;</code>
       */
      public boolean hasTimezoneOffsetMin() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional sint32 timezone_offset_min = 2;</code>
       */
      public int getTimezoneOffsetMin() {
        return timezoneOffsetMin_;
      }
      /**
       * <code>optional sint32 timezone_offset_min = 2;</code>
       */
      public Builder setTimezoneOffsetMin(int value) {
        // Any int is accepted; there is no range check in this setter.
        bitField0_ |= 0x00000002;
        timezoneOffsetMin_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional sint32 timezone_offset_min = 2;</code>
       */
      public Builder clearTimezoneOffsetMin() {
        // Clears the bit and resets the value to 0, so the built message omits the field.
        bitField0_ = (bitField0_ & ~0x00000002);
        timezoneOffsetMin_ = 0;
        onChanged();
        return this;
      }

      /**
       * Starts as an empty String, matching the message default, and may later hold a String or a
       * ByteString.
       */
      private java.lang.Object posixTz_ = "";
      /**
       * <code>optional string posix_tz = 3;</code>
       */
      public boolean hasPosixTz() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional string posix_tz = 3;</code>
       */
      public java.lang.String getPosixTz() {
        // Same caching rule as the message getter: bytes are replaced by their decoded String only
        // when they are valid UTF-8.
        java.lang.Object ref = posixTz_;
        if (!(ref instanceof java.lang.String)) {
          shadow.com.google.protobuf.ByteString bs =
              (shadow.com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            posixTz_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string posix_tz = 3;</code>
       */
      public shadow.com.google.protobuf.ByteString
          getPosixTzBytes() {
        // Encodes a stored String to UTF-8 once and keeps the bytes for later calls.
        java.lang.Object ref = posixTz_;
        if (ref instanceof String) {
          shadow.com.google.protobuf.ByteString b = 
              shadow.com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          posixTz_ = b;
          return b;
        } else {
          return (shadow.com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string posix_tz = 3;</code>
       */
      public Builder setPosixTz(
          java.lang.String value) {
        // null is rejected with NullPointerException, while an empty string is allowed and still
        // counts as present.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        posixTz_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string posix_tz = 3;</code>
       */
      public Builder clearPosixTz() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // Resets to the default instance's value, which the no-argument constructor set to an
        // empty String.
        posixTz_ = getDefaultInstance().getPosixTz();
        onChanged();
        return this;
      }
      /**
       * <code>optional string posix_tz = 3;</code>
       */
      public Builder setPosixTzBytes(
          shadow.com.google.protobuf.ByteString value) {
        // Stores the bytes as given; they are not checked for UTF-8 here, and getPosixTz decodes
        // them leniently.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        posixTz_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared empty list; ensureTzNameIsMutable replaces it before the first write.
       */
      private shadow.com.google.protobuf.LazyStringList tzName_ = shadow.com.google.protobuf.LazyStringArrayList.EMPTY;
      /**
       * Copy-on-write: if the ownership bit is clear, the current list, whether shared empty or
       * shared with a built message, is copied into a new one and the bit is set. Each mutator
       * calls this first.
       */
      private void ensureTzNameIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          tzName_ = new shadow.com.google.protobuf.LazyStringArrayList(tzName_);
          bitField0_ |= 0x00000008;
         }
      }
      /**
       * <code>repeated string tz_name = 4;</code>
       */
      public shadow.com.google.protobuf.ProtocolStringList
          getTzNameList() {
        // Returns an unmodifiable view, so callers cannot change the list without going through
        // the ownership check.
        return tzName_.getUnmodifiableView();
      }
      /**
       * <code>repeated string tz_name = 4;</code>
       */
      public int getTzNameCount() {
        return tzName_.size();
      }
      /**
       * <code>repeated string tz_name = 4;</code>
       */
      public java.lang.String getTzName(int index) {
        return tzName_.get(index);
      }
      /**
       * <code>repeated string tz_name = 4;</code>
       */
      public shadow.com.google.protobuf.ByteString
          getTzNameBytes(int index) {
        return tzName_.getByteString(index);
      }
      /**
       * <code>repeated string tz_name = 4;</code>
       */
      public Builder setTzName(
          int index, java.lang.String value) {
        // null is rejected; the index must already exist, since set replaces an element and does
        // not grow the list.
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTzNameIsMutable();
        tzName_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string tz_name = 4;</code>
       */
      public Builder addTzName(
          java.lang.String value) {
        // null is rejected before the list is made private, so a failed call leaves the builder
        // unchanged.
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTzNameIsMutable();
        tzName_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string tz_name = 4;</code>
       */
      public Builder addAllTzName(
          java.lang.Iterable<java.lang.String> values) {
        // Makes the list private first, then copies every element of values onto its end.
        ensureTzNameIsMutable();
        shadow.com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, tzName_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string tz_name = 4;</code>
       */
      public Builder clearTzName() {
        // Points back at the shared empty list rather than clearing in place, so a list still
        // shared with a built message keeps its contents.
        tzName_ = shadow.com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string tz_name = 4;</code>
       */
      public Builder addTzNameBytes(
          shadow.com.google.protobuf.ByteString value) {
        // Adds raw bytes as one element without UTF-8 checking; reading it through getTzName
        // decodes it leniently.
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTzNameIsMutable();
        tzName_.add(value);
        onChanged();
        return this;
      }

      private long ordinal_ ;
      /**
       * <code>optional int64 ordinal = 5;</code>
       */
      public boolean hasOrdinal() {
        // ordinal uses bit 0x10 in the builder because 0x08 is taken by list ownership;
        // buildPartial moves it to 0x08 in the message.
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional int64 ordinal = 5;</code>
       */
      public long getOrdinal() {
        return ordinal_;
      }
      /**
       * <code>optional int64 ordinal = 5;</code>
       */
      public Builder setOrdinal(long value) {
        // Sets bit 0x10 and the value, so even 0 is written out when built.
        bitField0_ |= 0x00000010;
        ordinal_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 ordinal = 5;</code>
       */
      public Builder clearOrdinal() {
        // Clears bit 0x10 and resets the value to 0.
        bitField0_ = (bitField0_ & ~0x00000010);
        ordinal_ = 0L;
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
            final shadow.com.google.protobuf.UnknownFieldSet unknownFields) {
        // Replaces the whole unknown-field set; declared final so the Builder return type is
        // fixed.
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final shadow.com.google.protobuf.UnknownFieldSet unknownFields) {
        // Adds other's unknown fields to the existing set rather than replacing it.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:squareup.common.time.DateTime)
    }

    // @@protoc_insertion_point(class_scope:squareup.common.time.DateTime)
    private static final shadow.com.squareup.protos.common.time.Time.DateTime DEFAULT_INSTANCE;
    static {
      // The shared empty message returned by getDefaultInstance; it is built once with the
      // no-argument constructor and used as the starting point of newBuilder and as the fallback
      // for absent nested DateTime fields.
      DEFAULT_INSTANCE = new shadow.com.squareup.protos.common.time.Time.DateTime();
    }

    public static shadow.com.squareup.protos.common.time.Time.DateTime getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parse entry point goes through this parser; it is marked deprecated for direct access,
     * and parser() returns the same instance.
     */
    @java.lang.Deprecated public static final shadow.com.google.protobuf.Parser<DateTime>
        PARSER = new shadow.com.google.protobuf.AbstractParser<DateTime>() {
      public DateTime parsePartialFrom(
          shadow.com.google.protobuf.CodedInputStream input,
          shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws shadow.com.google.protobuf.InvalidProtocolBufferException {
        // Delegates to the parsing constructor, which fills a new DateTime from the stream.
        return new DateTime(input, extensionRegistry);
      }
    };

    public static shadow.com.google.protobuf.Parser<DateTime> parser() {
      return PARSER;
    }

    @java.lang.Override
    public shadow.com.google.protobuf.Parser<DateTime> getParserForType() {
      // Returns the same PARSER, so generic code can parse this type from an instance.
      return PARSER;
    }

    public shadow.com.squareup.protos.common.time.Time.DateTime getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by DateTimeInterval and its Builder. Both getters of a field return the
   * default DateTime instead of null when the field is absent.
   */
  public interface DateTimeIntervalOrBuilder extends
      // @@protoc_insertion_point(interface_extends:squareup.common.time.DateTimeInterval)
      shadow.com.google.protobuf.MessageOrBuilder {

    /**
     * <code>optional .squareup.common.time.DateTime inclusive_start = 1;</code>
     */
    boolean hasInclusiveStart();
    /**
     * <code>optional .squareup.common.time.DateTime inclusive_start = 1;</code>
     */
    shadow.com.squareup.protos.common.time.Time.DateTime getInclusiveStart();
    /**
     * <code>optional .squareup.common.time.DateTime inclusive_start = 1;</code>
     */
    shadow.com.squareup.protos.common.time.Time.DateTimeOrBuilder getInclusiveStartOrBuilder();

    /**
     * <code>optional .squareup.common.time.DateTime exclusive_end = 2;</code>
     */
    boolean hasExclusiveEnd();
    /**
     * <code>optional .squareup.common.time.DateTime exclusive_end = 2;</code>
     */
    shadow.com.squareup.protos.common.time.Time.DateTime getExclusiveEnd();
    /**
     * <code>optional .squareup.common.time.DateTime exclusive_end = 2;</code>
     */
    shadow.com.squareup.protos.common.time.Time.DateTimeOrBuilder getExclusiveEndOrBuilder();
  }
  /**
   * Protobuf type {@code squareup.common.time.DateTimeInterval}
   */
  public  static final class DateTimeInterval extends
      shadow.com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:squareup.common.time.DateTimeInterval)
      DateTimeIntervalOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use DateTimeInterval.newBuilder() to construct.
    private DateTimeInterval(shadow.com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Leaves both nested fields null; the getters turn null into the default DateTime.
     */
    private DateTimeInterval() {
    }

    @java.lang.Override
    protected java.lang.Object newInstance(
        shadow.com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new DateTimeInterval();
    }

    @java.lang.Override
    public final shadow.com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Same loop as DateTime's parsing constructor, but with no repeated fields, so no ownership
     * mask is needed.
     */
    private DateTimeInterval(
        shadow.com.google.protobuf.CodedInputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      shadow.com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          shadow.com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1, length-delimited (1 << 3 | 2): an embedded DateTime.
            case 10: {
              shadow.com.squareup.protos.common.time.Time.DateTime.Builder subBuilder = null;
              // If inclusive_start already appeared, its current value is kept in a builder so the
              // new occurrence is merged into it instead of replacing it.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = inclusiveStart_.toBuilder();
              }
              // readMessage reads the length prefix, then parses that many bytes with DateTime's
              // parser, passing the same registry.
              inclusiveStart_ = input.readMessage(shadow.com.squareup.protos.common.time.Time.DateTime.PARSER, extensionRegistry);
              if (subBuilder != null) {
                // Merging keeps fields from both occurrences. For example a first occurrence with
                // instant_usec 100 and a second with timezone_offset_min 60 give a DateTime with
                // both; a scalar set in both takes the later value.
                subBuilder.mergeFrom(inclusiveStart_);
                inclusiveStart_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 18 is field 2, length-delimited (2 << 3 | 2): exclusive_end, merged across
            // repeats in the same way as inclusive_start.
            case 18: {
              shadow.com.squareup.protos.common.time.Time.DateTime.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = exclusiveEnd_.toBuilder();
              }
              exclusiveEnd_ = input.readMessage(shadow.com.squareup.protos.common.time.Time.DateTime.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(exclusiveEnd_);
                exclusiveEnd_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
          }
        }
      } catch (shadow.com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new shadow.com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final shadow.com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_DateTimeInterval_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_DateTimeInterval_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              shadow.com.squareup.protos.common.time.Time.DateTimeInterval.class, shadow.com.squareup.protos.common.time.Time.DateTimeInterval.Builder.class);
    }

    /**
     * Presence mask: 0x01 inclusive_start, 0x02 exclusive_end.
     */
    private int bitField0_;
    public static final int INCLUSIVE_START_FIELD_NUMBER = 1;
    /**
     * null when absent; the presence bit, not the null check, is what writeTo and equals test.
     */
    private shadow.com.squareup.protos.common.time.Time.DateTime inclusiveStart_;
    /**
     * <code>optional .squareup.common.time.DateTime inclusive_start = 1;</code>
     */
    public boolean hasInclusiveStart() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional .squareup.common.time.DateTime inclusive_start = 1;</code>
     */
    public shadow.com.squareup.protos.common.time.Time.DateTime getInclusiveStart() {
      // Never returns null: an absent field yields the default DateTime, so use hasInclusiveStart
      // to tell absent from empty.
      return inclusiveStart_ == null ? shadow.com.squareup.protos.common.time.Time.DateTime.getDefaultInstance() : inclusiveStart_;
    }
    /**
     * <code>optional .squareup.common.time.DateTime inclusive_start = 1;</code>
     */
    public shadow.com.squareup.protos.common.time.Time.DateTimeOrBuilder getInclusiveStartOrBuilder() {
      // On the built message this is the same object as getInclusiveStart.
      return inclusiveStart_ == null ? shadow.com.squareup.protos.common.time.Time.DateTime.getDefaultInstance() : inclusiveStart_;
    }

    public static final int EXCLUSIVE_END_FIELD_NUMBER = 2;
    /**
     * null when absent, with the same fallback rule as inclusiveStart_.
     */
    private shadow.com.squareup.protos.common.time.Time.DateTime exclusiveEnd_;
    /**
     * <code>optional .squareup.common.time.DateTime exclusive_end = 2;</code>
     */
    public boolean hasExclusiveEnd() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .squareup.common.time.DateTime exclusive_end = 2;</code>
     */
    public shadow.com.squareup.protos.common.time.Time.DateTime getExclusiveEnd() {
      return exclusiveEnd_ == null ? shadow.com.squareup.protos.common.time.Time.DateTime.getDefaultInstance() : exclusiveEnd_;
    }
    /**
     * <code>optional .squareup.common.time.DateTime exclusive_end = 2;</code>
     */
    public shadow.com.squareup.protos.common.time.Time.DateTimeOrBuilder getExclusiveEndOrBuilder() {
      return exclusiveEnd_ == null ? shadow.com.squareup.protos.common.time.Time.DateTime.getDefaultInstance() : exclusiveEnd_;
    }

    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(shadow.com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // writeMessage writes the tag, the nested message's size as a length prefix, and then its
        // bytes.
        output.writeMessage(1, getInclusiveStart());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getExclusiveEnd());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += shadow.com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getInclusiveStart());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += shadow.com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getExclusiveEnd());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof shadow.com.squareup.protos.common.time.Time.DateTimeInterval)) {
        return super.equals(obj);
      }
      shadow.com.squareup.protos.common.time.Time.DateTimeInterval other = (shadow.com.squareup.protos.common.time.Time.DateTimeInterval) obj;

      boolean result = true;
      result = result && (hasInclusiveStart() == other.hasInclusiveStart());
      if (hasInclusiveStart()) {
        // Nested messages compare with DateTime.equals, so presence and values are compared down
        // through the nested fields.
        result = result && getInclusiveStart()
            .equals(other.getInclusiveStart());
      }
      result = result && (hasExclusiveEnd() == other.hasExclusiveEnd());
      if (hasExclusiveEnd()) {
        result = result && getExclusiveEnd()
            .equals(other.getExclusiveEnd());
      }
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasInclusiveStart()) {
        hash = (37 * hash) + INCLUSIVE_START_FIELD_NUMBER;
        // Uses the nested DateTime's cached hash, so each nested value is hashed at most once.
        hash = (53 * hash) + getInclusiveStart().hashCode();
      }
      if (hasExclusiveEnd()) {
        hash = (37 * hash) + EXCLUSIVE_END_FIELD_NUMBER;
        hash = (53 * hash) + getExclusiveEnd().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static shadow.com.squareup.protos.common.time.Time.DateTimeInterval parseFrom(
        java.nio.ByteBuffer data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.protos.common.time.Time.DateTimeInterval parseFrom(
        java.nio.ByteBuffer data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.DateTimeInterval parseFrom(
        shadow.com.google.protobuf.ByteString data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.protos.common.time.Time.DateTimeInterval parseFrom(
        shadow.com.google.protobuf.ByteString data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.DateTimeInterval parseFrom(byte[] data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.protos.common.time.Time.DateTimeInterval parseFrom(
        byte[] data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.DateTimeInterval parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static shadow.com.squareup.protos.common.time.Time.DateTimeInterval parseFrom(
        java.io.InputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.DateTimeInterval parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static shadow.com.squareup.protos.common.time.Time.DateTimeInterval parseDelimitedFrom(
        java.io.InputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.DateTimeInterval parseFrom(
        shadow.com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static shadow.com.squareup.protos.common.time.Time.DateTimeInterval parseFrom(
        shadow.com.google.protobuf.CodedInputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(shadow.com.squareup.protos.common.time.Time.DateTimeInterval prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        shadow.com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code squareup.common.time.DateTimeInterval}
     */
    public static final class Builder extends
        shadow.com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:squareup.common.time.DateTimeInterval)
        shadow.com.squareup.protos.common.time.Time.DateTimeIntervalOrBuilder {
      public static final shadow.com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_DateTimeInterval_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_DateTimeInterval_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                shadow.com.squareup.protos.common.time.Time.DateTimeInterval.class, shadow.com.squareup.protos.common.time.Time.DateTimeInterval.Builder.class);
      }

      // Construct using shadow.com.squareup.protos.common.time.Time.DateTimeInterval.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          shadow.com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the runtime's alwaysUseFieldBuilders flag is on, both nested field builders are
       * created right away instead of on first use.
       */
      private void maybeForceBuilderInitialization() {
        if (shadow.com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getInclusiveStartFieldBuilder();
          getExclusiveEndFieldBuilder();
        }
      }
      /**
       * Each nested field is in one of two forms: a plain reference or a field builder. Clear
       * whichever one is active, then drop the presence bit.
       */
      public Builder clear() {
        super.clear();
        if (inclusiveStartBuilder_ == null) {
          inclusiveStart_ = null;
        } else {
          inclusiveStartBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (exclusiveEndBuilder_ == null) {
          exclusiveEnd_ = null;
        } else {
          exclusiveEndBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public shadow.com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_DateTimeInterval_descriptor;
      }

      public shadow.com.squareup.protos.common.time.Time.DateTimeInterval getDefaultInstanceForType() {
        return shadow.com.squareup.protos.common.time.Time.DateTimeInterval.getDefaultInstance();
      }

      public shadow.com.squareup.protos.common.time.Time.DateTimeInterval build() {
        shadow.com.squareup.protos.common.time.Time.DateTimeInterval result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each present nested field: the plain reference is passed as is, while an active
       * field builder is built into an immutable DateTime.
       */
      public shadow.com.squareup.protos.common.time.Time.DateTimeInterval buildPartial() {
        shadow.com.squareup.protos.common.time.Time.DateTimeInterval result = new shadow.com.squareup.protos.common.time.Time.DateTimeInterval(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          if (inclusiveStartBuilder_ == null) {
            result.inclusiveStart_ = inclusiveStart_;
          } else {
            // build() on the field builder freezes its current state, so later edits through
            // getInclusiveStartBuilder do not reach this result.
            result.inclusiveStart_ = inclusiveStartBuilder_.build();
          }
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          if (exclusiveEndBuilder_ == null) {
            result.exclusiveEnd_ = exclusiveEnd_;
          } else {
            result.exclusiveEnd_ = exclusiveEndBuilder_.build();
          }
          to_bitField0_ |= 0x00000002;
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return (Builder) super.clone();
      }
      public Builder setField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          shadow.com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, java.lang.Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      public Builder mergeFrom(shadow.com.google.protobuf.Message other) {
        if (other instanceof shadow.com.squareup.protos.common.time.Time.DateTimeInterval) {
          return mergeFrom((shadow.com.squareup.protos.common.time.Time.DateTimeInterval)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(shadow.com.squareup.protos.common.time.Time.DateTimeInterval other) {
        if (other == shadow.com.squareup.protos.common.time.Time.DateTimeInterval.getDefaultInstance()) return this;
        if (other.hasInclusiveStart()) {
          // Merges instead of setting, so fields already on this builder's nested value are kept
          // unless other overrides them.
          mergeInclusiveStart(other.getInclusiveStart());
        }
        if (other.hasExclusiveEnd()) {
          mergeExclusiveEnd(other.getExclusiveEnd());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          shadow.com.google.protobuf.CodedInputStream input,
          shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        shadow.com.squareup.protos.common.time.Time.DateTimeInterval parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (shadow.com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (shadow.com.squareup.protos.common.time.Time.DateTimeInterval) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      /**
       * Exactly one of this reference and inclusiveStartBuilder_ is in use. Once the field builder
       * exists, this reference is set to null and every access goes through the builder.
       */
      private shadow.com.squareup.protos.common.time.Time.DateTime inclusiveStart_ = null;
      private shadow.com.google.protobuf.SingleFieldBuilderV3<
          shadow.com.squareup.protos.common.time.Time.DateTime, shadow.com.squareup.protos.common.time.Time.DateTime.Builder, shadow.com.squareup.protos.common.time.Time.DateTimeOrBuilder> inclusiveStartBuilder_;
      /**
       * <code>optional .squareup.common.time.DateTime inclusive_start = 1;</code>
       */
      public boolean hasInclusiveStart() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional .squareup.common.time.DateTime inclusive_start = 1;</code>
       */
      public shadow.com.squareup.protos.common.time.Time.DateTime getInclusiveStart() {
        // Reads from whichever form is active; it falls back to the default DateTime rather than
        // returning null.
        if (inclusiveStartBuilder_ == null) {
          return inclusiveStart_ == null ? shadow.com.squareup.protos.common.time.Time.DateTime.getDefaultInstance() : inclusiveStart_;
        } else {
          return inclusiveStartBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .squareup.common.time.DateTime inclusive_start = 1;</code>
       */
      public Builder setInclusiveStart(shadow.com.squareup.protos.common.time.Time.DateTime value) {
        // In plain form a null value is rejected; in builder form the value is handed to the field
        // builder.
        if (inclusiveStartBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          inclusiveStart_ = value;
          onChanged();
        } else {
          inclusiveStartBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .squareup.common.time.DateTime inclusive_start = 1;</code>
       */
      public Builder setInclusiveStart(
          shadow.com.squareup.protos.common.time.Time.DateTime.Builder builderForValue) {
        if (inclusiveStartBuilder_ == null) {
          // Takes a snapshot by building the given builder, so later changes to builderForValue do
          // not affect this field.
          inclusiveStart_ = builderForValue.build();
          onChanged();
        } else {
          inclusiveStartBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .squareup.common.time.DateTime inclusive_start = 1;</code>
       */
      public Builder mergeInclusiveStart(shadow.com.squareup.protos.common.time.Time.DateTime value) {
        // Plain form: if a non-default value is already present, the two are merged field by
        // field; otherwise value simply becomes the field.
        if (inclusiveStartBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              inclusiveStart_ != null &&
              inclusiveStart_ != shadow.com.squareup.protos.common.time.Time.DateTime.getDefaultInstance()) {
            // For example an existing start with instant_usec 100 merged with a value holding
            // posix_tz "UTC" gives a start with both fields.
            inclusiveStart_ =
              shadow.com.squareup.protos.common.time.Time.DateTime.newBuilder(inclusiveStart_).mergeFrom(value).buildPartial();
          } else {
            // An absent or default current value has nothing worth keeping, so the incoming
            // reference is used directly.
            inclusiveStart_ = value;
          }
          onChanged();
        } else {
          inclusiveStartBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .squareup.common.time.DateTime inclusive_start = 1;</code>
       */
      public Builder clearInclusiveStart() {
        // Drops the value in whichever form is active and clears the presence bit, so the built
        // message omits the field.
        if (inclusiveStartBuilder_ == null) {
          inclusiveStart_ = null;
          onChanged();
        } else {
          inclusiveStartBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * <code>optional .squareup.common.time.DateTime inclusive_start = 1;</code>
       */
      public shadow.com.squareup.protos.common.time.Time.DateTime.Builder getInclusiveStartBuilder() {
        // Marks the field present immediately, even if the caller makes no edits, and switches
        // this field to builder form for good.
        bitField0_ |= 0x00000001;
        onChanged();
        return getInclusiveStartFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .squareup.common.time.DateTime inclusive_start = 1;</code>
       */
      public shadow.com.squareup.protos.common.time.Time.DateTimeOrBuilder getInclusiveStartOrBuilder() {
        // Returns the live field builder when one exists, otherwise the stored message or the
        // default.
        if (inclusiveStartBuilder_ != null) {
          return inclusiveStartBuilder_.getMessageOrBuilder();
        } else {
          return inclusiveStart_ == null ?
              shadow.com.squareup.protos.common.time.Time.DateTime.getDefaultInstance() : inclusiveStart_;
        }
      }
      /**
       * <code>optional .squareup.common.time.DateTime inclusive_start = 1;</code>
       */
      private shadow.com.google.protobuf.SingleFieldBuilderV3<
          shadow.com.squareup.protos.common.time.Time.DateTime, shadow.com.squareup.protos.common.time.Time.DateTime.Builder, shadow.com.squareup.protos.common.time.Time.DateTimeOrBuilder> 
          getInclusiveStartFieldBuilder() {
        // Created lazily from the current value. The parent link lets nested edits notify this
        // builder, and isClean tells the field builder whether this builder currently has unsaved
        // changes.
        if (inclusiveStartBuilder_ == null) {
          inclusiveStartBuilder_ = new shadow.com.google.protobuf.SingleFieldBuilderV3<
              shadow.com.squareup.protos.common.time.Time.DateTime, shadow.com.squareup.protos.common.time.Time.DateTime.Builder, shadow.com.squareup.protos.common.time.Time.DateTimeOrBuilder>(
                  getInclusiveStart(),
                  getParentForChildren(),
                  isClean());
          // Drops the plain reference because the field builder now owns the value.
          inclusiveStart_ = null;
        }
        return inclusiveStartBuilder_;
      }

      /**
       * Same two-form storage as inclusiveStart_: a plain reference until
       * getExclusiveEndFieldBuilder creates a field builder, then null.
       */
      private shadow.com.squareup.protos.common.time.Time.DateTime exclusiveEnd_ = null;
      private shadow.com.google.protobuf.SingleFieldBuilderV3<
          shadow.com.squareup.protos.common.time.Time.DateTime, shadow.com.squareup.protos.common.time.Time.DateTime.Builder, shadow.com.squareup.protos.common.time.Time.DateTimeOrBuilder> exclusiveEndBuilder_;
      /**
       * <code>optional .squareup.common.time.DateTime exclusive_end = 2;</code>
       */
      public boolean hasExclusiveEnd() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional .squareup.common.time.DateTime exclusive_end = 2;</code>
       */
      public shadow.com.squareup.protos.common.time.Time.DateTime getExclusiveEnd() {
        if (exclusiveEndBuilder_ == null) {
          return exclusiveEnd_ == null ? shadow.com.squareup.protos.common.time.Time.DateTime.getDefaultInstance() : exclusiveEnd_;
        } else {
          return exclusiveEndBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .squareup.common.time.DateTime exclusive_end = 2;</code>
       */
      public Builder setExclusiveEnd(shadow.com.squareup.protos.common.time.Time.DateTime value) {
        // Same rule as setInclusiveStart: in plain form null is rejected, and in builder form the
        // value goes to the field builder.
        if (exclusiveEndBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          exclusiveEnd_ = value;
          onChanged();
        } else {
          exclusiveEndBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .squareup.common.time.DateTime exclusive_end = 2;</code>
       */
      public Builder setExclusiveEnd(
          shadow.com.squareup.protos.common.time.Time.DateTime.Builder builderForValue) {
        if (exclusiveEndBuilder_ == null) {
          exclusiveEnd_ = builderForValue.build();
          onChanged();
        } else {
          exclusiveEndBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .squareup.common.time.DateTime exclusive_end = 2;</code>
       */
      public Builder mergeExclusiveEnd(shadow.com.squareup.protos.common.time.Time.DateTime value) {
        // Same merge rule as mergeInclusiveStart: merge into a present non-default value,
        // otherwise take the incoming one.
        if (exclusiveEndBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
              exclusiveEnd_ != null &&
              exclusiveEnd_ != shadow.com.squareup.protos.common.time.Time.DateTime.getDefaultInstance()) {
            exclusiveEnd_ =
              shadow.com.squareup.protos.common.time.Time.DateTime.newBuilder(exclusiveEnd_).mergeFrom(value).buildPartial();
          } else {
            exclusiveEnd_ = value;
          }
          onChanged();
        } else {
          exclusiveEndBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .squareup.common.time.DateTime exclusive_end = 2;</code>
       */
      public Builder clearExclusiveEnd() {
        // Drops the end value in whichever form is active and clears bit 0x02.
        if (exclusiveEndBuilder_ == null) {
          exclusiveEnd_ = null;
          onChanged();
        } else {
          exclusiveEndBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * <code>optional .squareup.common.time.DateTime exclusive_end = 2;</code>
       */
      public shadow.com.squareup.protos.common.time.Time.DateTime.Builder getExclusiveEndBuilder() {
        // Like getInclusiveStartBuilder: marks exclusive_end present at once and switches to
        // builder form.
        bitField0_ |= 0x00000002;
        onChanged();
        return getExclusiveEndFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .squareup.common.time.DateTime exclusive_end = 2;</code>
       */
      public shadow.com.squareup.protos.common.time.Time.DateTimeOrBuilder getExclusiveEndOrBuilder() {
        if (exclusiveEndBuilder_ != null) {
          return exclusiveEndBuilder_.getMessageOrBuilder();
        } else {
          return exclusiveEnd_ == null ?
              shadow.com.squareup.protos.common.time.Time.DateTime.getDefaultInstance() : exclusiveEnd_;
        }
      }
      /**
       * <code>optional .squareup.common.time.DateTime exclusive_end = 2;</code>
       */
      private shadow.com.google.protobuf.SingleFieldBuilderV3<
          shadow.com.squareup.protos.common.time.Time.DateTime, shadow.com.squareup.protos.common.time.Time.DateTime.Builder, shadow.com.squareup.protos.common.time.Time.DateTimeOrBuilder> 
          getExclusiveEndFieldBuilder() {
        // Created lazily from the current end value; afterwards exclusiveEnd_ stays null.
        if (exclusiveEndBuilder_ == null) {
          exclusiveEndBuilder_ = new shadow.com.google.protobuf.SingleFieldBuilderV3<
              shadow.com.squareup.protos.common.time.Time.DateTime, shadow.com.squareup.protos.common.time.Time.DateTime.Builder, shadow.com.squareup.protos.common.time.Time.DateTimeOrBuilder>(
                  getExclusiveEnd(),
                  getParentForChildren(),
                  isClean());
          exclusiveEnd_ = null;
        }
        return exclusiveEndBuilder_;
      }
      public final Builder setUnknownFields(
            final shadow.com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final shadow.com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:squareup.common.time.DateTimeInterval)
    }

    // @@protoc_insertion_point(class_scope:squareup.common.time.DateTimeInterval)
    private static final shadow.com.squareup.protos.common.time.Time.DateTimeInterval DEFAULT_INSTANCE;
    static {
      // Shared empty interval with both fields absent; both of its getters return the default
      // DateTime.
      DEFAULT_INSTANCE = new shadow.com.squareup.protos.common.time.Time.DateTimeInterval();
    }

    public static shadow.com.squareup.protos.common.time.Time.DateTimeInterval getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @java.lang.Deprecated public static final shadow.com.google.protobuf.Parser<DateTimeInterval>
        PARSER = new shadow.com.google.protobuf.AbstractParser<DateTimeInterval>() {
      public DateTimeInterval parsePartialFrom(
          shadow.com.google.protobuf.CodedInputStream input,
          shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws shadow.com.google.protobuf.InvalidProtocolBufferException {
        // Delegates to the parsing constructor above.
        return new DateTimeInterval(input, extensionRegistry);
      }
    };

    public static shadow.com.google.protobuf.Parser<DateTimeInterval> parser() {
      return PARSER;
    }

    @java.lang.Override
    public shadow.com.google.protobuf.Parser<DateTimeInterval> getParserForType() {
      return PARSER;
    }

    public shadow.com.squareup.protos.common.time.Time.DateTimeInterval getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view of YearMonth shared by the message and its Builder.
   */
  public interface YearMonthOrBuilder extends
      // @@protoc_insertion_point(interface_extends:squareup.common.time.YearMonth)
      shadow.com.google.protobuf.MessageOrBuilder {

    /**
     * <code>optional int32 year = 1;</code>
     */
    boolean hasYear();
    /**
     * <code>optional int32 year = 1;</code>
     */
    int getYear();

    /**
     * <code>optional int32 month_of_year = 2;</code>
     */
    boolean hasMonthOfYear();
    /**
     * <code>optional int32 month_of_year = 2;</code>
     */
    int getMonthOfYear();
  }
  /**
   * Protobuf type {@code squareup.common.time.YearMonth}
   */
  public  static final class YearMonth extends
      shadow.com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:squareup.common.time.YearMonth)
      YearMonthOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use YearMonth.newBuilder() to construct.
    private YearMonth(shadow.com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Both fields start at 0, which is also what their getters return when absent.
     */
    private YearMonth() {
    }

    @java.lang.Override
    protected java.lang.Object newInstance(
        shadow.com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new YearMonth();
    }

    @java.lang.Override
    public final shadow.com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tags until end of input; tags other than 8 and 16 are kept as unknown fields.
     */
    private YearMonth(
        shadow.com.google.protobuf.CodedInputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      shadow.com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          shadow.com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 as a varint int32. A negative year is sign-extended to 64 bits on
            // the wire and so takes 10 bytes.
            case 8: {
              bitField0_ |= 0x00000001;
              year_ = input.readInt32();
              break;
            }
            // Tag 16 is field 2 as a varint int32; the value is stored as read, with no range
            // check on the month.
            case 16: {
              bitField0_ |= 0x00000002;
              monthOfYear_ = input.readInt32();
              break;
            }
          }
        }
      } catch (shadow.com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new shadow.com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final shadow.com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_YearMonth_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_YearMonth_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              shadow.com.squareup.protos.common.time.Time.YearMonth.class, shadow.com.squareup.protos.common.time.Time.YearMonth.Builder.class);
    }

    /**
     * Presence mask: 0x01 year, 0x02 month_of_year.
     */
    private int bitField0_;
    public static final int YEAR_FIELD_NUMBER = 1;
    private int year_;
    /**
     * <code>optional int32 year = 1;</code>
     */
    public boolean hasYear() {
      // Needed because getYear returns 0 both for year 0 and for an absent year.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int32 year = 1;</code>
     */
    public int getYear() {
      return year_;
    }

    public static final int MONTH_OF_YEAR_FIELD_NUMBER = 2;
    private int monthOfYear_;
    /**
     * <code>optional int32 month_of_year = 2;</code>
     */
    public boolean hasMonthOfYear() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional int32 month_of_year = 2;</code>
     */
    public int getMonthOfYear() {
      return monthOfYear_;
    }

    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(shadow.com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Only fields whose bits are set are written, in field-number order, followed by the unknown
      // fields.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, year_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, monthOfYear_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // For example year 2024 needs two varint bytes plus one tag byte (3 bytes), and month 12
      // needs one plus one (2 bytes), so the message is 5 bytes.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += shadow.com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, year_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += shadow.com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, monthOfYear_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof shadow.com.squareup.protos.common.time.Time.YearMonth)) {
        return super.equals(obj);
      }
      shadow.com.squareup.protos.common.time.Time.YearMonth other = (shadow.com.squareup.protos.common.time.Time.YearMonth) obj;

      // Presence is compared before value, so an unset month and a month explicitly set to 0 make
      // the messages differ.
      boolean result = true;
      result = result && (hasYear() == other.hasYear());
      if (hasYear()) {
        result = result && (getYear()
            == other.getYear());
      }
      result = result && (hasMonthOfYear() == other.hasMonthOfYear());
      if (hasMonthOfYear()) {
        result = result && (getMonthOfYear()
            == other.getMonthOfYear());
      }
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Same mixing scheme as DateTime: seed 41, descriptor hash, then field number and value for
      // each present field.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasYear()) {
        hash = (37 * hash) + YEAR_FIELD_NUMBER;
        hash = (53 * hash) + getYear();
      }
      if (hasMonthOfYear()) {
        hash = (37 * hash) + MONTH_OF_YEAR_FIELD_NUMBER;
        hash = (53 * hash) + getMonthOfYear();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static shadow.com.squareup.protos.common.time.Time.YearMonth parseFrom(
        java.nio.ByteBuffer data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.protos.common.time.Time.YearMonth parseFrom(
        java.nio.ByteBuffer data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.YearMonth parseFrom(
        shadow.com.google.protobuf.ByteString data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.protos.common.time.Time.YearMonth parseFrom(
        shadow.com.google.protobuf.ByteString data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.YearMonth parseFrom(byte[] data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.protos.common.time.Time.YearMonth parseFrom(
        byte[] data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.YearMonth parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static shadow.com.squareup.protos.common.time.Time.YearMonth parseFrom(
        java.io.InputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.YearMonth parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static shadow.com.squareup.protos.common.time.Time.YearMonth parseDelimitedFrom(
        java.io.InputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.YearMonth parseFrom(
        shadow.com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static shadow.com.squareup.protos.common.time.Time.YearMonth parseFrom(
        shadow.com.google.protobuf.CodedInputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(shadow.com.squareup.protos.common.time.Time.YearMonth prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        shadow.com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code squareup.common.time.YearMonth}
     */
    public static final class Builder extends
        shadow.com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:squareup.common.time.YearMonth)
        shadow.com.squareup.protos.common.time.Time.YearMonthOrBuilder {
      public static final shadow.com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_YearMonth_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_YearMonth_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                shadow.com.squareup.protos.common.time.Time.YearMonth.class, shadow.com.squareup.protos.common.time.Time.YearMonth.Builder.class);
      }

      // Construct using shadow.com.squareup.protos.common.time.Time.YearMonth.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          shadow.com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (shadow.com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets both values to 0 and clears both bits.
       */
      public Builder clear() {
        super.clear();
        year_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        monthOfYear_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public shadow.com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_YearMonth_descriptor;
      }

      public shadow.com.squareup.protos.common.time.Time.YearMonth getDefaultInstanceForType() {
        return shadow.com.squareup.protos.common.time.Time.YearMonth.getDefaultInstance();
      }

      public shadow.com.squareup.protos.common.time.Time.YearMonth build() {
        shadow.com.squareup.protos.common.time.Time.YearMonth result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies only the fields whose bits are set; the builder and message masks share the same
       * layout here, so bits carry over unchanged.
       */
      public shadow.com.squareup.protos.common.time.Time.YearMonth buildPartial() {
        shadow.com.squareup.protos.common.time.Time.YearMonth result = new shadow.com.squareup.protos.common.time.Time.YearMonth(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          result.year_ = year_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          result.monthOfYear_ = monthOfYear_;
          to_bitField0_ |= 0x00000002;
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return (Builder) super.clone();
      }
      public Builder setField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          shadow.com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, java.lang.Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      public Builder mergeFrom(shadow.com.google.protobuf.Message other) {
        if (other instanceof shadow.com.squareup.protos.common.time.Time.YearMonth) {
          return mergeFrom((shadow.com.squareup.protos.common.time.Time.YearMonth)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Set fields of other overwrite this builder's values; fields absent in other leave the
       * builder alone.
       */
      public Builder mergeFrom(shadow.com.squareup.protos.common.time.Time.YearMonth other) {
        if (other == shadow.com.squareup.protos.common.time.Time.YearMonth.getDefaultInstance()) return this;
        if (other.hasYear()) {
          setYear(other.getYear());
        }
        if (other.hasMonthOfYear()) {
          setMonthOfYear(other.getMonthOfYear());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          shadow.com.google.protobuf.CodedInputStream input,
          shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Same partial-merge-on-error pattern as DateTime.Builder.mergeFrom.
        shadow.com.squareup.protos.common.time.Time.YearMonth parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (shadow.com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (shadow.com.squareup.protos.common.time.Time.YearMonth) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private int year_ ;
      /**
       * <code>optional int32 year = 1;</code>
       */
      public boolean hasYear() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional int32 year = 1;</code>
       */
      public int getYear() {
        return year_;
      }
      /**
       * <code>optional int32 year = 1;</code>
       */
      public Builder setYear(int value) {
        // Stores any int; there is no calendar validation in this setter.
        bitField0_ |= 0x00000001;
        year_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 year = 1;</code>
       */
      public Builder clearYear() {
        // Clears the bit and resets the year to 0, so the built message omits it.
        bitField0_ = (bitField0_ & ~0x00000001);
        year_ = 0;
        onChanged();
        return this;
      }

      private int monthOfYear_ ;
      /**
       * <code>optional int32 month_of_year = 2;</code>
       */
      public boolean hasMonthOfYear() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional int32 month_of_year = 2;</code>
       */
      public int getMonthOfYear() {
        return monthOfYear_;
      }
      /**
       * <code>optional int32 month_of_year = 2;</code>
       */
      public Builder setMonthOfYear(int value) {
        // Stores any int, including values outside 1 to 12, since nothing here checks the range.
        bitField0_ |= 0x00000002;
        monthOfYear_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 month_of_year = 2;</code>
       */
      public Builder clearMonthOfYear() {
        // Clears the bit and resets the month to 0.
        bitField0_ = (bitField0_ & ~0x00000002);
        monthOfYear_ = 0;
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
            final shadow.com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final shadow.com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:squareup.common.time.YearMonth)
    }

    // @@protoc_insertion_point(class_scope:squareup.common.time.YearMonth)
    private static final shadow.com.squareup.protos.common.time.Time.YearMonth DEFAULT_INSTANCE;
    static {
      // Shared empty YearMonth with neither field set.
      DEFAULT_INSTANCE = new shadow.com.squareup.protos.common.time.Time.YearMonth();
    }

    public static shadow.com.squareup.protos.common.time.Time.YearMonth getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @java.lang.Deprecated public static final shadow.com.google.protobuf.Parser<YearMonth>
        PARSER = new shadow.com.google.protobuf.AbstractParser<YearMonth>() {
      public YearMonth parsePartialFrom(
          shadow.com.google.protobuf.CodedInputStream input,
          shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws shadow.com.google.protobuf.InvalidProtocolBufferException {
        // Delegates to the parsing constructor.
        return new YearMonth(input, extensionRegistry);
      }
    };

    public static shadow.com.google.protobuf.Parser<YearMonth> parser() {
      return PARSER;
    }

    @java.lang.Override
    public shadow.com.google.protobuf.Parser<YearMonth> getParserForType() {
      return PARSER;
    }

    public shadow.com.squareup.protos.common.time.Time.YearMonth getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view of YearMonthDay shared by the message and its Builder.
   */
  public interface YearMonthDayOrBuilder extends
      // @@protoc_insertion_point(interface_extends:squareup.common.time.YearMonthDay)
      shadow.com.google.protobuf.MessageOrBuilder {

    /**
     * <code>optional int32 year = 1;</code>
     */
    boolean hasYear();
    /**
     * <code>optional int32 year = 1;</code>
     */
    int getYear();

    /**
     * <code>optional int32 month_of_year = 2;</code>
     */
    boolean hasMonthOfYear();
    /**
     * <code>optional int32 month_of_year = 2;</code>
     */
    int getMonthOfYear();

    /**
     * <code>optional int32 day_of_month = 3;</code>
     */
    boolean hasDayOfMonth();
    /**
     * <code>optional int32 day_of_month = 3;</code>
     */
    int getDayOfMonth();
  }
  /**
   * Protobuf type {@code squareup.common.time.YearMonthDay}
   */
  public  static final class YearMonthDay extends
      shadow.com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:squareup.common.time.YearMonthDay)
      YearMonthDayOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use YearMonthDay.newBuilder() to construct.
    private YearMonthDay(shadow.com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private YearMonthDay() {
    }

    @java.lang.Override
    protected java.lang.Object newInstance(
        shadow.com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new YearMonthDay();
    }

    @java.lang.Override
    public final shadow.com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Same loop as YearMonth's, with a third tag for day_of_month.
     */
    private YearMonthDay(
        shadow.com.google.protobuf.CodedInputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      shadow.com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          shadow.com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              year_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              monthOfYear_ = input.readInt32();
              break;
            }
            // Tag 24 is field 3 with wire type 0 (3 << 3 | 0): day_of_month as a varint int32.
            case 24: {
              bitField0_ |= 0x00000004;
              dayOfMonth_ = input.readInt32();
              break;
            }
          }
        }
      } catch (shadow.com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new shadow.com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final shadow.com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_YearMonthDay_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_YearMonthDay_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              shadow.com.squareup.protos.common.time.Time.YearMonthDay.class, shadow.com.squareup.protos.common.time.Time.YearMonthDay.Builder.class);
    }

    /**
     * Presence mask: 0x01 year, 0x02 month_of_year, 0x04 day_of_month.
     */
    private int bitField0_;
    public static final int YEAR_FIELD_NUMBER = 1;
    private int year_;
    /**
     * <code>optional int32 year = 1;</code>
     */
    public boolean hasYear() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int32 year = 1;</code>
     */
    public int getYear() {
      return year_;
    }

    public static final int MONTH_OF_YEAR_FIELD_NUMBER = 2;
    private int monthOfYear_;
    /**
     * <code>optional int32 month_of_year = 2;</code>
     */
    public boolean hasMonthOfYear() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional int32 month_of_year = 2;</code>
     */
    public int getMonthOfYear() {
      return monthOfYear_;
    }

    public static final int DAY_OF_MONTH_FIELD_NUMBER = 3;
    private int dayOfMonth_;
    /**
     * <code>optional int32 day_of_month = 3;</code>
     */
    public boolean hasDayOfMonth() {
      // Only this bit tells an absent day from a day explicitly set to 0.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional int32 day_of_month = 3;</code>
     */
    public int getDayOfMonth() {
      return dayOfMonth_;
    }

    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(shadow.com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes each present field in field-number order, then the unknown fields.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, year_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, monthOfYear_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, dayOfMonth_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      // For example 2024, 2 and 29 cost 3, 2 and 2 bytes with their tags, for a total of 7.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += shadow.com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, year_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += shadow.com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, monthOfYear_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += shadow.com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, dayOfMonth_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof shadow.com.squareup.protos.common.time.Time.YearMonthDay)) {
        return super.equals(obj);
      }
      shadow.com.squareup.protos.common.time.Time.YearMonthDay other = (shadow.com.squareup.protos.common.time.Time.YearMonthDay) obj;

      // Compares presence and then value for each of the three fields, then the unknown fields.
      boolean result = true;
      result = result && (hasYear() == other.hasYear());
      if (hasYear()) {
        result = result && (getYear()
            == other.getYear());
      }
      result = result && (hasMonthOfYear() == other.hasMonthOfYear());
      if (hasMonthOfYear()) {
        result = result && (getMonthOfYear()
            == other.getMonthOfYear());
      }
      result = result && (hasDayOfMonth() == other.hasDayOfMonth());
      if (hasDayOfMonth()) {
        result = result && (getDayOfMonth()
            == other.getDayOfMonth());
      }
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Same hashing scheme as the other messages, with each field's number mixed in ahead of its
      // value.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasYear()) {
        hash = (37 * hash) + YEAR_FIELD_NUMBER;
        hash = (53 * hash) + getYear();
      }
      if (hasMonthOfYear()) {
        hash = (37 * hash) + MONTH_OF_YEAR_FIELD_NUMBER;
        hash = (53 * hash) + getMonthOfYear();
      }
      if (hasDayOfMonth()) {
        hash = (37 * hash) + DAY_OF_MONTH_FIELD_NUMBER;
        hash = (53 * hash) + getDayOfMonth();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static shadow.com.squareup.protos.common.time.Time.YearMonthDay parseFrom(
        java.nio.ByteBuffer data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.protos.common.time.Time.YearMonthDay parseFrom(
        java.nio.ByteBuffer data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.YearMonthDay parseFrom(
        shadow.com.google.protobuf.ByteString data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.protos.common.time.Time.YearMonthDay parseFrom(
        shadow.com.google.protobuf.ByteString data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.YearMonthDay parseFrom(byte[] data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.protos.common.time.Time.YearMonthDay parseFrom(
        byte[] data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.YearMonthDay parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static shadow.com.squareup.protos.common.time.Time.YearMonthDay parseFrom(
        java.io.InputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.YearMonthDay parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static shadow.com.squareup.protos.common.time.Time.YearMonthDay parseDelimitedFrom(
        java.io.InputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.YearMonthDay parseFrom(
        shadow.com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static shadow.com.squareup.protos.common.time.Time.YearMonthDay parseFrom(
        shadow.com.google.protobuf.CodedInputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(shadow.com.squareup.protos.common.time.Time.YearMonthDay prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        shadow.com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code squareup.common.time.YearMonthDay}
     */
    public static final class Builder extends
        shadow.com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:squareup.common.time.YearMonthDay)
        shadow.com.squareup.protos.common.time.Time.YearMonthDayOrBuilder {
      public static final shadow.com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_YearMonthDay_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_YearMonthDay_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                shadow.com.squareup.protos.common.time.Time.YearMonthDay.class, shadow.com.squareup.protos.common.time.Time.YearMonthDay.Builder.class);
      }

      // Construct using shadow.com.squareup.protos.common.time.Time.YearMonthDay.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          shadow.com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (shadow.com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets all three values to 0 and clears all three bits.
       */
      public Builder clear() {
        super.clear();
        year_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        monthOfYear_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        dayOfMonth_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public shadow.com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_YearMonthDay_descriptor;
      }

      public shadow.com.squareup.protos.common.time.Time.YearMonthDay getDefaultInstanceForType() {
        return shadow.com.squareup.protos.common.time.Time.YearMonthDay.getDefaultInstance();
      }

      public shadow.com.squareup.protos.common.time.Time.YearMonthDay build() {
        shadow.com.squareup.protos.common.time.Time.YearMonthDay result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each set field and its bit; both masks use the same layout.
       */
      public shadow.com.squareup.protos.common.time.Time.YearMonthDay buildPartial() {
        shadow.com.squareup.protos.common.time.Time.YearMonthDay result = new shadow.com.squareup.protos.common.time.Time.YearMonthDay(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          result.year_ = year_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          result.monthOfYear_ = monthOfYear_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          result.dayOfMonth_ = dayOfMonth_;
          to_bitField0_ |= 0x00000004;
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return (Builder) super.clone();
      }
      public Builder setField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          shadow.com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, java.lang.Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      public Builder mergeFrom(shadow.com.google.protobuf.Message other) {
        if (other instanceof shadow.com.squareup.protos.common.time.Time.YearMonthDay) {
          return mergeFrom((shadow.com.squareup.protos.common.time.Time.YearMonthDay)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * For example a builder holding year 2024 merged with a message holding only day 15 ends
       * with year 2024 and day 15.
       */
      public Builder mergeFrom(shadow.com.squareup.protos.common.time.Time.YearMonthDay other) {
        if (other == shadow.com.squareup.protos.common.time.Time.YearMonthDay.getDefaultInstance()) return this;
        if (other.hasYear()) {
          setYear(other.getYear());
        }
        if (other.hasMonthOfYear()) {
          setMonthOfYear(other.getMonthOfYear());
        }
        if (other.hasDayOfMonth()) {
          setDayOfMonth(other.getDayOfMonth());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          shadow.com.google.protobuf.CodedInputStream input,
          shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Same partial-merge-on-error pattern as the other builders.
        shadow.com.squareup.protos.common.time.Time.YearMonthDay parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (shadow.com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (shadow.com.squareup.protos.common.time.Time.YearMonthDay) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private int year_ ;
      /**
       * <code>optional int32 year = 1;</code>
       */
      public boolean hasYear() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional int32 year = 1;</code>
       */
      public int getYear() {
        return year_;
      }
      /**
       * <code>optional int32 year = 1;</code>
       */
      public Builder setYear(int value) {
        bitField0_ |= 0x00000001;
        year_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 year = 1;</code>
       */
      public Builder clearYear() {
        bitField0_ = (bitField0_ & ~0x00000001);
        year_ = 0;
        onChanged();
        return this;
      }

      private int monthOfYear_ ;
      /**
       * <code>optional int32 month_of_year = 2;</code>
       */
      public boolean hasMonthOfYear() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional int32 month_of_year = 2;</code>
       */
      public int getMonthOfYear() {
        return monthOfYear_;
      }
      /**
       * <code>optional int32 month_of_year = 2;</code>
       */
      public Builder setMonthOfYear(int value) {
        bitField0_ |= 0x00000002;
        monthOfYear_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 month_of_year = 2;</code>
       */
      public Builder clearMonthOfYear() {
        bitField0_ = (bitField0_ & ~0x00000002);
        monthOfYear_ = 0;
        onChanged();
        return this;
      }

      private int dayOfMonth_ ;
      /**
       * <code>optional int32 day_of_month = 3;</code>
       */
      public boolean hasDayOfMonth() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional int32 day_of_month = 3;</code>
       */
      public int getDayOfMonth() {
        return dayOfMonth_;
      }
      /**
       * <code>optional int32 day_of_month = 3;</code>
       */
      public Builder setDayOfMonth(int value) {
        // Stores any int; the day is not checked against the month or year.
        bitField0_ |= 0x00000004;
        dayOfMonth_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 day_of_month = 3;</code>
       */
      public Builder clearDayOfMonth() {
        // Clears bit 0x04 and resets the day to 0.
        bitField0_ = (bitField0_ & ~0x00000004);
        dayOfMonth_ = 0;
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
            final shadow.com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final shadow.com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:squareup.common.time.YearMonthDay)
    }

    // @@protoc_insertion_point(class_scope:squareup.common.time.YearMonthDay)
    private static final shadow.com.squareup.protos.common.time.Time.YearMonthDay DEFAULT_INSTANCE;
    static {
      // Shared empty YearMonthDay with no field set.
      DEFAULT_INSTANCE = new shadow.com.squareup.protos.common.time.Time.YearMonthDay();
    }

    public static shadow.com.squareup.protos.common.time.Time.YearMonthDay getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @java.lang.Deprecated public static final shadow.com.google.protobuf.Parser<YearMonthDay>
        PARSER = new shadow.com.google.protobuf.AbstractParser<YearMonthDay>() {
      public YearMonthDay parsePartialFrom(
          shadow.com.google.protobuf.CodedInputStream input,
          shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws shadow.com.google.protobuf.InvalidProtocolBufferException {
        // Delegates to the parsing constructor.
        return new YearMonthDay(input, extensionRegistry);
      }
    };

    public static shadow.com.google.protobuf.Parser<YearMonthDay> parser() {
      return PARSER;
    }

    @java.lang.Override
    public shadow.com.google.protobuf.Parser<YearMonthDay> getParserForType() {
      return PARSER;
    }

    public shadow.com.squareup.protos.common.time.Time.YearMonthDay getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view of LocalTime shared by the message and its Builder.
   */
  public interface LocalTimeOrBuilder extends
      // @@protoc_insertion_point(interface_extends:squareup.common.time.LocalTime)
      shadow.com.google.protobuf.MessageOrBuilder {

    /**
     * <code>optional int32 hour_of_day = 1;</code>
     */
    boolean hasHourOfDay();
    /**
     * <code>optional int32 hour_of_day = 1;</code>
     */
    int getHourOfDay();

    /**
     * <code>optional int32 minute_of_hour = 2;</code>
     */
    boolean hasMinuteOfHour();
    /**
     * <code>optional int32 minute_of_hour = 2;</code>
     */
    int getMinuteOfHour();

    /**
     * <code>optional int32 second_of_minute = 3;</code>
     */
    boolean hasSecondOfMinute();
    /**
     * <code>optional int32 second_of_minute = 3;</code>
     */
    int getSecondOfMinute();

    /**
     * <code>optional int32 millis_of_second = 4;</code>
     */
    boolean hasMillisOfSecond();
    /**
     * <code>optional int32 millis_of_second = 4;</code>
     */
    int getMillisOfSecond();
  }
  /**
   * Protobuf type {@code squareup.common.time.LocalTime}
   */
  public  static final class LocalTime extends
      shadow.com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:squareup.common.time.LocalTime)
      LocalTimeOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use LocalTime.newBuilder() to construct.
    private LocalTime(shadow.com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private LocalTime() {
    }

    @java.lang.Override
    protected java.lang.Object newInstance(
        shadow.com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new LocalTime();
    }

    @java.lang.Override
    public final shadow.com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tags 8, 16, 24 and 32 for the four int32 fields; any other tag is kept as an unknown
     * field.
     */
    private LocalTime(
        shadow.com.google.protobuf.CodedInputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      shadow.com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          shadow.com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 as a varint; the hour is stored as read.
            case 8: {
              bitField0_ |= 0x00000001;
              hourOfDay_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              minuteOfHour_ = input.readInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              secondOfMinute_ = input.readInt32();
              break;
            }
            // Tag 32 is field 4 (4 << 3 | 0), the last field of this message.
            case 32: {
              bitField0_ |= 0x00000008;
              millisOfSecond_ = input.readInt32();
              break;
            }
          }
        }
      } catch (shadow.com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new shadow.com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final shadow.com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_LocalTime_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_LocalTime_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              shadow.com.squareup.protos.common.time.Time.LocalTime.class, shadow.com.squareup.protos.common.time.Time.LocalTime.Builder.class);
    }

    /**
     * Presence mask: 0x01 hour, 0x02 minute, 0x04 second, 0x08 millis.
     */
    private int bitField0_;
    public static final int HOUR_OF_DAY_FIELD_NUMBER = 1;
    private int hourOfDay_;
    /**
     * <code>optional int32 hour_of_day = 1;</code>
     */
    public boolean hasHourOfDay() {
      // Needed because hour 0 and an absent hour both read as 0 through the getter.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int32 hour_of_day = 1;</code>
     */
    public int getHourOfDay() {
      return hourOfDay_;
    }

    public static final int MINUTE_OF_HOUR_FIELD_NUMBER = 2;
    private int minuteOfHour_;
    /**
     * <code>optional int32 minute_of_hour = 2;</code>
     */
    public boolean hasMinuteOfHour() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional int32 minute_of_hour = 2;</code>
     */
    public int getMinuteOfHour() {
      return minuteOfHour_;
    }

    public static final int SECOND_OF_MINUTE_FIELD_NUMBER = 3;
    private int secondOfMinute_;
    /**
     * <code>optional int32 second_of_minute = 3;</code>
     */
    public boolean hasSecondOfMinute() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional int32 second_of_minute = 3;</code>
     */
    public int getSecondOfMinute() {
      return secondOfMinute_;
    }

    public static final int MILLIS_OF_SECOND_FIELD_NUMBER = 4;
    private int millisOfSecond_;
    /**
     * <code>optional int32 millis_of_second = 4;</code>
     */
    public boolean hasMillisOfSecond() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional int32 millis_of_second = 4;</code>
     */
    public int getMillisOfSecond() {
      return millisOfSecond_;
    }

    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(shadow.com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes each present field in field-number order, then the unknown fields.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, hourOfDay_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, minuteOfHour_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, secondOfMinute_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, millisOfSecond_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      // For example 23:59:59.999 costs 2 + 2 + 2 + 3 bytes: 999 needs two varint bytes and each
      // smaller value one, plus one tag byte each, for 9 in all.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += shadow.com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, hourOfDay_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += shadow.com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, minuteOfHour_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += shadow.com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, secondOfMinute_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += shadow.com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, millisOfSecond_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof shadow.com.squareup.protos.common.time.Time.LocalTime)) {
        return super.equals(obj);
      }
      shadow.com.squareup.protos.common.time.Time.LocalTime other = (shadow.com.squareup.protos.common.time.Time.LocalTime) obj;

      // A LocalTime with only the hour set is not equal to one with the hour set and the minute
      // set to 0.
      boolean result = true;
      result = result && (hasHourOfDay() == other.hasHourOfDay());
      if (hasHourOfDay()) {
        result = result && (getHourOfDay()
            == other.getHourOfDay());
      }
      result = result && (hasMinuteOfHour() == other.hasMinuteOfHour());
      if (hasMinuteOfHour()) {
        result = result && (getMinuteOfHour()
            == other.getMinuteOfHour());
      }
      result = result && (hasSecondOfMinute() == other.hasSecondOfMinute());
      if (hasSecondOfMinute()) {
        result = result && (getSecondOfMinute()
            == other.getSecondOfMinute());
      }
      result = result && (hasMillisOfSecond() == other.hasMillisOfSecond());
      if (hasMillisOfSecond()) {
        result = result && (getMillisOfSecond()
            == other.getMillisOfSecond());
      }
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Same hashing scheme; DayTime mixes this value into its own hash.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasHourOfDay()) {
        hash = (37 * hash) + HOUR_OF_DAY_FIELD_NUMBER;
        hash = (53 * hash) + getHourOfDay();
      }
      if (hasMinuteOfHour()) {
        hash = (37 * hash) + MINUTE_OF_HOUR_FIELD_NUMBER;
        hash = (53 * hash) + getMinuteOfHour();
      }
      if (hasSecondOfMinute()) {
        hash = (37 * hash) + SECOND_OF_MINUTE_FIELD_NUMBER;
        hash = (53 * hash) + getSecondOfMinute();
      }
      if (hasMillisOfSecond()) {
        hash = (37 * hash) + MILLIS_OF_SECOND_FIELD_NUMBER;
        hash = (53 * hash) + getMillisOfSecond();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static shadow.com.squareup.protos.common.time.Time.LocalTime parseFrom(
        java.nio.ByteBuffer data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.protos.common.time.Time.LocalTime parseFrom(
        java.nio.ByteBuffer data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.LocalTime parseFrom(
        shadow.com.google.protobuf.ByteString data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.protos.common.time.Time.LocalTime parseFrom(
        shadow.com.google.protobuf.ByteString data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.LocalTime parseFrom(byte[] data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.protos.common.time.Time.LocalTime parseFrom(
        byte[] data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.LocalTime parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static shadow.com.squareup.protos.common.time.Time.LocalTime parseFrom(
        java.io.InputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.LocalTime parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static shadow.com.squareup.protos.common.time.Time.LocalTime parseDelimitedFrom(
        java.io.InputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.LocalTime parseFrom(
        shadow.com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static shadow.com.squareup.protos.common.time.Time.LocalTime parseFrom(
        shadow.com.google.protobuf.CodedInputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(shadow.com.squareup.protos.common.time.Time.LocalTime prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        shadow.com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code squareup.common.time.LocalTime}
     */
    public static final class Builder extends
        shadow.com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:squareup.common.time.LocalTime)
        shadow.com.squareup.protos.common.time.Time.LocalTimeOrBuilder {
      public static final shadow.com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_LocalTime_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_LocalTime_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                shadow.com.squareup.protos.common.time.Time.LocalTime.class, shadow.com.squareup.protos.common.time.Time.LocalTime.Builder.class);
      }

      // Construct using shadow.com.squareup.protos.common.time.Time.LocalTime.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          shadow.com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (shadow.com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets all four values to 0 and clears all four bits.
       */
      public Builder clear() {
        super.clear();
        hourOfDay_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        minuteOfHour_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        secondOfMinute_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        millisOfSecond_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public shadow.com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_LocalTime_descriptor;
      }

      public shadow.com.squareup.protos.common.time.Time.LocalTime getDefaultInstanceForType() {
        return shadow.com.squareup.protos.common.time.Time.LocalTime.getDefaultInstance();
      }

      public shadow.com.squareup.protos.common.time.Time.LocalTime build() {
        shadow.com.squareup.protos.common.time.Time.LocalTime result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each set field; the builder and message masks share the same four-bit layout.
       */
      public shadow.com.squareup.protos.common.time.Time.LocalTime buildPartial() {
        shadow.com.squareup.protos.common.time.Time.LocalTime result = new shadow.com.squareup.protos.common.time.Time.LocalTime(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          result.hourOfDay_ = hourOfDay_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          result.minuteOfHour_ = minuteOfHour_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          result.secondOfMinute_ = secondOfMinute_;
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          result.millisOfSecond_ = millisOfSecond_;
          to_bitField0_ |= 0x00000008;
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return (Builder) super.clone();
      }
      public Builder setField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          shadow.com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, java.lang.Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      public Builder mergeFrom(shadow.com.google.protobuf.Message other) {
        if (other instanceof shadow.com.squareup.protos.common.time.Time.LocalTime) {
          return mergeFrom((shadow.com.squareup.protos.common.time.Time.LocalTime)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Set fields of other overwrite; fields absent in other keep this builder's values.
       */
      public Builder mergeFrom(shadow.com.squareup.protos.common.time.Time.LocalTime other) {
        if (other == shadow.com.squareup.protos.common.time.Time.LocalTime.getDefaultInstance()) return this;
        if (other.hasHourOfDay()) {
          setHourOfDay(other.getHourOfDay());
        }
        if (other.hasMinuteOfHour()) {
          setMinuteOfHour(other.getMinuteOfHour());
        }
        if (other.hasSecondOfMinute()) {
          setSecondOfMinute(other.getSecondOfMinute());
        }
        if (other.hasMillisOfSecond()) {
          setMillisOfSecond(other.getMillisOfSecond());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          shadow.com.google.protobuf.CodedInputStream input,
          shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Same partial-merge-on-error pattern as the other builders.
        shadow.com.squareup.protos.common.time.Time.LocalTime parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (shadow.com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (shadow.com.squareup.protos.common.time.Time.LocalTime) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private int hourOfDay_ ;
      /**
       * <code>optional int32 hour_of_day = 1;</code>
       */
      public boolean hasHourOfDay() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional int32 hour_of_day = 1;</code>
       */
      public int getHourOfDay() {
        return hourOfDay_;
      }
      /**
       * <code>optional int32 hour_of_day = 1;</code>
       */
      public Builder setHourOfDay(int value) {
        // Stores any int; values such as 24 or -1 are accepted by this setter.
        bitField0_ |= 0x00000001;
        hourOfDay_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 hour_of_day = 1;</code>
       */
      public Builder clearHourOfDay() {
        // Clears bit 0x01 and resets the hour to 0.
        bitField0_ = (bitField0_ & ~0x00000001);
        hourOfDay_ = 0;
        onChanged();
        return this;
      }

      private int minuteOfHour_ ;
      /**
       * <code>optional int32 minute_of_hour = 2;</code>
       */
      public boolean hasMinuteOfHour() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional int32 minute_of_hour = 2;</code>
       */
      public int getMinuteOfHour() {
        return minuteOfHour_;
      }
      /**
       * <code>optional int32 minute_of_hour = 2;</code>
       */
      public Builder setMinuteOfHour(int value) {
        // Stores any int; there is no range check on minutes.
        bitField0_ |= 0x00000002;
        minuteOfHour_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 minute_of_hour = 2;</code>
       */
      public Builder clearMinuteOfHour() {
        bitField0_ = (bitField0_ & ~0x00000002);
        minuteOfHour_ = 0;
        onChanged();
        return this;
      }

      private int secondOfMinute_ ;
      /**
       * <code>optional int32 second_of_minute = 3;</code>
       */
      public boolean hasSecondOfMinute() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional int32 second_of_minute = 3;</code>
       */
      public int getSecondOfMinute() {
        return secondOfMinute_;
      }
      /**
       * <code>optional int32 second_of_minute = 3;</code>
       */
      public Builder setSecondOfMinute(int value) {
        // Stores any int; there is no range check on seconds.
        bitField0_ |= 0x00000004;
        secondOfMinute_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 second_of_minute = 3;</code>
       */
      public Builder clearSecondOfMinute() {
        bitField0_ = (bitField0_ & ~0x00000004);
        secondOfMinute_ = 0;
        onChanged();
        return this;
      }

      private int millisOfSecond_ ;
      /**
       * <code>optional int32 millis_of_second = 4;</code>
       */
      public boolean hasMillisOfSecond() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional int32 millis_of_second = 4;</code>
       */
      public int getMillisOfSecond() {
        return millisOfSecond_;
      }
      /**
       * <code>optional int32 millis_of_second = 4;</code>
       */
      public Builder setMillisOfSecond(int value) {
        // Stores any int; there is no range check on milliseconds.
        bitField0_ |= 0x00000008;
        millisOfSecond_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 millis_of_second = 4;</code>
       */
      public Builder clearMillisOfSecond() {
        // Clears bit 0x08 and resets the milliseconds to 0.
        bitField0_ = (bitField0_ & ~0x00000008);
        millisOfSecond_ = 0;
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
            final shadow.com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final shadow.com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:squareup.common.time.LocalTime)
    }

    // @@protoc_insertion_point(class_scope:squareup.common.time.LocalTime)
    private static final shadow.com.squareup.protos.common.time.Time.LocalTime DEFAULT_INSTANCE;
    static {
      // Shared empty LocalTime, also returned by DayTime.getTimeAt when time_at is absent.
      DEFAULT_INSTANCE = new shadow.com.squareup.protos.common.time.Time.LocalTime();
    }

    public static shadow.com.squareup.protos.common.time.Time.LocalTime getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @java.lang.Deprecated public static final shadow.com.google.protobuf.Parser<LocalTime>
        PARSER = new shadow.com.google.protobuf.AbstractParser<LocalTime>() {
      public LocalTime parsePartialFrom(
          shadow.com.google.protobuf.CodedInputStream input,
          shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws shadow.com.google.protobuf.InvalidProtocolBufferException {
        // Delegates to the parsing constructor.
        return new LocalTime(input, extensionRegistry);
      }
    };

    public static shadow.com.google.protobuf.Parser<LocalTime> parser() {
      return PARSER;
    }

    @java.lang.Override
    public shadow.com.google.protobuf.Parser<LocalTime> getParserForType() {
      return PARSER;
    }

    public shadow.com.squareup.protos.common.time.Time.LocalTime getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view of DayTime shared by the message and its Builder; day_of_week is typed as a
   * plain int, not as the DayOfWeek enum.
   */
  public interface DayTimeOrBuilder extends
      // @@protoc_insertion_point(interface_extends:squareup.common.time.DayTime)
      shadow.com.google.protobuf.MessageOrBuilder {

    /**
     * <code>optional int32 day_of_week = 1;</code>
     */
    boolean hasDayOfWeek();
    /**
     * <code>optional int32 day_of_week = 1;</code>
     */
    int getDayOfWeek();

    /**
     * <code>optional .squareup.common.time.LocalTime time_at = 2;</code>
     */
    boolean hasTimeAt();
    /**
     * <code>optional .squareup.common.time.LocalTime time_at = 2;</code>
     */
    shadow.com.squareup.protos.common.time.Time.LocalTime getTimeAt();
    /**
     * <code>optional .squareup.common.time.LocalTime time_at = 2;</code>
     */
    shadow.com.squareup.protos.common.time.Time.LocalTimeOrBuilder getTimeAtOrBuilder();
  }
  /**
   * Protobuf type {@code squareup.common.time.DayTime}
   */
  public  static final class DayTime extends
      shadow.com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:squareup.common.time.DayTime)
      DayTimeOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use DayTime.newBuilder() to construct.
    private DayTime(shadow.com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private DayTime() {
    }

    @java.lang.Override
    protected java.lang.Object newInstance(
        shadow.com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new DayTime();
    }

    @java.lang.Override
    public final shadow.com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads day_of_week as a varint and time_at as an embedded LocalTime; any other tag is kept as
     * an unknown field.
     */
    private DayTime(
        shadow.com.google.protobuf.CodedInputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      shadow.com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          shadow.com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 as a varint int32; it is read as a plain int and not looked up in
            // DayOfWeek.
            case 8: {
              bitField0_ |= 0x00000001;
              dayOfWeek_ = input.readInt32();
              break;
            }
            // Tag 18 is field 2, length-delimited: an embedded LocalTime. A repeat is merged into
            // the earlier value, as in DateTimeInterval.
            case 18: {
              shadow.com.squareup.protos.common.time.Time.LocalTime.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = timeAt_.toBuilder();
              }
              timeAt_ = input.readMessage(shadow.com.squareup.protos.common.time.Time.LocalTime.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(timeAt_);
                // For example a first time_at with hour 9 and a second with minute 30 give 9:30
                // with both fields present.
                timeAt_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
          }
        }
      } catch (shadow.com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new shadow.com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final shadow.com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_DayTime_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_DayTime_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              shadow.com.squareup.protos.common.time.Time.DayTime.class, shadow.com.squareup.protos.common.time.Time.DayTime.Builder.class);
    }

    /**
     * Presence mask: 0x01 day_of_week, 0x02 time_at.
     */
    private int bitField0_;
    public static final int DAY_OF_WEEK_FIELD_NUMBER = 1;
    private int dayOfWeek_;
    /**
     * <code>optional int32 day_of_week = 1;</code>
     */
    public boolean hasDayOfWeek() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int32 day_of_week = 1;</code>
     */
    public int getDayOfWeek() {
      return dayOfWeek_;
    }

    public static final int TIME_AT_FIELD_NUMBER = 2;
    private shadow.com.squareup.protos.common.time.Time.LocalTime timeAt_;
    /**
     * <code>optional .squareup.common.time.LocalTime time_at = 2;</code>
     */
    public boolean hasTimeAt() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .squareup.common.time.LocalTime time_at = 2;</code>
     */
    public shadow.com.squareup.protos.common.time.Time.LocalTime getTimeAt() {
      // Falls back to the default LocalTime when absent, so it never returns null.
      return timeAt_ == null ? shadow.com.squareup.protos.common.time.Time.LocalTime.getDefaultInstance() : timeAt_;
    }
    /**
     * <code>optional .squareup.common.time.LocalTime time_at = 2;</code>
     */
    public shadow.com.squareup.protos.common.time.Time.LocalTimeOrBuilder getTimeAtOrBuilder() {
      return timeAt_ == null ? shadow.com.squareup.protos.common.time.Time.LocalTime.getDefaultInstance() : timeAt_;
    }

    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(shadow.com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, dayOfWeek_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Writes the nested LocalTime with a length prefix; its size comes from LocalTime's cached
        // getSerializedSize.
        output.writeMessage(2, getTimeAt());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += shadow.com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, dayOfWeek_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += shadow.com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getTimeAt());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof shadow.com.squareup.protos.common.time.Time.DayTime)) {
        return super.equals(obj);
      }
      shadow.com.squareup.protos.common.time.Time.DayTime other = (shadow.com.squareup.protos.common.time.Time.DayTime) obj;

      boolean result = true;
      // Compares the day, then the nested time with LocalTime.equals, then the unknown fields.
      result = result && (hasDayOfWeek() == other.hasDayOfWeek());
      if (hasDayOfWeek()) {
        result = result && (getDayOfWeek()
            == other.getDayOfWeek());
      }
      result = result && (hasTimeAt() == other.hasTimeAt());
      if (hasTimeAt()) {
        result = result && getTimeAt()
            .equals(other.getTimeAt());
      }
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Same hashing scheme, with the nested LocalTime's hash used as the value of field 2.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasDayOfWeek()) {
        hash = (37 * hash) + DAY_OF_WEEK_FIELD_NUMBER;
        hash = (53 * hash) + getDayOfWeek();
      }
      if (hasTimeAt()) {
        hash = (37 * hash) + TIME_AT_FIELD_NUMBER;
        hash = (53 * hash) + getTimeAt().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static shadow.com.squareup.protos.common.time.Time.DayTime parseFrom(
        java.nio.ByteBuffer data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.protos.common.time.Time.DayTime parseFrom(
        java.nio.ByteBuffer data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.DayTime parseFrom(
        shadow.com.google.protobuf.ByteString data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.protos.common.time.Time.DayTime parseFrom(
        shadow.com.google.protobuf.ByteString data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.DayTime parseFrom(byte[] data)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static shadow.com.squareup.protos.common.time.Time.DayTime parseFrom(
        byte[] data,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws shadow.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.DayTime parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static shadow.com.squareup.protos.common.time.Time.DayTime parseFrom(
        java.io.InputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.DayTime parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static shadow.com.squareup.protos.common.time.Time.DayTime parseDelimitedFrom(
        java.io.InputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static shadow.com.squareup.protos.common.time.Time.DayTime parseFrom(
        shadow.com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static shadow.com.squareup.protos.common.time.Time.DayTime parseFrom(
        shadow.com.google.protobuf.CodedInputStream input,
        shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return shadow.com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(shadow.com.squareup.protos.common.time.Time.DayTime prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        shadow.com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code squareup.common.time.DayTime}
     */
    public static final class Builder extends
        shadow.com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:squareup.common.time.DayTime)
        shadow.com.squareup.protos.common.time.Time.DayTimeOrBuilder {
      public static final shadow.com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_DayTime_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_DayTime_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                shadow.com.squareup.protos.common.time.Time.DayTime.class, shadow.com.squareup.protos.common.time.Time.DayTime.Builder.class);
      }

      // Construct using shadow.com.squareup.protos.common.time.Time.DayTime.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          shadow.com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the runtime's alwaysUseFieldBuilders flag is on, the time_at field builder is created
       * right away.
       */
      private void maybeForceBuilderInitialization() {
        if (shadow.com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getTimeAtFieldBuilder();
        }
      }
      /**
       * Resets the day, clears time_at in whichever form is active, and clears both bits.
       */
      public Builder clear() {
        super.clear();
        dayOfWeek_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        if (timeAtBuilder_ == null) {
          timeAt_ = null;
        } else {
          timeAtBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public shadow.com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return shadow.com.squareup.protos.common.time.Time.internal_static_squareup_common_time_DayTime_descriptor;
      }

      public shadow.com.squareup.protos.common.time.Time.DayTime getDefaultInstanceForType() {
        return shadow.com.squareup.protos.common.time.Time.DayTime.getDefaultInstance();
      }

      public shadow.com.squareup.protos.common.time.Time.DayTime build() {
        shadow.com.squareup.protos.common.time.Time.DayTime result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the day, and the time either as a plain reference or by building the active field
       * builder.
       */
      public shadow.com.squareup.protos.common.time.Time.DayTime buildPartial() {
        shadow.com.squareup.protos.common.time.Time.DayTime result = new shadow.com.squareup.protos.common.time.Time.DayTime(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          result.dayOfWeek_ = dayOfWeek_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          if (timeAtBuilder_ == null) {
            result.timeAt_ = timeAt_;
          } else {
            result.timeAt_ = timeAtBuilder_.build();
          }
          to_bitField0_ |= 0x00000002;
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return (Builder) super.clone();
      }
      public Builder setField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          shadow.com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, java.lang.Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          shadow.com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      public Builder mergeFrom(shadow.com.google.protobuf.Message other) {
        if (other instanceof shadow.com.squareup.protos.common.time.Time.DayTime) {
          return mergeFrom((shadow.com.squareup.protos.common.time.Time.DayTime)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * The day is overwritten when set in other, while time_at is merged so time fields already
       * present here survive.
       */
      public Builder mergeFrom(shadow.com.squareup.protos.common.time.Time.DayTime other) {
        if (other == shadow.com.squareup.protos.common.time.Time.DayTime.getDefaultInstance()) return this;
        if (other.hasDayOfWeek()) {
          setDayOfWeek(other.getDayOfWeek());
        }
        if (other.hasTimeAt()) {
          mergeTimeAt(other.getTimeAt());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          shadow.com.google.protobuf.CodedInputStream input,
          shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Same partial-merge-on-error pattern as the other builders.
        shadow.com.squareup.protos.common.time.Time.DayTime parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (shadow.com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (shadow.com.squareup.protos.common.time.Time.DayTime) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private int dayOfWeek_ ;
      /**
       * <code>optional int32 day_of_week = 1;</code>
       */
      public boolean hasDayOfWeek() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional int32 day_of_week = 1;</code>
       */
      public int getDayOfWeek() {
        return dayOfWeek_;
      }
      /**
       * <code>optional int32 day_of_week = 1;</code>
       */
      public Builder setDayOfWeek(int value) {
        // Takes any int and is not tied to the DayOfWeek enum in this code, so out-of-range
        // numbers are stored as given.
        bitField0_ |= 0x00000001;
        dayOfWeek_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 day_of_week = 1;</code>
       */
      public Builder clearDayOfWeek() {
        bitField0_ = (bitField0_ & ~0x00000001);
        dayOfWeek_ = 0;
        onChanged();
        return this;
      }

      /**
       * Plain reference to the time until getTimeAtFieldBuilder creates a field builder; after
       * that it stays null.
       */
      private shadow.com.squareup.protos.common.time.Time.LocalTime timeAt_ = null;
      private shadow.com.google.protobuf.SingleFieldBuilderV3<
          shadow.com.squareup.protos.common.time.Time.LocalTime, shadow.com.squareup.protos.common.time.Time.LocalTime.Builder, shadow.com.squareup.protos.common.time.Time.LocalTimeOrBuilder> timeAtBuilder_;
      /**
       * <code>optional .squareup.common.time.LocalTime time_at = 2;</code>
       */
      public boolean hasTimeAt() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional .squareup.common.time.LocalTime time_at = 2;</code>
       */
      public shadow.com.squareup.protos.common.time.Time.LocalTime getTimeAt() {
        if (timeAtBuilder_ == null) {
          return timeAt_ == null ? shadow.com.squareup.protos.common.time.Time.LocalTime.getDefaultInstance() : timeAt_;
        } else {
          return timeAtBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .squareup.common.time.LocalTime time_at = 2;</code>
       */
      public Builder setTimeAt(shadow.com.squareup.protos.common.time.Time.LocalTime value) {
        // In plain form a null value is rejected; in builder form the value goes to the field
        // builder.
        if (timeAtBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          timeAt_ = value;
          onChanged();
        } else {
          timeAtBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .squareup.common.time.LocalTime time_at = 2;</code>
       */
      public Builder setTimeAt(
          shadow.com.squareup.protos.common.time.Time.LocalTime.Builder builderForValue) {
        if (timeAtBuilder_ == null) {
          timeAt_ = builderForValue.build();
          onChanged();
        } else {
          timeAtBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .squareup.common.time.LocalTime time_at = 2;</code>
       */
      public Builder mergeTimeAt(shadow.com.squareup.protos.common.time.Time.LocalTime value) {
        // Merges into a present non-default time field by field; otherwise the incoming LocalTime
        // becomes the field.
        if (timeAtBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
              timeAt_ != null &&
              timeAt_ != shadow.com.squareup.protos.common.time.Time.LocalTime.getDefaultInstance()) {
            timeAt_ =
              shadow.com.squareup.protos.common.time.Time.LocalTime.newBuilder(timeAt_).mergeFrom(value).buildPartial();
          } else {
            timeAt_ = value;
          }
          onChanged();
        } else {
          timeAtBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .squareup.common.time.LocalTime time_at = 2;</code>
       */
      public Builder clearTimeAt() {
        if (timeAtBuilder_ == null) {
          timeAt_ = null;
          onChanged();
        } else {
          timeAtBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * <code>optional .squareup.common.time.LocalTime time_at = 2;</code>
       */
      public shadow.com.squareup.protos.common.time.Time.LocalTime.Builder getTimeAtBuilder() {
        // Marks time_at present at once and switches this field to builder form for good.
        bitField0_ |= 0x00000002;
        onChanged();
        return getTimeAtFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .squareup.common.time.LocalTime time_at = 2;</code>
       */
      public shadow.com.squareup.protos.common.time.Time.LocalTimeOrBuilder getTimeAtOrBuilder() {
        if (timeAtBuilder_ != null) {
          return timeAtBuilder_.getMessageOrBuilder();
        } else {
          return timeAt_ == null ?
              shadow.com.squareup.protos.common.time.Time.LocalTime.getDefaultInstance() : timeAt_;
        }
      }
      /**
       * <code>optional .squareup.common.time.LocalTime time_at = 2;</code>
       */
      private shadow.com.google.protobuf.SingleFieldBuilderV3<
          shadow.com.squareup.protos.common.time.Time.LocalTime, shadow.com.squareup.protos.common.time.Time.LocalTime.Builder, shadow.com.squareup.protos.common.time.Time.LocalTimeOrBuilder> 
          getTimeAtFieldBuilder() {
        // Created lazily from the current time with this builder as parent, after which timeAt_ is
        // set to null.
        if (timeAtBuilder_ == null) {
          timeAtBuilder_ = new shadow.com.google.protobuf.SingleFieldBuilderV3<
              shadow.com.squareup.protos.common.time.Time.LocalTime, shadow.com.squareup.protos.common.time.Time.LocalTime.Builder, shadow.com.squareup.protos.common.time.Time.LocalTimeOrBuilder>(
                  getTimeAt(),
                  getParentForChildren(),
                  isClean());
          timeAt_ = null;
        }
        return timeAtBuilder_;
      }
      public final Builder setUnknownFields(
            final shadow.com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final shadow.com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:squareup.common.time.DayTime)
    }

    // @@protoc_insertion_point(class_scope:squareup.common.time.DayTime)
    private static final shadow.com.squareup.protos.common.time.Time.DayTime DEFAULT_INSTANCE;
    static {
      // Shared empty DayTime with neither field set.
      DEFAULT_INSTANCE = new shadow.com.squareup.protos.common.time.Time.DayTime();
    }

    public static shadow.com.squareup.protos.common.time.Time.DayTime getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @java.lang.Deprecated public static final shadow.com.google.protobuf.Parser<DayTime>
        PARSER = new shadow.com.google.protobuf.AbstractParser<DayTime>() {
      public DayTime parsePartialFrom(
          shadow.com.google.protobuf.CodedInputStream input,
          shadow.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws shadow.com.google.protobuf.InvalidProtocolBufferException {
        // Delegates to the parsing constructor.
        return new DayTime(input, extensionRegistry);
      }
    };

    public static shadow.com.google.protobuf.Parser<DayTime> parser() {
      return PARSER;
    }

    @java.lang.Override
    public shadow.com.google.protobuf.Parser<DayTime> getParserForType() {
      return PARSER;
    }

    public shadow.com.squareup.protos.common.time.Time.DayTime getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * One descriptor and one accessor table per message type, all assigned once in the static block
   * below; each message's getDescriptor and internalGetFieldAccessorTable read these.
   */
  private static final shadow.com.google.protobuf.Descriptors.Descriptor
    internal_static_squareup_common_time_DateTime_descriptor;
  private static final 
    shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_squareup_common_time_DateTime_fieldAccessorTable;
  private static final shadow.com.google.protobuf.Descriptors.Descriptor
    internal_static_squareup_common_time_DateTimeInterval_descriptor;
  private static final 
    shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_squareup_common_time_DateTimeInterval_fieldAccessorTable;
  private static final shadow.com.google.protobuf.Descriptors.Descriptor
    internal_static_squareup_common_time_YearMonth_descriptor;
  private static final 
    shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_squareup_common_time_YearMonth_fieldAccessorTable;
  private static final shadow.com.google.protobuf.Descriptors.Descriptor
    internal_static_squareup_common_time_YearMonthDay_descriptor;
  private static final 
    shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_squareup_common_time_YearMonthDay_fieldAccessorTable;
  private static final shadow.com.google.protobuf.Descriptors.Descriptor
    internal_static_squareup_common_time_LocalTime_descriptor;
  private static final 
    shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_squareup_common_time_LocalTime_fieldAccessorTable;
  private static final shadow.com.google.protobuf.Descriptors.Descriptor
    internal_static_squareup_common_time_DayTime_descriptor;
  private static final 
    shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_squareup_common_time_DayTime_fieldAccessorTable;

  /**
   * Returns the file descriptor built by the static block; DayOfWeek.getDescriptor and every
   * message descriptor field come from it.
   */
  public static shadow.com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final because it is assigned inside the static block and later passed to
   * internalUpdateFileDescriptor.
   */
  private static  shadow.com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized file descriptor, split into string pieces; the runtime parses it, and nothing
    // in this class reads it directly.
    java.lang.String[] descriptorData = {
      "\n\032squareup/common/time.proto\022\024squareup.co" +
      "mmon.time\032 squareup/common/validation.pro" +
      "to\"q\n\010DateTime\022\024\n\finstant_usec\030\001 \001(\003\022\033\n\023t" +
      "imezone_offset_min\030\002 \001(\021\022\020\n\010posix_tz\030\003 \001" +
      "(\t\022\017\n\007tz_name\030\004 \003(\t\022\017\n\007ordinal\030\005 \001(\003\"\216\001\n" +
      "\020DateTimeInterval\022=\n\017inclusive_start\030\001 \001" +
      "(\0132\036.squareup.common.time.DateTimeB\004\360\361\n\001" +
      "\022;\n\rexclusive_end\030\002 \001(\0132\036.squareup.commo" +
      "n.time.DateTimeB\004\360\361\n\001\"0\n\tYearMonth\022\014\n\004" +
      "year\030\001 \001(\005\022\025\n\rmonth_of_year\030\002 \001(\005\"I\n\014Yea" +
      "rMonthDay\022\014\n\004year\030\001 \001(\005\022\025\n\rmonth_of_year" +
      "\030\002 \001(\005\022\024\n\014day_of_month\030\003 \001(\005\"\334\001\n\tLocalTi" +
      "me\022/\n\013hour_of_day\030\001 \001(\005B\032\352\361\n\t\t\000\000\000\000\000\000\000\000" +
      "\352\361\n\t\021\000\000\000\000\000\0007@\0222\n\016minute_of_hour\030\002 \001(\005B\032\352" +
      "\361\n\t\t\000\000\000\000\000\000\000\000\352\361\n\t\021\000\000\000\000\000\200M@\0224\n\020second_of_" +
      "minute\030\003 \001(\005B\032\352\361\n\t\t\000\000\000\000\000\000\000\000\352\361\n\t\021\000\000\000\000\000" +
      "\200M@\0224\n\020millis_of_second\030\004 \001(\005B\032\352\361\n\t\t\000" +
      "\000\000\000\000\000\000\000\352\361\n\t\021\000\000\000\000\0008\217@\"v\n\007DayTime\0223\n\013d" +
      "ay_of_week\030\001 \001(\005B\036\360\361\n\001\352\361\n\t\t\000\000\000\000\000\000" +
      "\360?\352\361\n\t\021\000\000\000\000\000\000\034@\0226\n\007time_at\030\002 \001(\0132\037.sq" +
      "uareup.common.time.LocalTimeB\004\360\361\n\001*\177\n\t" +
      "DayOfWeek\022\026\n\022UNKNOWN_DO_NOT_USE\020\000\022\n\n\006MON" +
      "DAY\020\001\022\013\n\007TUESDAY\020\002\022\r\n\tWEDNESDAY\020\003\022\014\n\010THU" +
      "RSDAY\020\004\022\n\n\006FRIDAY\020\005\022\014\n\010SATURDAY\020\006\022\n\n\006SUN" +
      "DAY\020\007B!\n\037com.squareup.protos.common.time"
    };
    // Builds the file descriptor from the serialized form. The array lists the files it depends
    // on, so the validation descriptor must be available first, and calling its getDescriptor here
    // makes sure of that.
    descriptor = shadow.com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new shadow.com.google.protobuf.Descriptors.FileDescriptor[] {
          shadow.com.squareup.protos.common.validation.Validation.getDescriptor(),
        });
    // Message types are fetched by position: 0 DateTime, 1 DateTimeInterval, 2 YearMonth, 3
    // YearMonthDay, 4 LocalTime, 5 DayTime. Each index must match that message's position in the
    // descriptor.
    internal_static_squareup_common_time_DateTime_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Each name is the base of the accessor methods, so "InstantUsec" resolves to hasInstantUsec,
    // getInstantUsec and setInstantUsec. Renaming a method without updating this array breaks
    // reflection access when ensureFieldAccessorsInitialized runs.
    internal_static_squareup_common_time_DateTime_fieldAccessorTable = new
      shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_squareup_common_time_DateTime_descriptor,
        new java.lang.String[] { "InstantUsec", "TimezoneOffsetMin", "PosixTz", "TzName", "Ordinal", });
    internal_static_squareup_common_time_DateTimeInterval_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Names resolve to the InclusiveStart and ExclusiveEnd accessors, listed in field-number
    // order.
    internal_static_squareup_common_time_DateTimeInterval_fieldAccessorTable = new
      shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_squareup_common_time_DateTimeInterval_descriptor,
        new java.lang.String[] { "InclusiveStart", "ExclusiveEnd", });
    internal_static_squareup_common_time_YearMonth_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Names for YearMonth's two fields, in field-number order.
    internal_static_squareup_common_time_YearMonth_fieldAccessorTable = new
      shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_squareup_common_time_YearMonth_descriptor,
        new java.lang.String[] { "Year", "MonthOfYear", });
    internal_static_squareup_common_time_YearMonthDay_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // Names for YearMonthDay's three fields, in field-number order.
    internal_static_squareup_common_time_YearMonthDay_fieldAccessorTable = new
      shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_squareup_common_time_YearMonthDay_descriptor,
        new java.lang.String[] { "Year", "MonthOfYear", "DayOfMonth", });
    internal_static_squareup_common_time_LocalTime_descriptor =
      getDescriptor().getMessageTypes().get(4);
    // Names for LocalTime's four fields, in field-number order.
    internal_static_squareup_common_time_LocalTime_fieldAccessorTable = new
      shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_squareup_common_time_LocalTime_descriptor,
        new java.lang.String[] { "HourOfDay", "MinuteOfHour", "SecondOfMinute", "MillisOfSecond", });
    internal_static_squareup_common_time_DayTime_descriptor =
      getDescriptor().getMessageTypes().get(5);
    // Names for DayTime's fields; "TimeAt" also binds the nested LocalTime builder accessors.
    internal_static_squareup_common_time_DayTime_fieldAccessorTable = new
      shadow.com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_squareup_common_time_DayTime_descriptor,
        new java.lang.String[] { "DayOfWeek", "TimeAt", });
    // Resolve the validation options used by this file's fields.
    shadow.com.google.protobuf.ExtensionRegistry registry =
        shadow.com.google.protobuf.ExtensionRegistry.newInstance();
    // Both extensions must be in the registry before the update call below; options not in the
    // registry stay unparsed as unknown fields on the descriptors.
    registry.add(shadow.com.squareup.protos.common.validation.Validation.range);
    registry.add(shadow.com.squareup.protos.common.validation.Validation.required);
    // Re-reads the option data of the already built descriptor with the registry, so those two
    // options become readable as typed extensions on the field descriptors.
    shadow.com.google.protobuf.Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, registry);
    // Calling this static method makes sure the validation class's own static initialization has
    // completed.
    shadow.com.squareup.protos.common.validation.Validation.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
