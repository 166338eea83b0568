package com.squareup.cardreaders

/**
 * State of an ECR-to-NFC communication.
 */
sealed class EcrNfcCommState {
  /** Communication hasn't begun yet, we're waiting for a "detect card" request. */
  object WaitingForDetectCardRequest : EcrNfcCommState()

  /** Detection of the NFC tag has been started and we're waiting for it to be detected. */
  object WaitingForNfcTap : EcrNfcCommState()

  /**
   * States that exist only after a tag has been detected. Each one keeps the tag's
   * TagCommunication, so later states reuse the same connection.
   */
  sealed class TagCommState : EcrNfcCommState() {
    /**
     * Every subclass must supply this, so moving between tag states never drops the tag handle.
     */
    abstract val tagcomm: TagCommunication

    /** We've detected an NFC TAG, we're reading its ID and trying to connect to it. */
    data class ConnectingTag(override val tagcomm: TagCommunication) : TagCommState()

    /** We're connected to a tag, we're listening for ECR messages. */
    data class ListeningForEcrMessages(override val tagcomm: TagCommunication) : TagCommState()

    /** We have paired with the touched tag. We are now passing through messages
     * from the ECR to the tag.
     *
     * @param dataFromEcr the data the ECR wants to transmit to the tag
     */
    data class TransceivingToTag(
      override val tagcomm: TagCommunication,
      val dataFromEcr: ByteArray
    ) : TagCommState()

    /** Waiting for the NFC tag to be removed so we can notify the ECR the exchange is done. */
    data class RemovingCard(override val tagcomm: TagCommunication) : TagCommState()
  }
}
