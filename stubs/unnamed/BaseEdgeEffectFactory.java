/* Stand-in for RecyclerView.EdgeEffectFactory under the name the list bounce gives it. */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
}
