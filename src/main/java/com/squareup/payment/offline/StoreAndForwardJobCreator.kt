package com.squareup.payment.offline

import android.app.Application
import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.squareup.backgroundjob.BackgroundJobManager
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.queue.CrossSessionStoreAndForwardTasksQueueProvider
import com.squareup.thread.executor.MainThread
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Makes the job that forwards a user's stored payments once the device is online again: it puts a
 * [StoreAndForwardTask] for the user back in the queue of tasks kept while nobody is logged in,
 * which starts the queue service.
 */
@SingleIn(AppScope::class)
class StoreAndForwardJobCreator @Inject constructor(
  private val context: Application,
  private val mainThread: MainThread,
  private val jobManager: BackgroundJobManager,
  private val notificationManager: BackgroundJobNotificationManager,
  private val storeAndForwardTasksQueueProvider: CrossSessionStoreAndForwardTasksQueueProvider
) : JobCreator, Scoped {
  override fun onEnterScope(scope: MortarScope) = jobManager.addJobCreator(this)

  override fun onExitScope() = jobManager.removeJobCreator(this)

  override fun create(tag: String): Job? = if (tag == TAG) ForwardJob() else null

  private inner class ForwardJob : Job() {
    override fun onRunJob(params: Params): Result {
      val userId = params.extras.getString(EXTRA_USER_ID, null) ?: return Result.FAILURE
      notificationManager.showNotification(TAG)
      try {
        // The queue is the main thread's; the job waits until the task is in it.
        val added = CountDownLatch(1)
        mainThread.execute {
          try {
            storeAndForwardTasksQueueProvider.get().add(StoreAndForwardTask(userId))
          } finally {
            added.countDown()
          }
        }
        return if (added.await(ADD_TIMEOUT_SECONDS, TimeUnit.SECONDS)) Result.SUCCESS
        else Result.RESCHEDULE
      } finally {
        notificationManager.hideNotification(TAG)
      }
    }
  }

  companion object {
    const val TAG = "store-and-forward"
    private const val EXTRA_USER_ID = "user-id"
    private const val ADD_TIMEOUT_SECONDS = 30L

    /** Between these, once online. */
    private val WINDOW_START_MS = TimeUnit.SECONDS.toMillis(1)
    private val WINDOW_END_MS = TimeUnit.MINUTES.toMillis(15)

    fun forwardOnceOnline(userId: String): JobRequest = JobRequest.Builder(TAG)
        .setExecutionWindow(WINDOW_START_MS, WINDOW_END_MS)
        .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
        .setRequirementsEnforced(true)
        .setExtras(PersistableBundleCompat().apply { putString(EXTRA_USER_ID, userId) })
        .build()
  }
}
