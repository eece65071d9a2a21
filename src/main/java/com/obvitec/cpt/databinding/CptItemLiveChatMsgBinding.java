/*
 * Binds the cpt_item_live_chat_msg layout, a LinearLayout with an avatar ImageView, content and
 * nickname TextViews and a ShapeTextView role tag, to typed fields. The inflate overloads inflate
 * the layout, optionally add it to a parent and pass the root to bind, which resolves the four
 * children in order or throws a NullPointerException naming the first missing ID.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemLiveChatMsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ShapeTextView tvRoleTag;

  public CptItemLiveChatMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvContent, @NonNull TextView tvNickname,
      @NonNull ShapeTextView tvRoleTag) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvRoleTag = tvRoleTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemLiveChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemLiveChatMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through the explicit addView
    // below, so passing attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.cpt_item_live_chat_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemLiveChatMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup searches only under this root, so IDs such as iv_avatar that other layouts reuse
    // do not clash here; the first null result breaks out with id still set to that ID.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_role_tag;
      // tvRoleTag is declared as a ShapeTextView, so the view with ID tv_role_tag in the layout
      // must be of that class or the assignment fails with ClassCastException.
      ShapeTextView tvRoleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleTag == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root class throws ClassCastException here,
      // after all four lookups have passed.
      return new CptItemLiveChatMsgBinding((LinearLayout) rootView, ivAvatar, tvContent,
          tvNickname, tvRoleTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
