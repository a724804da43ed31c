/*
 * Path node that draws its children in list order, giving each child this group's own matrix
 * rather than the matrix it received.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class ShapeGroup extends PathNode {
  public final ArrayList children;
  public final Matrix matrix;

  public ShapeGroup(ArrayList nodes, Matrix matrix) {
    children = nodes;
    this.matrix = matrix;
  }

  @Override
  public final void draw(Matrix infoMatrix, DrawState infoPath, int globalAlpha, Canvas canvas) {
    // Children are drawn with this group's matrix.
    ArrayList nodes = this.children;
    // The size is read once, so children added during drawing are not reached in the same pass.
    int size = nodes.size();
    int index = 0;
    while (index < size) {
      Object node = nodes.get(index);
      index++;
      ((PathNode) node).draw(matrix, infoPath, globalAlpha, canvas);
    }
  }
}
