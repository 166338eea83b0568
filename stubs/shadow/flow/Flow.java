// Stand-in for the shaded flow library: the history of screens and the queue of traversals that change it.
package shadow.flow;

import android.content.Context;
import android.view.View;
import java.util.ArrayDeque;
import java.util.Deque;

public final class Flow {
  /** The scope service under which a Flow is handed out by a context. */
  public static final String FLOW_SERVICE = "shadow.flow.Flow.FLOW_SERVICE";

  private final Processor processor;
  private History history;
  private Dispatcher dispatcher;
  private final Deque<Pending> pending = new ArrayDeque<>();
  private Pending running;

  public Flow(History history, Processor processor) {
    this.history = history;
    this.processor = processor;
  }

  public static Flow get(Context context) {
    Flow flow = (Flow) context.getSystemService(FLOW_SERVICE);
    if (flow == null) throw new IllegalStateException("No Flow in context " + context);
    return flow;
  }

  public static Flow get(View view) {
    return get(view.getContext());
  }

  /** The history as of the last completed traversal. */
  public History getHistory() {
    return history;
  }

  /**
   * Goes to key: back to it when the history already holds an equal key, else pushes it.
   */
  public void set(final Object key) {
    enqueue(new Pending() {
      @Override Traversal traversal(History from) {
        History.Builder builder = from.buildUpon();
        int depth = 0;
        for (Object frame : from.framesFromTop()) {
          if (frame.equals(key)) {
            builder.pop(depth);
            return new Traversal(from, builder.build(), depth == 0 ? Direction.REPLACE : Direction.BACKWARD);
          }
          depth++;
        }
        return new Traversal(from, builder.push(key).build(), Direction.FORWARD);
      }
    });
  }

  public void setHistory(final History newHistory, final Direction direction) {
    enqueue(new Pending() {
      @Override Traversal traversal(History from) {
        return new Traversal(from, newHistory, direction);
      }
    });
  }

  /** Pops the top key; false, doing nothing, when the history holds one key or fewer. */
  public boolean goBack() {
    boolean idle = running == null && pending.isEmpty();
    if (idle && history.size() <= 1) return false;
    enqueue(new Pending() {
      @Override Traversal traversal(History from) {
        if (from.size() <= 1) return null;
        return new Traversal(from, from.buildUpon().pop(1).build(), Direction.BACKWARD);
      }
    });
    return true;
  }

  /** Dispatches the waiting traversals to dispatcher from now on. */
  public void setDispatcher(Dispatcher dispatcher) {
    if (dispatcher == null) throw new NullPointerException("dispatcher");
    this.dispatcher = dispatcher;
    if (running == null) next();
  }

  /** Stops dispatching to dispatcher; traversals wait until another is set. */
  public void removeDispatcher(Dispatcher dispatcher) {
    if (this.dispatcher == dispatcher) this.dispatcher = null;
  }

  private void enqueue(Pending traversal) {
    pending.add(traversal);
    if (running == null && dispatcher != null) next();
  }

  private void next() {
    while (running == null && dispatcher != null && !pending.isEmpty()) {
      final Pending current = pending.poll();
      Traversal traversal = current.traversal(history);
      if (traversal == null) continue;
      // Marked running first: what the processor sets on the flow waits for this traversal.
      running = current;
      if (processor != null) traversal = processor.process(traversal);
      final Dispatcher target = dispatcher;
      if (target instanceof Dispatcher.Extra) ((Dispatcher.Extra) target).onTraversalStartOrStop(true);
      final History destination = traversal.destination;
      target.dispatch(traversal, new TraversalCallback() {
        boolean done;

        @Override public void onTraversalCompleted() {
          if (done) throw new IllegalStateException("onTraversalCompleted called twice");
          done = true;
          history = destination;
          running = null;
          if (pending.isEmpty() && target instanceof Dispatcher.Extra) {
            ((Dispatcher.Extra) target).onTraversalStartOrStop(false);
          }
          next();
        }
      });
    }
  }

  private abstract static class Pending {
    /** The traversal from the history then current, or null to skip. */
    abstract Traversal traversal(History from);
  }
}
