/*
 * A proto2 message describing an application by type, build type and a nested Version, where
 * Version holds a version name, version code and build id as strings. Each class has public final
 * fields, a Builder with chainable setters, and a private adapter. The adapter sizes and writes
 * fields in tag order followed by unknown bytes, decodes through the Builder between beginMessage
 * and endMessageAndGetUnknownFields, and redacts through newBuilder. The outer adapter hands tag 3
 * to Version.ADAPTER, so the nested version is sized, written, read and redacted by its own
 * adapter. Application's equals and hashCode fold in Version's own.
 */
package com.squareup.protos.eventstream.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class Application extends Message<Application, Application.Builder> {
  public static final ProtoAdapter<Application> ADAPTER = new ProtoAdapter_Application();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TYPE = "";

  public static final String DEFAULT_BUILD_TYPE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String build_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.eventstream.v1.Application$Version#ADAPTER"
  )
  public final Application.Version version;

  /**
   * The convenience constructor with no unknown bytes. Any field may be null, which means the
   * field is absent on the wire.
   */
  public Application(String type, String build_type, Application.Version version) {
    this(type, build_type, version, ByteString.EMPTY);
  }

  /**
   * Fields are stored exactly as given, with no null checks.
   */
  public Application(String type, String build_type, Application.Version version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.build_type = build_type;
    this.version = version;
  }

  /**
   * Copies all three fields and the unknown bytes, so building the Builder without changes gives
   * an equal Application.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.build_type = build_type;
    builder.version = version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Internal.equals compares fields that may be null. Unknown bytes are checked first, so
   * differing unrecognized wire data alone makes two instances unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Application)) return false;
    Application o = (Application) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(build_type, o.build_type)
        && Internal.equals(version, o.version);
  }

  /**
   * The hash is cached in the inherited field, and 0 means not yet computed. Each null field adds
   * 0 after the multiply. For unknown hash u, type hash t and both other fields null, the result
   * is ((u * 37 + t) * 37) * 37.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (build_type != null ? build_type.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field appends ", name=value", and replace(0, 2, ...) swaps the first ", " for the
   * prefix. With only type "a" set, the builder holds ", type=a", which becomes
   * Application{type=a}. With every field null the builder is empty, so replace just inserts the
   * prefix and gives Application{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(Internal.sanitize(type));
    if (build_type != null) builder.append(", build_type=").append(Internal.sanitize(build_type));
    if (version != null) builder.append(", version=").append(version);
    return builder.replace(0, 2, "Application{").append('}').toString();
  }

  /**
   * A nested message with three optional string fields. It is read and written by the outer
   * adapter under tag 3, and it is redacted whenever the Application is redacted.
   */
  public static final class Version extends Message<Version, Version.Builder> {
    public static final ProtoAdapter<Version> ADAPTER = new ProtoAdapter_Version();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_VERSION_NAME = "";

    public static final String DEFAULT_VERSION_CODE = "";

    public static final String DEFAULT_BUILD_ID = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String version_name;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String version_code;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String build_id;

    public Version(String version_name, String version_code, String build_id) {
      this(version_name, version_code, build_id, ByteString.EMPTY);
    }

    public Version(String version_name, String version_code, String build_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.version_name = version_name;
      this.version_code = version_code;
      this.build_id = build_id;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.version_name = version_name;
      builder.version_code = version_code;
      builder.build_id = build_id;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Version)) return false;
      Version o = (Version) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(version_name, o.version_name)
          && Internal.equals(version_code, o.version_code)
          && Internal.equals(build_id, o.build_id);
    }

    /**
     * Same caching as the outer hashCode. Version name, version code and build id are folded in
     * that order with a multiplier of 37, and null fields contribute 0.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (version_name != null ? version_name.hashCode() : 0);
        result = result * 37 + (version_code != null ? version_code.hashCode() : 0);
        result = result * 37 + (build_id != null ? build_id.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Uses the same leading-comma trick as Application.toString, so with only build_id "b" set the
     * output is Version{build_id=b}. Strings pass through Internal.sanitize first.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (version_name != null) builder.append(", version_name=").append(Internal.sanitize(version_name));
      if (version_code != null) builder.append(", version_code=").append(Internal.sanitize(version_code));
      if (build_id != null) builder.append(", build_id=").append(Internal.sanitize(build_id));
      return builder.replace(0, 2, "Version{").append('}').toString();
    }

    /**
     * Setters return this so calls can be chained, and build() passes the current values, nulls
     * included, together with the unknown bytes gathered so far.
     */
    public static final class Builder extends Message.Builder<Version, Builder> {
      public String version_name;

      public String version_code;

      public String build_id;

      public Builder() {
      }

      public Builder version_name(String version_name) {
        this.version_name = version_name;
        return this;
      }

      public Builder version_code(String version_code) {
        this.version_code = version_code;
        return this;
      }

      public Builder build_id(String build_id) {
        this.build_id = build_id;
        return this;
      }

      @Override
      public Version build() {
        return new Version(version_name, version_code, build_id, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Version extends ProtoAdapter<Version> {
      public ProtoAdapter_Version() {
        super(FieldEncoding.LENGTH_DELIMITED, Version.class, "type.googleapis.com/squareup.eventstream.v1.Application.Version", Syntax.PROTO_2, null);
      }

      /**
       * Must equal what encode writes, because an enclosing Application uses this size for the
       * length prefix of tag 3. A null string, sized with its tag, adds nothing.
       */
      @Override
      public int encodedSize(Version value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.version_name)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.version_code)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.build_id)
            + value.unknownFields().size();
      }

      /**
       * Writes tags 1 to 3 in order and the unknown bytes last, so fields this class does not
       * recognize survive a round trip.
       */
      @Override
      public void encode(ProtoWriter writer, Version value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version_name);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version_code);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.build_id);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Each known tag is set on the Builder, and a tag that repeats replaces the earlier value.
       * Every other tag is buffered by readUnknownField and attached after the loop using the
       * token from beginMessage.
       */
      @Override
      public Version decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.version_name(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.version_code(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.build_id(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Keeps all three strings and clears only the unknown bytes.
       */
      @Override
      public Version redact(Version value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * The mutable counterpart of Application, filled either by the chainable setters or by direct
   * assignment to the public fields, as the adapter's redact does.
   */
  public static final class Builder extends Message.Builder<Application, Builder> {
    public String type;

    public String build_type;

    public Application.Version version;

    public Builder() {
    }

    public Builder type(String type) {
      this.type = type;
      return this;
    }

    public Builder build_type(String build_type) {
      this.build_type = build_type;
      return this;
    }

    public Builder version(Application.Version version) {
      this.version = version;
      return this;
    }

    @Override
    public Application build() {
      return new Application(type, build_type, version, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Application extends ProtoAdapter<Application> {
    public ProtoAdapter_Application() {
      super(FieldEncoding.LENGTH_DELIMITED, Application.class, "type.googleapis.com/squareup.eventstream.v1.Application", Syntax.PROTO_2, null);
    }

    /**
     * The nested version's size comes from Version.ADAPTER with tag 3, which includes its length
     * prefix, and is 0 when the version is null. This must match encode byte for byte.
     */
    @Override
    public int encodedSize(Application value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.build_type)
          + Application.Version.ADAPTER.encodedSizeWithTag(3, value.version)
          + value.unknownFields().size();
    }

    /**
     * Writes type, build_type and version in tag order and then the retained unknown bytes. Absent
     * fields are skipped.
     */
    @Override
    public void encode(ProtoWriter writer, Application value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.build_type);
      Application.Version.ADAPTER.encodeWithTag(writer, 3, value.version);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * A repeated tag 3 replaces the earlier version instead of merging with it. Unrecognized tags
     * are buffered and added to the Builder once nextTag returns -1.
     */
    @Override
    public Application decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.type(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.build_type(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.version(Application.Version.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Redacts the nested version through its own adapter before clearing this message's unknown
     * bytes. The type and build_type strings are kept.
     */
    @Override
    public Application redact(Application value) {
      Builder builder = value.newBuilder();
      if (builder.version != null) builder.version = Application.Version.ADAPTER.redact(builder.version);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
