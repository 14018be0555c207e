package com.zalnevan.music.android.common.analytics;

import com.zalnevan.music.android.common.ZalneVanMessage;

import java.util.List;

/**
 * Defines a class used to capture and store {@link ZalneVanMessage} information that
 * is used for logging purposes only.
 */
public interface IMessageLogger {

    /**
     * Starts the logger.
     */
    public void enableLog();

    /**
     * Stops the logger.
     */
    public void disableLog();

    /**
     * Empties this logger's storage.
     */
    public void clearLog();

    /**
     * Stores the information in the given {@link ZalneVanMessage}.
     * @param message the ZalneVanMessage
     */

    public void logMessage(ZalneVanMessage message);

    /**
     * Prints the stored messages, one per line.
     */
    public void dumpLog();

    /**
     * Finds the message with the specified sequence number.
     * @param sequenceNumber
     * @return one message, the first one with the given sequence number
     */
    public String getLogMessage(Long sequenceNumber);

    /**
     * Finds the messages inclusively between the initial and final sequence numbers
     * @param initialSequenceNumber first sequence number
     * @param finalSequenceNumber final sequence number
     * @return An array of all messages with a sequence number that falls within
     * the given range.
     */
    public List<String> getLogMessages(Long initialSequenceNumber, Long finalSequenceNumber);
}
