package com.squareup.shared.catalog;

import com.squareup.shared.catalog.utils.PreconditionUtils;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoReader;

import java.io.IOException;
import java.io.InputStream;

import okio.Okio;

import shadow.com.squareup.api.rpc.Response;
import shadow.com.squareup.api.rpc.ResponseBatch;

/**
 * A version of {@code ResponseBatch.ProtoAdapter.decode(InputStream)} that skips decoding the
 * responses field to keep the memory usage low.
 *
 * <p>The implementation is not thread safe.
 *
 * <p>Unlike wire, ProgressiveResponseBatchDecoder does NOT close the InputStream passed in
 * constructor.
 */
public final class ProgressiveResponseBatchDecoder {
  private final InputStream in;
  private final ProtoReader reader;
  private final ResponseBatch.Builder builder;
  private final long protoToken;
  private ResponseBatch responseBatchWithoutResponses;

  public ProgressiveResponseBatchDecoder(InputStream in) throws IOException {
    this.in = PreconditionUtils.nonNull(in, "InputStream");
    reader = new ProtoReader(Okio.buffer(Okio.source(in)));
    // Opens the outer ResponseBatch message. The token must be handed back to endMessage once
    // every field has been read.
    protoToken = reader.beginMessage();
    builder = new ResponseBatch.Builder();
  }

  /**
   * Returns the next Response, or null if the entire ResponseBatch is read.
   *
   * @throws IOException if unable to read the stream
   */
  public Response nextResponse() throws IOException {
    // Each call resumes where the previous one stopped and returns after decoding a single
    // response. Only one Response is in memory at a time. Error and unknown fields met along the
    // way are collected on the builder.
    for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
      switch (tag) {
        case 1: // responses
          return Response.ADAPTER.decode(reader);
        case 2: // error
          builder.error(shadow.com.squareup.api.rpc.Error.ADAPTER.decode(reader));
          break;
        default:
          // Keep unknown fields on the builder.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
          break;
      }
    }
    // Reached only after the last tag. From here getResponseBatchWithoutResponses stops throwing.
    reader.endMessage(protoToken);
    responseBatchWithoutResponses = builder.build();
    return null;
  }

  public ResponseBatch getResponseBatchWithoutResponses() {
    if (responseBatchWithoutResponses == null) {
      throw new IllegalStateException("The data stream hasn't been fully decoded yet");
    }
    return responseBatchWithoutResponses;
  }

  /**
   * The decoder does not close the stream itself, so callers close it here. Failures while closing
   * are ignored.
   */
  public void cleanUp() {
    try {
      in.close();
    } catch (IOException e) {
      // Ignore.
    }
  }
}
