/*
 * Toolbar for a DiagramView holding a single button built from a FitContentAction, with the view
 * kept where that action can reach it.
 */
package app.diagram;

import java.awt.FlowLayout;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * Navigation controls for a DiagramView: one button that toggles fitting the content. Set the
 * client property "NavigationComponent.AnimateFitContent" to "True" to animate it.
 */
public class NavigationComponent extends JComponent {
  final DiagramView view;

  public NavigationComponent(DiagramView view) {
    this.view = view;
    // Left-aligned flow keeps the button at its preferred size.
    setLayout(new FlowLayout(FlowLayout.LEFT));
    // a blank placeholder icon; the action's tooltip says what the button does
    add(new JButton(new FitContentAction(this,
        new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB)))));
  }
}
