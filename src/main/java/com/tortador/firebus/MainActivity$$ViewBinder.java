/*
 * Binds MainActivity's annotated fields to views in its inflated layout, and wires the three
 * clickable cards to its single onClick handler. bind must run after the layout is set, because
 * every lookup is required and fails when its id is absent. unbind later clears the same six
 * fields.
 */
package com.tortador.firebus;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is used only to describe the field in the error raised when the view cannot
    // be found.
    view = finder.findRequiredView(source, R.id.too_title_location, "field 'tooTitleLocation'");
    target.tooTitleLocation = finder.castView(view, R.id.too_title_location, "field 'tooTitleLocation'");
    view = finder.findRequiredView(source, R.id.card_city, "field 'cardCity' and method 'onClick'");
    target.cardCity = finder.castView(view, R.id.card_city, "field 'cardCity'");
    // Each card goes through a debouncing listener, so rapid repeated taps become one onClick
    // call; onClick then tells the cards apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_time, "field 'cardTime' and method 'onClick'");
    target.cardTime = finder.castView(view, R.id.card_time, "field 'cardTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'");
    target.tvToolbar = finder.castView(view, R.id.tv_toolbar, "field 'tvToolbar'");
    view = finder.findRequiredView(source, R.id.viewpager_main, "field 'viewpagerMain'");
    target.viewpagerMain = finder.castView(view, R.id.viewpager_main, "field 'viewpagerMain'");
    view = finder.findRequiredView(source, R.id.card_more, "field 'cardMore' and method 'onClick'");
    target.cardMore = finder.castView(view, R.id.card_more, "field 'cardMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the activity's view references, but the click listeners set in
    // bind stay on the views.
    target.tooTitleLocation = null;
    target.cardCity = null;
    target.cardTime = null;
    target.tvToolbar = null;
    target.viewpagerMain = null;
    target.cardMore = null;
  }
}
