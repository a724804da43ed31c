/*
 * A solver variable that tracks the constraint rows referring to it. Rows are registered once
 * each, compared by identity, and removed with their order kept. Once a value is fixed,
 * updateFromSystem() substitutes the variable out of every row and empties the list.
 * removeFromSystem() substitutes a given row into each listed row the same way. reset() returns
 * the object to a blank state for reuse.
 */
package unnamed;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public  boolean inGoal;
    public int refCount;
    public int id = -1;
    public int index = -1;
    public int type;
    public int subType = 0;
    public float computedValue;
    public  boolean isFinalValue = false;
    public final float[] strengthVector = new float[9];
    public final float[] tempVector = new float[9];
    public ConstraintRow[] clauses = new ConstraintRow[16];
    public int clauseCount = 0;

    public SolverVariable(int subType) {
        // The argument sets type, and subType stays 0.
        type = subType;
    }

    // Adds the row unless it is already registered, growing the array when full.
    public final void addConstraint(ConstraintRow row) {
        for (int i = 0; i < clauseCount; i++) {
            if (clauses[i] == row) {
                return;
            }
        }
        if (clauseCount >= clauses.length) {
            // Capacity doubles when the array is full, so the 17th row grows it from 16 to 32
            // slots.
            clauses = Arrays.copyOf(clauses, clauses.length * 2);
        }
        clauses[clauseCount] = row;
        clauseCount++;
    }

    // Removes the row and shifts the following entries down.
    public final void removeConstraint(ConstraintRow row) {
        for (int i = 0; i < clauseCount; i++) {
            if (clauses[i] == row) {
                for (int i2 = i; i2 < clauseCount - 1; i2++) {
                    clauses[i2] = clauses[i2 + 1];
                }
                clauseCount--;
                return;
            }
        }
    }

    public final void reset() {
        type = 5;
        subType = 0;
        id = -1;
        index = -1;
        computedValue = 0.0f;
        isFinalValue = false;
        // Slots are nulled before the count is cleared, so a reused variable keeps no references
        // to old rows.
        for (int i = 0; i < clauseCount; i++) {
            clauses[i] = null;
        }
        clauseCount = 0;
        refCount = 0;
        inGoal = false;
        Arrays.fill(tempVector, 0.0f);
    }

    public int compareTo(Object other) {
        return id - ((SolverVariable) other).id;
    }

    // Fixes the value and substitutes this variable in every registered row.
    public final void updateFromSystem(ConstraintSystem system, float value) {
        computedValue = value;
        isFinalValue = true;
        // The bound is read once, so changes to clauseCount during substitution don't change how
        // many rows are visited. index is already -1 before any row sees the variable.
        final int count = clauseCount;
        this.index = -1;
        for (int i = 0; i < count; i++) {
            clauses[i].substituteVariable(system, this, false);
        }
        clauseCount = 0;
    }

    public final void removeFromSystem(ConstraintSystem system, ConstraintRow constraint) {
        final int length = clauseCount;
        for (int i = 0; i < length; i++) {
            clauses[i].substituteRow(system, constraint, false);
        }
        clauseCount = 0;
    }

    public String toString() {
        return "" + id;
    }
}
