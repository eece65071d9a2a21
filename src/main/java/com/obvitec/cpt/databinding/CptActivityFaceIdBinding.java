/*
 * Binds the views of the cpt_activity_face_id layout to final fields, so callers reach them
 * directly instead of looking each one up by id. Both inflate overloads build the view tree and
 * hand its root to bind. bind resolves every child in alphabetical order of id and calls the
 * constructor only after all ten lookups succeed. A caller that already holds an inflated tree can
 * call bind itself. Instances hold no state beyond the eleven view references, all set once in the
 * constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.PasswordClearEditText;

public final class CptActivityFaceIdBinding implements ViewBinding {
    /**
     * Root of the layout; bind fills it by casting the view it receives, and getRoot returns this
     * same object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final PasswordClearEditText etLoginPassword;

    @NonNull
    public final TextView faceIdDesc;

    @NonNull
    public final ImageView faceIdImg;

    @NonNull
    public final LinearLayout noFaceLayout;

    @NonNull
    public final AppCompatButton passwordSubmit;

    @NonNull
    public final TextView useFaceFinger;

    @NonNull
    public final AppCompatButton usePassword;

    @NonNull
    public final TextView userEmail;

    /**
     * Bound to the child with id R.id.user_email1; the field name does not follow that id.
     */
    @NonNull
    public final TextView userEmailSecond;

    public CptActivityFaceIdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull PasswordClearEditText etLoginPassword, @NonNull TextView faceIdDesc,
            @NonNull ImageView faceIdImg, @NonNull LinearLayout noFaceLayout,
            @NonNull AppCompatButton passwordSubmit, @NonNull TextView useFaceFinger,
            @NonNull AppCompatButton usePassword, @NonNull TextView userEmail,
            @NonNull TextView userEmailSecond) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.etLoginPassword = etLoginPassword;
        this.faceIdDesc = faceIdDesc;
        this.faceIdImg = faceIdImg;
        this.noFaceLayout = noFaceLayout;
        this.passwordSubmit = passwordSubmit;
        this.useFaceFinger = useFaceFinger;
        this.usePassword = usePassword;
        this.userEmail = userEmail;
        this.userEmailSecond = userEmailSecond;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CptActivityFaceIdBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityFaceIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so root is the layout's own LinearLayout, not the parent
        // that LayoutInflater would return on attach; the parent still supplies layout parameters,
        // and attachment happens below.
        View root = inflater.inflate(R.layout.cpt_activity_face_id, parent, false);
        // parent must not be null when attachToParent is true, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptActivityFaceIdBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block with id left at the id just tried, skipping the
        // return and reaching the throw; for example, if face_id_desc is absent after
        // content_layout and et_login_password were found, R.id.face_id_desc is the name reported.
        missingId: {
            id = R.id.content_layout;
            // findChildViewById searches the children of rootView, so the root's own id is never
            // matched.
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.et_login_password;
            PasswordClearEditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
            if (etLoginPassword == null) {
                break missingId;
            }

            id = R.id.face_id_desc;
            TextView faceIdDesc = ViewBindings.findChildViewById(rootView, id);
            if (faceIdDesc == null) {
                break missingId;
            }

            id = R.id.face_id_img;
            ImageView faceIdImg = ViewBindings.findChildViewById(rootView, id);
            if (faceIdImg == null) {
                break missingId;
            }

            id = R.id.no_face_layout;
            LinearLayout noFaceLayout = ViewBindings.findChildViewById(rootView, id);
            if (noFaceLayout == null) {
                break missingId;
            }

            id = R.id.password_submit;
            AppCompatButton passwordSubmit = ViewBindings.findChildViewById(rootView, id);
            if (passwordSubmit == null) {
                break missingId;
            }

            id = R.id.use_face_finger;
            TextView useFaceFinger = ViewBindings.findChildViewById(rootView, id);
            if (useFaceFinger == null) {
                break missingId;
            }

            id = R.id.use_password;
            AppCompatButton usePassword = ViewBindings.findChildViewById(rootView, id);
            if (usePassword == null) {
                break missingId;
            }

            id = R.id.user_email;
            TextView userEmail = ViewBindings.findChildViewById(rootView, id);
            if (userEmail == null) {
                break missingId;
            }

            id = R.id.user_email1;
            TextView userEmailSecond = ViewBindings.findChildViewById(rootView, id);
            if (userEmailSecond == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException even after
            // every child was found.
            return new CptActivityFaceIdBinding((LinearLayout) rootView, contentLayout,
                    etLoginPassword, faceIdDesc, faceIdImg, noFaceLayout, passwordSubmit,
                    useFaceFinger, usePassword, userEmail, userEmailSecond);
        }
        // getResourceName yields the full package:type/entry form of the id and throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
