/*
 * Adapts the shift manager's `TaskQueuer` to the app's task queue. Each method wraps its arguments
 * in the matching cash drawer task and adds it to the queue, then returns without waiting on the
 * network. Tasks join the queue in call order.
 */
package com.squareup.cashmanagement;

import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.queue.Tasks;
import com.squareup.queue.cashmanagement.CashDrawerShiftClose;
import com.squareup.queue.cashmanagement.CashDrawerShiftCreate;
import com.squareup.queue.cashmanagement.CashDrawerShiftEmail;
import com.squareup.queue.cashmanagement.CashDrawerShiftEnd;
import com.squareup.queue.cashmanagement.CashDrawerShiftUpdate;
import com.squareup.queue.retrofit.RetrofitQueue;

import javax.inject.Inject;

/** Sends each change of a cash drawer shift to the server through the task queue. */
public class RealTaskQueuer implements RealCashDrawerShiftManager.TaskQueuer {
  private final RetrofitQueue taskQueue;

  @Inject public RealTaskQueuer(@Tasks RetrofitQueue taskQueue) {
    this.taskQueue = taskQueue;
  }

  @Override public void cashDrawerShiftCreate(CashDrawerShift shift) {
    taskQueue.add(new CashDrawerShiftCreate(shift));
  }

  @Override public void cashDrawerShiftUpdate(CashDrawerShift shift) {
    taskQueue.add(new CashDrawerShiftUpdate(shift));
  }

  /**
   * Ending and closing a shift are separate tasks, each queued only when its own method is called.
   */
  @Override public void cashDrawerShiftEnd(CashDrawerShift shift) {
    taskQueue.add(new CashDrawerShiftEnd(shift));
  }

  @Override public void cashDrawerShiftClose(CashDrawerShift shift) {
    taskQueue.add(new CashDrawerShiftClose(shift));
  }

  @Override public void cashDrawerShiftEmail(String requestId, String clientCashDrawerShiftId,
      String userToken, String email) {
    // All four values pass to the task unchecked, in the same order.
    taskQueue.add(new CashDrawerShiftEmail(requestId, clientCashDrawerShiftId, userToken, email));
  }
}
