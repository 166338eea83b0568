package com.squareup.queue;

import com.google.gson.Gson;
import com.squareup.logging.RemoteLog;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import javax.inject.Inject;
import shadow.mortar.MortarScope;

/**
 * A payment task the server refused for good, reported (as JSON, without personal data) to the
 * remote log so that the lost payment can be followed up; the report is done once, from the queue.
 */
public abstract class UploadFailure<T extends RetrofitTask> implements RetrofitTask<TransactionTasksComponent> {
  @Inject transient Gson gson;
  final String task;
  final String taskType;
  final String reason;

  UploadFailure(T task, String reason) {
    this.task = String.valueOf(task.secureCopyWithoutPIIForLogs());
    this.taskType = task.getClass().getSimpleName();
    this.reason = reason;
  }

  @Override public void execute(SquareCallback<SimpleResponse> callback) {
    RemoteLog.w(new IllegalStateException("Upload failed: " + gson.toJson(this)));
    callback.call(new SimpleResponse(true));
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    return getClass().getSimpleName() + "{taskType=" + taskType + ", reason=" + reason + "}";
  }

  /** A card payment whose capture was refused. */
  public static class ForCapture extends UploadFailure<Capture> {
    public ForCapture(Capture task, String reason) {
      super(task, reason);
    }

    @Override public void inject(TransactionTasksComponent component, MortarScope scope) {
      component.inject(this);
    }
  }

  /** A payment settled on this device (cash, other tender) that the server did not record. */
  public static class ForSettle extends UploadFailure<LocalPaymentTask> {
    public ForSettle(LocalPaymentTask task, String reason) {
      super(task, reason);
    }

    @Override public void inject(TransactionTasksComponent component, MortarScope scope) {
      component.inject(this);
    }
  }
}
