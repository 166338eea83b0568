/*
 * Implements EcrFeature with every method body empty, so each call returns immediately and does
 * nothing, including sendCommandApdu with any command array.
 */
package com.squareup.cardreader;

public class EcrFeatureLegacy implements EcrFeature {
  @Override public void playSuccessTone() {
  }

  @Override public void playAlertTone() {
  }

  @Override public void detectCard() {
  }

  @Override public void removeCard() {
  }

  @Override
  public void cancel() {

  }

  @Override
  public void deactivateCard() {

  }

  @Override
  public void sendCommandApdu(byte[] command) {

  }
}
