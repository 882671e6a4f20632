/*
 * Starts a demo window on the Swing event thread. It builds a diagram of three nodes and shows it
 * in a view whose mode edits node text. It adds a mode that pans while space is held and puts a
 * navigation bar above the view.
 */
package app.example;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import app.diagram.DefaultStringCellEditor;
import app.diagram.Diagram;
import app.diagram.DiagramView;
import app.diagram.KeyTriggeredMode;
import app.diagram.NavigationComponent;
import app.diagram.NodeCellEditor;
import app.diagram.NodeRealizer;

/**
 * The example window: double-click a node to edit its text, hold space and move the mouse to pan,
 * press the button above the view to fit the nodes into it and again to go back.
 */
public final class DiagramExample {
  private DiagramExample() {
  }

  public static void main(String[] args) {
    // Swing components are to be created and shown on the event dispatch thread, hence invokeLater
    // rather than building the frame directly in main.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        Diagram diagram = new Diagram();
        diagram.add(new NodeRealizer(40, 40, 100, 40, "First"));
        diagram.add(new NodeRealizer(240, 80, 100, 40, "Second"));
        // The long text on an 80-wide node shows a label sticking out past its node's sides.
        diagram.add(new NodeRealizer(120, 200, 80, 40, "A label wider than its node"));
        DiagramView view = new DiagramView(diagram);
        view.setMode(new NodeCellEditor(new DefaultStringCellEditor(), diagram));
        // The pan mode is installed after the editor mode is set, as in its test, where releasing
        // the key brings back the mode that was set before.
        new KeyTriggeredMode(KeyEvent.VK_SPACE).install(view);

        JFrame frame = new JFrame("Diagram example");
        // EXIT_ON_CLOSE ends the JVM when the window is closed.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(new NavigationComponent(view), BorderLayout.NORTH);
        frame.add(view, BorderLayout.CENTER);
        // pack sizes the frame to its components' preferred sizes before it becomes visible.
        frame.pack();
        frame.setVisible(true);
      }
    });
  }
}
