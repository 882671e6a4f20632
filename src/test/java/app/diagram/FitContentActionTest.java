/*
 * Checks the fit button in NavigationComponent. A press zooms and scrolls the view so that both
 * nodes fit, and a second press restores the view as it was. Any outside zoom or resize makes the
 * next press fit again.
 */
package app.diagram;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Point2D;

import javax.swing.JButton;

import org.junit.Test;

public class FitContentActionTest {
  private final Diagram diagram = new Diagram();
  private final DiagramView view = new DiagramView(diagram);
  /**
   * The fit button is taken to be the navigation bar's first component.
   */
  private final JButton button = (JButton) new NavigationComponent(view).getComponent(0);

  public FitContentActionTest() {
    diagram.add(new NodeRealizer(0, 0, 100, 50, "a"));
    diagram.add(new NodeRealizer(300, 150, 100, 50, "b"));
    view.setSize(200, 200);
  }

  private void assertView(double zoom, double x, double y) {
    assertEquals(zoom, view.getZoom(), 1e-9);
    assertEquals(new Point2D.Double(x, y), view.getViewPoint());
  }

  @Test
  public void pressFitsAndPressAgainRestores() {
    button.doClick(0);
    // The nodes span 400x200 in a 200x200 view, so zoom 0.5 fits the width. The 400 world units
    // then visible vertically hold the 200-high content centred, with the view starting 100 above
    // it.
    assertView(0.5, 0, -100);
    button.doClick(0);
    assertView(1, 0, 0);
  }

  @Test
  public void outsideChangeOrResizeMakesTheNextPressFit() {
    button.doClick(0);
    view.zoomTo(2, new Point2D.Double(5, 5), false);
    button.doClick(0);
    // After an outside zoom the press fits again instead of restoring the zoom it replaced.
    assertView(0.5, 0, -100);

    // At 400x200 the view matches the 400x200 content, so the fit is zoom 1 at the origin.
    view.setSize(400, 200);
    button.doClick(0);
    assertView(1, 0, 0);
  }

  @Test
  public void emptyDiagramStaysAsItIs() {
    // With no nodes there is nothing to fit, so the press keeps zoom 1 and view point (0, 0).
    DiagramView empty = new DiagramView(new Diagram());
    empty.setSize(200, 200);
    ((JButton) new NavigationComponent(empty).getComponent(0)).doClick(0);
    assertEquals(1, empty.getZoom(), 0);
    assertEquals(new Point2D.Double(0, 0), empty.getViewPoint());
  }
}
