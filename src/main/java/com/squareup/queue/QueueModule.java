/*
 * Root module for logged-in queues. It pulls in the local-payments, pending-captures,
 * stored-payments and tasks queue modules, and declares the Component whose inject methods list
 * the tasks that need members injection in that scope. It also provides a flag that is true only
 * when both the tasks queue and the stored-payments queue are empty, and a TaskWatcher for the
 * logged-in scope built from shared preferences.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.dagger.ForScope;
import com.squareup.dagger.LoggedInScope;
import com.squareup.queue.cashmanagement.CashDrawerShiftClose;
import com.squareup.queue.cashmanagement.CashDrawerShiftCreate;
import com.squareup.queue.cashmanagement.CashDrawerShiftEmail;
import com.squareup.queue.cashmanagement.CashDrawerShiftEnd;
import com.squareup.queue.cashmanagement.CashDrawerShiftUpdate;
import com.squareup.queue.crm.AccumulateStatusViaEmailTask;
import com.squareup.queue.crm.EmailCollectionTask;
import com.squareup.queue.crm.ReturnCouponTask;
import com.squareup.queue.crm.SendBuyerLoyaltyStatusTask;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.thread.FileThread;
import com.squareup.thread.Main;
import com.squareup.ui.library.UploadItemBitmapTask;

import dagger.Provides;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@dagger.Module(includes = {
    LocalPaymentsQueueModule.class,
    PendingCapturesQueueModule.class,
    StoredPaymentsLoggedInQueueModule.class,
    TasksQueueModule.class
})
public abstract class QueueModule {

  // Ties LoggedInTask to this module's Component, so tasks of this kind are injected through it.
  public interface LoggedInQueueModuleTask extends LoggedInTask<Component> {
  }

  // Each overload is a members-injection entry point for one task class; a new task type needs its
  // own method here.
  public interface Component extends TransactionTasksComponent,
      MembersInjectedRetrofit2TaskComponent {
    void inject(UpdateProfileImage task);

    void inject(UploadItemizationPhoto task);

    void inject(CashDrawerShiftClose task);

    void inject(CashDrawerShiftCreate task);

    void inject(CashDrawerShiftEmail task);

    void inject(CashDrawerShiftEnd task);

    void inject(CashDrawerShiftUpdate task);

    void inject(AccumulateStatusViaEmailTask task);

    void inject(EmailCollectionTask task);

    void inject(ReturnCouponTask task);

    void inject(SendBuyerLoyaltyStatusTask task);

    void inject(UploadItemBitmapTask task);
  }

  // Because && short-circuits, the stored-payments queue is fetched through its Provider only when
  // the tasks queue is empty. For example, a tasks queue with 2 entries returns false without
  // creating the stored-payments queue.
  @Provides static boolean provideLoggedInQueuesEmpty(
      RetrofitQueue tasksQueue, Provider<RetrofitQueue> storedPaymentsQueue) {
    return tasksQueue.size() == 0
        && storedPaymentsQueue.get().size() == 0;
  }

  @ForScope(LoggedInScope.class)
  @Provides static TaskWatcher provideLoggedInTaskWatcher(@Main Scheduler mainScheduler,
      RxSharedPreferences rxPreferences,
      Gson gson,
      Preference<Boolean> saveRetryTasks,
      ConnectivityMonitor connectivityMonitor,
      @FileThread Scheduler fileThreadScheduler) {
    // These keys and the default of 1 match the logged-out watcher in QueueRootModule, so both
    // watchers read and write the same stored values.
    Preference<String> lastTaskPreference = rxPreferences.getString("last-task");
    Preference<Integer> lastTaskRepeatedCount =
        rxPreferences.getInteger("last-task-repeated-count", 1);
    // saveRetryTasks is injected here, whereas the logged-out watcher reads
    // "last-task-requires-retry" itself.
    return new TaskWatcher(mainScheduler, lastTaskPreference, lastTaskRepeatedCount,
        saveRetryTasks, gson, connectivityMonitor, fileThreadScheduler);
  }
}
