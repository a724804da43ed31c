/* Stand-in for androidx.work.impl.WorkDatabase (SKELETON). */
package androidx.work.impl;

public abstract class WorkDatabase {
}
