/*
 * Holds an immutable proto2 message describing a device by hardware id bytes, two serial-number
 * strings and one device-specific nested manifest. The last two fields form a one-of: at most one
 * of the R12C and S1 manifests may be set. The constructor enforces this, and the Builder setters
 * preserve it by clearing the other branch. The nested adapter decodes tags 299 and 301 to 304
 * into a Builder, keeps other tags as unknown bytes, and writes those bytes back after the known
 * fields on encode. Redaction delegates to the adapter of whichever nested manifest is present.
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

/**
 * Manifest of attributes associated with an SPE device
 */
public final class SPEDeviceManifest extends Message<SPEDeviceManifest, SPEDeviceManifest.Builder> {
  public static final ProtoAdapter<SPEDeviceManifest> ADAPTER = new ProtoAdapter_SPEDeviceManifest();

  private static final long serialVersionUID = 0L;

  /**
   * Proto2 defaults for the three scalar fields; decoding leaves absent fields null and does not
   * use these values.
   */
  public static final ByteString DEFAULT_HWID = ByteString.EMPTY;

  public static final String DEFAULT_SERIAL_NUMBER = "";

  public static final String DEFAULT_MLB_SERIAL_NUMBER = "";

  @WireField(
      tag = 301,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString hwid;

  @WireField(
      tag = 302,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String serial_number;

  /**
   * Declared ahead of tag 303, and encode follows this declaration order: it writes 304 before 303
   * and writes 299 last, while decode accepts fields in any order.
   */
  @WireField(
      tag = 304,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String mlb_serial_number;

  @WireField(
      tag = 303,
      adapter = "squareup.spe.R12CManifest#ADAPTER"
  )
  public final R12CManifest r12c_manifest;

  /**
   * Second branch of the one-of with r12c_manifest, carrying a whole S1DeviceManifest under tag
   * 299.
   */
  @WireField(
      tag = 299,
      adapter = "squareup.spe.S1DeviceManifest#ADAPTER"
  )
  public final S1DeviceManifest s1_manifest;

  public SPEDeviceManifest(ByteString hwid, String serial_number, String mlb_serial_number, R12CManifest r12c_manifest, S1DeviceManifest s1_manifest) {
    this(hwid, serial_number, mlb_serial_number, r12c_manifest, s1_manifest, ByteString.EMPTY);
  }

  public SPEDeviceManifest(ByteString hwid, String serial_number, String mlb_serial_number, R12CManifest r12c_manifest, S1DeviceManifest s1_manifest, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Enforces the one-of: both nested manifests non-null throws IllegalArgumentException, while
    // both null is accepted.
    if (Internal.countNonNull(r12c_manifest, s1_manifest) > 1) {
      throw new IllegalArgumentException("at most one of r12c_manifest, s1_manifest may be non-null");
    }
    this.hwid = hwid;
    this.serial_number = serial_number;
    this.mlb_serial_number = mlb_serial_number;
    this.r12c_manifest = r12c_manifest;
    this.s1_manifest = s1_manifest;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.hwid = hwid;
    builder.serial_number = serial_number;
    builder.mlb_serial_number = mlb_serial_number;
    builder.r12c_manifest = r12c_manifest;
    builder.s1_manifest = s1_manifest;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SPEDeviceManifest)) return false;
    SPEDeviceManifest o = (SPEDeviceManifest) other;
    // Unknown bytes count as well as all five fields, including both one-of branches.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(hwid, o.hwid)
        && Internal.equals(serial_number, o.serial_number)
        && Internal.equals(mlb_serial_number, o.mlb_serial_number)
        && Internal.equals(r12c_manifest, o.r12c_manifest)
        && Internal.equals(s1_manifest, o.s1_manifest);
  }

  @Override
  public int hashCode() {
    // Cached lazily, with 0 meaning not yet computed: start from the unknown bytes' hash, then
    // multiply by 37 and add each field's hash (0 for null) in declaration order; a result of
    // exactly 0 is recomputed on the next call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (hwid != null ? hwid.hashCode() : 0);
      result = result * 37 + (serial_number != null ? serial_number.hashCode() : 0);
      result = result * 37 + (mlb_serial_number != null ? mlb_serial_number.hashCode() : 0);
      result = result * 37 + (r12c_manifest != null ? r12c_manifest.hashCode() : 0);
      result = result * 37 + (s1_manifest != null ? s1_manifest.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (hwid != null) builder.append(", hwid=").append(hwid);
    // String fields pass through Internal.sanitize so their text is escaped within the
    // brace-and-comma layout, while hwid and the nested messages print through their own toString.
    if (serial_number != null) builder.append(", serial_number=").append(Internal.sanitize(serial_number));
    if (mlb_serial_number != null) builder.append(", mlb_serial_number=").append(Internal.sanitize(mlb_serial_number));
    if (r12c_manifest != null) builder.append(", r12c_manifest=").append(r12c_manifest);
    if (s1_manifest != null) builder.append(", s1_manifest=").append(s1_manifest);
    // With only serial_number set to A1, the result is SPEDeviceManifest{serial_number=A1}; with
    // nothing set, it is SPEDeviceManifest{}.
    return builder.replace(0, 2, "SPEDeviceManifest{").append('}').toString();
  }

  private static final class ProtoAdapter_SPEDeviceManifest extends ProtoAdapter<SPEDeviceManifest> {
    public ProtoAdapter_SPEDeviceManifest() {
      super(FieldEncoding.LENGTH_DELIMITED, SPEDeviceManifest.class, "type.googleapis.com/squareup.spe.SPEDeviceManifest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SPEDeviceManifest value) {
      // Must match what encode writes. At most one of the two nested-manifest lines adds bytes,
      // because the constructor guarantees one of them is null and a null field sizes to 0.
      int size = 0;
      size += ProtoAdapter.BYTES.encodedSizeWithTag(301, value.hwid);
      size += ProtoAdapter.STRING.encodedSizeWithTag(302, value.serial_number);
      size += ProtoAdapter.STRING.encodedSizeWithTag(304, value.mlb_serial_number);
      size += R12CManifest.ADAPTER.encodedSizeWithTag(303, value.r12c_manifest);
      size += S1DeviceManifest.ADAPTER.encodedSizeWithTag(299, value.s1_manifest);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, SPEDeviceManifest value) throws IOException {
      ProtoAdapter.BYTES.encodeWithTag(writer, 301, value.hwid);
      ProtoAdapter.STRING.encodeWithTag(writer, 302, value.serial_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 304, value.mlb_serial_number);
      R12CManifest.ADAPTER.encodeWithTag(writer, 303, value.r12c_manifest);
      S1DeviceManifest.ADAPTER.encodeWithTag(writer, 299, value.s1_manifest);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SPEDeviceManifest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. If the input holds both tag 303 and tag 299, whichever
      // comes last wins, because each setter clears the other, so such input never reaches the
      // constructor's exception.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 301: {
            builder.hwid(ProtoAdapter.BYTES.decode(reader));
            break;
          }
          case 302: {
            builder.serial_number(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 304: {
            builder.mlb_serial_number(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 303: {
            builder.r12c_manifest(R12CManifest.ADAPTER.decode(reader));
            break;
          }
          case 299: {
            builder.s1_manifest(S1DeviceManifest.ADAPTER.decode(reader));
            break;
          }
          default: {
            // Other tags are skipped here, but the reader keeps their bytes, and they are attached
            // to the builder after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SPEDeviceManifest redact(SPEDeviceManifest value) {
      // Only the nested manifests are redacted, through their own adapters; hwid and both serial
      // numbers are copied unchanged, and unknown fields are removed.
      Builder builder = value.newBuilder();
      if (builder.r12c_manifest != null) builder.r12c_manifest = R12CManifest.ADAPTER.redact(builder.r12c_manifest);
      if (builder.s1_manifest != null) builder.s1_manifest = S1DeviceManifest.ADAPTER.redact(builder.s1_manifest);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Writing the public r12c_manifest and s1_manifest fields directly bypasses the clearing
   * setters, and build() then throws if both end up set.
   */
  public static final class Builder extends Message.Builder<SPEDeviceManifest, Builder> {
    public ByteString hwid;

    public String serial_number;

    public String mlb_serial_number;

    public R12CManifest r12c_manifest;

    public S1DeviceManifest s1_manifest;

    public Builder() {
    }

    public Builder hwid(ByteString hwid) {
      this.hwid = hwid;
      return this;
    }

    public Builder serial_number(String serial_number) {
      this.serial_number = serial_number;
      return this;
    }

    public Builder mlb_serial_number(String mlb_serial_number) {
      this.mlb_serial_number = mlb_serial_number;
      return this;
    }

    public Builder r12c_manifest(R12CManifest r12c_manifest) {
      this.r12c_manifest = r12c_manifest;
      // Clearing the other branch keeps the one-of valid, so the last setter called decides which
      // manifest build() uses; passing null here leaves both manifests null.
      this.s1_manifest = null;
      return this;
    }

    public Builder s1_manifest(S1DeviceManifest s1_manifest) {
      this.s1_manifest = s1_manifest;
      // Mirror of r12c_manifest(): for example, r12c_manifest(x).s1_manifest(y) leaves only y set.
      this.r12c_manifest = null;
      return this;
    }

    @Override
    public SPEDeviceManifest build() {
      // Throws IllegalArgumentException only if both manifests were set by direct field writes,
      // since the setters never leave both non-null.
      return new SPEDeviceManifest(hwid, serial_number, mlb_serial_number, r12c_manifest, s1_manifest, super.buildUnknownFields());
    }
  }
}
