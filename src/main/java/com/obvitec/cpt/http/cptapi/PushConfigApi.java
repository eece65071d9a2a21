/*
 * Reads the user's push settings from apppush/push/user/config/info. Each Bean holds one push type
 * with its enabled flag and name, and PushSwitchApi sends a list of the same Beans back.
 */
package com.obvitec.cpt.http.cptapi;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.app.AppApplication;

public final class PushConfigApi implements IRequestApi {
    @Override
    public String getApi() {
        return "apppush/push/user/config/info";
    }

    public final static class Bean {
        @SerializedName("enabled")
        private boolean enabled;
        @SerializedName("type")
        private int type;
        @SerializedName("typeName")
        private String typeName;

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        /**
         * Builds the resource name push_setting_type_ plus the numeric type and resolves it in the
         * app's package; type 3 looks up push_setting_type_3. getIdentifier returns 0 when no such
         * string resource exists.
         */
        public String getTypeLabel() {
            return StringUtils.getString(AppApplication.getsInstance().getResources().getIdentifier("push_setting_type_" + type, "string", AppApplication.getsInstance().getPackageName()));
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
