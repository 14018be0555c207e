/*
 * Declares a store of notifications keyed by Long IDs, where every change comes in a plain form
 * and a matching AndNotify form, and remove accepts any number of IDs.
 */
package com.zalnevan.music.android.model.cache;

import com.zalnevan.music.android.model.entities.ZalneVanNotification;

import java.util.List;

public interface INotificationCache {

    void clear();

    void clearAndNotify();

    ZalneVanNotification.Base get(Long id);

    List<ZalneVanNotification.Base> getAll();

    void put(ZalneVanNotification.Base notification);

    void putAndNotify(ZalneVanNotification.Base notification);

    void remove(Long... ids);

    void removeAndNotify(Long... ids);

}
