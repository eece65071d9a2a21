/*
 * Shows a bottom sheet that lets the user choose whether a transfer goes to themselves or to
 * someone else, and reports the choice as an int code through a callback. The layout's views are
 * looked up in onCreate. Each option closes the sheet before the listener hears the chosen code,
 * so the caller acts after dismissal. The close icon dismisses without any callback.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.lxj.xpopup.core.BottomPopupView;

// 轉帳對象選擇 BottomSheet
public class TransferTypeBottomPopup extends BottomPopupView {

    /**
     * Codes handed to onTypeSelected; callers compare against these two values, not against the
     * row that was tapped.
     */
    public static final int TYPE_TO_ME     = 0;
    public static final int TYPE_TO_OTHERS = 1;

    public TextView            titleView;
    public ImageView           closeView;
    public ShapeLinearLayout   itemTransferToMe;
    public ShapeLinearLayout   itemTransferToOthers;
    /**
     * May be null, in which case tapping an option only closes the sheet.
     */
    public OnTransferTypeSelectedListener listener;

    public TransferTypeBottomPopup(@NonNull Context context,
                                   OnTransferTypeSelectedListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_transfer_type;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    private void initViews() {
        titleView             = findViewById(R.id.bottom_sheet_title);
        closeView             = findViewById(R.id.bottom_close);
        itemTransferToMe      = findViewById(R.id.item_transfer_to_me);
        itemTransferToOthers  = findViewById(R.id.item_transfer_to_others);

        // Closing this way reports nothing to the listener.
        closeView.setOnClickListener(v -> dismiss());

        // Dismiss runs before the callback, so the listener may open another screen or popup
        // without this sheet still being shown.
        itemTransferToMe.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onTypeSelected(TYPE_TO_ME);
        });

        itemTransferToOthers.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onTypeSelected(TYPE_TO_OTHERS);
        });
    }

    public interface OnTransferTypeSelectedListener {
        void onTypeSelected(int type);   // TYPE_TO_ME | TYPE_TO_OTHERS
    }
}
