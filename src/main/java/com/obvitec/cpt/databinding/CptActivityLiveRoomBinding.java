/*
 * Holds typed references to the live room screen's FrameLayout root and twenty-five descendant
 * views, covering video containers, a SurfaceView, the chat list and input, the streamer bar,
 * danmaku views and several status text views. Both inflate overloads build the tree from the
 * layout resource and pass its root to bind. bind runs twenty-five ID lookups in alphabetical
 * order of the ID names and returns a new instance only when every lookup succeeds; otherwise it
 * throws, naming the first missing ID. All fields are final and assigned once in the constructor,
 * in the same order bind passes them.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.obvitec.cpt.R;

public final class CptActivityLiveRoomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeTextView btnFollow;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final FrameLayout flDanmaku;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final FrameLayout flVideoWindow;

  @NonNull
  public final LinearLayout groupPortrait;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDanmaku;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStreamerAvatar;

  @NonNull
  public final LinearLayout llChatInput;

  @NonNull
  public final LinearLayout llDanmakuToggle;

  @NonNull
  public final LinearLayout llStreamerBar;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final SurfaceView surfaceLive;

  @NonNull
  public final TextView tvDanmaku;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvRiskTips;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView tvStreamerName;

  @NonNull
  public final TextView tvViewerCount;

  @NonNull
  public final ShapeView vLiveStatusDot;

  /**
   * The twenty-five child parameters repeat types often: seven TextView, six ImageView, four
   * LinearLayout and three FrameLayout. A swapped argument in the call from bind therefore still
   * compiles but binds the wrong view, so any change must keep fields, parameters and that call in
   * the same order.
   */
  public CptActivityLiveRoomBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView btnFollow, @NonNull EditText etChat, @NonNull FrameLayout flDanmaku,
      @NonNull FrameLayout flVideo, @NonNull FrameLayout flVideoWindow,
      @NonNull LinearLayout groupPortrait, @NonNull ImageView ivBack, @NonNull ImageView ivDanmaku,
      @NonNull ImageView ivFullscreen, @NonNull ImageView ivSend, @NonNull ImageView ivShare,
      @NonNull ImageView ivStreamerAvatar, @NonNull LinearLayout llChatInput,
      @NonNull LinearLayout llDanmakuToggle, @NonNull LinearLayout llStreamerBar,
      @NonNull RecyclerView rvChat, @NonNull SurfaceView surfaceLive, @NonNull TextView tvDanmaku,
      @NonNull TextView tvDuration, @NonNull TextView tvLiveStatus, @NonNull TextView tvRiskTips,
      @NonNull TextView tvRoomTitle, @NonNull TextView tvStreamerName,
      @NonNull TextView tvViewerCount, @NonNull ShapeView vLiveStatusDot) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.etChat = etChat;
    this.flDanmaku = flDanmaku;
    this.flVideo = flVideo;
    this.flVideoWindow = flVideoWindow;
    this.groupPortrait = groupPortrait;
    this.ivBack = ivBack;
    this.ivDanmaku = ivDanmaku;
    this.ivFullscreen = ivFullscreen;
    this.ivSend = ivSend;
    this.ivShare = ivShare;
    this.ivStreamerAvatar = ivStreamerAvatar;
    this.llChatInput = llChatInput;
    this.llDanmakuToggle = llDanmakuToggle;
    this.llStreamerBar = llStreamerBar;
    this.rvChat = rvChat;
    this.surfaceLive = surfaceLive;
    this.tvDanmaku = tvDanmaku;
    this.tvDuration = tvDuration;
    this.tvLiveStatus = tvLiveStatus;
    this.tvRiskTips = tvRiskTips;
    this.tvRoomTitle = tvRoomTitle;
    this.tvStreamerName = tvStreamerName;
    this.tvViewerCount = tvViewerCount;
    this.vLiveStatusDot = vLiveStatusDot;
  }

  /**
   * Same object as getRoot, returned as a FrameLayout so callers can add or reorder children
   * without casting.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach; the root's layout_ attributes are then not applied
   * as LayoutParams.
   */
  @NonNull
  public static CptActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type for the root, while
    // attach false keeps the returned view the layout root that bind expects; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_activity_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the subtree below rootView, so a full bind costs twenty-five tree
   * searches, and reusing the returned instance avoids repeating them.
   */
  @NonNull
  public static CptActivityLiveRoomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.btn_follow;
      ShapeTextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      // A view with this ID that is not an EditText throws ClassCastException at this assignment
      // instead of returning null, since the lookup's result type is taken from the variable.
      id = R.id.et_chat;
      EditText etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.fl_danmaku;
      FrameLayout flDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (flDanmaku == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.fl_video_window;
      FrameLayout flVideoWindow = ViewBindings.findChildViewById(rootView, id);
      if (flVideoWindow == null) {
        break missingId;
      }

      id = R.id.group_portrait;
      LinearLayout groupPortrait = ViewBindings.findChildViewById(rootView, id);
      if (groupPortrait == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_danmaku;
      ImageView ivDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (ivDanmaku == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_streamer_avatar;
      ImageView ivStreamerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivStreamerAvatar == null) {
        break missingId;
      }

      id = R.id.ll_chat_input;
      LinearLayout llChatInput = ViewBindings.findChildViewById(rootView, id);
      if (llChatInput == null) {
        break missingId;
      }

      id = R.id.ll_danmaku_toggle;
      LinearLayout llDanmakuToggle = ViewBindings.findChildViewById(rootView, id);
      if (llDanmakuToggle == null) {
        break missingId;
      }

      id = R.id.ll_streamer_bar;
      LinearLayout llStreamerBar = ViewBindings.findChildViewById(rootView, id);
      if (llStreamerBar == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      // Only the view reference is captured here; the binding neither creates nor waits for the
      // view's drawing surface.
      id = R.id.surface_live;
      SurfaceView surfaceLive = ViewBindings.findChildViewById(rootView, id);
      if (surfaceLive == null) {
        break missingId;
      }

      id = R.id.tv_danmaku;
      TextView tvDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmaku == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_risk_tips;
      TextView tvRiskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskTips == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.tv_streamer_name;
      TextView tvStreamerName = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerName == null) {
        break missingId;
      }

      id = R.id.tv_viewer_count;
      TextView tvViewerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewerCount == null) {
        break missingId;
      }

      // This is the last of the required lookups; getting past it means all twenty-five views were
      // found.
      id = R.id.v_live_status_dot;
      ShapeView vLiveStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (vLiveStatusDot == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; another root type throws
      // ClassCastException even though every child was found.
      return new CptActivityLiveRoomBinding((FrameLayout) rootView, btnFollow, etChat, flDanmaku,
          flVideo, flVideoWindow, groupPortrait, ivBack, ivDanmaku, ivFullscreen, ivSend, ivShare,
          ivStreamerAvatar, llChatInput, llDanmakuToggle, llStreamerBar, rvChat, surfaceLive,
          tvDanmaku, tvDuration, tvLiveStatus, tvRiskTips, tvRoomTitle, tvStreamerName,
          tvViewerCount, vLiveStatusDot);
    }
    // If a layout variant lacks both iv_share and tv_room_title, the lookup for iv_share comes
    // first, so id holds R.id.iv_share at the break and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
