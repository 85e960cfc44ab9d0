/*
 * Checks that EventThread.post runs tasks one after another, in posting order, on a single thread.
 * It also checks that runOnEventThread, when called from that thread, runs its task at once
 * instead of queueing it.
 */
package com.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.b.a.threading.EventThread;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class EventThreadTest {

    @Test
    public void postedTasksRunInOrderOnOneThreadAndNestedCallsRunInline() throws Exception {
        final List<String> order = Collections.synchronizedList(new ArrayList<String>());
        final List<Thread> threads = Collections.synchronizedList(new ArrayList<Thread>());
        final CountDownLatch done = new CountDownLatch(1);
        // The first task waits until all five are posted, so one stays pending and the thread is kept.
        final CountDownLatch posted = new CountDownLatch(1);
        for (int i = 0; i < 5; i++) {
            final int n = i;
            EventThread.post(new Runnable() {
                @Override
                public void run() {
                    // Only task0 blocks, which holds the queue until the other four tasks are
                    // posted.
                    if (n == 0) {
                        try {
                            posted.await(5, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    threads.add(Thread.currentThread());
                    order.add("task" + n);
                    // Called from the event thread, this runs inline, so "inline" lands between
                    // task2 and task3 in the expected order.
                    if (n == 2) {
                        EventThread.runOnEventThread(new Runnable() {
                            @Override
                            public void run() {
                                order.add("inline");
                            }
                        });
                    }
                    if (n == 4) {
                        done.countDown();
                    }
                }
            });
        }
        posted.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(java.util.Arrays.asList("task0", "task1", "task2", "inline", "task3", "task4"), order);
        // All five tasks must have recorded the same thread.
        for (Thread t : threads) {
            assertEquals(threads.get(0), t);
        }
        // The test thread itself must not count as the event thread.
        assertTrue(!EventThread.isEventThread());
    }
}
