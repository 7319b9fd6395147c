package com.torvato.module_video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Abstract data binding for activity_bilibili_video_play1: the player, the title under it and the
 * list of parts. The layout has no variables.
 */
public abstract class ActivityBilibiliVideoPlay1Binding extends ViewDataBinding {
  /**
   * Set once at construction from the layout's views with ids and never reassigned.
   */
  @NonNull
  public final VideoView player;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final TextView videoTitle;

  /**
   * The subclass passes the views mapBindings found, in the order player, list, title.
   */
  protected ActivityBilibiliVideoPlay1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, VideoView player, RecyclerView videoList, TextView videoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.player = player;
    this.videoList = videoList;
    this.videoTitle = videoTitle;
  }
}
