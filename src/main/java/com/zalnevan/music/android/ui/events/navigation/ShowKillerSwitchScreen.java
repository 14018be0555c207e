/*
 * A plain value holder, not a ZalneVanMessage subclass, that pairs a boolean flag with a URL
 * string. Both are set once in the constructor, and since there are no setters they are only read
 * afterwards.
 */
package com.zalnevan.music.android.ui.events.navigation;

public class ShowKillerSwitchScreen {
    
    private boolean mKillerSwitch;
    private String mKillerSwitchUrl;
    
    public ShowKillerSwitchScreen(boolean shMusicKillSwitch, String url) {
        mKillerSwitch = shMusicKillSwitch;
        mKillerSwitchUrl = url;
    }
    
    public boolean isKillerSwitchEnabled() {
        return mKillerSwitch;
    }
    
    public String getKillerSwitchUrl() {
        return mKillerSwitchUrl;
    }
}
