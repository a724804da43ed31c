/*
 * Converts between JSON numbers and AtomicInteger objects by wrapping the input's next int and
 * writing back the current value.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reads and writes AtomicInteger values as JSON numbers.
 */
public class AtomicIntegerAdapter extends JsonValueAdapter {
   @Override
   public final Object read(JsonInput in) {
      try {
         // A NumberFormatException from nextInt is rewrapped as JsonValueException.
         return new AtomicInteger(in.nextInt());
      } catch (NumberFormatException e) {
         throw new JsonValueException(e);
      }
   }

   @Override
   public final void write(JsonOutput out, Object value) throws IOException {
      out.value(((AtomicInteger) value).get());
   }

}
