package com.squareup.securetouch

import com.squareup.securetouch.SecureTouchWorkflowRunner.NoSecureTouchWorkflowRunner
import javax.inject.Inject

/** For apps without secure touch: the runner never starts a workflow nor emits. */
class NoopSecureTouchWorkflowRunner @Inject constructor() :
    SecureTouchWorkflowRunner by NoSecureTouchWorkflowRunner
