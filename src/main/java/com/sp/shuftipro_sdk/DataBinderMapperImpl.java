/*
 * Maps this module's data-binding layouts to their binding classes, and translates between layout
 * ids, view tags and bindable property names. getDataBinder turns an R.layout id into a local
 * index from 1 to 59 through layoutIds, checks that the root view's tag is the expected
 * "layout/<name>_0" string, and constructs the matching binding class. It throws on a missing or
 * mismatched tag and returns null for layouts it does not know. getLayoutId goes the other way,
 * from tag string to R.layout id through InnerLayoutIdLookup, and convertBrIdToString turns a
 * bindable property id into its name through InnerBrLookup. The static tables and the switch cases
 * share one set of layout names and indices, so they must change together.
 */
package com.sp.shuftipro_sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.databinding.ActivityShuftiProMainBindingImpl;
import com.sp.shuftipro_sdk.databinding.AutoCaptureDocLayoutBindingImpl;
import com.sp.shuftipro_sdk.databinding.AutoCaptureFaceLayoutBindingImpl;
import com.sp.shuftipro_sdk.databinding.CapturePreviewLayoutBindingImpl;
import com.sp.shuftipro_sdk.databinding.CountryItemsBindingImpl;
import com.sp.shuftipro_sdk.databinding.DeclineReasonCrossBindingImpl;
import com.sp.shuftipro_sdk.databinding.DeclineReasonsLayoutBindingImpl;
import com.sp.shuftipro_sdk.databinding.DialogboxSpCoreBindingImpl;
import com.sp.shuftipro_sdk.databinding.DropdownItemBindingImpl;
import com.sp.shuftipro_sdk.databinding.EddItemChecklistFieldBindingImpl;
import com.sp.shuftipro_sdk.databinding.EddItemDropdownFieldBindingImpl;
import com.sp.shuftipro_sdk.databinding.EddItemImageBindingImpl;
import com.sp.shuftipro_sdk.databinding.EddItemRadioButtonFieldBindingImpl;
import com.sp.shuftipro_sdk.databinding.EddItemRangeBindingImpl;
import com.sp.shuftipro_sdk.databinding.EddItemTextFieldBindingImpl;
import com.sp.shuftipro_sdk.databinding.EddItemUploadFileBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentAutoCaptureBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentBottomSheetDialogCountryBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentConsentBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentCountryBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentEidvBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentKybCountryBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentLoaderBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentOcrFormBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentPersistentIDsBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentPhoneBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentProofSelectionBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentProofUploadBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentRequirementBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentResultBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentSupportedtypesBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentTestIdsBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentVideoRecordBindingImpl;
import com.sp.shuftipro_sdk.databinding.FramentEddBindingImpl;
import com.sp.shuftipro_sdk.databinding.ImageViewContainerBindingImpl;
import com.sp.shuftipro_sdk.databinding.InstructionBottomSheetBindingImpl;
import com.sp.shuftipro_sdk.databinding.InstructionContentLayoutBindingImpl;
import com.sp.shuftipro_sdk.databinding.ItemChipBindingImpl;
import com.sp.shuftipro_sdk.databinding.ItemOtpBindingImpl;
import com.sp.shuftipro_sdk.databinding.LanguageItemsBindingImpl;
import com.sp.shuftipro_sdk.databinding.PersistentIdItemBindingImpl;
import com.sp.shuftipro_sdk.databinding.PhoneCountryItemsBindingImpl;
import com.sp.shuftipro_sdk.databinding.RecordPreviewLayoutBindingImpl;
import com.sp.shuftipro_sdk.databinding.ResultReasonItemsBindingImpl;
import com.sp.shuftipro_sdk.databinding.SliderItemBindingImpl;
import com.sp.shuftipro_sdk.databinding.SliderItemFullWidthBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpDialogHelpBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpDialogOtpInstructionBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpDialogPhoneEmailInstructionBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpFooterBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpHeaderBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpItemSupportedTypesBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpLanguageBottomSheetBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpOrientationDialogBindingImpl;
import com.sp.shuftipro_sdk.databinding.SupportedTypesEmptyItemsBindingImpl;
import com.sp.shuftipro_sdk.databinding.SupportedTypesItemsBindingImpl;
import com.sp.shuftipro_sdk.databinding.TestIdsItemBindingImpl;
import com.sp.shuftipro_sdk.databinding.TestIdsItemSeeDocumentationBindingImpl;
import com.sp.shuftipro_sdk.databinding.UploadDottedContainerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each R.layout resource id to a small local index from 1 to 59, which is the value the
     * switch statements in getDataBinder branch on. SparseIntArray.get returns 0 for a key that
     * was never put, so 0 means the layout does not belong to this mapper; no real entry uses 0.
     * The initial capacity of 59 equals the number of entries below, so filling the table needs no
     * growth.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(59);

    static {
        // Indices follow the alphabetical order of the layout names, from 1 upward with no gaps.
        // Each index must match a case label in getDataBinder. A new layout therefore needs an
        // entry here, a case with its tag string, and a key in InnerLayoutIdLookup; missing any
        // one of these makes its views either unrecognised (null) or rejected (exception).
        layoutIds.put(R.layout.activity_shufti_pro_main, 1);
        layoutIds.put(R.layout.auto_capture_doc_layout, 2);
        layoutIds.put(R.layout.auto_capture_face_layout, 3);
        layoutIds.put(R.layout.capture_preview_layout, 4);
        layoutIds.put(R.layout.country_items, 5);
        layoutIds.put(R.layout.decline_reason_cross, 6);
        layoutIds.put(R.layout.decline_reasons_layout, 7);
        layoutIds.put(R.layout.dialogbox_sp_core, 8);
        layoutIds.put(R.layout.dropdown_item, 9);
        layoutIds.put(R.layout.edd_item_checklist_field, 10);
        layoutIds.put(R.layout.edd_item_dropdown_field, 11);
        layoutIds.put(R.layout.edd_item_image, 12);
        layoutIds.put(R.layout.edd_item_radio_button_field, 13);
        layoutIds.put(R.layout.edd_item_range, 14);
        layoutIds.put(R.layout.edd_item_text_field, 15);
        layoutIds.put(R.layout.edd_item_upload_file, 16);
        layoutIds.put(R.layout.fragment_auto_capture, 17);
        layoutIds.put(R.layout.fragment_bottom_sheet_dialog_country, 18);
        layoutIds.put(R.layout.fragment_consent, 19);
        layoutIds.put(R.layout.fragment_country, 20);
        layoutIds.put(R.layout.fragment_eidv, 21);
        layoutIds.put(R.layout.fragment_kyb_country, 22);
        layoutIds.put(R.layout.fragment_loader, 23);
        layoutIds.put(R.layout.fragment_ocr_form, 24);
        layoutIds.put(R.layout.fragment_persistent_i_ds, 25);
        layoutIds.put(R.layout.fragment_phone, 26);
        layoutIds.put(R.layout.fragment_proof_selection, 27);
        layoutIds.put(R.layout.fragment_proof_upload, 28);
        layoutIds.put(R.layout.fragment_requirement, 29);
        layoutIds.put(R.layout.fragment_result, 30);
        layoutIds.put(R.layout.fragment_supportedtypes, 31);
        layoutIds.put(R.layout.fragment_test_ids, 32);
        layoutIds.put(R.layout.fragment_video_record, 33);
        // The layout name is used exactly as spelled here, and the same spelling appears in the
        // tag check for case 34 and in InnerLayoutIdLookup, so a rename has to touch all three
        // places.
        layoutIds.put(R.layout.frament_edd, 34);
        layoutIds.put(R.layout.image_view_container, 35);
        layoutIds.put(R.layout.instruction_bottom_sheet, 36);
        layoutIds.put(R.layout.instruction_content_layout, 37);
        layoutIds.put(R.layout.item_chip, 38);
        layoutIds.put(R.layout.item_otp, 39);
        layoutIds.put(R.layout.language_items, 40);
        layoutIds.put(R.layout.persistent_id_item, 41);
        layoutIds.put(R.layout.phone_country_items, 42);
        layoutIds.put(R.layout.record_preview_layout, 43);
        layoutIds.put(R.layout.result_reason_items, 44);
        layoutIds.put(R.layout.slider_item, 45);
        layoutIds.put(R.layout.slider_item_full_width, 46);
        layoutIds.put(R.layout.sp_dialog_help, 47);
        layoutIds.put(R.layout.sp_dialog_otp_instruction, 48);
        layoutIds.put(R.layout.sp_dialog_phone_email_instruction, 49);
        // Index 50 is the last one handled by the first switch in getDataBinder. Indices 51 to 59
        // fall through that switch without a match and are handled by the second block.
        layoutIds.put(R.layout.sp_footer, 50);
        layoutIds.put(R.layout.sp_header, 51);
        layoutIds.put(R.layout.sp_item_supported_types, 52);
        layoutIds.put(R.layout.sp_language_bottom_sheet, 53);
        layoutIds.put(R.layout.sp_orientation_dialog, 54);
        layoutIds.put(R.layout.supported_types_empty_items, 55);
        layoutIds.put(R.layout.supported_types_items, 56);
        layoutIds.put(R.layout.test_ids_item, 57);
        layoutIds.put(R.layout.test_ids_item_see_documentation, 58);
        // 59 is the highest index, and it matches the last case of the second switch and the
        // declared capacity of the table.
        layoutIds.put(R.layout.upload_dotted_container, 59);
    }

    /**
     * Returns a one-element list holding the mapper of the androidx base adapters library, so that
     * library's layouts and property names are registered alongside this module's. A new list is
     * built on every call, so callers may not rely on getting the same instance twice.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding object for a view inflated from one of this module's layouts. The
     * R.layout id is first reduced to a local index. Index 0 (unknown layout) skips both blocks
     * and returns null, which leaves the view to other mappers. For a known index, the view's tag
     * must be present and must equal the exact tag string for that layout. A missing tag raises
     * RuntimeException and a different tag raises IllegalArgumentException. If the tag matches, a
     * new binding is constructed with the given component and view, so each call produces a
     * separate binding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id absent from layoutIds yields 0, for example any layout from another module.
        // That is the only way this method reaches the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        // For every index from 1 to 59 this block checks the tag before switching, so a tagless
        // root view fails here even for indices 51 to 59, which the switch below does not cover.
        if(localizedLayoutId > 0) {
            // The tag is compared with String.equals on the literal, so only a String tag with
            // exactly the same characters matches. A tag of any other type never matches and ends
            // in the IllegalArgumentException for that case.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case from 1 to 50 either returns a binding or throws, so control leaves this
            // switch without a result only for indices 51 to 59, which have no case here.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/activity_shufti_pro_main_0".equals(tag)) {
                        return new ActivityShuftiProMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_shufti_pro_main is invalid. Received: " + tag);
                }
                // Worked trace: a view inflated from auto_capture_doc_layout arrives with layoutId
                // R.layout.auto_capture_doc_layout. layoutIds gives 2, and the tag must read
                // "layout/auto_capture_doc_layout_0". The result is then a new
                // AutoCaptureDocLayoutBindingImpl for that view. A tag such as
                // "layout/auto_capture_face_layout_0" throws, even though it is a valid tag for
                // index 3.
                case  2: {
                    if ("layout/auto_capture_doc_layout_0".equals(tag)) {
                        return new AutoCaptureDocLayoutBindingImpl(component, view);
                    }
                    // The message embeds the received tag, so the exception shows which layout the
                    // view was really built from when two layouts are confused.
                    throw new IllegalArgumentException("The tag for auto_capture_doc_layout is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/auto_capture_face_layout_0".equals(tag)) {
                        return new AutoCaptureFaceLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for auto_capture_face_layout is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/capture_preview_layout_0".equals(tag)) {
                        return new CapturePreviewLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for capture_preview_layout is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/country_items_0".equals(tag)) {
                        return new CountryItemsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for country_items is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/decline_reason_cross_0".equals(tag)) {
                        return new DeclineReasonCrossBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for decline_reason_cross is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/decline_reasons_layout_0".equals(tag)) {
                        return new DeclineReasonsLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for decline_reasons_layout is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/dialogbox_sp_core_0".equals(tag)) {
                        return new DialogboxSpCoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialogbox_sp_core is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/dropdown_item_0".equals(tag)) {
                        return new DropdownItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dropdown_item is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/edd_item_checklist_field_0".equals(tag)) {
                        return new EddItemChecklistFieldBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edd_item_checklist_field is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/edd_item_dropdown_field_0".equals(tag)) {
                        return new EddItemDropdownFieldBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edd_item_dropdown_field is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/edd_item_image_0".equals(tag)) {
                        return new EddItemImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edd_item_image is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/edd_item_radio_button_field_0".equals(tag)) {
                        return new EddItemRadioButtonFieldBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edd_item_radio_button_field is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/edd_item_range_0".equals(tag)) {
                        return new EddItemRangeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edd_item_range is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/edd_item_text_field_0".equals(tag)) {
                        return new EddItemTextFieldBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edd_item_text_field is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/edd_item_upload_file_0".equals(tag)) {
                        return new EddItemUploadFileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edd_item_upload_file is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/fragment_auto_capture_0".equals(tag)) {
                        return new FragmentAutoCaptureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_auto_capture is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/fragment_bottom_sheet_dialog_country_0".equals(tag)) {
                        return new FragmentBottomSheetDialogCountryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dialog_country is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/fragment_consent_0".equals(tag)) {
                        return new FragmentConsentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_consent is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/fragment_country_0".equals(tag)) {
                        return new FragmentCountryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_country is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/fragment_eidv_0".equals(tag)) {
                        return new FragmentEidvBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_eidv is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/fragment_kyb_country_0".equals(tag)) {
                        return new FragmentKybCountryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_kyb_country is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/fragment_loader_0".equals(tag)) {
                        return new FragmentLoaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_loader is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/fragment_ocr_form_0".equals(tag)) {
                        return new FragmentOcrFormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ocr_form is invalid. Received: " + tag);
                }
                // The tag string keeps the layout name fragment_persistent_i_ds as written, while
                // the binding class name groups the letters differently. The pairing between them
                // exists only in this case, not through any rule derived from the name.
                case  25: {
                    if ("layout/fragment_persistent_i_ds_0".equals(tag)) {
                        return new FragmentPersistentIDsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_persistent_i_ds is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/fragment_phone_0".equals(tag)) {
                        return new FragmentPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_phone is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/fragment_proof_selection_0".equals(tag)) {
                        return new FragmentProofSelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_proof_selection is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/fragment_proof_upload_0".equals(tag)) {
                        return new FragmentProofUploadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_proof_upload is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/fragment_requirement_0".equals(tag)) {
                        return new FragmentRequirementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_requirement is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/fragment_result_0".equals(tag)) {
                        return new FragmentResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/fragment_supportedtypes_0".equals(tag)) {
                        return new FragmentSupportedtypesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_supportedtypes is invalid. Received: " + tag);
                }
                case  32: {
                    if ("layout/fragment_test_ids_0".equals(tag)) {
                        return new FragmentTestIdsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_test_ids is invalid. Received: " + tag);
                }
                case  33: {
                    if ("layout/fragment_video_record_0".equals(tag)) {
                        return new FragmentVideoRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_record is invalid. Received: " + tag);
                }
                // The tag string and binding class both use the name frament_edd as spelled in
                // layoutIds and InnerLayoutIdLookup. Correcting the spelling in one place alone
                // would make the tag check fail for this layout.
                case  34: {
                    if ("layout/frament_edd_0".equals(tag)) {
                        return new FramentEddBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frament_edd is invalid. Received: " + tag);
                }
                case  35: {
                    if ("layout/image_view_container_0".equals(tag)) {
                        return new ImageViewContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for image_view_container is invalid. Received: " + tag);
                }
                case  36: {
                    if ("layout/instruction_bottom_sheet_0".equals(tag)) {
                        return new InstructionBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for instruction_bottom_sheet is invalid. Received: " + tag);
                }
                case  37: {
                    if ("layout/instruction_content_layout_0".equals(tag)) {
                        return new InstructionContentLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for instruction_content_layout is invalid. Received: " + tag);
                }
                case  38: {
                    if ("layout/item_chip_0".equals(tag)) {
                        return new ItemChipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chip is invalid. Received: " + tag);
                }
                case  39: {
                    if ("layout/item_otp_0".equals(tag)) {
                        return new ItemOtpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_otp is invalid. Received: " + tag);
                }
                case  40: {
                    if ("layout/language_items_0".equals(tag)) {
                        return new LanguageItemsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for language_items is invalid. Received: " + tag);
                }
                case  41: {
                    if ("layout/persistent_id_item_0".equals(tag)) {
                        return new PersistentIdItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for persistent_id_item is invalid. Received: " + tag);
                }
                case  42: {
                    if ("layout/phone_country_items_0".equals(tag)) {
                        return new PhoneCountryItemsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for phone_country_items is invalid. Received: " + tag);
                }
                case  43: {
                    if ("layout/record_preview_layout_0".equals(tag)) {
                        return new RecordPreviewLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for record_preview_layout is invalid. Received: " + tag);
                }
                case  44: {
                    if ("layout/result_reason_items_0".equals(tag)) {
                        return new ResultReasonItemsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for result_reason_items is invalid. Received: " + tag);
                }
                case  45: {
                    if ("layout/slider_item_0".equals(tag)) {
                        return new SliderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for slider_item is invalid. Received: " + tag);
                }
                case  46: {
                    if ("layout/slider_item_full_width_0".equals(tag)) {
                        return new SliderItemFullWidthBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for slider_item_full_width is invalid. Received: " + tag);
                }
                case  47: {
                    if ("layout/sp_dialog_help_0".equals(tag)) {
                        return new SpDialogHelpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_dialog_help is invalid. Received: " + tag);
                }
                case  48: {
                    if ("layout/sp_dialog_otp_instruction_0".equals(tag)) {
                        return new SpDialogOtpInstructionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_dialog_otp_instruction is invalid. Received: " + tag);
                }
                case  49: {
                    if ("layout/sp_dialog_phone_email_instruction_0".equals(tag)) {
                        return new SpDialogPhoneEmailInstructionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_dialog_phone_email_instruction is invalid. Received: " + tag);
                }
                // Case 50 is the last case of the first switch. Because the second block requires
                // an index above 50, index 50 is never examined twice.
                case  50: {
                    if ("layout/sp_footer_0".equals(tag)) {
                        return new SpFooterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_footer is invalid. Received: " + tag);
                }
            }
        }
        // Reached only with an index from 51 to 59. Index 0 was skipped above, and indices 1 to 50
        // always returned or threw inside the first switch. The tag is read and null-checked again
        // because the earlier variable was scoped to the first block; for these indices the first
        // check has already passed, so this one repeats it.
        if(localizedLayoutId > 50) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Worked trace: sp_header maps to index 51. The first block confirms the tag is
            // non-null and finds no case. This switch then compares the tag with
            // "layout/sp_header_0" and returns a new SpHeaderBindingImpl on a match.
            switch(localizedLayoutId) {
                case  51: {
                    if ("layout/sp_header_0".equals(tag)) {
                        return new SpHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_header is invalid. Received: " + tag);
                }
                case  52: {
                    if ("layout/sp_item_supported_types_0".equals(tag)) {
                        return new SpItemSupportedTypesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_item_supported_types is invalid. Received: " + tag);
                }
                case  53: {
                    if ("layout/sp_language_bottom_sheet_0".equals(tag)) {
                        return new SpLanguageBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_language_bottom_sheet is invalid. Received: " + tag);
                }
                case  54: {
                    if ("layout/sp_orientation_dialog_0".equals(tag)) {
                        return new SpOrientationDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_orientation_dialog is invalid. Received: " + tag);
                }
                case  55: {
                    if ("layout/supported_types_empty_items_0".equals(tag)) {
                        return new SupportedTypesEmptyItemsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for supported_types_empty_items is invalid. Received: " + tag);
                }
                case  56: {
                    if ("layout/supported_types_items_0".equals(tag)) {
                        return new SupportedTypesItemsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for supported_types_items is invalid. Received: " + tag);
                }
                case  57: {
                    if ("layout/test_ids_item_0".equals(tag)) {
                        return new TestIdsItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for test_ids_item is invalid. Received: " + tag);
                }
                case  58: {
                    if ("layout/test_ids_item_see_documentation_0".equals(tag)) {
                        return new TestIdsItemSeeDocumentationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for test_ids_item_see_documentation is invalid. Received: " + tag);
                }
                // Case 59 is the highest index. A layout added after it needs a case here, with
                // the same index as its layoutIds entry, or its views will skip every case and get
                // null back even though they have a valid tag.
                case  59: {
                    if ("layout/upload_dotted_container_0".equals(tag)) {
                        return new UploadDottedContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for upload_dotted_container is invalid. Received: " + tag);
                }
            }
        }
        // Returned only when the layout id is unknown to layoutIds (index 0). Every known index
        // either returns a binding or throws before this point.
        return null;
    }

    /**
     * Overload for a layout whose binding spans several root views. Null or empty input yields
     * null. For a layout known to this mapper, the first view must carry a tag or a
     * RuntimeException is thrown; otherwise the result is null for every input, because no layout
     * here is given a multi-view binding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checking length first keeps views[0] below from throwing ArrayIndexOutOfBoundsException
        // on an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same index lookup as the single-view overload: 0 for layouts that are not in
        // layoutIds, which skips the tag check and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root view tag to its R.layout id. For example, "layout/item_chip_0"
     * yields R.layout.item_chip. A null tag, or any string not among the 59 keys, yields 0, which
     * callers can treat as "not a layout of this mapper". The keys are the same strings
     * getDataBinder compares against, so a tag accepted there always resolves here.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for an absent key, so the result is kept as an Integer and not
        // unboxed straight away.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Only a non-null value is unboxed, which avoids a NullPointerException for unknown tags.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a bindable property id into its property name through InnerBrLookup. For example, 75
     * gives "viewModel" and 0 gives "_all". An id outside 0 to 75 returns null, because
     * SparseArray.get returns null for a missing key.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Table of bindable property names, keyed by the same integer ids used for property change
     * notifications. It holds 76 entries with ids 0 to 75 and no gaps, which convertBrIdToString
     * reads directly.
     */
    public static class InnerBrLookup {
        /**
         * Capacity 76 equals the number of entries below.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(76);

        static {
            // Id 0, "_all", is the name the data binding library uses to signal that every
            // property of an object changed at once. It is placed ahead of all other names.
            sKeys.put(0, "_all");
            // From id 1 on, names are in character-code order, so names starting with an uppercase
            // letter come before lowercase ones. That is why these two names and the one after
            // them precede "allowOffLine".
            sKeys.put(1, "IsCompanyDocumentNo");
            sKeys.put(2, "IsCompanyDocumentNoError");
            sKeys.put(3, "SDK_CUSTOMISATION_53672");
            sKeys.put(4, "allowOffLine");
            sKeys.put(5, "allowOnLine");
            sKeys.put(6, "appColor");
            sKeys.put(7, "backGroundChecks");
            sKeys.put(8, "blurPreview");
            sKeys.put(9, "blurrPreview");
            sKeys.put(10, "captureButtonVisibity");
            sKeys.put(11, "continueLoading");
            sKeys.put(12, "custoMainAutoCaptureLayout");
            // Again by character-code order, "custoMain..." sorts before "customBlack..." because
            // uppercase 'M' has a lower code than lowercase 'm'.
            sKeys.put(13, "customBlackOverlay");
            sKeys.put(14, "dataClass");
            sKeys.put(15, "dataModel");
            sKeys.put(16, "isAddressInstruction");
            sKeys.put(17, "isAllowNA");
            sKeys.put(18, "isAny");
            sKeys.put(19, "isAutoCaptureDoc");
            sKeys.put(20, "isAutoCaptureFrame");
            sKeys.put(21, "isAutoCaptureSupportedType");
            sKeys.put(22, "isAutoCapturing");
            sKeys.put(23, "isBgCheck");
            sKeys.put(24, "isBusinessName");
            sKeys.put(25, "isCancel");
            sKeys.put(26, "isCaptureGuideLine");
            sKeys.put(27, "isCompanyName");
            sKeys.put(28, "isCompanyNameError");
            sKeys.put(29, "isConsentInstruction");
            sKeys.put(30, "isCountryScreen");
            sKeys.put(31, "isCreditorDebit");
            sKeys.put(32, "isCreditorDebitHeading");
            sKeys.put(33, "isDirectUploading");
            sKeys.put(34, "isDob");
            sKeys.put(35, "isDocInstruction");
            sKeys.put(36, "isDocNum");
            sKeys.put(37, "isEmail");
            sKeys.put(38, "isExpiryDate");
            sKeys.put(39, "isFace");
            sKeys.put(40, "isFaceInstruction");
            sKeys.put(41, "isFullAddress");
            sKeys.put(42, "isFullName");
            sKeys.put(43, "isGender");
            sKeys.put(44, "isImage");
            sKeys.put(45, "isIncorporationDate");
            sKeys.put(46, "isIssueDate");
            sKeys.put(47, "isLastName");
            sKeys.put(48, "isName");
            sKeys.put(49, "isNationality");
            sKeys.put(50, "isPhoneForm");
            sKeys.put(51, "isPreviewLayout");
            sKeys.put(52, "isRecordVideo");
            sKeys.put(53, "isRectangleShow");
            sKeys.put(54, "isTransparentBackground");
            sKeys.put(55, "isUpload");
            sKeys.put(56, "isVideo");
            sKeys.put(57, "isWrongOtp");
            sKeys.put(58, "isZoom");
            sKeys.put(59, "isZoomAbleLayout");
            sKeys.put(60, "isZoomView");
            sKeys.put(61, "mainViewModel");
            sKeys.put(62, "mode");
            sKeys.put(63, "model");
            sKeys.put(64, "page");
            sKeys.put(65, "question");
            sKeys.put(66, "requestObject");
            sKeys.put(67, "scope");
            sKeys.put(68, "setImagePreview");
            sKeys.put(69, "setVideoPlayerReady");
            sKeys.put(70, "showCameraLayout");
            sKeys.put(71, "showFlagSupportedType");
            sKeys.put(72, "showUploadLayout");
            sKeys.put(73, "tryManualCapture");
            sKeys.put(74, "view");
            sKeys.put(75, "viewModel");
        }
    }

    /**
     * Inverse of the tag strings used in getDataBinder: maps each "layout/<name>_0" string to its
     * R.layout id, with exactly one key for each layout in layoutIds. It is read only by
     * getLayoutId.
     */
    public static class InnerLayoutIdLookup {
        /**
         * An initial capacity of 59 is rounded by HashMap to a table of 64 with a resize threshold
         * of 48 at the default load factor. Putting 59 entries therefore grows the table once, to
         * 128, while the static block runs.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

        static {
            // Each key must match, character for character, the literal compared in the
            // corresponding getDataBinder case. A mismatch would let getLayoutId resolve a tag
            // that getDataBinder then rejects, or the reverse.
            sKeys.put("layout/activity_shufti_pro_main_0", R.layout.activity_shufti_pro_main);
            sKeys.put("layout/auto_capture_doc_layout_0", R.layout.auto_capture_doc_layout);
            sKeys.put("layout/auto_capture_face_layout_0", R.layout.auto_capture_face_layout);
            sKeys.put("layout/capture_preview_layout_0", R.layout.capture_preview_layout);
            sKeys.put("layout/country_items_0", R.layout.country_items);
            sKeys.put("layout/decline_reason_cross_0", R.layout.decline_reason_cross);
            sKeys.put("layout/decline_reasons_layout_0", R.layout.decline_reasons_layout);
            sKeys.put("layout/dialogbox_sp_core_0", R.layout.dialogbox_sp_core);
            sKeys.put("layout/dropdown_item_0", R.layout.dropdown_item);
            sKeys.put("layout/edd_item_checklist_field_0", R.layout.edd_item_checklist_field);
            sKeys.put("layout/edd_item_dropdown_field_0", R.layout.edd_item_dropdown_field);
            sKeys.put("layout/edd_item_image_0", R.layout.edd_item_image);
            sKeys.put("layout/edd_item_radio_button_field_0", R.layout.edd_item_radio_button_field);
            sKeys.put("layout/edd_item_range_0", R.layout.edd_item_range);
            sKeys.put("layout/edd_item_text_field_0", R.layout.edd_item_text_field);
            sKeys.put("layout/edd_item_upload_file_0", R.layout.edd_item_upload_file);
            sKeys.put("layout/fragment_auto_capture_0", R.layout.fragment_auto_capture);
            sKeys.put("layout/fragment_bottom_sheet_dialog_country_0", R.layout.fragment_bottom_sheet_dialog_country);
            sKeys.put("layout/fragment_consent_0", R.layout.fragment_consent);
            sKeys.put("layout/fragment_country_0", R.layout.fragment_country);
            sKeys.put("layout/fragment_eidv_0", R.layout.fragment_eidv);
            sKeys.put("layout/fragment_kyb_country_0", R.layout.fragment_kyb_country);
            sKeys.put("layout/fragment_loader_0", R.layout.fragment_loader);
            sKeys.put("layout/fragment_ocr_form_0", R.layout.fragment_ocr_form);
            sKeys.put("layout/fragment_persistent_i_ds_0", R.layout.fragment_persistent_i_ds);
            sKeys.put("layout/fragment_phone_0", R.layout.fragment_phone);
            sKeys.put("layout/fragment_proof_selection_0", R.layout.fragment_proof_selection);
            sKeys.put("layout/fragment_proof_upload_0", R.layout.fragment_proof_upload);
            sKeys.put("layout/fragment_requirement_0", R.layout.fragment_requirement);
            sKeys.put("layout/fragment_result_0", R.layout.fragment_result);
            sKeys.put("layout/fragment_supportedtypes_0", R.layout.fragment_supportedtypes);
            sKeys.put("layout/fragment_test_ids_0", R.layout.fragment_test_ids);
            sKeys.put("layout/fragment_video_record_0", R.layout.fragment_video_record);
            sKeys.put("layout/frament_edd_0", R.layout.frament_edd);
            sKeys.put("layout/image_view_container_0", R.layout.image_view_container);
            sKeys.put("layout/instruction_bottom_sheet_0", R.layout.instruction_bottom_sheet);
            sKeys.put("layout/instruction_content_layout_0", R.layout.instruction_content_layout);
            sKeys.put("layout/item_chip_0", R.layout.item_chip);
            sKeys.put("layout/item_otp_0", R.layout.item_otp);
            sKeys.put("layout/language_items_0", R.layout.language_items);
            sKeys.put("layout/persistent_id_item_0", R.layout.persistent_id_item);
            sKeys.put("layout/phone_country_items_0", R.layout.phone_country_items);
            sKeys.put("layout/record_preview_layout_0", R.layout.record_preview_layout);
            sKeys.put("layout/result_reason_items_0", R.layout.result_reason_items);
            sKeys.put("layout/slider_item_0", R.layout.slider_item);
            sKeys.put("layout/slider_item_full_width_0", R.layout.slider_item_full_width);
            sKeys.put("layout/sp_dialog_help_0", R.layout.sp_dialog_help);
            sKeys.put("layout/sp_dialog_otp_instruction_0", R.layout.sp_dialog_otp_instruction);
            sKeys.put("layout/sp_dialog_phone_email_instruction_0", R.layout.sp_dialog_phone_email_instruction);
            // This key belongs to index 50, the last layout handled by the first switch in
            // getDataBinder. Keys from here on correspond to the second switch.
            sKeys.put("layout/sp_footer_0", R.layout.sp_footer);
            sKeys.put("layout/sp_header_0", R.layout.sp_header);
            sKeys.put("layout/sp_item_supported_types_0", R.layout.sp_item_supported_types);
            sKeys.put("layout/sp_language_bottom_sheet_0", R.layout.sp_language_bottom_sheet);
            sKeys.put("layout/sp_orientation_dialog_0", R.layout.sp_orientation_dialog);
            sKeys.put("layout/supported_types_empty_items_0", R.layout.supported_types_empty_items);
            sKeys.put("layout/supported_types_items_0", R.layout.supported_types_items);
            sKeys.put("layout/test_ids_item_0", R.layout.test_ids_item);
            sKeys.put("layout/test_ids_item_see_documentation_0", R.layout.test_ids_item_see_documentation);
            // Last of the 59 keys, paired with index 59 in layoutIds and the final case of the
            // second switch.
            sKeys.put("layout/upload_dotted_container_0", R.layout.upload_dotted_container);
        }
    }
}
