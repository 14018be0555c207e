/*
 * Generic callback through which a search interactor delivers a list of results of one IData type.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import com.zalnevan.music.android.model.entities.IData;

import java.util.List;

public interface IBaseSearchInteractorProxy<T extends IData> extends IBaseInteractorProxy {
    public void setData(List<T> data);
}
