/*
 * Runnable that either applies a pending item's position to its holder's view (kind 0) or, for any
 * other kind, drops the item from its owner's pending and active collections.
 */
package unnamed;

import android.view.View;

public final class PendingItemTask implements Runnable {
   public final byte kind;
   public final PendingOwner owner;
   public final PendingItem item;

   public PendingItemTask(final PendingOwner owner, final PendingItem item, final byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.item = item;
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 0:
            // Apply the item's state only while it is still pending.
            if (this.owner.pendingItems.contains(this.item)) {
               final int position = this.item.position;
               final ItemHolder holder = this.item.holder;
               ((View)holder.view).getClass();
               StringUtils.setViewState((View)holder.view, position);
            }
            break;
         default:
            this.owner.pendingItems.remove(this.item);
            this.owner.activeItems.remove(this.item);
      }
   }
}
