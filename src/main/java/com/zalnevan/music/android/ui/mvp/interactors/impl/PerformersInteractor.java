/*
 * Joins AbsInteractor for the performers presenter with the performers interactor interface and
 * adds no members of its own.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import com.zalnevan.music.android.ui.mvp.interactors.IPerformersInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IPerformersInteractorProxy;

public class PerformersInteractor extends AbsInteractor<IPerformersInteractorProxy>
        implements IPerformersInteractor {
}
