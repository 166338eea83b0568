package com.squareup.squarewave.gum;

import com.squareup.cardreader.lcr.CrCardreaderType;
import com.squareup.protos.logging.events.swipe_experience.SignalFound.LinkType;
import com.squareup.protos.logging.events.swipe_experience.SignalFound.ReaderType;

/** Maps the audio signal's link and reader types onto each other and onto the reader library's. */
public final class Mapping {
  private Mapping() {
  }

  public static CrCardreaderType readerTypeToLcrReaderType(ReaderType readerType) {
    switch (readerType) {
      case GEN2_READER:
        return CrCardreaderType.CR_CARDREADER_READER_TYPE_GEN2;
      case O1_READER:
        return CrCardreaderType.CR_CARDREADER_READER_TYPE_O1;
      case R4_READER:
        return CrCardreaderType.CR_CARDREADER_READER_TYPE_R4;
      default:
        throw new IllegalArgumentException("Unknown reader type " + readerType);
    }
  }

  /** The reader library numbers the link types as the signal proto does. */
  public static int linkTypeToLcrLinkType(LinkType linkType) {
    return linkType.getValue();
  }

  /** The reader that speaks on the link type; noise comes from no reader. */
  public static ReaderType linkTypeToReaderType(LinkType linkType) {
    switch (linkType) {
      case GEN2:
        return ReaderType.GEN2_READER;
      case O1:
        return ReaderType.O1_READER;
      case R4_FAST:
      case R4_SLOW:
        return ReaderType.R4_READER;
      default:
        throw new IllegalArgumentException("No reader speaks on " + linkType);
    }
  }
}
