/*
 * Gathers a title and tile values, each optionally labelled, through chained calls, and passes
 * them to a ScaleTilesLayout in build.
 */
package com.lorvilor.komj.views;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ScaleTilesBuilder {

  private String title;
  private List labels;
  private List values;
  private Context context;


  public ScaleTilesBuilder(Context context) {
    this.context = context;
    labels = new ArrayList();
    values = new ArrayList();
  }


  public ScaleTilesLayout build(int scaleHeight, int tileHeight) {
    // An empty label list is passed as null, which the layout reads as unlabelled tiles; labels
    // are looked up at the same index as values.
    if (labels.isEmpty()) {
      labels = null;
    }
    return new ScaleTilesLayout(context, title, labels, values, scaleHeight, tileHeight);
  }


  public ScaleTilesBuilder addValue(int value) {
    values.add(value);
    return this;
  }


  public ScaleTilesBuilder setTitle(String title) {
    this.title = title;
    return this;
  }


  public ScaleTilesBuilder addLabeledValue(String label, int labelValue) {
    labels.add(label);
    values.add(labelValue);
    return this;
  }
}
