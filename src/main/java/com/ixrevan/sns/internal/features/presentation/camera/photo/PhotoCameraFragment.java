/*
 * Extends CameraFragment with a title, a country label and a radio list of document types above
 * the camera, all driven by PhotoViewModel's view state. render rebuilds the radio buttons for
 * each state, and a click sends the choice to the view model through PhotoTypeSelection.select.
 * Each photo is tied to the Document that documentFor returns for the current side, appended to
 * photos, and uploaded. An upload counts as last for a one-sided document or a back side, and
 * onDocumentUploaded then sets the fragment result. PhotoTypeSelection removes a file from photos
 * when its upload fails, so that side is taken again.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixrevan.sns.core.presentation.base.BaseViewModel;
import com.ixrevan.sns.internal.core.analytics.Screen;
import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.presentation.camera.CameraFragment;
import com.ixrevan.sns.internal.features.presentation.country.CountryItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * The document step: the applicant picks the issuing country and the document type, then
 * photographs the document (both sides of two-sided documents); each photo is uploaded and the
 * step ends when all are. Arguments: "doc_set_type" and, optionally, "extra_prefill_country".
 */
public final class PhotoCameraFragment extends CameraFragment {

    /**
     * These types are photographed front then back; any other type, or no chosen type, takes one
     * photo with no side.
     */
    private static final String[] TWO_SIDED = {"ID_CARD", "DRIVERS", "RESIDENCE_PERMIT"};

    /** The picker's view model, created on first use. */
    public final Lazy viewModel;

    /**
     * Accepted files for the chosen document; its size decides the side (empty gives front,
     * otherwise back). It is package-visible so PhotoTypeSelection.upload can remove a file whose
     * upload failed.
     */
    final List<File> photos = new ArrayList<>();
    private TextView titleView;
    private TextView countryView;
    private RadioGroup typeGroup;

    /**
     * The view model is scoped to this fragment's store and built by PhotoViewModelFactory from
     * the doc set type, service locator and arguments; the factory runs on the first access to
     * viewModel, so the arguments are read then, not at construction.
     */
    public PhotoCameraFragment() {
        ViewModelStoreOwner owner = this;
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(PhotoViewModel.class),
                owner::getViewModelStore,
                this::getDefaultViewModelCreationExtras,
                () -> new PhotoViewModelFactory(this, getIdDocSetType(), getServiceLocator(), getArguments()));
    }

    /** Marks the radio button of the picker state's chosen item. */
    public static Unit bindRadioButton(PickerState state, RadioButton button) {
        // Only a Chooser has a selection; for other picker states the button's checked state is
        // left unchanged. The match compares the selected ChooserItem with the item stored as the
        // button's tag.
        if (state instanceof Chooser) {
            Chooser chooser = (Chooser) state;
            button.setChecked(chooser.getSelectedItem() != null && chooser.getSelectedItem().equals(button.getTag()));
        }
        return Unit.INSTANCE;
    }

    /**
     * The first call creates the view model through the lazy.
     */
    private PhotoViewModel photoViewModel() {
        return (PhotoViewModel) viewModel.getValue();
    }

    @Override
    public BaseViewModel getViewModel() {
        return photoViewModel();
    }

    @Override
    public Screen getScreen() {
        return Screen.IdentityScreen;
    }

    @Override
    public String getIdDocSetType() {
        Bundle arguments = getArguments();
        // Missing arguments or a missing key fall back to "IDENTITY", which also picks the view
        // model's title and the default document.
        String type = arguments != null ? arguments.getString("doc_set_type") : null;
        return type != null ? type : "IDENTITY";
    }

    @Override
    protected Document getDocument() {
        // Until a type is chosen, documentFor returns null and the gallery gets a Document that
        // holds only the doc set type.
        Document document = photoViewModel().documentFor(currentSide());
        return document != null ? document : new Document(new DataTypeModel(getIdDocSetType()), null, null, null);
    }

    /**
     * documentFor(null) is used only to read the chosen docType. For example, an ID_CARD with no
     * photo yet gives FRONT_SIDE, after one accepted photo it gives BACK_SIDE, and a PASSPORT
     * gives null.
     */
    private String currentSide() {
        Document chosen = photoViewModel().documentFor(null);
        if (chosen == null || !isTwoSided(chosen.docType)) {
            return null;
        }
        return photos.isEmpty() ? "FRONT_SIDE" : "BACK_SIDE";
    }

    private static boolean isTwoSided(String docType) {
        for (String type : TWO_SIDED) {
            if (type.equals(docType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base camera layout is placed under the title, country and type list with weight 1,
        // so it fills the remaining height.
        View camera = super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(inflater.getContext());
        countryView = new TextView(inflater.getContext());
        typeGroup = new RadioGroup(inflater.getContext());
        root.addView(titleView);
        root.addView(countryView);
        root.addView(typeGroup);
        root.addView(camera, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Collection starts after the base class has started the camera and follows the view
        // lifecycle, so render runs only while these views exist.
        PhotoTypeSelection.observe(this, photoViewModel(), this::render);
    }

    private Unit render(Object state) {
        // States of any other type are ignored.
        if (!(state instanceof PhotoViewModel.PhotoViewState)) {
            return Unit.INSTANCE;
        }
        PhotoViewModel.PhotoViewState viewState = (PhotoViewModel.PhotoViewState) state;
        titleView.setText(viewState.getTitle());
        CountryItem country = viewState.getCountry();
        countryView.setText(country != null ? country.name : null);
        // The list is rebuilt from scratch on every state, so each selection change recreates all
        // the buttons; generated ids keep the ids inside the RadioGroup unique.
        typeGroup.removeAllViews();
        PickerState picker = viewState.getPicker();
        if (picker instanceof Chooser) {
            for (ChooserItem item : ((Chooser) picker).getChooserItems()) {
                RadioButton button = new RadioButton(requireContext());
                button.setId(View.generateViewId());
                button.setText(item.getTitle());
                // The tag holds the item so bindRadioButton can match it against the current
                // selection.
                button.setTag(item);
                bindRadioButton(picker, button);
                button.setOnClickListener(v -> PhotoTypeSelection.select(photoViewModel(), item));
                typeGroup.addView(button);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    protected void onPhotoTaken(File file) {
        // The side is read before the file is added, so the first photo of a two-sided document is
        // FRONT_SIDE and the second is BACK_SIDE.
        String side = currentSide();
        Document document = photoViewModel().documentFor(side);
        // Photos taken before a document type is chosen are dropped and not kept in photos.
        if (document == null) {
            return;
        }
        photos.add(file);
        // last is true for a one-sided photo (side null) or a back photo; a front upload leaves
        // the step open for the back side.
        PhotoTypeSelection.upload(this, document, file, side == null || "BACK_SIDE".equals(side));
    }

    /** Called when the last photo of the document is uploaded. */
    public void onDocumentUploaded() {
        // The empty bundle carries no data; it only marks that the step has finished.
        setResult(new Bundle());
    }
}
