package com.obvitec.cpt.deeplink;

import android.content.Context;
import android.net.Uri;

import com.braze.ui.BrazeDeeplinkHandler;
import com.braze.ui.actions.UriAction;

/**
 * Braze deep link 入口。
 * <p>
 * 分发顺序：
 * <ol>
 *   <li>{@code cptmarkets://app/...} 应用间跳转 → {@link AppDeepLink}</li>
 *   <li>{@code brazeActions://v1/...} 推送权限动作（{@code requestPushPermission}）→ 系统通知设置页</li>
 *   <li>其它链接 → {@link BrazeDeeplinkHandler} 默认处理</li>
 * </ol>
 */
public final class AppDeepLinkHandler extends BrazeDeeplinkHandler {

    @Override
    public void gotoUri(Context context, UriAction action) {
        final Uri uri = action == null ? null : action.getUri();
        // App links are tried first; one that parses is never passed to Braze's default handling.
        if (uri != null && AppDeepLink.open(context, uri)) {
            return;
        }
        // Push-permission packs open the system notification settings; anything else falls through
        // to Braze.
        if (uri != null && BrazePushPermission.isPushPermissionLink(uri.toString())) {
            BrazePushPermission.openNotificationSettings(context);
            return;
        }
        super.gotoUri(context, action);
    }
}
