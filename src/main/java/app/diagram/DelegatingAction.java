/*
 * Swing action labelled with the command string; each event is turned into a command by the
 * dispatcher and executed there.
 */
package app.diagram;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DelegatingAction extends AbstractAction {
  private final CommandDispatcher dispatcher;

  DelegatingAction(CommandDispatcher owner, String cmd) {
    super(cmd);
    this.dispatcher = owner;
  }

  public void actionPerformed(ActionEvent e) {
    dispatcher.execute(dispatcher.toCommand(e));
  }
}
