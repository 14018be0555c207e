package com.zalnevan.music.android.common.analytics;

import com.zalnevan.music.android.ZalneVanApplication;
import com.zalnevan.music.android.common.ZalneVanMessage;
import com.zalnevan.music.android.common.ZalneVanMessageBus;

/**
 * Listens for all messages and provides them to an underlying analytics class for logging.
 */
public class MessageBusAnalytics {

    private final String TAG = MessageBusAnalytics.class.getCanonicalName();

    private final MessageLogger mMessageLogger;

    /**
     * Stream to listen to and register to all messages
     */
    private ZalneVanMessageBus mBus;


    /**
     * Public constructor for MessageBusAnalytics
     */
    public MessageBusAnalytics(ZalneVanApplication zalneVanApplication, ZalneVanMessageBus bus) {

        mMessageLogger = new MessageLogger(zalneVanApplication);

        mBus = bus;
        // Logging starts as soon as this object is built. destroy() must be called to stop
        // delivery and let the bus release this object.
        mBus.register(this);
    }

    public MessageLogger getMessageLogger() {
        return mMessageLogger;
    }

    public void destroy() {
        mBus.unregister(this);
    }

    /**
     * EventBus calls this for every ZalneVanMessage and for every subclass posted on the bus.
     */
    public void onEvent(ZalneVanMessage msg) {
        mMessageLogger.logMessage(msg);
    }
}
