/*
 * Connects an EventBus to a fixed thread pool that runs REST requests. The bus registers itself,
 * and each RestAPIRequest event becomes a runnable that is recorded in a pending map by sequence
 * number and submitted to the pool. The pool's priority queue orders tasks by request priority,
 * then by arrival order. A worker asks the attached response provider for a synchronous response
 * and posts it back on the bus. Cancel events drop still-queued tasks by sending context or by
 * sequence number, and afterExecute removes finished requests from the pending map. attach must be
 * called before requests run; until then a worker's call fails and is only logged.
 */
package com.zalnevan.music.android.common;

import android.support.annotation.NonNull;
import android.util.Log;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.SubscriberExceptionEvent;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RESTBus extends ZalneVanMessageBus {
    private static final String TAG = RESTBus.class.getCanonicalName();

    /**
     * Requests that are queued or running, keyed by sequence number; they are removed when run
     * ends or when they are cancelled.
     */
    private final PendingRestRequestMap pendingRequests = new PendingRestRequestMap();
    private ZalneVanRestResponseProvider   responseProvider;
    private ThreadPoolExecutor            executor;

    public RESTBus(int numRestRequestPoolThreads, final EventBus bus) {
        super(bus);

        // Registering makes the bus deliver matching events to the onEvent methods below.
        mBus.register(this);
        // With core and maximum size equal, the pool stays at n threads. The unbounded
        // PriorityBlockingQueue takes every submission, so keepAlive never comes into play.
        executor = new RequestThreadPoolExecutor(numRestRequestPoolThreads,
                numRestRequestPoolThreads,
                0L, TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<Runnable>());
    }

    public void attach(ZalneVanRestResponseProvider provider) {
        responseProvider = provider;
    }

    public void onEvent(RestAPIRequest requestMessage) {
        // A cancel request arriving through this handler is routed to cancellation instead of
        // being queued.
        if (requestMessage instanceof ZalneVanCancelRestRequest) {
            this.cancelRestRequests((ZalneVanCancelRestRequest)requestMessage);
        } else {
            this.queueRestRequests(requestMessage);
        }
    }

    public void onEvent(ZalneVanCancelRestRequest cancelRestRequest) {
        this.cancelRestRequests(cancelRestRequest);
    }

    public void queueRestRequests(RestAPIRequest requestMessage) {
        // The request goes into the pending map before it is submitted. Otherwise a worker could
        // finish it, and afterExecute remove it, before the put, leaving a stale entry behind.
        ZalneVanRestRequestRunnable requestRunnable = new ZalneVanRestRequestRunnable(requestMessage);
        pendingRequests.put(requestRunnable);
        executor.submit(requestRunnable);
    }

    public void postResponse(RestAPIResponse responseMessage) {
        this.postMessage(responseMessage);
    }

    public void cancelRestRequests(ZalneVanCancelRestRequest cancelRestRequestMessage) {
        // Cancelling by context removes every pending request sent from that Class. The skip-list
        // map allows removal while its entries are being iterated.
        if (cancelRestRequestMessage.getMatchingContext() != null) {

            for (Map.Entry<Long, ZalneVanRestRequestRunnable> pendingRequest : pendingRequests.getEntries()) {
                RestAPIRequest requestMessage = pendingRequest.getValue().getRequestMessage();
                if (requestMessage.sendingContext.equals(cancelRestRequestMessage.getMatchingContext())) {
                    removeQueuedRequest(pendingRequest.getValue());
                    pendingRequests.remove(pendingRequest.getKey());
                }
            }
        }
        // A sequence number below zero means no single request is targeted. Both filters can apply
        // to the same cancel message.
        if (cancelRestRequestMessage.getMatchingSequenceNumber() > -1) {
            // Only tasks still waiting in the queue are withdrawn; a request already running
            // completes and still posts its response.
            ZalneVanRestRequestRunnable runnableToCancel = pendingRequests.getRunnable(cancelRestRequestMessage.getMatchingSequenceNumber());
            pendingRequests.remove(cancelRestRequestMessage.getMatchingSequenceNumber());
            if (runnableToCancel != null) {
                removeQueuedRequest(runnableToCancel);
            }
        }
    }

    private void removeQueuedRequest(ZalneVanRestRequestRunnable requestRunnable) {
        // Matching is by identity with the wrapped runnable, because the queue holds
        // YmlRestRequestFutureTask wrappers rather than the runnables.
        for (Runnable queued : executor.getQueue()) {
            if (queued instanceof YmlRestRequestFutureTask
                    && ((YmlRestRequestFutureTask) queued).restRequestRunnable == requestRunnable) {
                executor.remove(queued);
            }
        }
    }

    /**
     * Logs events whose subscribers threw while EventBus was delivering them.
     */
    public void onEvent(SubscriberExceptionEvent subscriberExceptionEvent) {
        Log.e(TAG, "SubscriberExceptionEvent: cause:" + subscriberExceptionEvent.causingEvent.toString());
    }

    public ThreadPoolExecutor getThreadPoolExecutor() {
        return executor;
    }

    private class ZalneVanRestRequestRunnable extends ZalneVanMessageRunnable {

        public ZalneVanRestRequestRunnable(RestAPIRequest requestMessage) {
            super(requestMessage);
        }

        public RestAPIRequest getRequestMessage() {
            return (RestAPIRequest)mZalneVanMessage;
        }

        /**
         * An exception from the provider, or a null response, is logged and nothing is posted, so
         * the requester receives no reply.
         */
        public void run() {
            RestAPIResponse responseMessage;
            try {
                responseMessage = responseProvider.synchronousGetResponse(this.getRequestMessage());
            } catch (RuntimeException e) {
                Log.e(TAG, "Request failed " + this.getRequestMessage(), e);
                return;
            }
            if(responseMessage != null) {
                postMessage(responseMessage);
            } else {
                Log.e(TAG, "Couldn't find handler for request " + this.getRequestMessage());
            }
        }
    }

    private class PendingRestRequestMap {
        /**
         * Concurrent map, because the bus thread and the pool's worker threads all touch it.
         */
        public final ConcurrentSkipListMap<Long, ZalneVanRestRequestRunnable> pendingRequestMap = new ConcurrentSkipListMap<>();

        public final void remove(long requestSequenceNumber) {
            pendingRequestMap.remove(requestSequenceNumber);
        }

        public int getNumberOfPendingRequests() {
            return pendingRequestMap.size();
        }

        public void put(ZalneVanRestRequestRunnable runnable) {
            // A second request with the same sequence number replaces the earlier entry.
            pendingRequestMap.put(runnable.getRequestMessage().sequenceNumber, runnable);
        }

        public Set<Map.Entry<Long, ZalneVanRestRequestRunnable>> getEntries() {
            return pendingRequestMap.entrySet();
        }

        public ZalneVanRestRequestRunnable getRunnable(long sequenceNumber) {
            return pendingRequestMap.get(sequenceNumber);
        }
    }

    private class YmlRestRequestFutureTask extends FutureTask implements Comparable<YmlRestRequestFutureTask> {
        private final ZalneVanRestRequestRunnable restRequestRunnable;

        public YmlRestRequestFutureTask(ZalneVanRestRequestRunnable runnable, Object result) {
            super(runnable, result);
            restRequestRunnable = runnable;
        }

        /**
         * Orders the queue with higher priority first and, within equal priority, lower sequence
         * number first. Equal sequence numbers compare as equal. Example: A(priority 5, seq 10),
         * B(5, 7) and C(9, 12) dequeue in the order C, B, A.
         */
        @Override
        public int compareTo(@NonNull YmlRestRequestFutureTask that) {
            if (this == that) {
                return 0;
            } else {
                if (this.restRequestRunnable.mZalneVanMessage.sequenceNumber
                        == that.restRequestRunnable.mZalneVanMessage.sequenceNumber){
                    return 0;
                }

                if (this.restRequestRunnable.mZalneVanMessage.priority > that.restRequestRunnable.mZalneVanMessage.priority) {
                    return -1;
                } else if (this.restRequestRunnable.mZalneVanMessage.priority < that.restRequestRunnable.mZalneVanMessage.priority) {
                    return 1;
                } else {
                    // same priority use request arrival order
                    return this.restRequestRunnable.mZalneVanMessage.sequenceNumber < that.restRequestRunnable.mZalneVanMessage.sequenceNumber ? -1 : 1;
                }
            }
        }
    }

    /*
    Custom thread pool executor is needed to turn ZalneVanRestRequestRunnable's into YmlRestRequestFutureTasks and
    to provide a simple callback for when runnables exit.
     */
    private class RequestThreadPoolExecutor extends ThreadPoolExecutor {
        /**
         * Plain pass-through to ThreadPoolExecutor; RESTBus always supplies a
         * PriorityBlockingQueue.
         */
        RequestThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        }

        @Override
        protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
            // Only ZalneVanRestRequestRunnable tasks should be submitted: the queue has no
            // comparator, so every queued element must be Comparable.
            if (runnable instanceof ZalneVanRestRequestRunnable) {
                //use the priority/place in queue from RestAPIRequest requestMessage and have runnable compare with other futuretasks
                return (RunnableFuture<T>) new YmlRestRequestFutureTask((ZalneVanRestRequestRunnable) runnable, null);
            }
            return super.newTaskFor(runnable, value);
        }

        @Override
        protected void afterExecute(Runnable runnable, Throwable throwable) {
            // Runs on the worker thread after each task. Removing the finished request here keeps
            // the pending map limited to requests that have not yet completed.
            super.afterExecute(runnable, throwable);
            if (runnable instanceof YmlRestRequestFutureTask) {
                YmlRestRequestFutureTask yrrFutureTask = (YmlRestRequestFutureTask) runnable;
                ZalneVanRestRequestRunnable requestRunnable = yrrFutureTask.restRequestRunnable;
                pendingRequests.remove(requestRunnable.mZalneVanMessage.sequenceNumber);
            }
        }
    }
}
