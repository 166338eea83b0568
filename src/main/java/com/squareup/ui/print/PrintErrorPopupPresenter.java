/*
 * Watches every print attempt the spooler reports while the presenter's scope lives. Failed jobs
 * are kept in failedJobs, and the popup is shown with a PrintErrors built from the newest failure
 * and the count of waiting jobs. A success removes its job and, once none fail, dismisses the
 * popup. When the popup returns, the map is emptied. On true, every waiting job is sent back to
 * the spooler and one analytics event is logged per printer.
 */
package com.squareup.ui.print;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.print.HardwarePrinter;
import com.squareup.print.PrintErrorReprintEvent;
import com.squareup.print.PrintJob;
import com.squareup.print.PrintJob.PrintAttempt;
import com.squareup.print.PrintSpooler;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.Res;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import shadow.com.squareup.mortar.PopupPresenter;
import shadow.mortar.MortarScope;

import static shadow.com.squareup.mortar.MortarScopes.disposeOnExit;

/**
 * Tells the seller of the print jobs that failed and are still failing, and prints them again when
 * the seller asks (true from the popup); dismissed, they stay in the print queue, to be printed
 * when their printer comes back.
 */
public class PrintErrorPopupPresenter
    extends PopupPresenter<PrintErrorPopupPresenter.PrintErrors, Boolean> {
  private final PrintSpooler printSpooler;
  private final Analytics analytics;
  private final Res res;
  /** The jobs whose latest attempt failed, by job id, in the order they failed. */
  private final Map<String, PrintJob> failedJobs = new LinkedHashMap<>();

  @Inject public PrintErrorPopupPresenter(PrintSpooler printSpooler, Analytics analytics,
      Res res) {
    this.printSpooler = printSpooler;
    this.analytics = analytics;
    this.res = res;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // The subscription is disposed when the scope exits, so no attempt is handled after the
    // presenter leaves its scope.
    disposeOnExit(scope, printSpooler.attemptedPrintJobs().subscribe(this::onPrintJobAttempted));
  }

  private void onPrintJobAttempted(PrintJob job) {
    PrintAttempt attempt = job.getLatestPrintAttempt();
    if (attempt.result == PrintAttempt.Result.SUCCESS) {
      failedJobs.remove(job.getJobId());
      // Dismisses only when the last failure clears. While other failures still wait, the message
      // already shown is left as it was.
      if (failedJobs.isEmpty()) dismiss();
      return;
    }
    // Putting a job that already failed replaces it but keeps its first place in the
    // LinkedHashMap.
    failedJobs.put(job.getJobId(), job);
    String message = describe(attempt);
    // With one failure the message is just the reason; from two on, it is wrapped with the count.
    // For example, two failed jobs give print_error_jobs_waiting with count 2 and the newest
    // reason.
    if (failedJobs.size() > 1) {
      message = res.phrase(R.string.print_error_jobs_waiting)
          .put("reason", message)
          .put("count", failedJobs.size())
          .format()
          .toString();
    }
    show(new PrintErrors(res.getString(R.string.print_error_title), message, failedJobs.size()));
  }

  private String describe(PrintAttempt attempt) {
    // An attempt with no hardware info is named by the unknown-printer string.
    String printer = attempt.hardwareInfo == null
        ? res.getString(R.string.print_error_unknown_printer)
        : attempt.hardwareInfo.getDisplayableModelName();
    int reason;
    switch (attempt.result) {
      case TARGET_UNRESOLVABLE:
      case TARGET_HAS_NO_PRINTER:
      case HARDWARE_PRINTER_NOT_AVAILABLE:
      case PRINTER_OFFLINE_ERROR:
        reason = R.string.print_error_printer_unavailable;
        break;
      case PRINTER_PAPER_EMPTY:
        reason = R.string.print_error_paper_empty;
        break;
      case PRINTER_COVER_OPEN:
        reason = R.string.print_error_cover_open;
        break;
      case PRINTER_PAPER_JAM_ERROR:
        reason = R.string.print_error_paper_jam;
        break;
      // Every other result, including ones not listed above, falls back to the generic failure
      // text.
      default:
        reason = R.string.print_error_failed;
    }
    return res.phrase(reason).put("printer", printer).format().toString();
  }

  @Override protected void onPopupResult(Boolean reprint) {
    // Copied before the map is cleared, since the loop below still needs the jobs. A false result
    // leaves with the map already empty.
    List<PrintJob> jobs = new ArrayList<>(failedJobs.values());
    failedJobs.clear();
    if (!reprint) return;
    // One event a printer, counting the jobs printed again on it.
    Map<HardwarePrinter.HardwareInfo, List<PrintAttempt>> byPrinter = new LinkedHashMap<>();
    for (PrintJob job : jobs) {
      PrintAttempt attempt = job.getLatestPrintAttempt();
      if (attempt.hardwareInfo != null) {
        // A job whose attempt has no hardware info is still reprinted but counted under no
        // printer. Grouping relies on HardwareInfo's equals and hashCode.
        byPrinter.computeIfAbsent(attempt.hardwareInfo, info -> new ArrayList<>()).add(attempt);
      }
      printSpooler.reprint(job);
    }
    for (Map.Entry<HardwarePrinter.HardwareInfo, List<PrintAttempt>> entry : byPrinter.entrySet()) {
      List<PrintAttempt> attempts = entry.getValue();
      // The reported result is that of the last attempt grouped under the printer. For example,
      // jobs failing with PRINTER_PAPER_EMPTY and then PRINTER_COVER_OPEN on one printer log
      // PRINTER_COVER_OPEN with count 2.
      analytics.logEvent(new PrintErrorReprintEvent(entry.getKey(),
          attempts.get(attempts.size() - 1).result.name(), attempts.size()));
    }
  }

  /** What the popup shows: the latest failure, and how many jobs wait to print again. */
  public static final class PrintErrors implements Parcelable {
    public final String title;
    public final String message;
    public final int jobCount;

    public PrintErrors(String title, String message, int jobCount) {
      this.title = title;
      this.message = message;
      this.jobCount = jobCount;
    }

    @Override public boolean equals(Object o) {
      if (!(o instanceof PrintErrors)) return false;
      PrintErrors that = (PrintErrors) o;
      return jobCount == that.jobCount && title.equals(that.title) && message.equals(that.message);
    }

    @Override public int hashCode() {
      return Objects.hash(title, message, jobCount);
    }

    @Override public int describeContents() {
      return 0;
    }

    /**
     * Written in the order title, message, jobCount. createFromParcel() reads in that same order,
     * so the two must change together.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(title);
      dest.writeString(message);
      dest.writeInt(jobCount);
    }

    public static final Parcelable.Creator<PrintErrors> CREATOR =
        new Parcelable.Creator<PrintErrors>() {
          @Override public PrintErrors createFromParcel(Parcel source) {
            return new PrintErrors(source.readString(), source.readString(), source.readInt());
          }

          @Override public PrintErrors[] newArray(int size) {
            return new PrintErrors[size];
          }
        };
  }
}
