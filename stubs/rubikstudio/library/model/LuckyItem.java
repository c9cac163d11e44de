/*
 * Stand-in for rubikstudio.library.model.LuckyItem (a lucky wheel library served only by JitPack):
 * one slice of LuckyWheelView.
 */
package rubikstudio.library.model;

public class LuckyItem {
  /** Drawable resource id of the slice's icon. */
  public int icon;

  /** ARGB colour of the slice. */
  public int color;
}
