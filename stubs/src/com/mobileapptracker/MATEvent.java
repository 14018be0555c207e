// Stand-in for the TUNE MobileAppTracker SDK's MATEvent, an outside analytics service that can't be
// had. This plain replacement holds the event the app builds so the tracker stand-in can log it.
package com.mobileapptracker;

public class MATEvent {

    private final String mName;
    private String mAttribute1;

    public MATEvent(String name) {
        mName = name;
    }

    public MATEvent withAttribute1(String attribute) {
        mAttribute1 = attribute;
        return this;
    }

    @Override
    public String toString() {
        return mAttribute1 == null ? mName : mName + " attribute1=" + mAttribute1;
    }
}
