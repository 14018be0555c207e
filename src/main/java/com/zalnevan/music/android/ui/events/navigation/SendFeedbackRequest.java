package com.zalnevan.music.android.ui.events.navigation;

/**
 * A request to send feedback.
 */
public class SendFeedbackRequest extends AbsShowRequest<Object>
{
    /**
     * Constructor
     * @param sendingContext the context sending the message
     * @param data extra data
     */
    public SendFeedbackRequest( Class sendingContext, Object data )
    {
        // The extra data is untyped and may be null, so receivers must check and cast it.
        super(sendingContext, data);
    }
}
