/*
 * Casts the two inputs to a FilterTarget and a Float and calls FilterMath.evaluate with the stored
 * filters. Mode 0 passes false as the alternate flag and any other mode passes true; a null value
 * throws on unboxing.
 */
package unnamed;

public final class ParamMapper implements BinaryFunction {
   public final byte mode;
   public final Filter[] filters;

   public ParamMapper(Filter[] filters, byte mode) {
      this.mode = mode;
      this.filters = filters;
   }

   @Override
   public final Object apply(Object input, Object value) {
      boolean alternate;
      byte mode = this.mode;
      Filter[] filters = this.filters;
      FilterTarget target = (FilterTarget)input;
      float amount = (Float)value;
      switch (mode) {
         case 0:
            alternate = false;
            break;
         default:
            alternate = true;
      }

      return FilterMath.evaluate(target, alternate, filters, amount);
   }
}
