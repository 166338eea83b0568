package com.squareup.workflow.pos.text

/**
 * Pairs text with edit bookkeeping; the view applies text only when its own edit count equals
 * sequenceNum under the same workflowToken.
 */
public class WorkflowEditableText constructor(
    /**
     * The raw text to display in the [android.widget.EditText].
     */
    public val text: String?,
    /**
     * A block to execute when the text currently in the [android.widget.EditText] changes.
     */
    public val onTextChanged: (String) -> Unit,
    /**
     * Incremented every time [text] changes from inside the view. Used to ignore stale render
     * passes, so that changes to [text] from inside the view don't get overwritten and lose
     * user input.
     */
    public val sequenceNum: Int,
    /**
     * Identifies the workflow state this rendering came from; when it changes, the view adopts
     * the rendering's [sequenceNum].
     */
    internal val workflowToken: Any
) {
  public override fun toString(): String = javaClass.simpleName +
      "(text=\"$text\", sequenceNum=$sequenceNum, workflowToken=$workflowToken)"

  /**
   * forTest renderings share the Unit token, so successive ones never reset the view's count.
   */
  public companion object {
    /**
     * Simple factory for use in tests.
     */
    public fun forTest(
      text: String?,
      onTextChanged: (String) -> Unit
    ): WorkflowEditableText =
        WorkflowEditableText(text, onTextChanged, sequenceNum = 0, workflowToken = Unit)
  }
}
