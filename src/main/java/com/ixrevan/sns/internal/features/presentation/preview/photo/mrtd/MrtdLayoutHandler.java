/*
 * Binds the intro, reading and result parts of a screen to a lazily created MrtdReadViewModel and
 * to three sub-components. When the view is created, it collects the view model's state into an
 * MrtdStateRenderer. render sets button labels for each PreviewState subtype. applyLayoutState
 * sets visibility, outline and click listeners for the stored LayoutState. Most clicks log an
 * analytics event and then send an intent to the view model; the fallback-document retry instead
 * asks the hosting SNSAppActivity to show a document. The sub-components fetch their config
 * through stateProvider on each call, so they always see the current MrtdLayoutModel.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.presentation.base.KPropertyFactory;
import com.ixrevan.sns.core.widget.SNSSecondaryButton;
import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate;
import com.ixrevan.sns.internal.core.analytics.Control;
import com.ixrevan.sns.internal.core.common.AppListener;
import com.ixrevan.sns.internal.core.common.KeyboardHelper;
import com.ixrevan.sns.internal.core.presentation.common.LifecycleComponent;
import com.ixrevan.sns.internal.core.presentation.common.ViewIdProperty;
import com.ixrevan.sns.internal.features.data.model.common.IdDocSetConfig;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class MrtdLayoutHandler extends LifecycleComponent {
    /**
     * The order of this metadata is fixed: getPrimaryButton uses index 3 and getSecondaryButton
     * uses index 4, so reordering entries breaks those lookups.
     */
    public static final KProperty[] delegatedProperties = {KPropertyFactory.createProperty(MrtdLayoutHandler.class, "groupIntro", "getGroupIntro()Landroid/view/View;", 0), KPropertyFactory.createProperty(MrtdLayoutHandler.class, "groupReading", "getGroupReading()Landroidx/constraintlayout/widget/Group;", 0), KPropertyFactory.createProperty(MrtdLayoutHandler.class, "groupResult", "getGroupResult()Landroidx/constraintlayout/widget/Group;", 0), KPropertyFactory.createProperty(MrtdLayoutHandler.class, "btnPrimary", "getBtnPrimary()Landroid/widget/Button;", 0), KPropertyFactory.createProperty(MrtdLayoutHandler.class, "btnSecondary", "getBtnSecondary()Lcom/ixrevan/sns/core/widget/SNSSecondaryButton;", 0)};

    /**
     * The layout applied by applyLayoutState. It is null until assigned and again after
     * onDestroyViewHook, and while null applyLayoutState changes nothing.
     */
    public LayoutState layoutState;

    /**
     * Must return a MrtdLayoutModel. It is invoked on every sub-component callback rather than
     * cached.
     */
    public final Function0 stateProvider;

    public final String logPrefix;

    /**
     * Lazy, so viewModelProvider runs only on the first getValue; every later call reuses that
     * same instance.
     */
    public final Lazy viewModel;

    public final ViewIdProperty introGroup;

    public final ViewIdProperty readingGroup;

    public final ViewIdProperty resultGroup;

    /**
     * Every use of a button property in render and applyLayoutState null-checks the result before
     * touching the view.
     */
    public final ViewIdProperty primaryButton;

    public final ViewIdProperty secondaryButton;

    /**
     * Each controller receives this handler plus lambdas that read the current layout model at
     * call time.
     */
    public final MrtdInstructionBottomSheet introController;
    public final MrtdResultComponent resultController;
    public final MrtdErrorComponent errorController;

    public MrtdLayoutHandler(DialogHost dialogHost, Function0 viewModelProvider, Function0 stateProvider) {
        super(dialogHost, null);
        this.stateProvider = stateProvider;
        this.logPrefix = "MrtdLayoutHandler";
        this.viewModel = LazyKt.lazy(viewModelProvider);
        this.introGroup = createStateHolder(R.id.sns_intro_group);
        this.readingGroup = createStateHolder(R.id.sns_reading_group);
        this.resultGroup = createStateHolder(R.id.sns_result_group);
        this.primaryButton = createStateHolder(R.id.sns_primary_button);
        this.secondaryButton = createStateHolder(R.id.sns_secondary_button);
        // Passes a supplier rather than a value, so the intro sheet reads introState fresh each
        // time it asks.
        this.introController = new MrtdInstructionBottomSheet(this, () -> {
            return getIntroState(this);
        });
        // The first lambda lets the result component close the intro sheet. The second reads the
        // instruction config from the current model.
        this.resultController = new MrtdResultComponent(this, () -> {
            return dismissIntro(this);
        }, () -> {
            return getResultState(this);
        });
        this.errorController = new MrtdErrorComponent(this, () -> {
            return getErrorState(this);
        });
    }

    /**
     * Casts the provider's result, so a provider that returns any other type throws
     * ClassCastException here and in the two similar getters.
     */
    public static final MrtdReadConfig getIntroState(MrtdLayoutHandler mrtdLayoutHandler) {
        return ((MrtdLayoutModel) mrtdLayoutHandler.stateProvider.invoke()).introState;
    }

    /**
     * Returns Unit because it serves as a Kotlin Function0 callback for the result component.
     */
    public static final Unit dismissIntro(MrtdLayoutHandler mrtdLayoutHandler) {
        mrtdLayoutHandler.introController.dismiss();
        return Unit.INSTANCE;
    }

    public static final InstructionConfig getResultState(MrtdLayoutHandler mrtdLayoutHandler) {
        return ((MrtdLayoutModel) mrtdLayoutHandler.stateProvider.invoke()).instructionConfig;
    }

    public static final ErrorState getErrorState(MrtdLayoutHandler mrtdLayoutHandler) {
        return ((MrtdLayoutModel) mrtdLayoutHandler.stateProvider.invoke()).errorState;
    }

    /**
     * The INTRO primary button: sends SkipIntent. It is the only click handler here that logs no
     * analytics event.
     */
    public static final void onPrimaryClick(MrtdLayoutHandler mrtdLayoutHandler, View view) {
        MrtdReadViewModel mrtdReadViewModel = (MrtdReadViewModel) mrtdLayoutHandler.viewModel.getValue();
        mrtdReadViewModel.intentHandler.intent(SkipIntent.INSTANCE);
    }

    /**
     * The READING secondary button: logs a CancelButton click for the fragment's screen and
     * document set type, then sends CancelIntent.
     */
    public static final void onCancelClick(MrtdLayoutHandler mrtdLayoutHandler, View view) {
        AnalyticsDelegate.trackClick(mrtdLayoutHandler.fragment.getAnalyticsDelegate(), mrtdLayoutHandler.fragment.getScreen(), mrtdLayoutHandler.fragment.getIdDocSetType(), Control.CancelButton, null);
        MrtdReadViewModel mrtdReadViewModel = (MrtdReadViewModel) mrtdLayoutHandler.viewModel.getValue();
        mrtdReadViewModel.intentHandler.intent(CancelIntent.INSTANCE);
    }

    /**
     * The INTRO secondary button: logs SkipButton, then sends RetryReadIntent.
     */
    public static final void onSkipClick(MrtdLayoutHandler mrtdLayoutHandler, View view) {
        AnalyticsDelegate.trackClick(mrtdLayoutHandler.fragment.getAnalyticsDelegate(), mrtdLayoutHandler.fragment.getScreen(), mrtdLayoutHandler.fragment.getIdDocSetType(), Control.SkipButton, null);
        MrtdReadViewModel mrtdReadViewModel = (MrtdReadViewModel) mrtdLayoutHandler.viewModel.getValue();
        mrtdReadViewModel.intentHandler.intent(RetryReadIntent.INSTANCE);
    }

    /**
     * The RESULT_ERROR primary button: logs RetryButton, then sends SkipIntent.
     */
    public static final void onRetryClick(MrtdLayoutHandler mrtdLayoutHandler, View view) {
        AnalyticsDelegate.trackClick(mrtdLayoutHandler.fragment.getAnalyticsDelegate(), mrtdLayoutHandler.fragment.getScreen(), mrtdLayoutHandler.fragment.getIdDocSetType(), Control.RetryButton, null);
        MrtdReadViewModel mrtdReadViewModel = (MrtdReadViewModel) mrtdLayoutHandler.viewModel.getValue();
        mrtdReadViewModel.intentHandler.intent(SkipIntent.INSTANCE);
    }

    /**
     * Logs RetryButton and asks the host to show idDocSetConfig. With no AppListener attached,
     * only the log happens. The cast requires the listener to be an SNSAppActivity.
     */
    public static final void onErrorRetryClick(MrtdLayoutHandler mrtdLayoutHandler, IdDocSetConfig idDocSetConfig, View view) {
        AnalyticsDelegate.trackClick(mrtdLayoutHandler.fragment.getAnalyticsDelegate(), mrtdLayoutHandler.fragment.getScreen(), mrtdLayoutHandler.fragment.getIdDocSetType(), Control.RetryButton, null);
        AppListener appListener = mrtdLayoutHandler.fragment.getAppListener();
        if (appListener != null) {
            ((SNSAppActivity) appListener).showDocument(idDocSetConfig);
        }
    }

    /**
     * The RESULT_ERROR secondary button: logs SkipButton, then sends RetryReadIntent.
     */
    public static final void onResultSkipClick(MrtdLayoutHandler mrtdLayoutHandler, View view) {
        AnalyticsDelegate.trackClick(mrtdLayoutHandler.fragment.getAnalyticsDelegate(), mrtdLayoutHandler.fragment.getScreen(), mrtdLayoutHandler.fragment.getIdDocSetType(), Control.SkipButton, null);
        MrtdReadViewModel mrtdReadViewModel = (MrtdReadViewModel) mrtdLayoutHandler.viewModel.getValue();
        mrtdReadViewModel.intentHandler.intent(RetryReadIntent.INSTANCE);
    }

    /**
     * Sets only button labels for each state subtype. Visibility and most listeners are left to
     * applyLayoutState. Complete changes nothing, and any subtype other than the five checked
     * throws NoWhenBranchMatchedException.
     */
    public final void render(PreviewState mrtdReadState) {
        if (mrtdReadState instanceof Intro) {
            TextView primaryButton = getPrimaryButton();
            if (primaryButton != null) {
                primaryButton.setText(((Intro) mrtdReadState).getActionStart());
            }
            SNSSecondaryButton secondaryButton = getSecondaryButton();
            if (secondaryButton != null) {
                KeyboardHelper.applyText(secondaryButton, ((Intro) mrtdReadState).getActionSkip());
                return;
            }
            return;
        }
        // Listening and Reading only relabel the secondary button with the cancel action.
        if (mrtdReadState instanceof Listening) {
            TextView secondaryButton = getSecondaryButton();
            if (secondaryButton != null) {
                secondaryButton.setText(((Listening) mrtdReadState).getActionCancel());
                return;
            }
            return;
        }
        if (mrtdReadState instanceof Reading) {
            TextView secondaryButton = getSecondaryButton();
            if (secondaryButton != null) {
                secondaryButton.setText(((Reading) mrtdReadState).getActionCancel());
                return;
            }
            return;
        }
        // Error labels both buttons with retry and skip actions.
        if (mrtdReadState instanceof Error) {
            Button primaryButton = getPrimaryButton();
            if (primaryButton != null) {
                KeyboardHelper.applyText(primaryButton, ((Error) mrtdReadState).getActionRetry());
            }
            SNSSecondaryButton secondaryButton = getSecondaryButton();
            if (secondaryButton != null) {
                KeyboardHelper.applyText(secondaryButton, ((Error) mrtdReadState).getActionSkip());
            }
            // With a fallback document, the primary button opens that document until
            // applyLayoutState assigns the primary listener again. Without one, the current
            // listener stays.
            final IdDocSetConfig idDocSetConfig = ((Error) mrtdReadState).getFallbackDocument();
            if (idDocSetConfig != null) {
                View primaryClickTarget = getPrimaryButton();
                if (primaryClickTarget != null) {
                    primaryClickTarget.setOnClickListener(view -> onErrorRetryClick(this, idDocSetConfig, view));
                    return;
                }
                return;
            }
            return;
        }
        if (!(mrtdReadState instanceof Complete)) {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final String getLogPrefix() {
        return this.logPrefix;
    }

    @Override
    public final void onCreateViewHook() {
        // Starts collecting the view model's state into a renderer bound to this handler. Calling
        // getValue here creates the lazy view model if nothing has yet.
        collectState((MrtdReadViewModel) this.viewModel.getValue(), new MrtdStateRenderer(this));
    }

    @Override
    public final void onDestroyViewHook() {
        // Clearing the layout makes applyLayoutState do nothing until a layout is assigned again.
        this.layoutState = null;
    }

    /**
     * A branch leaves untouched any handler it does not set. For example, READING hides the
     * primary button but keeps its previous listener.
     */
    public final void applyLayoutState() {
        // A null layout, before assignment or after onDestroyViewHook, skips every change below.
        LayoutState state = this.layoutState;
        if (state != null) {
            switch (state) {
                // Both buttons visible, secondary without outline; the primary starts via
                // onPrimaryClick and the secondary skips via onSkipClick.
                case INTRO: {
                    View primaryButton = getPrimaryButton();
                    if (primaryButton != null) {
                        primaryButton.setVisibility(View.VISIBLE);
                    }
                    View secondaryButton = getSecondaryButton();
                    if (secondaryButton != null) {
                        secondaryButton.setVisibility(View.VISIBLE);
                    }
                    SNSSecondaryButton outlinedButton = getSecondaryButton();
                    if (outlinedButton != null) {
                        outlinedButton.setDrawOutline(false);
                    }
                    View primaryClickTarget = getPrimaryButton();
                    if (primaryClickTarget != null) {
                        primaryClickTarget.setOnClickListener(view -> onPrimaryClick(this, view));
                    }
                    View secondaryClickTarget = getSecondaryButton();
                    if (secondaryClickTarget != null) {
                        secondaryClickTarget.setOnClickListener(view -> onSkipClick(this, view));
                        return;
                    }
                    return;
                }
                // Only the outlined secondary button is visible, and it acts as cancel.
                case READING: {
                    View primaryButton = getPrimaryButton();
                    if (primaryButton != null) {
                        primaryButton.setVisibility(View.GONE);
                    }
                    View secondaryButton = getSecondaryButton();
                    if (secondaryButton != null) {
                        secondaryButton.setVisibility(View.VISIBLE);
                    }
                    SNSSecondaryButton outlinedButton = getSecondaryButton();
                    if (outlinedButton != null) {
                        outlinedButton.setDrawOutline(true);
                    }
                    View secondaryClickTarget = getSecondaryButton();
                    if (secondaryClickTarget != null) {
                        secondaryClickTarget.setOnClickListener(view -> onCancelClick(this, view));
                        return;
                    }
                    return;
                }
                // Hides both buttons and leaves their listeners unchanged.
                case RESULT_SUCCESS: {
                    View primaryButton = getPrimaryButton();
                    if (primaryButton != null) {
                        primaryButton.setVisibility(View.GONE);
                    }
                    View secondaryButton = getSecondaryButton();
                    if (secondaryButton != null) {
                        secondaryButton.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                // Looks the same as INTRO but wires the retry and result-skip handlers. If render
                // later handles an Error with a fallback document, its listener replaces
                // onRetryClick.
                case RESULT_ERROR: {
                    View primaryButton = getPrimaryButton();
                    if (primaryButton != null) {
                        primaryButton.setVisibility(View.VISIBLE);
                    }
                    View secondaryButton = getSecondaryButton();
                    if (secondaryButton != null) {
                        secondaryButton.setVisibility(View.VISIBLE);
                    }
                    SNSSecondaryButton outlinedButton = getSecondaryButton();
                    if (outlinedButton != null) {
                        outlinedButton.setDrawOutline(false);
                    }
                    View primaryClickTarget = getPrimaryButton();
                    if (primaryClickTarget != null) {
                        primaryClickTarget.setOnClickListener(view -> onRetryClick(this, view));
                    }
                    View secondaryClickTarget = getSecondaryButton();
                    if (secondaryClickTarget != null) {
                        secondaryClickTarget.setOnClickListener(view -> onResultSkipClick(this, view));
                        return;
                    }
                    return;
                }
                // Cannot be reached with the four constants; a new constant added without its own
                // case throws here.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Resolves the primary button through its ViewIdProperty using metadata entry 3, which is
     * btnPrimary.
     */
    public final Button getPrimaryButton() {
        return (Button) this.primaryButton.getValue(this, delegatedProperties[3]);
    }

    /**
     * Resolves the secondary button using metadata entry 4, which is btnSecondary.
     */
    public final SNSSecondaryButton getSecondaryButton() {
        return (SNSSecondaryButton) this.secondaryButton.getValue(this, delegatedProperties[4]);
    }

    /**
     * Which buttons the chip-reading screen shows: the intro, while reading, and the result.
     */
    public enum LayoutState {
        INTRO,
        READING,
        RESULT_SUCCESS,
        RESULT_ERROR
    }
}
