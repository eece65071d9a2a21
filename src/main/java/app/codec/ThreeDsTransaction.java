/*
 * Implements the SDK's Transaction interface on top of the shared AppLog singleton and its
 * MessageChannel. getAuthenticationRequestParameters resets the channel, connects it to the
 * directory server id, reads several values back and caches them as one AuthParameters.
 * doChallenge feeds challenge data into the same channel while a wait dialog is shown, then may
 * launch the challenge activity. The wait dialog is created lazily, is shared by getProgressView
 * and doChallenge, and is cleared along with the cached parameters by close.
 */
package app.codec;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import com.alrovan.ipworks3ds.sdk.AuthenticationRequestParameters;
import com.alrovan.ipworks3ds.sdk.ChallengeParameters;
import com.alrovan.ipworks3ds.sdk.ChallengeStatusReceiver;
import com.alrovan.ipworks3ds.sdk.Transaction;
import com.alrovan.ipworks3ds.sdk.exception.InvalidInputException;
import com.alrovan.ipworks3ds.sdk.exception.SDKRuntimeException;

import java.util.Objects;

public class ThreeDsTransaction implements Transaction {
    public final String directoryServerId, encryptedTransactionId;
    /**
     * Null until the first successful getAuthenticationRequestParameters call, and reset to null
     * by close so that a later call builds it again.
     */
    public AuthParameters authParams;
    /**
     * Created on first need by getProgressView or by doChallenge's UI runnable; both reuse an
     * existing instance.
     */
    public WaitDialog2 progressDialog = null;

    public ThreeDsTransaction(String directoryServerId, String encryptedTransactionId) {
        this.directoryServerId = directoryServerId;
        this.encryptedTransactionId = encryptedTransactionId;
    }

    @Override
    public void close() {
        AppLog appLog = AppLog.instance;
        String message = ProgressViewImpl.decode("", 273, 18, 64);
        MessageChannel channel = appLog.channel;
        // The log is sent only when a channel exists, but the teardown below runs either way.
        if (channel != null) {
            channel.sendLog(2, message, AppLog.tag);
        }
        this.authParams = null;
        WaitDialog2 dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.progressDialog = null;
        // The stream is flushed before the channel disconnects, so pending output goes out before
        // the connection ends.
        appLog.streamFlush();
        if (appLog.channel != null) {
            appLog.channel.disconnect();
        }
    }

    @Override
    public void doChallenge(final Activity activity, ChallengeParameters parameters, ChallengeStatusReceiver receiver, int maxTimeout) throws InvalidInputException, SDKRuntimeException {
        // The timeout is checked first: 4 falls to the else branch and throws, while 5 or more
        // proceeds.
        if (maxTimeout >= 5) {
            // When the SDK is disabled, the error is reported and the method returns without
            // throwing or calling the receiver.
            if (!SdkState.enabled) {
                AppLog.instance.notifyError(3, 3);
                return;
            }
            J2SBridge.sendBeaconLog(4);
            AppLog appLog = AppLog.instance;
            // The wrapped receiver is stored on the shared AppLog, so it can be reached outside
            // this method.
            appLog.challengeReceiver = new StatusReceiverWrapper(receiver);
            appLog.streamFlush();
            MessageChannel stream = appLog.channel;
            boolean ready;
            try {
                // Showing the dialog is handed to the UI thread, so the channel work below can
                // start before the dialog is visible.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ThreeDsTransaction.this.progressDialog == null) {
                            AppLog log = AppLog.instance;
                            String message = ProgressViewImpl.decode("", 247, 26, 104);
                            MessageChannel channel = log.channel;
                            if (channel != null) {
                                channel.sendLog(2, message, AppLog.tag);
                            }
                            UiConfig config = log.config;
                            boolean footerVisible = config.footerVisible;
                            boolean headerVisible = config.headerVisible;
                            String serverId = directoryServerId;
                            WaitDialog2 dialog = new WaitDialog2(activity);
                            // Only with useLongTimeout is the timeout set to 2000; otherwise
                            // WaitDialog2 keeps its own default.
                            if (log.config.useLongTimeout) {
                                dialog.timeout = 2000;
                            }
                            dialog.headerVisible = headerVisible;
                            dialog.footerVisible = footerVisible;
                            dialog.message = serverId;
                            dialog.spinnerVisible = true;
                            ThreeDsTransaction.this.progressDialog = dialog;
                        }
                        ThreeDsTransaction.this.progressDialog.show();
                    }
                });
                try {
                    String cres = parameters.f;
                    // Objects.toString turns a null field into an empty string, so no null reaches
                    // setRequest or config.
                    stream.setRequest(Objects.toString(parameters.e, ""));
                    // If parameters.f is null or empty, three prefixed config entries are sent,
                    // then a null payload; otherwise f itself is the payload.
                    if (cres == null || cres.length() == 0) {
                        stream.config(ProgressViewImpl.decode("", 138, 17, 11) + Objects.toString(parameters.b, ""));
                        stream.config(ProgressViewImpl.decode("", 155, 20, 17) + Objects.toString(parameters.a, ""));
                        stream.config(ProgressViewImpl.decode("", 175, 17, 2) + Objects.toString(parameters.d, ""));
                        stream.sendPayload((String) null);
                    } else {
                        stream.sendPayload(cres);
                    }
                    // The timeout entry is sent after the payload in both branches.
                    stream.config(ProgressViewImpl.decode("", 192, 14, 13) + maxTimeout);
                } catch (SdkException e) {
                    AppLog log = AppLog.instance;
                    log.error(ProgressViewImpl.decode("", 206, 41, 53) + e.toString());
                    log.streamLog(e);
                    return;
                }
                // Only when this check returns true is the activity started below.
                ready = ThreadCheck.isOnMainThread((Handler) null);
            } finally {
                // This runs on every exit, including the early return and unchecked exceptions. It
                // is posted after the show runnable, so the dismissal follows the show on the UI
                // thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ThreeDsTransaction.this.progressDialog != null) {
                            ThreeDsTransaction.this.progressDialog.dismiss();
                        }
                    }
                });
            }
            if (ready) {
                // The activity's intent is built from the same channel that just received the
                // challenge data.
                activity.startActivity(ProgressViewImpl.create(stream, activity));
            }
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(ProgressViewImpl.decode("", 90, 48, 55));
            throw new InvalidInputException(sb.toString());
        }
    }

    @Override
    public AuthenticationRequestParameters getAuthenticationRequestParameters() throws SDKRuntimeException {
        // Unlike doChallenge, a disabled SDK makes this method return null.
        if (!SdkState.enabled) {
            AppLog.instance.notifyError(3, 3);
            return null;
        }
        // Built once; later calls return the same object until close clears it.
        if (this.authParams == null) {
            AppLog appLog = AppLog.instance;
            appLog.streamFlush();
            MessageChannel stream = appLog.channel;
            // The channel is reset before the prefixed transaction id is sent and before it
            // connects to the directory server; the reads below depend on that setup.
            stream.reset();
            J2SBridge.sendBeaconLog(8);
            String protocolVersion;
            String deviceData;
            String ephemeralKey;
            String referenceNumber;
            try {
                StringBuilder sb = new StringBuilder();
                sb.append(ProgressViewImpl.decode("", 0, 16, 23));
                sb.append(this.encryptedTransactionId);
                stream.config(sb.toString());
                stream.connect(this.directoryServerId);
                SdkInfo reader = stream.reader;
                if (reader == null) {
                    protocolVersion = "";
                } else {
                    try {
                        // The reader is initialised on first use
                        if (!reader.initialized) {
                            reader.init();
                            reader.initialized = true;
                        }
                        protocolVersion = reader.source.getProtocolVersion();
                    } catch (ReaderException e) {
                        // Wrapped so the outer catch handles it, which ends as an AuthException.
                        throw new SdkException(e, ProgressViewImpl.decode("", 492, 6, 24));
                    }
                }
                // Each config call here returns the value that goes into the parameters.
                deviceData = stream.config(ProgressViewImpl.decode("", 16, 10, 107));
                ephemeralKey = stream.config(ProgressViewImpl.decode("", 26, 21, 89));
                referenceNumber = stream.config(ProgressViewImpl.decode("", 47, 18, 35));
            } catch (SdkException e) {
                // authParams stays null on failure, so a later call starts over with a fresh
                // reset.
                AppLog.instance.error(ProgressViewImpl.decode("", 65, 25, 120) + e.toString());
                throw new AuthException(e);
            }
            String sessionId = stream.getSessionId();
            SdkInfo reader = stream.reader;
            // With no reader this value is the empty string, as protocolVersion is above.
            String value = reader != null ? reader.source.getValue() : "";
            String transactionId = this.encryptedTransactionId;
            this.authParams = new AuthParameters(sessionId, deviceData, ephemeralKey, value, referenceNumber, transactionId, protocolVersion);
        }
        return this.authParams;
    }

    @Override
    public ProgressDialog getProgressView(Activity activity) throws InvalidInputException {
        // The activity is used only when the dialog is first built; later calls return the
        // existing dialog even for a different activity.
        if (this.progressDialog == null) {
            AppLog appLog = AppLog.instance;
            String message = ProgressViewImpl.decode("", 247, 26, 104);
            MessageChannel channel = appLog.channel;
            if (channel != null) {
                channel.sendLog(2, message, AppLog.tag);
            }
            UiConfig config = appLog.config;
            boolean footerVisible = config.footerVisible;
            boolean headerVisible = config.headerVisible;
            String serverId = this.directoryServerId;
            WaitDialog2 dialog = new WaitDialog2(activity);
            if (appLog.config.useLongTimeout) {
                dialog.timeout = 2000;
            }
            dialog.headerVisible = headerVisible;
            dialog.footerVisible = footerVisible;
            dialog.message = serverId;
            dialog.spinnerVisible = true;
            this.progressDialog = dialog;
        }
        return this.progressDialog;
    }
}
