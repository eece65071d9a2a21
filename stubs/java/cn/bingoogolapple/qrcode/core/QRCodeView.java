package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

/**
 * Stand-in for cn.bingoogolapple.qrcode (not served by any registry here): a scanner view. There is
 * no camera preview here: the camera in front of the code is the host's picture named by the
 * system property cpt.camera.picture, which spotting reads once and whose code's text goes to the
 * Delegate; the flashlight calls only keep their state. decodeQRCode reads a picture file and
 * hands the text (or null) to the Delegate. Both decode off the main thread.
 */
public abstract class QRCodeView extends RelativeLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected Delegate delegate;
    protected boolean cameraOpen;
    protected boolean spotting;
    protected boolean flashlightOn;

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        stopSpot();
        cameraOpen = false;
    }

    public void startSpotAndShowRect() {
        spotting = cameraOpen;
        String picture = System.getProperty("cpt.camera.picture");
        if (!spotting || picture == null) {
            return;
        }
        new Thread(() -> {
            String result = QRCodeDecoder.syncDecodeQRCode(picture);
            mainHandler.post(() -> {
                if (spotting && result != null && delegate != null) {
                    delegate.onScanQRCodeSuccess(result);
                }
            });
        }, "qrcode-camera").start();
    }

    public void stopSpot() {
        spotting = false;
    }

    public void openFlashlight() {
        flashlightOn = cameraOpen;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    /** Reads the code in the picture and reports it to the Delegate on the main thread. */
    public void decodeQRCode(String picturePath) {
        new Thread(() -> {
            String result = QRCodeDecoder.syncDecodeQRCode(picturePath);
            mainHandler.post(() -> {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(result);
                }
            });
        }, "qrcode-decode").start();
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
