/*
 * Controls a bottom sheet that lives as a child fragment of the owning fragment, found by the tag
 * from getSheetTag(). show() creates and attaches a new BottomSheetFragment unless one already
 * exists under that tag, and onCreateHook re-attaches one that is already present. attachSheet
 * links the sheet to this controller through its holder and registers two shared observers: one on
 * the sheet's lifecycle and one on each view lifecycle the sheet publishes. Properties made by
 * addItem and createCallback resolve their view through the currently attached sheet.
 * applySheetStyle applies theme colour and corner radius to the sheet container, and trackControl
 * sends analytics according to the subclass's SheetState.
 */
package com.ixrevan.sns.internal.core.presentation.bottomsheet;

import android.content.res.ColorStateList;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.ixrevan.sns.core.presentation.base.FragmentResultHelper;
import com.ixrevan.sns.core.theme.SNSColorElement;
import com.ixrevan.sns.core.theme.SNSCustomizationTheme;
import com.ixrevan.sns.core.theme.SNSJsonCustomization;
import com.ixrevan.sns.core.theme.SNSMetricElement;
import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate;
import com.ixrevan.sns.internal.core.analytics.Control;
import com.ixrevan.sns.internal.core.analytics.Popup;
import com.ixrevan.sns.internal.core.common.ConfigurationUtils;
import com.ixrevan.sns.internal.core.common.JsonConfig;
import com.ixrevan.sns.internal.core.presentation.common.FunctionObserver;
import com.ixrevan.sns.internal.core.presentation.common.LifecycleComponent;
import com.ixrevan.sns.internal.core.presentation.common.ViewBindingProperty;
import com.ixrevan.sns.internal.core.presentation.common.ViewIdProperty;
import com.ixrevan.sns.internal.core.presentation.theme.ThemeColor;
import com.ixrevan.sns.internal.core.presentation.theme.ThemeConfig;
import com.ixrevan.sns.internal.core.presentation.theme.ThemeSizeValue;
import com.ixrevan.sns.internal.core.presentation.theme.ThemeValue;

import java.util.ArrayList;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public abstract class BaseBottomSheetFragment extends LifecycleComponent {
    // Scratch bounds used to resolve the theme's corner size.
    public static final RectF CORNER_BOUNDS = new RectF();
    /**
     * Currently attached sheet; null until show() or onCreateHook attaches one, and replaced only
     * through attachSheet.
     */
    public BottomSheetFragment sheet;
    /**
     * Records every property handed out by addItem and createCallback.
     */
    public final ArrayList viewProperties;
    /**
     * Both observers are created once per controller and reused for every sheet, so attachSheet
     * can remove the same instances from a previous sheet.
     */
    public final ControllerDestroyObserver sheetLifecycleObserver;
    public final ControllerLifecycleObserver viewLifecycleObserver;
    /**
     * Handed to each attached sheet as its holder, and cleared from a sheet when it is replaced.
     */
    public final BottomSheetHolder sheetController;

    /**
     * Null both when no sheet is attached and when the sheet's view does not exist yet or has been
     * destroyed.
     */
    public static final View viewForIdProperty(BaseBottomSheetFragment controller) {
        Fragment sheetFragment = controller.sheet;
        if (sheetFragment != null) {
            return sheetFragment.getView();
        }
        return null;
    }

    /**
     * Same lookup as viewForIdProperty, kept separate as the view supplier for binding properties.
     */
    public static final View viewForBindingProperty(BaseBottomSheetFragment controller) {
        Fragment sheetFragment = controller.sheet;
        if (sheetFragment != null) {
            return sheetFragment.getView();
        }
        return null;
    }

    /**
     * Each themed value comes from JsonConfig and stays null if any layer is missing: the
     * customization, a ThemeConfig theme, the map or the entry. The colour is the dark or light
     * value of BOTTOM_SHEET_BACKGROUND, chosen by the night-mode flag of the container's
     * configuration. For example, in night mode a ThemeColor with both values set yields its dark
     * value.
     */
    public final void applySheetStyle(FrameLayout frameLayout) {
        SNSJsonCustomization customization = JsonConfig.INSTANCE.getCustomization();
        SNSCustomizationTheme theme = customization != null ? customization.getTheme() : null;
        ThemeConfig themeConfig = theme instanceof ThemeConfig ? (ThemeConfig) theme : null;
        Integer backgroundColor = null;
        if (themeConfig != null) {
            SNSColorElement colorElement = SNSColorElement.BOTTOM_SHEET_BACKGROUND;
            boolean isNightMode = ConfigurationUtils.isNightMode(frameLayout.getResources().getConfiguration());
            Map colors = themeConfig.colors;
            if (colors != null) {
                ThemeColor themeColor = (ThemeColor) colors.get(colorElement.getValue());
                if (themeColor != null) {
                    backgroundColor = isNightMode ? themeColor.dark : themeColor.light;
                }
            }
        }
        Float cornerRadius = null;
        if (themeConfig != null) {
            SNSMetricElement metricElement = SNSMetricElement.BOTTOM_SHEET_CORNER_RADIUS;
            Map metrics = themeConfig.metrics;
            ThemeValue themeValue = metrics != null ? (ThemeValue) metrics.get(metricElement.getValue()) : null;
            // Metric values of any other ThemeValue kind are ignored, leaving the radius null.
            if (themeValue instanceof ThemeSizeValue) {
                cornerRadius = ((ThemeSizeValue) themeValue).value;
            }
        }
        Drawable background = frameLayout.getBackground();
        MaterialShapeDrawable materialShapeDrawable = background instanceof MaterialShapeDrawable ? (MaterialShapeDrawable) background : null;
        // A container without a shape drawable can take only the colour; the corner radius is not
        // applied.
        if (materialShapeDrawable == null) {
            if (backgroundColor != null) {
                frameLayout.setBackgroundColor(backgroundColor.intValue());
                return;
            }
            return;
        }
        if (cornerRadius == null) {
            // Fall back to the corner size of the medium component shape appearance.
            TypedValue typedValue = new TypedValue();
            // If the theme lacks the attribute, the radius stays null and the shape is left
            // unchanged.
            if (this.fragment.requireContext().getTheme().resolveAttribute(R.attr.shapeAppearanceMediumComponent, typedValue, true)) {
                ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder(this.fragment.requireContext(), typedValue.resourceId, 0);
                // The shared bounds are an empty rectangle, so an absolute corner size returns its
                // own value, while a size relative to the bounds would resolve to zero.
                cornerRadius = builder.build().getTopLeftCornerSize().getCornerSize(CORNER_BOUNDS);
            }
        }
        if (cornerRadius != null) {
            // Family 0 is CornerFamily.ROUNDED; only the top corners get the radius and the bottom
            // corners are squared. For example, a radius of 16 gives 16, 16, 0, 0.
            ShapeAppearanceModel.Builder builder = materialShapeDrawable.getShapeAppearanceModel().toBuilder();
            builder.setTopLeftCorner(0, cornerRadius.floatValue());
            builder.setTopRightCorner(0, cornerRadius.floatValue());
            builder.setBottomLeftCorner(0, 0.0f);
            builder.setBottomRightCorner(0, 0.0f);
            materialShapeDrawable.setShapeAppearanceModel(builder.build());
        }
        if (backgroundColor != null) {
            materialShapeDrawable.setFillColor(ColorStateList.valueOf(backgroundColor.intValue()));
            Fragment sheetFragment = this.sheet;
            View sheetView = sheetFragment != null ? sheetFragment.getView() : null;
            if (sheetView != null) {
                // Removes the sheet view's own background so the recoloured container shows behind
                // the content. This is skipped when no sheet or view exists yet.
                sheetView.setBackground(null);
            }
        }
    }

    /**
     * Re-attaching the same instance returns early, so observers are never added twice. The view
     * observer is removed from the old sheet only when it has a view, because
     * getViewLifecycleOwner throws when the view is null.
     */
    public final void attachSheet(BottomSheetFragment bottomSheetFragment) {
        BottomSheetFragment previousSheet = this.sheet;
        if (previousSheet == bottomSheetFragment) {
            return;
        }
        if (previousSheet != null) {
            previousSheet.holder = null;
            previousSheet.getLifecycle().removeObserver(this.sheetLifecycleObserver);
            if (previousSheet.getView() != null) {
                previousSheet.getViewLifecycleOwner().getLifecycle().removeObserver(this.viewLifecycleObserver);
            }
        }
        this.sheet = bottomSheetFragment;
        bottomSheetFragment.holder = this.sheetController;
        bottomSheetFragment.getLifecycle().addObserver(this.sheetLifecycleObserver);
        // Observe each new view lifecycle of the sheet.
        LiveData viewLifecycleOwnerLiveData = bottomSheetFragment.getViewLifecycleOwnerLiveData();
        Function1<LifecycleOwner, Unit> function = owner -> onViewLifecycleOwnerChanged(this, owner);
        // Observation is bound to the new sheet's own lifecycle, so it ends when that sheet is
        // destroyed.
        viewLifecycleOwnerLiveData.observe(bottomSheetFragment, new FunctionObserver(function));
    }

    /**
     * The view is resolved lazily through the sheet field, so the property follows whichever sheet
     * is attached when it is read.
     */
    public final ViewBindingProperty createCallback(Function1 function1) {
        ViewBindingProperty viewBindingProperty = new ViewBindingProperty(function1, () -> viewForBindingProperty(this));
        this.viewProperties.add(viewBindingProperty);
        return viewBindingProperty;
    }

    public abstract void bindContent();

    public abstract View onCreateContent(LayoutInflater layoutInflater, ViewGroup viewGroup);

    /**
     * Used by both show() and onCreateHook to find the existing sheet, so it must return the same
     * tag on every call.
     */
    public abstract String getSheetTag();

    /**
     * Must be a ScreenSheetState or a PopupSheetState, otherwise trackControl throws.
     */
    public abstract SheetState getState();

    public void onBehaviorConfigured(BottomSheetBehavior<?> bottomSheetBehavior) {
    }

    public void onHidden() {
    }

    /**
     * The view with id i is looked up inside the current sheet's view on access rather than at
     * creation.
     */
    public final <V extends View> ViewIdProperty<V> addItem(int i) {
        ViewIdProperty<V> viewIdProperty = new ViewIdProperty<>(i, () -> viewForIdProperty(this));
        this.viewProperties.add(viewIdProperty);
        return viewIdProperty;
    }

    /**
     * Null owners are skipped; the view-lifecycle LiveData emits null after the sheet's view is
     * destroyed.
     */
    public static final Unit onViewLifecycleOwnerChanged(BaseBottomSheetFragment baseBottomSheetFragment, LifecycleOwner owner) {
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(baseBottomSheetFragment.viewLifecycleObserver);
            }
        }
        return Unit.INSTANCE;
    }

    public final void show() {
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        // Flushing pending transactions first lets a sheet from an earlier, not yet executed
        // show() be found by tag, so repeated calls do not add a second sheet.
        childFragmentManager.executePendingTransactions();
        Fragment existing = childFragmentManager.findFragmentByTag(getSheetTag());
        if ((existing instanceof BottomSheetFragment ? (BottomSheetFragment) existing : null) != null) {
            logDebug("Bottom sheet already visible");
            return;
        }
        BottomSheetFragment bottomSheetFragment = new BottomSheetFragment();
        // Attaching before showing sets the holder and observers before the dialog fragment's
        // lifecycle starts.
        attachSheet(bottomSheetFragment);
        bottomSheetFragment.show(this.fragment.getChildFragmentManager(), getSheetTag());
        logDebug("Showing bottom sheet");
    }

    public BaseBottomSheetFragment(FragmentResultHelper fragmentResultHelper) {
        // The first constructor passes null as the parent component, while the second reuses
        // contextInfo's fragment and passes contextInfo itself; both build the observers and
        // holder the same way.
        super(fragmentResultHelper, null);
        this.viewProperties = new ArrayList<>();
        this.sheetLifecycleObserver = new ControllerDestroyObserver(this);
        this.viewLifecycleObserver = new ControllerLifecycleObserver(this);
        this.sheetController = new BottomSheetHolder(this);
    }

    public BaseBottomSheetFragment(LifecycleComponent contextInfo) {
        super(contextInfo.fragment, contextInfo);
        this.viewProperties = new ArrayList<>();
        this.sheetLifecycleObserver = new ControllerDestroyObserver(this);
        this.viewLifecycleObserver = new ControllerLifecycleObserver(this);
        this.sheetController = new BottomSheetHolder(this);
    }

    /**
     * Dim amount runs from 0 (no dimming) to 1 (fully opaque); 0.1 keeps the content behind the
     * sheet almost undimmed. Nothing happens without a window.
     */
    public static void reduceDim(BottomSheetDialog bottomSheetDialog) {
        Window window = bottomSheetDialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.1f);
        }
    }

    /** Closes the sheet if one is attached. */
    public final void dismiss() {
        // The sheet field keeps its reference after dismissing; only attachSheet changes it.
        BottomSheetFragment current = this.sheet;
        if (current != null) {
            current.dismiss();
        }
    }

    public final void trackAnalytics(Control control) {
        trackControl(this, control);
    }

    /**
     * Screen states go to trackScreenEvent with the state's screen and the delegate's source, and
     * popup states go to trackPopupEvent with the delegate's dispatcher, source and the popup.
     * Both calls pass an empty parameter map, and any other state throws
     * NoWhenBranchMatchedException.
     */
    public static void trackControl(BaseBottomSheetFragment baseBottomSheetFragment, Control control) {
        Map emptyMap = MapsKt.emptyMap();
        SheetState state = baseBottomSheetFragment.getState();
        if (state instanceof ScreenSheetState) {
            AnalyticsDelegate.trackScreenEvent(baseBottomSheetFragment.fragment.getAnalyticsDelegate(), ((ScreenSheetState) state).screen,
                    baseBottomSheetFragment.fragment.getAnalyticsDelegate().source, control, emptyMap);
            return;
        }
        if (!(state instanceof PopupSheetState)) {
            throw new NoWhenBranchMatchedException();
        }
        AnalyticsDelegate analyticsDelegate = baseBottomSheetFragment.fragment.getAnalyticsDelegate();
        Popup popup = ((PopupSheetState) state).popup;
        AnalyticsDelegate.trackPopupEvent(analyticsDelegate.dispatcher, analyticsDelegate.source, control, emptyMap, popup);
    }

    @Override
    public final void onCreateHook() {
        // A sheet already held by the child fragment manager under the tag, such as one restored
        // after recreation, is re-attached so it gets this controller's holder and observers
        // again.
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        childFragmentManager.executePendingTransactions();
        Fragment existing = childFragmentManager.findFragmentByTag(getSheetTag());
        BottomSheetFragment bottomSheetFragment = existing instanceof BottomSheetFragment ? (BottomSheetFragment) existing : null;
        if (bottomSheetFragment != null) {
            attachSheet(bottomSheetFragment);
        }
    }

    /**
     * Both view hooks are empty and final, so subclasses cannot hook the host's view creation or
     * destruction through them.
     */
    @Override
    public final void onCreateViewHook() {
    }

    @Override
    public final void onDestroyViewHook() {
    }
}
