/*
 * Stand-in for PatternLockView (andrognito): a grid of dots (3x3 here) that turns a finger's
 * path into the list of dots it crossed and reports the pattern to its listeners. Listeners are
 * kept in D (the name the app's code uses); both PatternLockViewListener and the app's
 * PatternDrawCallback are told.
 */
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;

import unnamed.PatternDrawCallback;

/**
 * Unlike the library's view, which reads its grid size, dot sizes, path width, colours and flags
 * from the layout as styled attributes, this stub reads no layout attributes, so they come only
 * from the defaults below and the setters.
 */
public class PatternLockView extends View {
    /** View modes: the colour the drawn pattern is shown in. */
    public static final class PatternViewMode {
        public static final int CORRECT = 0;
        public static final int AUTO_DRAW = 1;
        public static final int WRONG = 2;
    }

    /** How the view keeps its grid square. */
    public static final class AspectRatio {
        public static final int ASPECT_RATIO_SQUARE = 0;
        public static final int ASPECT_RATIO_WIDTH_BIAS = 1;
        public static final int ASPECT_RATIO_HEIGHT_BIAS = 2;
    }

    /** One dot of the grid. */
    public static final class Dot {
        private final int row;
        private final int column;

        /**
         * The library's Dot has no public constructor and hands out dots through Dot.of; here
         * every call makes a new object, and there is no getId.
         */
        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return this.row;
        }

        public int getColumn() {
            return this.column;
        }

        @Override
        public String toString() {
            return "(Row = " + this.row + ", Col = " + this.column + ")";
        }
    }

    /** The listeners, told in the order they were added. */
    public final ArrayList<Object> D = new ArrayList<>();

    private final ArrayList<Dot> pattern = new ArrayList<>();
    private boolean[][] selected = new boolean[3][3];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotCount = 3;
    private int dotNormalSize;
    private int dotSelectedSize;
    private int pathWidth;
    private boolean aspectRatioEnabled;
    private int aspectRatio = AspectRatio.ASPECT_RATIO_SQUARE;
    private int viewMode = PatternViewMode.CORRECT;
    private int normalStateColor = Color.WHITE;
    private int correctStateColor = Color.WHITE;
    private int wrongStateColor = Color.RED;
    private boolean inStealthMode;
    private boolean tactileFeedbackEnabled = true;
    private boolean inputEnabled = true;
    private boolean drawing;
    private float fingerX;
    private float fingerY;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        this.dotNormalSize = (int) (10 * density);
        this.dotSelectedSize = (int) (24 * density);
        this.pathWidth = (int) (3 * density);
        this.pathPaint.setStyle(Paint.Style.STROKE);
        this.pathPaint.setStrokeCap(Paint.Cap.ROUND);
        this.pathPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public int getDotCount() {
        return this.dotCount;
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
        this.selected = new boolean[dotCount][dotCount];
        clearPattern();
        requestLayout();
    }

    public void setDotNormalSize(int size) {
        this.dotNormalSize = size;
        invalidate();
    }

    public void setDotSelectedSize(int size) {
        this.dotSelectedSize = size;
        invalidate();
    }

    public void setPathWidth(int width) {
        this.pathWidth = width;
        invalidate();
    }

    public void setAspectRatioEnabled(boolean enabled) {
        this.aspectRatioEnabled = enabled;
        requestLayout();
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        invalidate();
    }

    /** Dot and path animations are not played; the durations are accepted and unused. */
    public void setDotAnimationDuration(int duration) {
    }

    /**
     * Empty like setDotAnimationDuration, so the value is dropped; the library's view keeps it as
     * the length of the animation at the path's end.
     */
    public void setPathEndAnimationDuration(int duration) {
    }

    public void setNormalStateColor(int color) {
        this.normalStateColor = color;
        invalidate();
    }

    public void setCorrectStateColor(int color) {
        this.correctStateColor = color;
        invalidate();
    }

    public void setWrongStateColor(int color) {
        this.wrongStateColor = color;
        invalidate();
    }

    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        this.tactileFeedbackEnabled = enabled;
    }

    public void setInputEnabled(boolean enabled) {
        this.inputEnabled = enabled;
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        this.D.add(listener);
    }

    /** Empties the grid and tells the listeners. */
    public void clearPattern() {
        this.pattern.clear();
        for (boolean[] row : this.selected) {
            java.util.Arrays.fill(row, false);
        }
        this.drawing = false;
        this.viewMode = PatternViewMode.CORRECT;
        invalidate();
        for (Object listener : new ArrayList<>(this.D)) {
            if (listener instanceof PatternLockViewListener) {
                ((PatternLockViewListener) listener).onCleared();
            } else if (listener instanceof PatternDrawCallback) {
                ((PatternDrawCallback) listener).onPatternCleared();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!this.aspectRatioEnabled) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int side;
        if (this.aspectRatio == AspectRatio.ASPECT_RATIO_WIDTH_BIAS) {
            side = width;
        } else if (this.aspectRatio == AspectRatio.ASPECT_RATIO_HEIGHT_BIAS) {
            side = height;
        } else {
            side = Math.min(width, height);
        }
        setMeasuredDimension(resolveSize(side, widthMeasureSpec), resolveSize(side, heightMeasureSpec));
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) this.dotCount;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) this.dotCount;
    }

    private float centerX(int column) {
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
    }

    /** The dot whose hit area (70% of its cell) holds the point, or null. */
    private Dot hit(float x, float y) {
        float w = cellWidth();
        float h = cellHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        int column = (int) ((x - getPaddingLeft()) / w);
        int row = (int) ((y - getPaddingTop()) / h);
        if (column < 0 || row < 0 || column >= this.dotCount || row >= this.dotCount) {
            return null;
        }
        float dx = Math.abs(x - centerX(column));
        float dy = Math.abs(y - centerY(row));
        return dx <= w * 0.35f && dy <= h * 0.35f ? new Dot(row, column) : null;
    }

    /** Adds dot (and a skipped dot lying exactly between it and the last one) to the pattern. */
    private void add(Dot dot) {
        if (this.selected[dot.getRow()][dot.getColumn()]) {
            return;
        }
        if (!this.pattern.isEmpty()) {
            Dot last = this.pattern.get(this.pattern.size() - 1);
            int dRow = dot.getRow() - last.getRow();
            int dColumn = dot.getColumn() - last.getColumn();
            int steps = gcd(Math.abs(dRow), Math.abs(dColumn));
            for (int i = 1; i < steps; i++) {
                Dot between = new Dot(last.getRow() + dRow / steps * i, last.getColumn() + dColumn / steps * i);
                if (!this.selected[between.getRow()][between.getColumn()]) {
                    select(between);
                }
            }
        }
        select(dot);
    }

    private static int gcd(int a, int b) {
        return b == 0 ? Math.max(a, 1) : gcd(b, a % b);
    }

    private void select(Dot dot) {
        this.selected[dot.getRow()][dot.getColumn()] = true;
        this.pattern.add(dot);
        if (this.tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        ArrayList<Dot> progress = new ArrayList<>(this.pattern);
        for (Object listener : new ArrayList<>(this.D)) {
            if (listener instanceof PatternLockViewListener) {
                ((PatternLockViewListener) listener).onProgress(progress);
            } else if (listener instanceof PatternDrawCallback) {
                ((PatternDrawCallback) listener).onPatternProgress(progress);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.inputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            // Any press starts a pattern and tells onStarted, even one off every dot; the
            // library's view starts only when the press lands on a dot, and otherwise reports the
            // pattern cleared.
            case MotionEvent.ACTION_DOWN: {
                this.pattern.clear();
                for (boolean[] row : this.selected) {
                    java.util.Arrays.fill(row, false);
                }
                this.viewMode = PatternViewMode.CORRECT;
                this.drawing = true;
                for (Object listener : new ArrayList<>(this.D)) {
                    if (listener instanceof PatternLockViewListener) {
                        ((PatternLockViewListener) listener).onStarted();
                    } else if (listener instanceof PatternDrawCallback) {
                        ((PatternDrawCallback) listener).onPatternStarted();
                    }
                }
                track(event.getX(), event.getY());
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!this.drawing) {
                    return false;
                }
                for (int i = 0; i < event.getHistorySize(); i++) {
                    track(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                track(event.getX(), event.getY());
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (!this.drawing) {
                    return false;
                }
                track(event.getX(), event.getY());
                this.drawing = false;
                invalidate();
                if (!this.pattern.isEmpty()) {
                    ArrayList<Dot> complete = new ArrayList<>(this.pattern);
                    for (Object listener : new ArrayList<>(this.D)) {
                        if (listener instanceof PatternLockViewListener) {
                            ((PatternLockViewListener) listener).onComplete(complete);
                        } else if (listener instanceof PatternDrawCallback) {
                            ((PatternDrawCallback) listener).onPatternComplete(complete);
                        }
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (this.drawing) {
                    clearPattern();
                }
                return true;
            }
            default:
                return false;
        }
    }

    private void track(float x, float y) {
        this.fingerX = x;
        this.fingerY = y;
        Dot dot = hit(x, y);
        if (dot != null) {
            add(dot);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int stateColor = this.viewMode == PatternViewMode.WRONG ? this.wrongStateColor : this.correctStateColor;
        boolean showPath = !this.inStealthMode || this.viewMode == PatternViewMode.WRONG;
        if (showPath && !this.pattern.isEmpty()) {
            this.pathPaint.setColor(stateColor);
            this.pathPaint.setStrokeWidth(this.pathWidth);
            Dot previous = null;
            for (Dot dot : this.pattern) {
                if (previous != null) {
                    canvas.drawLine(centerX(previous.getColumn()), centerY(previous.getRow()),
                            centerX(dot.getColumn()), centerY(dot.getRow()), this.pathPaint);
                }
                previous = dot;
            }
            if (this.drawing) {
                canvas.drawLine(centerX(previous.getColumn()), centerY(previous.getRow()), this.fingerX, this.fingerY, this.pathPaint);
            }
        }
        for (int row = 0; row < this.dotCount; row++) {
            for (int column = 0; column < this.dotCount; column++) {
                boolean on = this.selected[row][column] && showPath;
                this.dotPaint.setColor(on ? stateColor : this.normalStateColor);
                float size = on ? this.dotSelectedSize : this.dotNormalSize;
                canvas.drawCircle(centerX(column), centerY(row), size / 2f, this.dotPaint);
            }
        }
    }
}
