/*
 * C0() sets tailing and D0() clears it; toString always returns the fixed label <tail>.
 */
package unnamed;

public final class TailItem extends zz2 {
   public boolean tailing;

   @Override
   public final void C0() {
      this.tailing = true;
   }

   @Override
   public final void D0() {
      this.tailing = false;
   }

   @Override
   public final String toString() {
      return "<tail>";
   }
}
