/*
 * Per-page print state: the page format, the graphics, the page index and an integer rectangle.
 * Fields are package-private and are set within the package.
 */
package app.diagram;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;

public class PrintContext {
  PageFormat pageFormat;
  Graphics2D graphics;
  int pageIndex;
  int x;
  int y;
  int width;
  int height;
  
  public int getX() {
    return x;
  }
  
  public int getPageIndex() {
    return pageIndex;
  }
  
  public int getY() {
    return y;
  }
  
  public Graphics2D getGraphics() {
    return graphics;
  }
  
  public PageFormat getPageFormat() {
    return pageFormat;
  }
  
  public int getHeight() {
    return height;
  }
  
  public int getWidth() {
    return width;
  }
}
