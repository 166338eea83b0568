package com.squareup.gen2;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** How the seller left the dialog that refuses a first-generation reader. */
final class Gen2DenialEvent extends EventStreamEvent {
  Gen2DenialEvent(Gen2DenialDialog.Result result) {
    super(EventStream.Name.ACTION, "Gen2 Denial: " + result.name());
  }
}
