/*
 * Load-more view for the adapter that supplies its own layout and the ids of the loading, failed
 * and end views inside it. Each of these ids must exist in cpt_simple_loadmore.
 */
package com.obvitec.cpt.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.obvitec.cpt.R;

public class CPTSimpleLoadMoreView extends LoadMoreView {

  @Override
  public int getLayoutId() {
    return R.layout.cpt_simple_loadmore;
  }

  @Override
  public int getLoadingViewId() {
    return R.id.load_more_loading_view;
  }

  @Override
  public int getLoadFailViewId() {
    return R.id.load_more_load_fail_view;
  }

  @Override
  public int getLoadEndViewId() {
    return R.id.load_more_load_end_view;
  }
}
