/*
 * ReportBuilder that records nothing. Each with* method and reset ignore any argument and return
 * this same instance. isEmpty answers false, isClosed true and build null, so callers of build
 * must cope with a null report.
 */
package unnamed;

public final class NoOpBuilder implements ReportBuilder {

    @Override public final ReportBuilder withName(String name) {
        return this;
    }

    @Override public final ReportBuilder withFlag(boolean flag) {
        return this;
    }

    @Override public final boolean isEmpty() {
        // The empty synchronized block only takes and releases this object's monitor, waiting if
        // another thread holds it.
        synchronized (this) {}
        return false;
    }

    @Override public final ReportBuilder withMessage(String message) {
        return this;
    }

    @Override public final ReportBuilder withCause(Throwable cause) {
        return this;
    }

    @Override public final ReportBuilder withSource(ReportSource source) {
        return this;
    }

    @Override public final ReportBuilder withDefaults() {
        return this;
    }

    @Override public final boolean isClosed() {
        synchronized (this) {}
        return true;
    }

    @Override public final ReportBuilder withDetails(ReportDetails details) {
        return this;
    }

    @Override public final ReportBuilder withCode(int code) {
        return this;
    }

    @Override public final ReportBuilder withLabel(String label) {
        return this;
    }

    @Override public final Report build() {
        synchronized (this) {}
        return null;
    }

    @Override public final ReportBuilder withPriority(int priority) {
        return this;
    }

    @Override  public final ReportBuilder reset() {
        return this;
    }
}
