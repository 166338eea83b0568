package com.squareup.cardreader.squid.common;

import javax.inject.Inject;

import shadow.timber.log.Timber;

/**
 * Keeps track of whether we've seen the "ready" callback from the SPE.
 * The first time after instantiating it will allow onReaderReady() to return normally,
 * but then subsequent calls to it will throw SpeRestartedException, unless the
 * firmware update restart is set to be ignored for that call.
 */
public class RealSpeRestartChecker implements SpeRestartChecker {
  /**
   * This is never cleared, so without the ignore flag only the first ready callback of an instance
   * passes.
   */
  private boolean cardReaderReportedReady = false;
  private boolean ignoreFirmwareUpdateRestart = false;

  @Inject public RealSpeRestartChecker() {
  }

  @Override
  public void setIgnoreFirmwareUpdateRestart(boolean ignoreFirmwareUpdateRestart) {
    this.ignoreFirmwareUpdateRestart = ignoreFirmwareUpdateRestart;
  }

  /**
   * Call this when onReaderReady() is called to decide whether or not the reader really did
   * restart. Resets the ignore flag afterwards.
   *
   * @throws SpeRestartedException if the reader already reported ready before.
   */
  @Override
  public void onReaderReady() {
    Timber.tag("RealSpeRestartChecker").d("Checking whether app restart is needed");
    // A repeated ready callback counts as an SPE restart unless
    // setIgnoreFirmwareUpdateRestart(true) was called before it.
    if (cardReaderReportedReady && !ignoreFirmwareUpdateRestart) {
      throw SpeRestartedException.INSTANCE;
    }
    cardReaderReportedReady = true;
    // The ignore flag covers a single ready callback, so a later unexpected restart still throws.
    ignoreFirmwareUpdateRestart = false;
  }
}
