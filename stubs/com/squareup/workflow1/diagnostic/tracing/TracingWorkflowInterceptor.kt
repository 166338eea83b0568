// Stand-in for the workflow library (tracing): TracingWorkflowInterceptor, which writes each render pass and action to a trace file.
package com.squareup.workflow1.diagnostic.tracing

import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.WorkflowInterceptor
import com.squareup.workflow1.WorkflowInterceptor.RenderContextInterceptor
import com.squareup.workflow1.WorkflowInterceptor.WorkflowSession
import java.io.File
import java.io.Writer

/**
 * Writes a trace in the Chrome trace-event JSON format to [file]: one complete ("X") event for
 * each render pass of each workflow, and an instant ("i") event for each action sent, under the
 * process [name]. Events are appended to an open JSON array, which trace viewers accept.
 */
class TracingWorkflowInterceptor(
  private val file: File,
  private val name: String
) : WorkflowInterceptor {

  private var writer: Writer? = null
  private val startNanos = System.nanoTime()

  override fun <P, S, O, R> onRender(
    renderProps: P,
    renderState: S,
    context: BaseRenderContext<P, S, O>,
    proceed: (P, S, RenderContextInterceptor<P, S, O>) -> R,
    session: WorkflowSession
  ): R {
    val start = micros()
    val rendering = proceed(renderProps, renderState, TraceActions(session))
    record(
      "{\"name\":${quote(session.describe())},\"cat\":\"render\",\"ph\":\"X\",\"ts\":$start," +
        "\"dur\":${micros() - start},\"pid\":${quote(name)},\"tid\":${session.sessionId}}"
    )
    return rendering
  }

  private inner class TraceActions<P, S, O>(private val session: WorkflowSession) :
    RenderContextInterceptor<P, S, O> {
    override fun onActionSent(action: WorkflowAction<P, S, O>, proceed: (WorkflowAction<P, S, O>) -> Unit) {
      record(
        "{\"name\":${quote(action.toString())},\"cat\":\"action\",\"ph\":\"i\",\"s\":\"t\"," +
          "\"ts\":${micros()},\"pid\":${quote(name)},\"tid\":${session.sessionId}," +
          "\"args\":{\"workflow\":${quote(session.describe())}}}"
      )
      proceed(action)
    }
  }

  private fun micros(): Long = (System.nanoTime() - startNanos) / 1000

  private fun WorkflowSession.describe(): String =
    if (renderKey.isEmpty()) identifier.toString() else "$identifier($renderKey)"

  @Synchronized private fun record(event: String) {
    val out = writer ?: run {
      file.parentFile?.mkdirs()
      file.bufferedWriter().also {
        writer = it
        it.write("[\n")
      }
    }
    out.write(event)
    out.write(",\n")
    out.flush()
  }

  private fun quote(text: String): String = buildString {
    append('"')
    for (c in text) {
      when {
        c == '"' -> append("\\\"")
        c == '\\' -> append("\\\\")
        c < ' ' -> append("\\u%04x".format(c.code))
        else -> append(c)
      }
    }
    append('"')
  }
}
