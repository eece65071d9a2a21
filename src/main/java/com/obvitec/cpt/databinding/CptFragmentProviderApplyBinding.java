/*
 * Binds the views of the R.layout.cpt_fragment_provider_apply layout to typed final fields, so
 * callers can reach them without their own lookups. Both inflate overloads end in bind. It finds
 * the 30 required child views by id in a fixed order, and wraps each of the thirteen req and step
 * entries in CptItemProviderReqBinding or CptItemProviderStepBinding. The constructor is called,
 * with the root cast to NestedScrollView, only when every lookup succeeds. Otherwise bind throws a
 * NullPointerException naming the first id it could not find, and no instance is made.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/**
 * Implements ViewBinding, and getRoot here returns the NestedScrollView under which bind found
 * every other referenced view.
 */
public final class CptFragmentProviderApplyBinding implements ViewBinding {

  /**
   * Root of the inflated layout, held under this name rather than rootView; bind supplies it by
   * casting the view it was given, and getRoot returns it.
   */
  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final ShapeTextView btnApplyStart;

  /**
   * Four chevron image views, one for each name group (After, Flow, Precondition, Terms); each
   * group also has a head and a content layout below, and bind requires all four chevrons.
   */
  @NonNull
  public final AppCompatImageView chevronAfter;

  @NonNull
  public final AppCompatImageView chevronFlow;

  @NonNull
  public final AppCompatImageView chevronPrecondition;

  @NonNull
  public final AppCompatImageView chevronTerms;

  /**
   * Content containers for the same four groups, matched to the head and chevron fields by suffix.
   */
  @NonNull
  public final LinearLayout contentAfter;

  @NonNull
  public final LinearLayout contentFlow;

  @NonNull
  public final LinearLayout contentPrecondition;

  @NonNull
  public final LinearLayout contentTerms;

  /**
   * Head rows of the four groups; as with every field, bind fails at runtime, not compile time, if
   * a layout edit removes one of these ids.
   */
  @NonNull
  public final LinearLayout headAfter;

  @NonNull
  public final LinearLayout headFlow;

  @NonNull
  public final LinearLayout headPrecondition;

  @NonNull
  public final LinearLayout headTerms;

  /**
   * Nested bindings for included req items, two for After and four for Pre; each comes from
   * CptItemProviderReqBinding.bind on the view found under its id, so its own children are reached
   * through these fields.
   */
  @NonNull
  public final CptItemProviderReqBinding reqAfter1;

  @NonNull
  public final CptItemProviderReqBinding reqAfter2;

  @NonNull
  public final CptItemProviderReqBinding reqPre1;

  @NonNull
  public final CptItemProviderReqBinding reqPre2;

  @NonNull
  public final CptItemProviderReqBinding reqPre3;

  @NonNull
  public final CptItemProviderReqBinding reqPre4;

  /**
   * Nested step bindings, four for Flow and three for Term, built the same way with
   * CptItemProviderStepBinding.bind.
   */
  @NonNull
  public final CptItemProviderStepBinding stepFlow1;

  @NonNull
  public final CptItemProviderStepBinding stepFlow2;

  @NonNull
  public final CptItemProviderStepBinding stepFlow3;

  @NonNull
  public final CptItemProviderStepBinding stepFlow4;

  @NonNull
  public final CptItemProviderStepBinding stepTerm1;

  @NonNull
  public final CptItemProviderStepBinding stepTerm2;

  @NonNull
  public final CptItemProviderStepBinding stepTerm3;

  /**
   * Remaining text views; tvApplyStatusChip, and btnApplyStart above, are typed ShapeTextView, so
   * the layout must keep that class for those ids or the generic lookup's assignment throws
   * ClassCastException.
   */
  @NonNull
  public final TextView tvApplyNote;

  @NonNull
  public final TextView tvApplyStartHint;

  @NonNull
  public final ShapeTextView tvApplyStatusChip;

  @NonNull
  public final TextView tvTermsFull;

  public CptFragmentProviderApplyBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeTextView btnApplyStart, @NonNull AppCompatImageView chevronAfter,
      @NonNull AppCompatImageView chevronFlow, @NonNull AppCompatImageView chevronPrecondition,
      @NonNull AppCompatImageView chevronTerms, @NonNull LinearLayout contentAfter,
      @NonNull LinearLayout contentFlow, @NonNull LinearLayout contentPrecondition,
      @NonNull LinearLayout contentTerms, @NonNull LinearLayout headAfter,
      @NonNull LinearLayout headFlow, @NonNull LinearLayout headPrecondition,
      @NonNull LinearLayout headTerms, @NonNull CptItemProviderReqBinding reqAfter1,
      @NonNull CptItemProviderReqBinding reqAfter2, @NonNull CptItemProviderReqBinding reqPre1,
      @NonNull CptItemProviderReqBinding reqPre2, @NonNull CptItemProviderReqBinding reqPre3,
      @NonNull CptItemProviderReqBinding reqPre4, @NonNull CptItemProviderStepBinding stepFlow1,
      @NonNull CptItemProviderStepBinding stepFlow2, @NonNull CptItemProviderStepBinding stepFlow3,
      @NonNull CptItemProviderStepBinding stepFlow4, @NonNull CptItemProviderStepBinding stepTerm1,
      @NonNull CptItemProviderStepBinding stepTerm2, @NonNull CptItemProviderStepBinding stepTerm3,
      @NonNull TextView tvApplyNote, @NonNull TextView tvApplyStartHint,
      @NonNull ShapeTextView tvApplyStatusChip, @NonNull TextView tvTermsFull) {
    this.scrollRoot = rootView;
    this.btnApplyStart = btnApplyStart;
    this.chevronAfter = chevronAfter;
    this.chevronFlow = chevronFlow;
    this.chevronPrecondition = chevronPrecondition;
    this.chevronTerms = chevronTerms;
    this.contentAfter = contentAfter;
    this.contentFlow = contentFlow;
    this.contentPrecondition = contentPrecondition;
    this.contentTerms = contentTerms;
    this.headAfter = headAfter;
    this.headFlow = headFlow;
    this.headPrecondition = headPrecondition;
    this.headTerms = headTerms;
    this.reqAfter1 = reqAfter1;
    this.reqAfter2 = reqAfter2;
    this.reqPre1 = reqPre1;
    this.reqPre2 = reqPre2;
    this.reqPre3 = reqPre3;
    this.reqPre4 = reqPre4;
    this.stepFlow1 = stepFlow1;
    this.stepFlow2 = stepFlow2;
    this.stepFlow3 = stepFlow3;
    this.stepFlow4 = stepFlow4;
    this.stepTerm1 = stepTerm1;
    this.stepTerm2 = stepTerm2;
    this.stepTerm3 = stepTerm3;
    this.tvApplyNote = tvApplyNote;
    this.tvApplyStartHint = tvApplyStartHint;
    this.tvApplyStatusChip = tvApplyStatusChip;
    this.tvTermsFull = tvTermsFull;
  }

  /**
   * Returns the stored scroll view, the same object that was passed to bind or produced by
   * inflate.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return scrollRoot;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build
   * LayoutParams from and the view is left detached.
   */
  @NonNull
  public static CptFragmentProviderApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates then binds; parent may be null only when attachToParent is false, because attaching
   * calls parent.addView.
   */
  @NonNull
  public static CptFragmentProviderApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always asking for no attachment lets the inflater build LayoutParams
    // suited to parent without adding the view, so the returned root is always the layout's own
    // root and not parent.
    View root = inflater.inflate(R.layout.cpt_fragment_provider_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Binds an already inflated tree; rootView must be this layout's NestedScrollView root, because
   * the successful path casts it.
   */
  @NonNull
  public static CptFragmentProviderApplyBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failed
    // resource id; success never leaves the block normally because it ends in a return.
    missingId: {
      // Lookups follow field order, so when several views are missing the message names the
      // earliest one checked; if chevron_flow and head_terms are both absent, it reports
      // chevron_flow.
      id = R.id.btn_apply_start;
      ShapeTextView btnApplyStart = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyStart == null) {
        break missingId;
      }

      id = R.id.chevron_after;
      AppCompatImageView chevronAfter = ViewBindings.findChildViewById(rootView, id);
      if (chevronAfter == null) {
        break missingId;
      }

      id = R.id.chevron_flow;
      AppCompatImageView chevronFlow = ViewBindings.findChildViewById(rootView, id);
      if (chevronFlow == null) {
        break missingId;
      }

      id = R.id.chevron_precondition;
      AppCompatImageView chevronPrecondition = ViewBindings.findChildViewById(rootView, id);
      if (chevronPrecondition == null) {
        break missingId;
      }

      id = R.id.chevron_terms;
      AppCompatImageView chevronTerms = ViewBindings.findChildViewById(rootView, id);
      if (chevronTerms == null) {
        break missingId;
      }

      id = R.id.content_after;
      LinearLayout contentAfter = ViewBindings.findChildViewById(rootView, id);
      if (contentAfter == null) {
        break missingId;
      }

      id = R.id.content_flow;
      LinearLayout contentFlow = ViewBindings.findChildViewById(rootView, id);
      if (contentFlow == null) {
        break missingId;
      }

      id = R.id.content_precondition;
      LinearLayout contentPrecondition = ViewBindings.findChildViewById(rootView, id);
      if (contentPrecondition == null) {
        break missingId;
      }

      id = R.id.content_terms;
      LinearLayout contentTerms = ViewBindings.findChildViewById(rootView, id);
      if (contentTerms == null) {
        break missingId;
      }

      id = R.id.head_after;
      LinearLayout headAfter = ViewBindings.findChildViewById(rootView, id);
      if (headAfter == null) {
        break missingId;
      }

      id = R.id.head_flow;
      LinearLayout headFlow = ViewBindings.findChildViewById(rootView, id);
      if (headFlow == null) {
        break missingId;
      }

      id = R.id.head_precondition;
      LinearLayout headPrecondition = ViewBindings.findChildViewById(rootView, id);
      if (headPrecondition == null) {
        break missingId;
      }

      id = R.id.head_terms;
      LinearLayout headTerms = ViewBindings.findChildViewById(rootView, id);
      if (headTerms == null) {
        break missingId;
      }

      // Included layouts are first found as plain View, so the null check covers the include
      // itself before a nested binding is built from it.
      id = R.id.req_after1;
      View reqAfter1 = ViewBindings.findChildViewById(rootView, id);
      if (reqAfter1 == null) {
        break missingId;
      }
      // The constructor receives the nested binding, not the raw view, so the item's children are
      // reached as fields of reqAfter1.
      CptItemProviderReqBinding binding_reqAfter1 = CptItemProviderReqBinding.bind(reqAfter1);

      id = R.id.req_after2;
      View reqAfter2 = ViewBindings.findChildViewById(rootView, id);
      if (reqAfter2 == null) {
        break missingId;
      }
      CptItemProviderReqBinding binding_reqAfter2 = CptItemProviderReqBinding.bind(reqAfter2);

      id = R.id.req_pre1;
      View reqPre1 = ViewBindings.findChildViewById(rootView, id);
      if (reqPre1 == null) {
        break missingId;
      }
      CptItemProviderReqBinding binding_reqPre1 = CptItemProviderReqBinding.bind(reqPre1);

      id = R.id.req_pre2;
      View reqPre2 = ViewBindings.findChildViewById(rootView, id);
      if (reqPre2 == null) {
        break missingId;
      }
      CptItemProviderReqBinding binding_reqPre2 = CptItemProviderReqBinding.bind(reqPre2);

      id = R.id.req_pre3;
      View reqPre3 = ViewBindings.findChildViewById(rootView, id);
      if (reqPre3 == null) {
        break missingId;
      }
      CptItemProviderReqBinding binding_reqPre3 = CptItemProviderReqBinding.bind(reqPre3);

      id = R.id.req_pre4;
      View reqPre4 = ViewBindings.findChildViewById(rootView, id);
      if (reqPre4 == null) {
        break missingId;
      }
      CptItemProviderReqBinding binding_reqPre4 = CptItemProviderReqBinding.bind(reqPre4);

      id = R.id.step_flow1;
      View stepFlow1 = ViewBindings.findChildViewById(rootView, id);
      if (stepFlow1 == null) {
        break missingId;
      }
      CptItemProviderStepBinding binding_stepFlow1 = CptItemProviderStepBinding.bind(stepFlow1);

      id = R.id.step_flow2;
      View stepFlow2 = ViewBindings.findChildViewById(rootView, id);
      if (stepFlow2 == null) {
        break missingId;
      }
      CptItemProviderStepBinding binding_stepFlow2 = CptItemProviderStepBinding.bind(stepFlow2);

      id = R.id.step_flow3;
      View stepFlow3 = ViewBindings.findChildViewById(rootView, id);
      if (stepFlow3 == null) {
        break missingId;
      }
      CptItemProviderStepBinding binding_stepFlow3 = CptItemProviderStepBinding.bind(stepFlow3);

      id = R.id.step_flow4;
      View stepFlow4 = ViewBindings.findChildViewById(rootView, id);
      if (stepFlow4 == null) {
        break missingId;
      }
      CptItemProviderStepBinding binding_stepFlow4 = CptItemProviderStepBinding.bind(stepFlow4);

      id = R.id.step_term1;
      View stepTerm1 = ViewBindings.findChildViewById(rootView, id);
      if (stepTerm1 == null) {
        break missingId;
      }
      CptItemProviderStepBinding binding_stepTerm1 = CptItemProviderStepBinding.bind(stepTerm1);

      id = R.id.step_term2;
      View stepTerm2 = ViewBindings.findChildViewById(rootView, id);
      if (stepTerm2 == null) {
        break missingId;
      }
      CptItemProviderStepBinding binding_stepTerm2 = CptItemProviderStepBinding.bind(stepTerm2);

      id = R.id.step_term3;
      View stepTerm3 = ViewBindings.findChildViewById(rootView, id);
      if (stepTerm3 == null) {
        break missingId;
      }
      CptItemProviderStepBinding binding_stepTerm3 = CptItemProviderStepBinding.bind(stepTerm3);

      id = R.id.tv_apply_note;
      TextView tvApplyNote = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNote == null) {
        break missingId;
      }

      id = R.id.tv_apply_start_hint;
      TextView tvApplyStartHint = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStartHint == null) {
        break missingId;
      }

      id = R.id.tv_apply_status_chip;
      ShapeTextView tvApplyStatusChip = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStatusChip == null) {
        break missingId;
      }

      id = R.id.tv_terms_full;
      TextView tvTermsFull = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsFull == null) {
        break missingId;
      }

      // Reached only when all 30 lookups found a view; the cast throws ClassCastException if the
      // root is not a NestedScrollView, a case no earlier check catches.
      return new CptFragmentProviderApplyBinding((NestedScrollView) rootView, btnApplyStart,
          chevronAfter, chevronFlow, chevronPrecondition, chevronTerms, contentAfter, contentFlow,
          contentPrecondition, contentTerms, headAfter, headFlow, headPrecondition, headTerms,
          binding_reqAfter1, binding_reqAfter2, binding_reqPre1, binding_reqPre2, binding_reqPre3,
          binding_reqPre4, binding_stepFlow1, binding_stepFlow2, binding_stepFlow3,
          binding_stepFlow4, binding_stepTerm1, binding_stepTerm2, binding_stepTerm3, tvApplyNote,
          tvApplyStartHint, tvApplyStatusChip, tvTermsFull);
    }
    // Turns the failing numeric id into its full resource name in package:type/entry form for the
    // message; a missing tv_terms_full yields a name ending in id/tv_terms_full.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
