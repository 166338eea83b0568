package com.squareup.cardreader;

/** Registered with the CardReaderListeners; nothing reports to it yet. */
@Deprecated
public interface AppleVasListener {
}
