/* Stand-in for androidx.work.impl.WorkDatabase_Impl (SKELETON). */
package androidx.work.impl;

public class WorkDatabase_Impl extends androidx.work.impl.WorkDatabase {
}
