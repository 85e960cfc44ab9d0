/*
 * Runs posted tasks one at a time on a single worker thread that exists only while work is
 * pending. post counts each task under the class lock and creates the executor on demand. The
 * factory records the worker so that isEventThread can recognize it. The task that brings the
 * count to zero shuts the executor down and forgets the thread.
 */
package com.b.a.threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs posted tasks on a single event thread that is released once no tasks are pending.
 */
public class EventThread extends Thread {
  private static EventThread instance;
  private static ExecutorService executor;
  private static final ThreadFactory threadFactory =
          new ThreadFactory() {
            @Override public Thread newThread(Runnable eventRunnable) {
              instance = new EventThread(eventRunnable);
              instance.setName("EventThread");
              return instance;
            }
          };
  private static int pendingCount = 0;

  private EventThread(Runnable eventRunnable) {
    super(eventRunnable);
  }

  public static boolean isEventThread() {
    return currentThread() == instance;
  }

  public static void runOnEventThread(Runnable runnable) {
    // On the worker itself the task runs inline at once instead of being queued behind the task
    // that is currently running.
    if (isEventThread()) {
      runnable.run();
    } else {
      post(runnable);
    }
  }

  public static void post(final Runnable runnable) {
    ExecutorService currentExecutor;
    synchronized (EventThread.class) {
      pendingCount++;
      if (executor == null) {
        executor = Executors.newSingleThreadExecutor(threadFactory);
      }
      currentExecutor = executor;
    }
    currentExecutor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          runnable.run();
        } finally {
          synchronized (EventThread.class) {
            pendingCount--;
            // Posting A then B gives counts 1, 2, then 1 and 0 as they finish. Only B's finish
            // retires the thread, and a later post builds a new one.
            if (pendingCount == 0) {
              executor.shutdown();
              executor = null;
              instance = null;
            }
          }
        }
      }
    });
  }
}
