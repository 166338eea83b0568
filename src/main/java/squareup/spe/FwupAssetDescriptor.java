/*
 * Describes one asset by filename, numeric version and country_code, stored under protobuf tags 1,
 * 2 and 3 in an immutable Wire message that also keeps unrecognised fields. Callers build it
 * through the constructors or Builder, and newBuilder copies an existing descriptor, unknown bytes
 * included, back into a Builder. ADAPTER encodes the two strings and the unsigned version, decodes
 * them in whatever order they arrive, and redacts by dropping only the unknown fields.
 */
package squareup.spe;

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

public final class FwupAssetDescriptor extends Message<FwupAssetDescriptor, FwupAssetDescriptor.Builder> {
  public static final ProtoAdapter<FwupAssetDescriptor> ADAPTER = new ProtoAdapter_FwupAssetDescriptor();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are never assigned by the constructors or Builder; an unset field stays null
   * and is skipped on encode.
   */
  public static final Integer DEFAULT_VERSION = 0;

  public static final String DEFAULT_COUNTRY_CODE = "";

  public static final String DEFAULT_FILENAME = "";

  /**
   * The name of the file containing the asset
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String filename;

  /**
   * The version number of this asset
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer version;

  /**
   * Unlike filename and version, country_code has no description; it is a free-form string, and
   * nothing here checks its format.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String country_code;

  public FwupAssetDescriptor(String filename, Integer version, String country_code) {
    this(filename, version, country_code, ByteString.EMPTY);
  }

  /**
   * Fields are stored as given with no validation, so any string, a null, or any version value is
   * accepted.
   */
  public FwupAssetDescriptor(String filename, Integer version, String country_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.filename = filename;
    this.version = version;
    this.country_code = country_code;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.filename = filename;
    builder.version = version;
    builder.country_code = country_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FwupAssetDescriptor)) return false;
    FwupAssetDescriptor o = (FwupAssetDescriptor) other;
    // Fields compare by content through Internal.equals, which also counts two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(filename, o.filename)
        && Internal.equals(version, o.version)
        && Internal.equals(country_code, o.country_code);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Fields are folded in tag order with a multiplier of 37 on top of the unknown-field hash,
      // and a null field adds 0.
      result = unknownFields().hashCode();
      result = result * 37 + (filename != null ? filename.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (country_code != null ? country_code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // String values pass through Internal.sanitize, so commas and braces inside them are escaped
    // and cannot be mistaken for this format's separators; the number is appended as is.
    if (filename != null) builder.append(", filename=").append(Internal.sanitize(filename));
    if (version != null) builder.append(", version=").append(version);
    if (country_code != null) builder.append(", country_code=").append(Internal.sanitize(country_code));
    return builder.replace(0, 2, "FwupAssetDescriptor{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FwupAssetDescriptor, Builder> {
    /**
     * The name of the file containing the asset
     */
    public String filename;

    /**
     * The version number of this asset
     */
    public Integer version;

    public String country_code;

    public Builder filename(String filename) {
      this.filename = filename;
      return this;
    }

    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    public Builder country_code(String country_code) {
      this.country_code = country_code;
      return this;
    }

    @Override
    public FwupAssetDescriptor build() {
      return new FwupAssetDescriptor(filename, version, country_code, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FwupAssetDescriptor extends ProtoAdapter<FwupAssetDescriptor> {
    public ProtoAdapter_FwupAssetDescriptor() {
      super(FieldEncoding.LENGTH_DELIMITED, FwupAssetDescriptor.class, "type.googleapis.com/squareup.spe.FwupAssetDescriptor", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(FwupAssetDescriptor value) {
      // Worked size: filename "a.bin" takes a one-byte key, a one-byte length and 5 bytes, and
      // version 3 takes a key and one varint byte. A null country_code adds nothing, giving 7 + 2
      // + 0 = 9 bytes plus unknown fields.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.filename)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.version)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.country_code)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FwupAssetDescriptor value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.filename);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.version);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.country_code);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FwupAssetDescriptor decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Strings are decoded from their length-delimited bytes as UTF-8, and a later duplicate
          // of any tag replaces the earlier value.
          case 1: builder.filename(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.version(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.country_code(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // This must follow the loop: it closes the message opened by beginMessage using the same
      // token and returns the bytes that readUnknownField set aside.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FwupAssetDescriptor redact(FwupAssetDescriptor value) {
      Builder builder = value.newBuilder();
      // No field here is marked for redaction, so filename, version and country_code pass through
      // unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
