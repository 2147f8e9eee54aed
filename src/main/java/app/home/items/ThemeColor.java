/*
 * Pairs each theme with a colour resource: Light holds black and Dark holds white.
 */
package app.home.items;

import androidx.annotation.ColorRes;

import com.norvinia.home_items.R;

public enum ThemeColor {
   Light(R.color.black),
   Dark(R.color.white);

   public final int colorRes;

   private ThemeColor(@ColorRes int colorRes) {
      this.colorRes = colorRes;
   }
}
