/*
 * Holds typed references to the views of the cpt_fragment_create_signal_step2 layout, so callers
 * use fields instead of repeated lookups. Callers get an instance from one of the two inflate
 * methods, which inflate the layout and hand its root to bind, or by calling bind on a view
 * inflated elsewhere. bind looks up twenty child views by id in a fixed order and builds the
 * object only when every one is found; otherwise it throws. The fields never change after
 * construction, and getRoot returns the same root that bind received.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptFragmentCreateSignalStep2Binding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a layout
   * whose top element is another type fails there with a ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockMonthly;

  @NonNull
  public final LinearLayout blockProfit;

  @NonNull
  public final ShapeTextView btnNext;

  @NonNull
  public final ShapeTextView btnPrev;

  @NonNull
  public final EditText etMonthlyFee;

  @NonNull
  public final EditText etProfitRate;

  @NonNull
  public final EditText etSubPeriod;

  @NonNull
  public final ImageView ivMonthlyFeeDown;

  @NonNull
  public final ImageView ivMonthlyFeeUp;

  @NonNull
  public final ImageView ivProfitRateDown;

  @NonNull
  public final ImageView ivProfitRateUp;

  @NonNull
  public final ImageView ivSubPeriodDown;

  @NonNull
  public final ImageView ivSubPeriodUp;

  @NonNull
  public final ShapeLinearLayout llSigSettle;

  @NonNull
  public final ShapeLinearLayout llSigSettleProfit;

  @NonNull
  public final LinearLayout llSubPeriodBlock;

  @NonNull
  public final TextView segFeeMonthly;

  @NonNull
  public final TextView segFeeProfit;

  @NonNull
  public final TextView tvSigSettle;

  @NonNull
  public final TextView tvSigSettleProfit;

  /**
   * Stores each view as given, without checking. Only bind confirms that every argument was found,
   * so code that calls this constructor directly must supply real views itself.
   */
  public CptFragmentCreateSignalStep2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockMonthly, @NonNull LinearLayout blockProfit,
      @NonNull ShapeTextView btnNext, @NonNull ShapeTextView btnPrev,
      @NonNull EditText etMonthlyFee, @NonNull EditText etProfitRate,
      @NonNull EditText etSubPeriod, @NonNull ImageView ivMonthlyFeeDown,
      @NonNull ImageView ivMonthlyFeeUp, @NonNull ImageView ivProfitRateDown,
      @NonNull ImageView ivProfitRateUp, @NonNull ImageView ivSubPeriodDown,
      @NonNull ImageView ivSubPeriodUp, @NonNull ShapeLinearLayout llSigSettle,
      @NonNull ShapeLinearLayout llSigSettleProfit, @NonNull LinearLayout llSubPeriodBlock,
      @NonNull TextView segFeeMonthly, @NonNull TextView segFeeProfit,
      @NonNull TextView tvSigSettle, @NonNull TextView tvSigSettleProfit) {
    this.rootView = rootView;
    this.blockMonthly = blockMonthly;
    this.blockProfit = blockProfit;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.etMonthlyFee = etMonthlyFee;
    this.etProfitRate = etProfitRate;
    this.etSubPeriod = etSubPeriod;
    this.ivMonthlyFeeDown = ivMonthlyFeeDown;
    this.ivMonthlyFeeUp = ivMonthlyFeeUp;
    this.ivProfitRateDown = ivProfitRateDown;
    this.ivProfitRateUp = ivProfitRateUp;
    this.ivSubPeriodDown = ivSubPeriodDown;
    this.ivSubPeriodUp = ivSubPeriodUp;
    this.llSigSettle = llSigSettle;
    this.llSigSettleProfit = llSigSettleProfit;
    this.llSubPeriodBlock = llSubPeriodBlock;
    this.segFeeMonthly = segFeeMonthly;
    this.segFeeProfit = segFeeProfit;
    this.tvSigSettle = tvSigSettle;
    this.tvSigSettleProfit = tvSigSettleProfit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptFragmentCreateSignalStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentCreateSignalStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params that fit
    // parent but keeps the root detached, so the returned view is the layout root itself and not
    // the parent.
    View root = inflater.inflate(R.layout.cpt_fragment_create_signal_step2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static CptFragmentCreateSignalStep2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return below. id keeps
    // the last id tried, which is therefore the missing one.
    missingId: {
      id = R.id.block_monthly;
      // findChildViewById searches the children of rootView and returns null, rather than
      // throwing, when nothing matches.
      LinearLayout blockMonthly = ViewBindings.findChildViewById(rootView, id);
      if (blockMonthly == null) {
        break missingId;
      }

      id = R.id.block_profit;
      LinearLayout blockProfit = ViewBindings.findChildViewById(rootView, id);
      if (blockProfit == null) {
        break missingId;
      }

      // If both btn_next and et_sub_period are absent, the exception names btn_next, because the
      // lookups run in this order and stop at the first miss.
      id = R.id.btn_next;
      ShapeTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      ShapeTextView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.et_monthly_fee;
      EditText etMonthlyFee = ViewBindings.findChildViewById(rootView, id);
      if (etMonthlyFee == null) {
        break missingId;
      }

      id = R.id.et_profit_rate;
      EditText etProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (etProfitRate == null) {
        break missingId;
      }

      id = R.id.et_sub_period;
      EditText etSubPeriod = ViewBindings.findChildViewById(rootView, id);
      if (etSubPeriod == null) {
        break missingId;
      }

      id = R.id.iv_monthly_fee_down;
      ImageView ivMonthlyFeeDown = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthlyFeeDown == null) {
        break missingId;
      }

      id = R.id.iv_monthly_fee_up;
      ImageView ivMonthlyFeeUp = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthlyFeeUp == null) {
        break missingId;
      }

      id = R.id.iv_profit_rate_down;
      ImageView ivProfitRateDown = ViewBindings.findChildViewById(rootView, id);
      if (ivProfitRateDown == null) {
        break missingId;
      }

      id = R.id.iv_profit_rate_up;
      ImageView ivProfitRateUp = ViewBindings.findChildViewById(rootView, id);
      if (ivProfitRateUp == null) {
        break missingId;
      }

      id = R.id.iv_sub_period_down;
      ImageView ivSubPeriodDown = ViewBindings.findChildViewById(rootView, id);
      if (ivSubPeriodDown == null) {
        break missingId;
      }

      id = R.id.iv_sub_period_up;
      ImageView ivSubPeriodUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSubPeriodUp == null) {
        break missingId;
      }

      id = R.id.ll_sig_settle;
      ShapeLinearLayout llSigSettle = ViewBindings.findChildViewById(rootView, id);
      if (llSigSettle == null) {
        break missingId;
      }

      id = R.id.ll_sig_settle_profit;
      ShapeLinearLayout llSigSettleProfit = ViewBindings.findChildViewById(rootView, id);
      if (llSigSettleProfit == null) {
        break missingId;
      }

      id = R.id.ll_sub_period_block;
      LinearLayout llSubPeriodBlock = ViewBindings.findChildViewById(rootView, id);
      if (llSubPeriodBlock == null) {
        break missingId;
      }

      id = R.id.seg_fee_monthly;
      TextView segFeeMonthly = ViewBindings.findChildViewById(rootView, id);
      if (segFeeMonthly == null) {
        break missingId;
      }

      id = R.id.seg_fee_profit;
      TextView segFeeProfit = ViewBindings.findChildViewById(rootView, id);
      if (segFeeProfit == null) {
        break missingId;
      }

      id = R.id.tv_sig_settle;
      TextView tvSigSettle = ViewBindings.findChildViewById(rootView, id);
      if (tvSigSettle == null) {
        break missingId;
      }

      id = R.id.tv_sig_settle_profit;
      TextView tvSigSettleProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvSigSettleProfit == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so no field of the result is null.
      return new CptFragmentCreateSignalStep2Binding((LinearLayout) rootView, blockMonthly,
          blockProfit, btnNext, btnPrev, etMonthlyFee, etProfitRate, etSubPeriod, ivMonthlyFeeDown,
          ivMonthlyFeeUp, ivProfitRateDown, ivProfitRateUp, ivSubPeriodDown, ivSubPeriodUp,
          llSigSettle, llSigSettleProfit, llSubPeriodBlock, segFeeMonthly, segFeeProfit,
          tvSigSettle, tvSigSettleProfit);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view is absent, so the caller gets this NullPointerException and no partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
