package com.squareup.thread.enforcer

/** Confine to or forbid access from a particular thread.  */
interface ThreadEnforcer {
  val isTargetThread: Boolean

  fun confine() {
    confine("Operation not performed on required thread!")
  }

  /** Ensure that the current thread is operating within the target thread.  */
  fun confine(message: String) {
    if (!isTargetThread) {
      throw IllegalThreadStateException(message)
    }
  }

  fun forbid() {
    forbid("Operation not allowed on this thread!")
  }

  /** Ensure that the current thread is *not* operating within the target thread.  */
  fun forbid(message: String) {
    // Exact inverse of confine: throws when the current thread is the target.
    if (isTargetThread) {
      throw IllegalThreadStateException(message)
    }
  }

  companion object {
    /**
     * Build a thread enforcer targeting a particular thread.
     *
     * @param targetThread function delivering the instance of [Thread] targeted by this confiner
     * @return [ThreadEnforcer] checking for execution on the context of `targetThread`
     */
    operator fun invoke(targetThread: () -> Thread): ThreadEnforcer {
      return object : ThreadEnforcer {
        /**
         * targetThread is invoked on every check rather than captured once, so the enforcer
         * follows whatever thread it returns, compared by identity.
         */
        override val isTargetThread: Boolean
          get() = Thread.currentThread() === targetThread()
      }
    }
  }
}
