/*
 * Connects a BusTimeActivity's thirteen view fields to the views found by id in the given source,
 * and sends clicks on five of them to the activity's onClick method. Those five are the back
 * arrow, the swap image, the two location images and the more card. The shared view variable is
 * reassigned for each id, so each listener goes onto the view found just above it. Calling unbind
 * nulls all thirteen fields.
 */
package com.tortador.firebus;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Bound to T extends BusTimeActivity so the generated code can assign the activity's
 * package-private fields.
 */
public class BusTimeActivity$$ViewBinder<T extends BusTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_title_back, "field 'imgTitleBack' and method 'onClick'");
    target.imgTitleBack = finder.castView(view, R.id.img_title_back, "field 'imgTitleBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title_content, "field 'tvTitleContent'");
    target.tvTitleContent = finder.castView(view, R.id.tv_title_content, "field 'tvTitleContent'");
    view = finder.findRequiredView(source, R.id.too_title_imageview, "field 'tooTitleImageview'");
    target.tooTitleImageview = finder.castView(view, R.id.too_title_imageview, "field 'tooTitleImageview'");
    // The swap image goes to the same onClick as the other four; the activity tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.img_change, "field 'imgChange' and method 'onClick'");
    target.imgChange = finder.castView(view, R.id.img_change, "field 'imgChange'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    // Both location images share one handler. In the activity, which image was tapped sets the
    // flag that decides which text box onSuccess fills.
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
    target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
    view = finder.findRequiredView(source, R.id.et_search_middle, "field 'etSearchMiddle'");
    target.etSearchMiddle = finder.castView(view, R.id.et_search_middle, "field 'etSearchMiddle'");
    view = finder.findRequiredView(source, R.id.img_search_middle, "field 'imgSearchMiddle' and method 'onClick'");
    target.imgSearchMiddle = finder.castView(view, R.id.img_search_middle, "field 'imgSearchMiddle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_search_middle, "field 'layoutSearchMiddle'");
    target.layoutSearchMiddle = finder.castView(view, R.id.layout_search_middle, "field 'layoutSearchMiddle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.cd_more, "field 'cdMore' and method 'onClick'");
    target.cdMore = finder.castView(view, R.id.cd_more, "field 'cdMore'");
    // Debouncing here keeps a quick double tap on the card from calling clearTimeHis twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears field references only; listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.tooTitleImageview = null;
    target.imgChange = null;
    target.etSearch = null;
    target.imgSearch = null;
    target.layoutSearch = null;
    target.etSearchMiddle = null;
    target.imgSearchMiddle = null;
    target.layoutSearchMiddle = null;
    target.recyclerView = null;
    target.tvDelete = null;
    target.cdMore = null;
  }
}
