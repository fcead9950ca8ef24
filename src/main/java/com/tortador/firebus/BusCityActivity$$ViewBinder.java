/*
 * Connects a BusCityActivity's ten view fields to the views found by id in the given source, and
 * sends clicks on four of them (back arrow, search button, location image, more card) to the
 * activity's single onClick method. The same local view variable is reused for each lookup, so
 * each listener is attached to the view just found, before the variable moves on to the next id.
 * The unbind method nulls the same ten fields.
 */
package com.tortador.firebus;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed on T extends BusCityActivity so the generated code can write the activity's
 * package-private fields directly.
 */
public class BusCityActivity$$ViewBinder<T extends BusCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method; ButterKnife puts it in the
    // error it raises when a required view is missing from the layout.
    view = finder.findRequiredView(source, R.id.img_title_back, "field 'imgTitleBack' and method 'onClick'");
    target.imgTitleBack = finder.castView(view, R.id.img_title_back, "field 'imgTitleBack'");
    // DebouncingOnClickListener drops repeat taps that arrive before the previous click has been
    // handled, so a double tap does not start two searches.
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
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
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
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.cd_more, "field 'cdMore' and method 'onClick'");
    target.cdMore = finder.castView(view, R.id.cd_more, "field 'cdMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.tooTitleImageview = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.imgSearch = null;
    target.layoutSearch = null;
    target.recyclerView = null;
    target.tvDelete = null;
    target.cdMore = null;
  }
}
