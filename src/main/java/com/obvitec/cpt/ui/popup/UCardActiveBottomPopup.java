/*
 * Presents a bottom sheet where the user picks an image, which is uploaded at once, and then
 * confirms to activate a UCard with the uploaded image's URL. Picking a photo calls uploadPic,
 * whose success callback stores the returned URL in uploadedUrl and shows the image in the picker.
 * Confirm is refused with a toast until that field holds a non-empty URL. Confirm hands the
 * construction-time type and the URL to the listener, while close and cancel both report onCancel.
 */
package com.obvitec.cpt.ui.popup;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.MyUCardEntity;
import com.obvitec.cpt.http.cptapi.UCardUploadApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.widget.ChoosePicView;
import com.lxj.xpopup.core.BottomPopupView;

import java.io.File;

/**
 * ucard卡激活BottomSheet
 * 通过上传图片激活ucard卡
 */
public class UCardActiveBottomPopup extends BottomPopupView {
    /**
     * Kept so the upload request and its callback can be bound to this activity.
     */
    public AppActivity activity;
    public TextView titleView;
    public LinearLayout picLayout;
    public ChoosePicView picView;
    public ImageView closeView;
    public ShapeTextView confirmButton;
    public ShapeTextView cancelButton;
    /**
     * Not read by the sheet itself; it is handed back unchanged in onActive.
     */
    public int type;

    public OnUCardActiveListener listener;

    public MyUCardEntity entity;
    /**
     * Null until an upload succeeds; each later successful upload overwrites it, so confirm sends
     * the URL of the most recently completed upload.
     */
    public String uploadedUrl;

    public UCardActiveBottomPopup(@NonNull AppActivity activity, MyUCardEntity entity, int type, OnUCardActiveListener listener) {
        super(activity);
        this.activity = activity;
        this.entity = entity;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_active_ucard;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.bottom_sheet_title);
        picLayout = findViewById(R.id.active_ucard_pic_ll);
        picView = findViewById(R.id.active_ucard_pic_value);
        closeView = findViewById(R.id.bottom_close);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);

        closeView.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });

        confirmButton.setOnClickListener(v -> {
            // Confirming before any upload has succeeded, including while one is still in flight,
            // shows a toast and keeps the sheet open.
            if (TextUtils.isEmpty(uploadedUrl)) {
                Toaster.show(R.string.please_upload_active_file);
            } else {
                dismiss();
                if (listener != null) {
                    listener.onActive(type, uploadedUrl);
                }
            }
        });

        cancelButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });

        // The hosting activity is cast to AppActivity, so this popup must be shown from an
        // AppActivity or the cast throws ClassCastException.
        picView.setActivityAndListener((AppActivity) getActivity(),
                new ChoosePicView.OnPhotoSelectListener() {
                    @Override
                    public void onPhotoSelected(String file) {
                        File photoFile = new File(file);
                        uploadPic(photoFile, picView);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    public final void uploadPic(File file, ChoosePicView view) {
        if (file == null) {
            return;
        }
        // The key is the current time in milliseconds, an underscore and the file name. Example:
        // photo.jpg picked at millisecond 12345 becomes 12345_photo.jpg, so uploading the same
        // file twice gives two different keys.
        String objectKey = System.currentTimeMillis() + "_" + file.getName();
        UCardUploadApi api = new UCardUploadApi();
        api.setObject(file);
        api.setObjectName(objectKey);
        EasyHttp.post(activity)
                .api(api)
                .request(new HttpCallback<HttpData<String>>(activity) {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        // Only success is handled here; after a failed request uploadedUrl keeps
                        // its previous value and this code shows no new image.
                        uploadedUrl = data.getData();
                        view.setImage(objectKey, uploadedUrl);
                    }
                });
    }

    public interface OnUCardActiveListener {
        void onActive(int type, String url);
        void onCancel();
    }

}
