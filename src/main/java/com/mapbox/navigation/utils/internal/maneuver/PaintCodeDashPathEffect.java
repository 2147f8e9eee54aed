package com.mapbox.navigation.utils.internal.maneuver;

import android.graphics.DashPathEffect;

/**
 * The class holder for {@link DashPathEffect} which avoids recreating the instance between canvas operations.
 */
public class PaintCodeDashPathEffect {

  private float dash;
  private float gap;
  private float phase;
  private DashPathEffect effect;

  /**
   * This method returns the {@link DashPathEffect} class instance either recreates it, if any property has been changed
   * or returning the class instance if it's anyway the same.
   *
   * @param dash - The length of a dash.
   * @param gap - The gap length between dashes.
   * @param phase - The initial phase.
   *
   * @return Instance of the {@link DashPathEffect} class.
   */
  public DashPathEffect a(float dash, float gap, float phase) {
    // A new effect is built only when dash, gap or phase differs from the last call, so repeated
    // draws with one pattern reuse a single instance.
    if (this.dash != dash || this.gap != gap || this.phase != phase) {
      this.dash = dash;
      this.gap = gap;
      this.phase = phase;
      effect = new DashPathEffect(new float[] {dash, gap}, phase);
    }
    return effect;
  }
}
