/*
 * Toggle action on a navigation component's view. The first trigger saves the current zoom and
 * view point and fits the content; the next trigger restores them. Any outside change to zoom,
 * view point or bounds clears the toggle, so the next trigger fits again instead of restoring a
 * stale state.
 */
package app.diagram;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

class FitContentAction extends AbstractAction implements PropertyChangeListener {
  private boolean toggled;
  private double savedScale;
  private Point2D savedViewPoint;
  private boolean ignoreChanges;
  private boolean animate;
  private final NavigationComponent owner;

  public FitContentAction(final NavigationComponent owner, final Icon icon) {
    this.owner = owner;
    if (icon != null) {
      putValue(Action.SMALL_ICON, icon);
    }
    putValue(Action.SHORT_DESCRIPTION, "Toggle Fit Content");
    // Registers on the canvas so that user zooming, scrolling or resizing reaches propertyChange.
    owner.view.getCanvasComponent().addPropertyChangeListener(this);
  }

  public void actionPerformed(final ActionEvent e) {
    // Suppresses resets from the property events fired by this action's own zoom calls; it is
    // cleared on each exit path.
    ignoreChanges = true;
    final Object object = owner.getClientProperty("NavigationComponent.AnimateFitContent");
    if (object != null) {
      // Read on every trigger: a value of "true" in any letter case turns animation on, while an
      // absent property keeps the previous setting.
      animate = "True".equalsIgnoreCase(String.valueOf(object));
    }
    if (toggled) {
      owner.view.zoomTo(savedScale,
          new Point2D.Double(savedViewPoint.getX(), savedViewPoint.getY()),
          animate);
      toggled = false;
      owner.view.updateView();
      if (!NodeRealizer.flowFlag) {
        ignoreChanges = false;
        return;
      }
    }
    // Records the state the next trigger will restore before the fit changes it.
    toggled = true;
    savedScale = owner.view.getZoom();
    savedViewPoint = owner.view.getViewPoint();
    owner.view.fitContent(animate);
    owner.view.updateView();
    ignoreChanges = false;
  }

  public void propertyChange(final PropertyChangeEvent evt) {
    if (("Zoom".equals(evt.getPropertyName())
        || "ViewPoint".equals(evt.getPropertyName())
        || "Bounds".equals(evt.getPropertyName())) && !ignoreChanges) {
      toggled = false;
    }
  }
}
