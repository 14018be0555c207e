/*
 * Holds a single data object for a RecyclerView adapter, along with a context and an image loader.
 * New data goes in through replace(), which runs the onReplaced() hook and then refreshes the
 * list.
 */
package com.zalnevan.music.android.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalnevan.music.android.common.IImageLoader;

public abstract class AbsAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

  private final Context mContext;
  private final IImageLoader mImageLoader;

  private T mData;
  private boolean mSuperCalled;

  public AbsAdapter(Context context, IImageLoader imageLoader) {
    this.mContext = context;
    this.mImageLoader = imageLoader;
    this.mData = null;
  }

  public Context getContext() {
    return this.mContext;
  }

  public IImageLoader getImageLoader() {
    return this.mImageLoader;
  }

  /**
   * Returns false without a refresh when the new value is the same reference or equal. A subclass
   * that overrides onReplaced() must call super, or an IllegalStateException is thrown.
   */
  public boolean replace(T data) {
    if (data == this.mData || (data != null && data.equals(this.mData))) {
      return false;
    }
    this.mData = data;
    this.mSuperCalled = false;
    onReplaced();
    if (!this.mSuperCalled) {
      throw new IllegalStateException("Super must be called for onReplaced()");
    }
    notifyDataSetChanged();
    return true;
  }

  public void onReplaced() {
    this.mSuperCalled = true;
  }

  public void clear() {
    replace(null);
  }

  public T getData() {
    return this.mData;
  }
}
