/*
 * Builds a RuntimeException whose stack trace begins with one synthetic frame naming the given
 * class and line under the method name NativeMethod; handleAssert only constructs and returns it,
 * so the caller does the throwing.
 */
package com.squareup.cardreader

import kotlin.jvm.JvmStatic

class CardReaderAssertException(message: String) : RuntimeException(message) {
    constructor(message: String, clazz: String, lineNumber: Int) : this(message) {
        // Fake stack trace to add information about before custom exception thrown.
        val fakeStackTrace = arrayOf(
            StackTraceElement(clazz, "NativeMethod", clazz, lineNumber)
        )
        stackTrace = fakeStackTrace + stackTrace
    }

    companion object {
        @JvmStatic
        fun handleAssert(message: String, clazz: String, lineNumber: Int): CardReaderAssertException {
            return CardReaderAssertException(message, clazz, lineNumber)
        }
    }
}
