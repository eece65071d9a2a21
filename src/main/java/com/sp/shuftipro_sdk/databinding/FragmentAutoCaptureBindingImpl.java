/*
 * Binds the auto-capture fragment layout to its state: nullable Boolean flags, an AppColors and a
 * MainViewModel. Each setter stores its value, sets one bit in mDirtyFlags under a lock and
 * requests a rebind. executeBindings then takes and clears those bits and combines the flags into
 * visibility and styling decisions. It updates only the views whose inputs changed, then runs the
 * three included layouts' own bindings. The constructor maps the inflated views into 29 slots,
 * wires the included doc, face and preview layouts, and calls invalidateAll, whose single bit is
 * in every update mask, so the first pass refreshes every bound view.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.autoML.GraphicOverlay;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.List;

/**
 * Setters and update masks share the low bits of one long, 0x8 through 0x80000. Bits above that
 * are never stored in mDirtyFlags. They are set only on the local copy inside executeBindings, as
 * markers of which way each flag went, so that later steps know whether to read a further
 * variable.
 */
public class FragmentAutoCaptureBindingImpl extends FragmentAutoCaptureBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 29 is the same slot count that the first constructor passes to mapBindings, and every
        // index the second constructor casts lies below it.
        INCLUDES = new ViewDataBinding.IncludedLayouts(29);
        // The three included layouts sit inside the root view in slot 0 and are placed in slots
        // 15, 16 and 17. The second constructor casts those slots to the matching binding types,
        // so order here and there must agree.
        INCLUDES.setIncludes(0, new String[] {"auto_capture_doc_layout", "auto_capture_face_layout",
                        "capture_preview_layout"},
                new int[] {15, 16, 17},
                new int[] {
                        R.layout.auto_capture_doc_layout,
                        R.layout.auto_capture_face_layout,
                        R.layout.capture_preview_layout});
        // Views that carry no binding expression are found by resource id and put in slots 18 to
        // 28, so the constructor can take them by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_main, 18);
        sViewsWithIds.put(R.id.tv_supportedType, 19);
        sViewsWithIds.put(R.id.tv_model, 20);
        sViewsWithIds.put(R.id.arrow, 21);
        sViewsWithIds.put(R.id.powered_by, 22);
        sViewsWithIds.put(R.id.powered_by_shuftipro, 23);
        sViewsWithIds.put(R.id.spLottieFlipAnimation, 24);
        sViewsWithIds.put(R.id.delayView, 25);
        sViewsWithIds.put(R.id.previewView, 26);
        sViewsWithIds.put(R.id.preview_temp_view, 27);
        sViewsWithIds.put(R.id.shutterOverlay, 28);
    }

    public FragmentAutoCaptureBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root view once and fills a 29-slot array, which the second
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, INCLUDES, sViewsWithIds));
    }
    /**
     * Each cast depends on the slot holding that view type. Reordering slots in the static tables
     * without changing these casts would throw ClassCastException at inflation.
     */
    public FragmentAutoCaptureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[12]
                , (CapturePreviewLayoutBinding) bindings[17]
                , (FrameLayout) bindings[18]
                , (GraphicOverlay) bindings[11]
                , (ImageView) bindings[8]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[1]
                , (ZoomClass) bindings[13]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[2]
                , (AutoCaptureDocLayoutBinding) bindings[15]
                , (AutoCaptureFaceLayoutBinding) bindings[16]
                , (LinearLayout) bindings[4]
                , (ConstraintLayout) bindings[9]
                , (View) bindings[27]
                , (PreviewView) bindings[26]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[10]
                , (View) bindings[28]
                , (LottieAnimationView) bindings[24]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[20]
                , (TextView) bindings[19]
        );
        // Clears the tags of the bound views now that each is held in a field.
        this.topImage.setTag(null);
        // Registers the included preview binding as a child of this one, as is also done for the
        // doc and face layouts below.
        setContainedBinding(this.capturePreview);
        this.graphicOverlay.setTag(null);
        this.guideImage.setTag(null);
        this.captureButton.setTag(null);
        this.switchCameraButton.setTag(null);
        this.hintText.setTag(null);
        // Unlike the other bound views, the zoom controller is given a fixed string tag rather
        // than having its tag cleared.
        this.zoomController.setTag("touch_listener_applied");
        this.flashButton.setTag(null);
        this.bottomBar.setTag(null);
        setContainedBinding(this.docLayout);
        setContainedBinding(this.faceLayout);
        // Slots 2 to 5 are the same objects already passed to the super constructor. They are kept
        // again here as plain View references for the visibility and background updates in
        // executeBindings.
        this.mboundView2 = (View) bindings[2];
        this.mboundView3 = (View) bindings[3];
        this.mboundView4 = (View) bindings[4];
        this.mboundView5 = (View) bindings[5];
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty and requests the first binding pass; until that pass runs no view
        // reflects any variable.
        invalidateAll();
    }

    // Each group of dirty bits is resolved first, then only the views whose inputs changed are updated.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock the setters use means a setter that runs
        // during this pass sets its bit afresh and causes another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags1 = 0L;
        }
        // The variables are read after the bits are cleared, so a value set meanwhile is either
        // seen now or flagged for the next pass.
        Boolean cameraReady = this.mCameraReady;
        Boolean faceDetected = this.mFaceDetected;
        Boolean showPreview = this.showPreview;
        AppColors colors = this.mColors;
        Boolean documentDetected = this.mDocumentDetected;
        Boolean showGuide = this.mShowGuide;
        MainViewModel viewModel = this.mViewModel;
        Boolean captureEnabled = this.mCaptureEnabled;
        Boolean loading = this.mLoading;
        Boolean torchOn = this.mTorchOn;
        Boolean flashEnabled = this.mFlashEnabled;
        // The mask covers showPreview (0x100), captureEnabled (0x4000), flashEnabled (0x40000) and
        // full refresh (0x80000). A true showPreview marks 0x200000, which later forces
        // flashEnabled to be read.
        long showPreviewDirty = dirtyFlags & 0xc4100L;
        boolean showPreviewValue;
        if (showPreviewDirty != 0L) {
            showPreviewValue = safeUnbox(showPreview);
            if (showPreviewDirty != 0L) {
                if (showPreviewValue) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            showPreviewValue = false;
        }
        int colorsThemeColor;
        int colorsBackGroundColor;
        // Colours are read only when they or a full refresh are dirty; a null AppColors leaves
        // both colours at 0.
        if ((dirtyFlags & 0x80200L) != 0L && colors != null) {
            colorsBackGroundColor = colors.getBackGroundColor();
            colorsThemeColor = colors.getThemeColor();
        } else {
            colorsBackGroundColor = 0;
            colorsThemeColor = 0;
        }
        // Re-evaluated when showGuide (0x800), captureEnabled or full refresh is dirty; a true
        // value marks the top bit pair that later forces captureEnabled to be read.
        long showGuideDirty = dirtyFlags & 0x84800L;
        boolean showGuideValue;
        if (showGuideDirty != 0L) {
            showGuideValue = safeUnbox(showGuide);
            if (showGuideDirty != 0L) {
                if (showGuideValue) {
                    dirtyFlags |= 0x2000000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000000L;
                }
            }
        } else {
            showGuideValue = false;
        }
        List viewModelPendingList;
        String viewModelReferenceValue;
        // With a null view model, both the phrase list and the reference value passed to the
        // adapters are null.
        if ((dirtyFlags & 0x81000L) != 0L && viewModel != null) {
            viewModelPendingList = viewModel.pendingList;
            viewModelReferenceValue = viewModel.referenceValue;
        } else {
            viewModelReferenceValue = null;
            viewModelPendingList = null;
        }
        int captureEnabledFlag;
        boolean captureDisabled;
        int controlsVisibility;
        boolean captureEnabledValue;
        // Unboxed when status flag (0x8), cameraReady (0x10), faceDetected (0x20), viewModel
        // (0x1000), captureEnabled, loading (0x10000), torchOn (0x20000) or full refresh is dirty;
        // safeUnbox turns null into false.
        if ((dirtyFlags & 0xb5038L) != 0L) {
            captureEnabledValue = safeUnbox(captureEnabled);
            // A true value marks 0x2000000, the only path by which the status-flag LiveData is
            // read and registered further down.
            if ((dirtyFlags & 0x85008L) != 0L) {
                if (captureEnabledValue) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            // The numeric flag drives marker bits for three later reads: cameraReady
            // (0x2000000000), torchOn (0x8000000000000) and faceDetected (0x200000000000000). Each
            // is set only when capture is enabled, so those variables are ignored while capture is
            // off.
            if ((dirtyFlags & 0xa4030L) != 0L) {
                if (captureEnabledValue) {
                    captureEnabledFlag = 1;
                } else {
                    captureEnabledFlag = 0;
                }
                if ((dirtyFlags & 0x84010L) != 0L) {
                    if (captureEnabledFlag != 0) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0xa4000L) != 0L) {
                    if (captureEnabledFlag != 0) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                if ((dirtyFlags & 0x84000L) != 0L) {
                    dirtyFlags |= captureEnabledFlag != 0 ? 9007199254740992L : 4503599627370496L;
                }
                if ((dirtyFlags & 0x84020L) != 0L) {
                    if (captureEnabledFlag != 0) {
                        dirtyFlags |= 0x200000000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000000L;
                    }
                }
                // The overlay, capture button, switch-camera button and hint text share this
                // value. With captureEnabled false and capture bit 0x4000 dirty they are GONE,
                // otherwise VISIBLE.
                if ((dirtyFlags & 0x84000L) != 0L && captureEnabledFlag == 0) {
                    controlsVisibility = View.GONE;
                } else {
                    controlsVisibility = View.VISIBLE;
                }
            } else {
                captureEnabledFlag = 0;
                controlsVisibility = View.VISIBLE;
            }
            // Mask 0x94000 is loading, captureEnabled and full refresh; a disabled capture marks
            // 0x8080000000, which makes the loading value be read again below.
            long captureDisabledDirty = dirtyFlags & 0x94000L;
            if (captureDisabledDirty != 0L) {
                captureDisabled = !captureEnabledValue;
                if (captureDisabledDirty != 0L) {
                    if (!captureEnabledValue) {
                        dirtyFlags |= 0x8080000000L;
                    } else {
                        dirtyFlags |= 0x4040000000L;
                    }
                }
            } else {
                captureDisabled = false;
            }
        } else {
            // These defaults apply only when no capture-related bit is dirty, in which case none
            // of the views that use them is updated.
            controlsVisibility = View.VISIBLE;
            captureEnabledValue = false;
            captureEnabledFlag = 0;
            captureDisabled = false;
        }
        boolean loadingValue;
        if ((dirtyFlags & 0x90000L) != 0L) {
            loadingValue = safeUnbox(loading);
        } else {
            loadingValue = false;
        }
        // A true flashEnabled marks 0x800200000000, the only condition under which
        // documentDetected is read.
        long flashEnabledDirty = dirtyFlags & 0xc0400L;
        boolean flashEnabledValue;
        if (flashEnabledDirty != 0L) {
            flashEnabledValue = safeUnbox(flashEnabled);
            if (flashEnabledDirty != 0L) {
                if (flashEnabledValue) {
                    dirtyFlags |= 0x800200000000L;
                } else {
                    dirtyFlags |= 0x400100000000L;
                }
            }
        } else {
            flashEnabledValue = false;
        }
        boolean cameraReadyValue;
        // cameraReady is unboxed only when capture is enabled and the top-image mask was dirty;
        // otherwise it stays false.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            cameraReadyValue = safeUnbox(cameraReady);
        } else {
            cameraReadyValue = false;
        }
        // faceDetected is read only while capture is enabled. Not detected gives INVISIBLE, which
        // keeps the guide image's space in the layout, rather than GONE.
        long faceDetectedDirty = dirtyFlags & 0x200000000000000L;
        int guideImageVisibility;
        if (faceDetectedDirty != 0L) {
            boolean faceDetectedValue = safeUnbox(faceDetected);
            if (faceDetectedDirty != 0L) {
                dirtyFlags |= faceDetectedValue ? 8796093022208L : 4398046511104L;
            }
            if (!faceDetectedValue) {
                guideImageVisibility = View.INVISIBLE;
            } else {
                guideImageVisibility = View.VISIBLE;
            }
        } else {
            guideImageVisibility = View.VISIBLE;
        }
        // When only showGuide changed, the main capture block above did not run, because 0x800 is
        // outside 0xb5038. captureEnabled is unboxed here so the bottom bar sees its real value.
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            captureEnabledValue = safeUnbox(captureEnabled);
            if ((dirtyFlags & 0x85008L) != 0L) {
                if (captureEnabledValue) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }
        boolean notLoading;
        // When only captureEnabled changed, loading was not read above, since 0x4000 is outside
        // 0x90000. So it is read again here while capture is disabled.
        if ((dirtyFlags & 0x8080000000L) != 0L) {
            loadingValue = safeUnbox(loading);
            if ((dirtyFlags & 0x80000000L) != 0L) {
                notLoading = !loadingValue;
            } else {
                notLoading = false;
            }
        } else {
            notLoading = false;
        }
        boolean torchOnValue;
        // torchOn is read only when capture is enabled, mirroring cameraReady and faceDetected.
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            torchOnValue = safeUnbox(torchOn);
        } else {
            torchOnValue = false;
        }
        // When only showPreview changed, flashEnabled was not read, since 0x100 is outside
        // 0xc0400. A true showPreview therefore reads it here before the two are combined.
        if ((dirtyFlags & 0x200000L) != 0L) {
            flashEnabledValue = safeUnbox(flashEnabled);
            if ((dirtyFlags & 0xc0400L) != 0L) {
                if (flashEnabledValue) {
                    dirtyFlags |= 0x800200000000L;
                } else {
                    dirtyFlags |= 0x400100000000L;
                }
            }
        }
        long previewFlashDirty = dirtyFlags & 0xc4100L;
        boolean previewAndFlash;
        if (previewFlashDirty != 0L) {
            // previewAndFlash is showPreview AND flashEnabled, for example true and true gives
            // true, and false and true gives false.
            if (showPreviewValue) {
                previewAndFlash = flashEnabledValue;
            } else {
                previewAndFlash = false;
            }
            if (previewFlashDirty != 0L) {
                if (previewAndFlash) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        } else {
            previewAndFlash = false;
        }
        long zoomDirty = dirtyFlags & 0x94000L;
        int capturePreviewVisibility;
        int zoomVisibility;
        if (zoomDirty != 0L) {
            // After this, notLoading means capture disabled AND not loading, and
            // disabledAndLoading means capture disabled AND loading, so at most one of the two is
            // true.
            if (!captureDisabled) {
                notLoading = false;
            }
            boolean disabledAndLoading;
            if (captureDisabled) {
                disabledAndLoading = loadingValue;
            } else {
                disabledAndLoading = false;
            }
            if (zoomDirty != 0L) {
                dirtyFlags |= notLoading ? 35184372088832L : 17592186044416L;
            }
            if ((dirtyFlags & 0x94000L) != 0L) {
                dirtyFlags |= disabledAndLoading ? 134217728L : 67108864L;
            }
            // With capture off and loading false, the capture preview shows and zoom and flash
            // hide. With capture off and loading true, the reverse holds. With capture on, all
            // three are GONE.
            capturePreviewVisibility = notLoading ? View.VISIBLE : View.GONE;
            if (disabledAndLoading) {
                zoomVisibility = View.VISIBLE;
            } else {
                zoomVisibility = View.GONE;
            }
        } else {
            capturePreviewVisibility = View.VISIBLE;
            zoomVisibility = View.VISIBLE;
        }
        long topImageDirty = dirtyFlags & 0x84010L;
        int topImageVisibility;
        if (topImageDirty != 0L) {
            // The top image is VISIBLE only when capture is enabled AND cameraReady is true; for
            // example enabled with cameraReady null unboxes to false and gives GONE.
            if (captureEnabledFlag == 0) {
                cameraReadyValue = false;
            }
            if (topImageDirty != 0L) {
                dirtyFlags |= cameraReadyValue ? 36028797018963968L : 18014398509481984L;
            }
            if (!cameraReadyValue) {
                topImageVisibility = View.GONE;
            } else {
                topImageVisibility = View.VISIBLE;
            }
        } else {
            topImageVisibility = View.VISIBLE;
        }
        long torchDirty = dirtyFlags & 0xa4000L;
        int mboundView5Visibility;
        if (torchDirty != 0L) {
            // mboundView5 is VISIBLE only when capture is enabled AND torchOn is true.
            if (captureEnabledFlag == 0) {
                torchOnValue = false;
            }
            if (torchDirty != 0L) {
                dirtyFlags |= torchOnValue ? 34359738368L : 17179869184L;
            }
            if (!torchOnValue) {
                mboundView5Visibility = View.GONE;
            } else {
                mboundView5Visibility = View.VISIBLE;
            }
        } else {
            mboundView5Visibility = View.VISIBLE;
        }
        // With capture disabled the guide image is GONE. With capture enabled it keeps the VISIBLE
        // or INVISIBLE chosen from faceDetected.
        if ((dirtyFlags & 0x84020L) != 0L) {
            if (captureEnabledFlag == 0) {
                guideImageVisibility = View.GONE;
            }
        } else {
            guideImageVisibility = View.VISIBLE;
        }
        long bottomBarDirty = dirtyFlags & 0x84800L;
        int bottomBarVisibility;
        if (bottomBarDirty != 0L) {
            boolean guideAndCapture;
            // The bottom bar is VISIBLE only when showGuide AND captureEnabled are both true.
            if (showGuideValue) {
                guideAndCapture = captureEnabledValue;
            } else {
                guideAndCapture = false;
            }
            if (bottomBarDirty != 0L) {
                dirtyFlags |= guideAndCapture ? 2199023255552L : 1099511627776L;
            }
            if (!guideAndCapture) {
                bottomBarVisibility = View.GONE;
            } else {
                bottomBarVisibility = View.VISIBLE;
            }
        } else {
            bottomBarVisibility = View.VISIBLE;
        }
        boolean notDocumentDetected;
        boolean documentDetectedValue;
        // documentDetected is read only when flashEnabled was true; its negation is taken only
        // when the flash-on marker 0x800000000000 is present.
        if ((dirtyFlags & 0x800200000000L) != 0L) {
            documentDetectedValue = safeUnbox(documentDetected);
            if ((dirtyFlags & 0x800000000000L) != 0L) {
                notDocumentDetected = !documentDetectedValue;
            } else {
                notDocumentDetected = false;
            }
        } else {
            documentDetectedValue = false;
            notDocumentDetected = false;
        }
        // When only showPreview or flashEnabled changed, captureEnabled was not unboxed in the
        // main block. A true previewAndFlash therefore reads it here.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            captureEnabledValue = safeUnbox(captureEnabled);
            if ((dirtyFlags & 0x85008L) != 0L) {
                if (captureEnabledValue) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }
        long mboundView2Dirty = dirtyFlags & 0xc4100L;
        int mboundView2Visibility;
        if (mboundView2Dirty != 0L) {
            boolean previewFlashCapture;
            // mboundView2 is VISIBLE only when showPreview, flashEnabled and captureEnabled are
            // all true.
            if (previewAndFlash) {
                previewFlashCapture = captureEnabledValue;
            } else {
                previewFlashCapture = false;
            }
            if (mboundView2Dirty != 0L) {
                dirtyFlags |= previewFlashCapture ? 8388608L : 4194304L;
            }
            if (!previewFlashCapture) {
                mboundView2Visibility = View.GONE;
            } else {
                mboundView2Visibility = View.VISIBLE;
            }
        } else {
            mboundView2Visibility = View.VISIBLE;
        }
        long layoutsDirty = dirtyFlags & 0xc0400L;
        int docLayoutVisibility;
        int faceLayoutVisibility;
        if (layoutsDirty != 0L) {
            // With flashEnabled false both layouts are GONE. With it true, exactly one shows: the
            // doc layout when documentDetected is true, the face layout when it is false or null.
            if (!flashEnabledValue) {
                documentDetectedValue = false;
            }
            if (!flashEnabledValue) {
                notDocumentDetected = false;
            }
            if (layoutsDirty != 0L) {
                dirtyFlags |= documentDetectedValue ? 576460752303423488L : 288230376151711744L;
            }
            if ((dirtyFlags & 0xc0400L) != 0L) {
                dirtyFlags |= notDocumentDetected ? 562949953421312L : 281474976710656L;
            }
            docLayoutVisibility = documentDetectedValue ? View.VISIBLE : View.GONE;
            faceLayoutVisibility = notDocumentDetected ? View.VISIBLE : View.GONE;
        } else {
            docLayoutVisibility = View.VISIBLE;
            faceLayoutVisibility = View.VISIBLE;
        }
        boolean statusFlagOff;
        // Reached only when captureEnabled is true and bit mask 0x85008 was dirty; otherwise
        // statusFlagOff stays false.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            LiveData<Boolean> viewModelStatusFlagLiveData;
            if (viewModel != null) {
                viewModelStatusFlagLiveData = viewModel.statusFlagLiveData;
            } else {
                viewModelStatusFlagLiveData = null;
            }
            // Registering at local slot 3 is what routes later LiveData changes into onFieldChange
            // and onChangeStatusFlag; passing null drops any earlier registration in that slot.
            updateLiveDataRegistration(3, viewModelStatusFlagLiveData);
            // A null view model, null LiveData or null value all unbox to false, so statusFlagOff
            // becomes true in each of those cases.
            statusFlagOff = !safeUnbox(viewModelStatusFlagLiveData != null ? viewModelStatusFlagLiveData.getValue() : null);
        } else {
            statusFlagOff = false;
        }
        long mboundView3Dirty = dirtyFlags & 0x85008L;
        int mboundView3Visibility;
        if (mboundView3Dirty != 0L) {
            // mboundView3 is VISIBLE only when capture is enabled AND the status flag is false or
            // null.
            if (!captureEnabledValue) {
                statusFlagOff = false;
            }
            if (mboundView3Dirty != 0L) {
                dirtyFlags |= statusFlagOff ? Long.MIN_VALUE : 4611686018427387904L;
            }
            if (!statusFlagOff) {
                mboundView3Visibility = View.GONE;
            } else {
                mboundView3Visibility = View.VISIBLE;
            }
        } else {
            mboundView3Visibility = View.VISIBLE;
        }
        // From here each view is touched only if one of the bits its value depends on was dirty in
        // this pass, so unchanged views keep whatever they last had.
        if ((dirtyFlags & 0x84010L) != 0L) {
            this.topImage.setVisibility(topImageVisibility);
        }
        if ((dirtyFlags & 0x94000L) != 0L) {
            // zoomController and flashButton always share one visibility, the
            // capture-disabled-and-loading result.
            this.capturePreview.getRoot().setVisibility(capturePreviewVisibility);
            this.zoomController.setVisibility(zoomVisibility);
            this.flashButton.setVisibility(zoomVisibility);
        }
        if ((dirtyFlags & 0x84000L) != 0L) {
            this.graphicOverlay.setVisibility(controlsVisibility);
            this.captureButton.setVisibility(controlsVisibility);
            this.switchCameraButton.setVisibility(controlsVisibility);
            this.hintText.setVisibility(controlsVisibility);
        }
        if ((dirtyFlags & 0x84020L) != 0L) {
            this.guideImage.setVisibility(guideImageVisibility);
        }
        if ((dirtyFlags & 0x81000L) != 0L) {
            // Both texts are set through the adapter from phrase keys passed as strings and the
            // view model's pending list, and the subtitle through setCountryFlag with the
            // reference value.
            BindingAdapter.setPhraseText(this.hintText, "3680", viewModelPendingList);
            BindingAdapter.setPhraseText(this.titleText, "3385", viewModelPendingList);
            BindingAdapter.setCountryFlag(this.subtitleText, viewModelReferenceValue);
        }
        if ((dirtyFlags & 0x80200L) != 0L) {
            BindingAdapter.setBackgroundColor(this.zoomController, colorsBackGroundColor);
            BindingAdapter.setCustomTint(this.flashButton, colorsThemeColor);
            BindingAdapter.setBackgroundColor(this.mboundView4, colorsBackGroundColor);
        }
        if ((dirtyFlags & 0x90000L) != 0L) {
            // The zoom controller's zoom behaviour is set through the adapter from the loading
            // flag whenever loading or full refresh is dirty.
            BindingAdapter.isZoomAbleView(this.zoomController, loadingValue);
        }
        if ((dirtyFlags & 0x84800L) != 0L) {
            this.bottomBar.setVisibility(bottomBarVisibility);
        }
        if ((dirtyFlags & 0xc0400L) != 0L) {
            this.docLayout.getRoot().setVisibility(docLayoutVisibility);
            this.faceLayout.getRoot().setVisibility(faceLayoutVisibility);
        }
        if ((dirtyFlags & 0xc4100L) != 0L) {
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        if ((dirtyFlags & 0x85008L) != 0L) {
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0xa4000L) != 0L) {
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        // Each included binding is asked to run its own pending bindings on every pass, whatever
        // this binding's dirty bits were.
        executeBindingsOn(this.docLayout);
        executeBindingsOn(this.faceLayout);
        executeBindingsOn(this.capturePreview);
    }
    /** Views bound by tag that the layout does not name. */
    private final View mboundView2;
    /**
     * The same objects as the inherited fields for slots 2 to 5, held as plain Views.
     */
    private final View mboundView3;
    private final View mboundView4;
    private final View mboundView5;
    /**
     * Held in this class and written only by setShowPreview and setVariable id 73, both through
     * setShowPreview, which uses dirty bit 0x100.
     */
    private Boolean showPreview;

    /** Back to the state before any capture: no detection, no torch, capture off. */
    @Override
    public final void resetState() {
        // cameraReady, showGuide, flashEnabled, colors and the view model are left unchanged. Each
        // of the six setters marks its own bit and requests a rebind.
        setFaceDetected(false);
        setDocumentDetected(false);
        setTorchOn(false);
        setCaptureEnabled(false);
        setLoading(false);
        setShowPreview(false);
    }

    @Override
    public final void setCameraReady(Boolean CameraReady) {
        // Every setter follows this order: store the value, set its dirty bit under the lock,
        // notify listeners with its property id, then request a rebind. The bit must be set before
        // the rebind request so the pass it triggers sees it.
        this.mCameraReady = CameraReady;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Property id 9 is the same id setVariable accepts for this variable.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void setColors(AppColors Colors) {
        this.mColors = Colors;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included layouts get the same lifecycle owner, so LiveData observed inside them
        // follows this fragment's lifecycle too.
        super.setLifecycleOwner(lifecycleOwner);
        this.docLayout.setLifecycleOwner(lifecycleOwner);
        this.faceLayout.setLifecycleOwner(lifecycleOwner);
        this.capturePreview.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 13, 74, 12 and 3 are accepted and return true without storing anything. Only ids not
        // listed return false.
        boolean variableSet = true;
        if (9 == variableId) {
            // Does the same as setCameraReady: stores the value, sets bit 0x10, notifies id 9 and
            // requests a rebind.
            this.mCameraReady = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else if (10 == variableId) {
            setFaceDetected((Boolean) variable);
        }
        else if (13 == variableId) {
            // not used by this layout
        }
        else if (74 == variableId) {
            // not used by this layout
        }
        else if (73 == variableId) {
            setShowPreview((Boolean) variable);
        }
        else if (6 == variableId) {
            setColors((AppColors) variable);
        }
        else if (19 == variableId) {
            setDocumentDetected((Boolean) variable);
        }
        else if (71 == variableId) {
            setShowGuide((Boolean) variable);
        }
        else if (61 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else if (12 == variableId) {
            // not used by this layout
        }
        else if (70 == variableId) {
            setCaptureEnabled((Boolean) variable);
        }
        else if (3 == variableId) {
            // not used by this layout
        }
        else if (59 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (33 == variableId) {
            setTorchOn((Boolean) variable);
        }
        else if (20 == variableId) {
            setFlashEnabled((Boolean) variable);
        }
        else {
            // Unknown ids report false so the caller knows this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public final void setStatusFlag() {}

    @Override
    public final void setFaceDetected(Boolean FaceDetected) {
        this.mFaceDetected = FaceDetected;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public final void setShowGuide(Boolean ShowGuide) {
        this.mShowGuide = ShowGuide;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public final void setShowPreview(Boolean ShowPreview) {
        this.showPreview = ShowPreview;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public final void setDocumentDetected(Boolean DocumentDetected) {
        this.mDocumentDetected = DocumentDetected;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public final void setCaptureEnabled(Boolean CaptureEnabled) {
        this.mCaptureEnabled = CaptureEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public final void setTorchOn(Boolean TorchOn) {
        this.mTorchOn = TorchOn;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public final void setFlashEnabled(Boolean FlashEnabled) {
        this.mFlashEnabled = FlashEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public final void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Only field id 0, a change to the object as a whole, marks a bit. Any other field id returns
     * false and causes no rebind.
     */
    public final boolean onChangeCapturePreview(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeDocLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 0x8, which is in masks 0x85008 and 0xb5038, so a status-flag change re-reads
     * captureEnabled and recomputes mboundView3's visibility.
     */
    public final boolean onChangeStatusFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    // 0: faceLayout, 1: capturePreview, 2: docLayout, 3: viewModel status flag live data
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot 0 sets bit 0x1, slot 1 goes to the capture-preview handler (0x2), slot 2 to
        // the doc-layout handler (0x4) and slot 3 to the status-flag handler (0x8). Any other slot
        // returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeStatusFlag(fieldId);
                }
                return onChangeDocLayout(fieldId);
            }
            return onChangeCapturePreview(fieldId);
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean hasPendingBindings() {
        // Own dirty bits are checked first under the lock; if none is set, any included layout
        // with pending bindings still makes this return true.
        synchronized (this) {
            if (mDirtyFlags != 0L || mDirtyFlags1 != 0L) {
                return true;
            }
        }
        if (this.docLayout.hasPendingBindings()) {
            return true;
        }
        if (this.faceLayout.hasPendingBindings()) {
            return true;
        }
        if (this.capturePreview.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80000 is present in every mask that executeBindings tests, so this single bit
            // forces every view update and every variable read on the next pass.
            mDirtyFlags = 0x80000L;
            mDirtyFlags1 = 0L;
        }
        docLayout.invalidateAll();
        faceLayout.invalidateAll();
        capturePreview.invalidateAll();
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    public long mDirtyFlags1 = 0xffffffffffffffffL;
}
