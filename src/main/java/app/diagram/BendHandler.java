package app.diagram;

import java.awt.geom.Point2D;

import app.util.Comparison;

/**
 * Base class for handlers that snap bend locations; handlers are ordered by
 * their position.
 */
public abstract class BendHandler implements Comparable {
  /**
   * The only value compareTo uses to order handlers.
   */
  private double position;
  /** the x coordinate is snapped */
  public final static byte SIDE_HORIZONTAL = 1;
  /** the y coordinate is snapped */
  public final static byte SIDE_VERTICAL = 2;
  /** both coordinates are snapped */
  public final static byte SIDE_BOTH = 3;
  /** no coordinate is snapped */
  public final static byte SIDE_NONE = 0;

  private Object data;
  private Drawable drawable;
  /**
   * Must get a non-null drawable, because the null fallback in the constructor reads DEFAULT
   * itself.
   */
  public static final BendHandler DEFAULT
      = new PlainBendHandler(0.0, new BendDrawable());

  protected BendHandler(double position) {
    this(position, null);
  }

  protected BendHandler(double position, Drawable drawable) {
    this(position, drawable, null);
  }

  protected BendHandler(double position, Drawable drawable, Object data) {
    this.position = position;
    // A null drawable shares DEFAULT's drawable instance instead of creating a new one.
    this.drawable = (drawable != null) ? drawable
        : DEFAULT.getDrawable(null, null);
    this.data = data;
  }

  public Object getData() {
    return data;
  }

  protected void setData(Object data) {
    this.data = data;
  }

  public double getPosition() {
    return position;
  }

  /**
   * Adjusts the given location and returns which of its coordinates are
   * snapped, as a combination of {@link BendHandler#SIDE_HORIZONTAL} and
   * {@link BendHandler#SIDE_VERTICAL}.
  */
  public abstract byte bend(app.geometry.Point e, Point2D.Double location, byte sides);

  /**
   * Returns whether the given bend matches the location this handler snaps to.
  */
  public abstract boolean canBend(app.geometry.Point currentEdge, app.geometry.Point currentBend, byte sides);

  /**
   * A non-BendHandler argument throws ClassCastException. Only the positions are compared.
   */
  public int compareTo(Object o) {
    BendHandler bh = (BendHandler) o;
    return Comparison
        .compare(this.getPosition(), bh.getPosition());
  }

  /**
   * Returns the drawable that is used to visualize this handler.
  */
  public Drawable getDrawable(RenderContext rc, app.geometry.Point currentEdge) {
    // The base version ignores both arguments and always returns the stored drawable.
    return this.drawable;
  }

  /**
   * Creates a bend handler with the given parameters.
  */
  public static BendHandler create(double position, Drawable drawable,
      boolean hor, double anchor) {
    // Same as the five-argument form with a null context.
    return new LineBendHandler(position, drawable, hor, anchor, null);
  }

  /**
   * Creates a bend handler with the given parameters.
  */
  public static BendHandler create(double position, Drawable drawable,
      boolean hor, double anchor, Object context) {
    return new LineBendHandler(position, drawable, hor, anchor, context);
  }

}
