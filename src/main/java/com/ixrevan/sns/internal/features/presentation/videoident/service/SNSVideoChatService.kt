/*
 * A foreground service for the video identification call. onCreate registers a non-exported
 * receiver for the close action. A start command with the start-foreground action promotes the
 * service with an ongoing low-importance notification. The close broadcast removes the
 * notification and stops the service, and onDestroy unregisters the receiver. START_NOT_STICKY
 * means the system does not restart the service after killing it.
 */
package com.ixrevan.sns.internal.features.presentation.videoident.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.ixrevan.sns.internal.log.AppLogs

/**
 * Keeps the video identification call alive while the app is in the background: a foreground
 * service with an ongoing notification. It stops on the internal close broadcast.
 */
class SNSVideoChatService : Service() {

    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            AppLogs.logger.d(TAG, "close requested")
            stopForegroundCompat()
            stopSelf()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering the close action to this
        // receiver.
        ContextCompat.registerReceiver(
            this,
            closeReceiver,
            IntentFilter(ACTION_INTERNAL_CLOSE),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start command with any other action, or with no intent, leaves the service running but
        // not in the foreground.
        if (intent?.action == ACTION_START_FOREGROUND) {
            startForeground(NOTIFICATION_ID, buildNotification())
        }
        return START_NOT_STICKY
    }

    /**
     * Binding is not supported; the service is used only through start commands and the close
     * broadcast.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // Pairs with the registration in onCreate. Without it the receiver would outlive the
        // service.
        unregisterReceiver(closeReceiver)
        super.onDestroy()
    }

    private fun buildNotification(): Notification {
        val manager = getSystemService(NotificationManager::class.java)
        // Notification channels exist only from Android O. The channel is created only when
        // missing, so repeated starts reuse it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager?.getNotificationChannel(CHANNEL_ID) == null) {
            manager?.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Video identification", NotificationManager.IMPORTANCE_LOW))
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.presence_video_online)
            .setContentTitle("Video identification")
            .setOngoing(true)
            .build()
    }

    private fun stopForegroundCompat() {
        // The flag form exists from Android N. Older versions use the boolean form, and both
        // remove the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            @Suppress("DEPRECATION")
            stopForeground(true)
        }
    }

    companion object {
        private const val TAG = "SNSVideoChatService"
        private const val CHANNEL_ID = "sns_video_ident"
        /**
         * startForeground needs a non-zero id. The same id is used each time, so a second start
         * updates the same notification.
         */
        private const val NOTIFICATION_ID = 0x5e5
        const val ACTION_START_FOREGROUND = "com.ixrevan.sns.internal.features.presentation.videoident.ACTION_START_FOREGROUND"
        const val ACTION_INTERNAL_CLOSE = "com.ixrevan.sns.internal.features.presentation.videoident.ACTION_INTERNAL_CLOSE"
    }
}
