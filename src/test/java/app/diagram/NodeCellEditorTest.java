/*
 * Checks in-place text editing. A double-click on a node opens a text field in the view's overlay
 * pane. Enter, or a press elsewhere, commits the text to the node's user object and label; cancel
 * drops it. A node whose editor map answers null can't be edited.
 */
package app.diagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import javax.swing.JTextField;

import org.junit.Test;

import e.util.ModelFactory;

public class NodeCellEditorTest {
  private final Diagram diagram = new Diagram();
  private final NodeRealizer first = new NodeRealizer(0, 0, 100, 40, "old");
  private final NodeRealizer second = new NodeRealizer(200, 0, 100, 40, "other");
  private final DiagramView view = new DiagramView(diagram);
  private final NodeCellEditor editor = new NodeCellEditor(new DefaultStringCellEditor(), diagram);

  public NodeCellEditorTest() {
    diagram.add(first);
    diagram.add(second);
    view.setSize(400, 300);
    view.setMode(editor);
  }

  private void mouse(int id, int x, int y, int clicks) {
    view.dispatchEvent(new MouseEvent(view, id, 0, 0, x, y, clicks, false, MouseEvent.BUTTON1));
  }

  private JTextField openField() {
    // (50, 20) is the centre of the first node, so the double-click opens its editor; the text
    // field is the overlay pane's first child.
    mouse(MouseEvent.MOUSE_CLICKED, 50, 20, 2);
    assertTrue(editor.isCellEditing());
    return (JTextField) view.getOverlayPane().getComponent(0);
  }

  @Test
  public void doubleClickOpensTheNodesTextAndEnterCommits() {
    // (150, 200) lies outside both nodes, so the double-click opens nothing.
    mouse(MouseEvent.MOUSE_CLICKED, 150, 200, 2);
    assertFalse(editor.isCellEditing());

    JTextField field = openField();
    assertEquals(first.getNode(), editor.getEditingNode());
    assertEquals("old", field.getText());
    field.setText("new");
    // postActionEvent fires the field's action as Enter would, which commits the edit.
    field.postActionEvent();
    assertFalse(editor.isCellEditing());
    assertNull(editor.getEditingNode());
    // Committing removes the field from the overlay and writes the text both to the user object
    // and to the label.
    assertEquals(0, view.getOverlayPane().getComponentCount());
    assertEquals("new", editor.getUserObject(first.getNode()));
    assertEquals("new", first.getLabel().getText());
  }

  @Test
  public void pressOnAnotherNodeOrOnEmptyCanvasCommits() {
    openField().setText("typed");
    // A single press on the second node ends the edit and keeps the typed text.
    mouse(MouseEvent.MOUSE_PRESSED, 250, 20, 1);
    assertFalse(editor.isCellEditing());
    assertEquals("typed", editor.getUserObject(first.getNode()));

    openField().setText("again");
    // A press on empty canvas commits in the same way.
    mouse(MouseEvent.MOUSE_PRESSED, 150, 200, 1);
    assertFalse(editor.isCellEditing());
    assertEquals("again", editor.getUserObject(first.getNode()));
  }

  @Test
  public void cancelKeepsTheOldText() {
    openField().setText("dropped");
    // Cancelling removes the field and leaves the stored text at "old".
    editor.cancelCellEditing();
    assertFalse(editor.isCellEditing());
    assertNull(editor.getEditingNode());
    assertEquals(0, view.getOverlayPane().getComponentCount());
    assertEquals("old", editor.getUserObject(first.getNode()));
  }

  @Test
  public void nodeWithoutCellEditorIsNotEdited() {
    // A constant map answering null gives every node no editor.
    NodeCellEditor withoutEditors = new NodeCellEditor(ModelFactory.createNodeMap(null), diagram);
    view.setMode(withoutEditors);
    // editNode reports false when there is no editor, and the double-click after it must not start
    // editing either.
    assertFalse(withoutEditors.editNode(first.getNode(), null));
    mouse(MouseEvent.MOUSE_CLICKED, 50, 20, 2);
    assertFalse(withoutEditors.isCellEditing());
  }
}
