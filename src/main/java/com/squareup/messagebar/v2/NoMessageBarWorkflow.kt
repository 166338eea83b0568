package com.squareup.messagebar.v2

import javax.inject.Inject

/** For apps without a message bar. */
class NoMessageBarWorkflow @Inject constructor() : MessageBarWorkflow
