package com.squareup.statusbar.workers

import com.squareup.workflow.Worker

/**
 * Hides the status bar for as long as a workflow keeps it running; it emits nothing.
 */
interface HideStatusBarWorker : Worker<Nothing>
