package com.zalnevan.music.android.common;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Posts messages to registered subscribers through an underlying EventBus.
 */
public class ZalneVanMessageBus {

    /**
     * Atomic sequence number that allows tracking across threads.
     */
    private static AtomicLong sSequenceNumber = new AtomicLong(1);

    protected EventBus mBus;

    public ZalneVanMessageBus(EventBus bus ) {
        mBus = bus;
    }

    public void register(Object subscriber) {
        mBus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        mBus.unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return mBus.isRegistered(subscriber);
    }

    /**
     * EventBus hands each message to subscribers of its own type and of any supertype. A
     * subscriber to ZalneVanMessage therefore receives every message.
     */
    public void postMessage(ZalneVanMessage zalneVanMessage) {
        mBus.post(zalneVanMessage);
    }

    /**
     * Get the next Sequence Number for a ZalneVanMessage
     * @return
     */
    public static long getSequenceNumber() {
        // Returns the current value and then advances it, so the first caller gets 1. The step is
        // atomic, so concurrent callers never share a number.
        return sSequenceNumber.getAndIncrement();
    }

    /**
     * This is an inner class, not a static one. It posts through the bus that created it, so it
     * can be queued on a Handler or executor and post later.
     */
    public class ZalneVanMessageRunnable implements Runnable {

        public ZalneVanMessageRunnable(ZalneVanMessage zalneVanMessage) {
            mZalneVanMessage = zalneVanMessage;
        }

        @Override
        public void run() {
            postMessage(mZalneVanMessage);
        }

        ZalneVanMessage mZalneVanMessage;

    }
}
