/* Stand-in for the EngageLab push SDK (com.engagelab.privates, not served here): the app's service base. */
package com.engagelab.privates.common.component;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the SDK keeps its connection in; the stand-in keeps none, so it binds nothing.
 */
public class MTCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
