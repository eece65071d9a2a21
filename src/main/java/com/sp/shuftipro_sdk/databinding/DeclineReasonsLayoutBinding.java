/*
 * Declares the decline_reasons_layout binding: final references to its containers, scroll view,
 * dot row, recycler views and text views. It also holds four variables: a MainViewModel, a
 * declineVisible Boolean, an AppColors palette and a DataClass, each with an abstract setter for a
 * concrete subclass to implement. The constructor only copies the passed views into fields, so
 * callers hold ready references straight after inflation. Static inflate and bind factories create
 * or attach an instance through ViewDataBinding, and overloads without a component fall back to
 * DataBindingUtil's default one.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.DataClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class DeclineReasonsLayoutBinding extends ViewDataBinding {

    /**
     * Fields holding the layout's four variables; each starts null until set.
     */
    public MainViewModel mViewModel;
    public Boolean mDeclineVisible;
    public AppColors mColors;
    public DataClass mDataClass;
    public DeclineReasonsLayoutBinding(Object _bindingComponent, View _root
        , ConstraintLayout rootLayout
        , ConstraintLayout consHeader
        , ConstraintLayout consFooter
        , ConstraintLayout actionButtonDeclineLayout
        , ScrollView contentLayout
        , ConstraintLayout llHeader
        , ConstraintLayout consCross
        , ConstraintLayout ll
        , ConstraintLayout actionButtonLayout
        , ConstraintLayout progressLayout
        , LinearLayout dotsLayout
        , ConstraintLayout cons
        , RecyclerView subContentRv
        , RecyclerView causeRecyclerview
        , RecyclerView faqsRv
        , RecyclerView listRv
        , RecyclerView gridRv
        , RecyclerView extraButtonsRecyclerview
        , RecyclerView tagsRv
        , RecyclerView recentRv
        , RecyclerView accessRv
        , RecyclerView linksRv
        , TextView titleText
        , TextView descriptionText
        , TextView headlineText
        , TextView subTitleText
        , TextView sectionEyebrowText
        , TextView secondaryButtonText
        , TextView sectionFooterText
        , TextView actionButtonDecline
        , TextView primaryButtonText
        , TextView footnoteText
        ) {
        // Passes 1 as the local field count, unlike the smaller bindings that pass 0, leaving room
        // for one observed object.
        super(_bindingComponent, _root, 1);
        // Each view is stored once here; the fields are final, so these references stay the same
        // for the life of the binding.
        this.rootLayout = rootLayout;
        this.consHeader = consHeader;
        this.consFooter = consFooter;
        this.actionButtonDeclineLayout = actionButtonDeclineLayout;
        this.contentLayout = contentLayout;
        this.llHeader = llHeader;
        this.consCross = consCross;
        this.ll = ll;
        this.actionButtonLayout = actionButtonLayout;
        this.progressLayout = progressLayout;
        this.dotsLayout = dotsLayout;
        this.cons = cons;
        this.subContentRv = subContentRv;
        this.causeRecyclerview = causeRecyclerview;
        this.faqsRv = faqsRv;
        this.listRv = listRv;
        this.gridRv = gridRv;
        this.extraButtonsRecyclerview = extraButtonsRecyclerview;
        this.tagsRv = tagsRv;
        this.recentRv = recentRv;
        this.accessRv = accessRv;
        this.linksRv = linksRv;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.headlineText = headlineText;
        this.subTitleText = subTitleText;
        this.sectionEyebrowText = sectionEyebrowText;
        this.secondaryButtonText = secondaryButtonText;
        this.sectionFooterText = sectionFooterText;
        this.actionButtonDecline = actionButtonDecline;
        this.primaryButtonText = primaryButtonText;
        this.footnoteText = footnoteText;
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout consHeader;
    @NonNull
    public final ConstraintLayout consFooter;
    @NonNull
    public final ConstraintLayout actionButtonDeclineLayout;
    /**
     * The only ScrollView among the fields.
     */
    @NonNull
    public final ScrollView contentLayout;
    @NonNull
    public final ConstraintLayout llHeader;
    @NonNull
    public final ConstraintLayout consCross;
    @NonNull
    public final ConstraintLayout ll;
    @NonNull
    public final ConstraintLayout actionButtonLayout;
    @NonNull
    public final ConstraintLayout progressLayout;
    /**
     * The only LinearLayout among the fields.
     */
    @NonNull
    public final LinearLayout dotsLayout;
    @NonNull
    public final ConstraintLayout cons;
    /**
     * Recycler views; none of them gets an adapter or layout manager in this class, so the code
     * using the binding has to supply them.
     */
    @NonNull
    public final RecyclerView subContentRv;
    @NonNull
    public final RecyclerView causeRecyclerview;
    @NonNull
    public final RecyclerView faqsRv;
    @NonNull
    public final RecyclerView listRv;
    @NonNull
    public final RecyclerView gridRv;
    @NonNull
    public final RecyclerView extraButtonsRecyclerview;
    @NonNull
    public final RecyclerView tagsRv;
    @NonNull
    public final RecyclerView recentRv;
    @NonNull
    public final RecyclerView accessRv;
    @NonNull
    public final RecyclerView linksRv;
    /**
     * Text views; this class only holds them and sets no text or colour.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView headlineText;
    @NonNull
    public final TextView subTitleText;
    @NonNull
    public final TextView sectionEyebrowText;
    @NonNull
    public final TextView secondaryButtonText;
    @NonNull
    public final TextView sectionFooterText;
    @NonNull
    public final TextView actionButtonDecline;
    @NonNull
    public final TextView primaryButtonText;
    @NonNull
    public final TextView footnoteText;

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    public abstract void setDeclineVisible(@Nullable Boolean declineVisible);

    public abstract void setColors(@Nullable AppColors colors);

    public abstract void setDataClass(@Nullable DataClass dataClass);

    @NonNull
    public static DeclineReasonsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DeclineReasonsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates decline_reasons_layout and casts the binding; attachToRoot decides whether the
        // view joins root.
        return (DeclineReasonsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.decline_reasons_layout, root, attachToRoot, component);
    }
    @NonNull
    public static DeclineReasonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DeclineReasonsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the view comes back detached.
        return (DeclineReasonsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.decline_reasons_layout, null, false, component);
    }
    public static DeclineReasonsLayoutBinding bind(@NonNull View view) {
        // Attaches a binding to a view already inflated from this layout instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeclineReasonsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout ID and casts it to this type.
        return (DeclineReasonsLayoutBinding) ViewDataBinding.bind(component, view, R.layout.decline_reasons_layout);
    }
}
