/*
 * Maps Priority constants to small integer codes and back again. A HashMap holds the forward
 * mapping, and the static initializer builds a SparseArray reverse index from it once. An unknown
 * Priority is passed to Checks.reportMissing and then gives 0. An unknown code is reported through
 * Errors and then gives null.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping
{
   public static final SparseArray priorityByValue = new SparseArray<>();
   public static final HashMap valueByPriority = new HashMap<>();

   static
   {
      valueByPriority.put(Priority.DEFAULT, 0);
      valueByPriority.put(Priority.VERY_LOW, 1);
      valueByPriority.put(Priority.HIGHEST, 2);

      // Build the reverse lookup from the forward mapping
      for (Priority priority : (Set<Priority>) valueByPriority.keySet())
      {
         // Each code is distinct, so every code maps back to exactly one Priority. For example, 2
         // maps back to HIGHEST.
         priorityByValue.append((Integer) valueByPriority.get(priority), priority);
      }
   }

   public static int toValue(Priority priority)
   {
      Integer value = (Integer)valueByPriority.get(priority);
      if (value != null)
      {
         return value;
      }
      Checks.reportMissing(priority, "PriorityMapping is missing known Priority value ");
      // 0 is also the code for DEFAULT, so callers cannot tell a missing Priority apart from
      // DEFAULT.
      return 0;
   }

   public static Priority toPriority(int value)
   {
      Priority priority = (Priority)priorityByValue.get(value);
      if (priority != null)
      {
         return priority;
      }
      Errors.report(TextUtil.appendValue(value, "Unknown Priority for value "));
      return null;
   }
}
