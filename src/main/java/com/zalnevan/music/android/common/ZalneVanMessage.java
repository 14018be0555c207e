package com.zalnevan.music.android.common;

/**
 * The base class from which all ZalneVanMessages subclass.
 *
 * Its properties:
 * - Identify a class of requests (via {sendingContext, priority});
 * - provide tracking for back end support calls (via {sequenceNumber, timeStamp, sendingContext});
 */
public class ZalneVanMessage {

    /**
     * Each message draws its number from the shared atomic counter when it is built. Numbers start
     * at 1, are unique across threads and rise in construction order.
     */
    public final long sequenceNumber;
    public final long timeStamp;
    public final String sendingContext;
    public final int priority;

    /**
     * Message priority constants
     */
    public static final int PRIORITY_LOW = 0;
    public static final int PRIORITY_NORMAL = 1;
    public static final int PRIORITY_IMPORTANT = 2;
    public static final int PRIORITY_CRITICAL = 3;

    public ZalneVanMessage(Class sendingContext, int priority) {
        sequenceNumber = ZalneVanMessageBus.getSequenceNumber();
        timeStamp = System.currentTimeMillis();
        // Only the simple name is kept, so two classes with the same name in different packages
        // report the same context.
        this.sendingContext = sendingContext.getSimpleName();
        this.priority = priority;
    }

    public ZalneVanMessage(String sendingContext, int priority) {
        sequenceNumber = ZalneVanMessageBus.getSequenceNumber();
        timeStamp = System.currentTimeMillis();
        this.sendingContext = sendingContext;
        this.priority = priority;
    }

    /**
     * Uses PRIORITY_NORMAL (1).
     */
    public ZalneVanMessage(Class sendingContext) {
        this(sendingContext, ZalneVanMessage.PRIORITY_NORMAL);
    }

    /**
     * Fields are joined with colons: timeStamp:ClassName:sequenceNumber:sendingContext:priority.
     * For example, 1000:ZalneVanCancelRestRequest:42:SomeFragment:3.
     */
    @Override
    public String toString() {
        StringBuilder messageBuilder = new StringBuilder();
        messageBuilder.append(timeStamp).append(":")
                .append(this.getClass().getSimpleName()).append(":")
                .append(sequenceNumber).append(":")
                .append(sendingContext).append(":")
                .append(priority);

        return messageBuilder.toString();
    }
}
