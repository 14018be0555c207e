/*
 * A marker type that adds no methods beyond Serializable.
 */
package com.zalnevan.music.android.model.entities;

import java.io.Serializable;

public interface IModelCacheable extends Serializable {
}
