/*
 * Tracks one request in one of two modes, set by the constructor, which also fixes the runtime
 * types of the Object fields. In the timing mode, built with a State, onResult and onError measure
 * the time since startTime and, under the State's lock, log the outcome, store a RequestRecord
 * keyed by the config Key and send it to the reporter. In the change-tracking mode, built with a
 * flag holder, updateFrom overwrites the stored inputs and sets the flag to TRUE whenever
 * something changed. Calling a method meant for the other mode fails on its casts.
 */
package unnamed;

import android.os.SystemClock;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

public final class ResultObserver implements Observer {
    public Object request;
    public Object config;
    public Object label;
    public Object handler;
    public Object extras;
    // A FlowValue or a State, depending on the constructor used
    public final Object stateHolder;
    public long startTime;

    /**
     * toUpdate is a bitmask of the arguments left at their defaults (1 for request, 2 for
     * challenge, 8 for handler); each set bit swaps that argument for the observer's stored value
     * so it compares equal. Example: toUpdate 3 with a new handler keeps request and config, sees
     * the handler differ, and raises the flag.
     */
    public static void updateFrom(ResultObserver observer, Request request, RequestConfig challenge, RequestHandler handler, int toUpdate) {
        if ((toUpdate & 1) != 0) request = (Request) observer.request;
        if ((toUpdate & 2) != 0) challenge = (RequestConfig) observer.config;
        Label label = (Label) observer.label;
        if ((toUpdate & 8) != 0) {
            handler = (RequestHandler) observer.handler;
        }
        Object extras = observer.extras;
        Request previousRequest = (Request) observer.request;
        FlowValue flowValue = (FlowValue) observer.stateHolder;
        // request is compared by identity and the others by equality; any difference rewrites all
        // four fields and sets the flag, and only when none differ is extras checked.
        if (request != previousRequest || !Equality.areEqual(challenge, (RequestConfig) observer.config) || !Equality.areEqual(label, (Label) observer.label) || !Equality.areEqual(handler, (RequestHandler) observer.handler)) {
            observer.request = request;
            observer.config = challenge;
            observer.label = label;
            observer.handler = handler;
            flowValue.setValue(Boolean.TRUE);
        } else if (!Equality.areEqual(extras, observer.extras)) {
            observer.extras = extras;
            flowValue.setValue(Boolean.TRUE);
        }
    }

    @Override
    public void onError(Throwable error) {
        State stateHolder = (State) this.stateHolder;
        stateHolder.monitor.getClass();
        // elapsedRealtime is monotonic, so the duration is not skewed by changes to the wall
        // clock.
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        Integer errorCode = null;
        // Status 6 marks an unclassified failure, 2 a timeout, 3 expiry, 4 cancellation and 5
        // rejection; a RequestException keeps 6 unless its AdError code is 3, which gives 1. The
        // checks run in this order, so an error matching an earlier type takes that type's status.
        int status = 6;
        if (error instanceof TimeoutException) {
            status = 2;
        } else if (error instanceof ExpiredException) {
            status = 3;
        } else if (error instanceof CancellationException) {
            status = 4;
        } else if (error instanceof RejectedException) {
            status = 5;
        } else if (error instanceof RequestException) {
            AdError requestError = BitmapUtils.toAdError(error);
            if (requestError.code == 3) {
                status = 1;
            }
            errorCode = null;
            // A numeric error code is kept only when adErrorFlag is on and the error is a
            // TaggedException with an AdError; in every other case recordedCode stays null.
            if (((Boolean) FlagsHolder.instance.flags.get(Flags.adErrorFlag)).booleanValue()) {
                if (!(error instanceof TaggedException)) {
                    errorCode = null;
                } else {
                    TaggedException taggedException = (TaggedException) error;
                    errorCode = null;
                    if (taggedException.adError != null) {
                        errorCode = ((TaggedException) error).adError.code;
                    }
                }
            }
        }
        int i = status;
        Integer recordedCode = errorCode;
        // Logging, tracking and the record update all happen under the State lock, so callbacks on
        // the same State do not interleave.
        synchronized (stateHolder) {
            if (stateHolder.enabled) {
                Request2 request = (Request2) this.request;
                Key key = (Key) config;
                TaggedException taggedError = null;
                if (error instanceof TaggedException) {
                    taggedError = (TaggedException) error;
                }
                stateHolder.logger.log(request, key, i, taggedError, elapsed);
            }
            if (((Boolean) FlagsHolder.instance.flags.get(Flags.trackingFlag)).booleanValue()) {
                EventSink eventSink = stateHolder.recorder;
                EventBuilder eventBuilder = (EventBuilder) handler;
                EventContext eventContext = (EventContext) extras;
                Key key = (Key) config;
                eventSink.record(eventBuilder.build(eventContext, key, key.index), key.scope);
            }
            if (!stateHolder.released) {
                AbstractMap records = stateHolder.records;
                Key key = (Key) config;
                // Replaces any record already stored for this key.
                records.put(key, new RequestRecord((String) label, key.name, i, elapsed, recordedCode));
                AdError reportedError = BitmapUtils.toAdError(error);
                // For AdError codes 3 or 0 with a cause, a non-empty cause message makes the error
                // reported again as a TaggedException with tag 13 around that cause; an empty
                // message keeps the original error.
                if ((reportedError.code == 3 || reportedError.code == 0) && reportedError.cause != null) {
                    reportedError = reportedError.cause.message.equals("") ? reportedError : BitmapUtils.toAdError(new TaggedException(13, reportedError.cause));
                }
                // false marks this report as a failure; onResult passes true.
                stateHolder.reporter.report((Key) config, elapsed, reportedError, false);
            }
        }
    }

    @Override
    public void onResult(Object result) {
        State flow = (State) stateHolder;
        flow.monitor.getClass();
        long elapsed = SystemClock.elapsedRealtime() - this.startTime;
        synchronized (flow) {
            if (flow.enabled) {
                flow.logger.log((Request2) request, ((Key) config), 0, null, elapsed);
            }
            if (!flow.released) {
                Key key = (Key) this.config;
                boolean exists;
                // Entering the same monitor again is allowed because Java locks are reentrant.
                synchronized (flow) {
                    RequestRecord record = (RequestRecord) flow.records.get(key);
                    exists = record != null && record.status == 8;
                }
                LinkedHashMap records = flow.records;
                // A record that already has status 8 is kept and only its endTime updated;
                // otherwise a new success record with status 0 replaces whatever was there.
                if (exists) {
                    ((RequestRecord) records.get(key)).endTime = elapsed;
                } else {
                    records.put(key, new RequestRecord((String) label, key.name, 0, elapsed, null));
                }
                Reporter tracker = flow.reporter;
                tracker.report(key, elapsed, null, true);
            }
        }
    }

    public ResultObserver(State observableHolder, long startTime, Request2 request, Key config, String label, EventBuilder handler, EventContext extras) {
        this.startTime = startTime;
        this.request = request;
        this.config = config;
        this.label = label;
        this.handler = handler;
        this.extras = extras;
        // Rejects a null State before storing it, so the callbacks can dereference it without a
        // check.
        Objects.requireNonNull(observableHolder);
        this.stateHolder = observableHolder;
    }

    public ResultObserver(Request request, RequestConfig config, Label label, RequestHandler handler, Object extras) {
        this.request = request;
        this.config = config;
        this.label = label;
        this.handler = handler;
        this.extras = extras;
        // The change flag starts TRUE, and startTime is zero because this mode does not time
        // anything.
        this.stateHolder = CommonUtils2.createHolder(Boolean.TRUE);
        this.startTime = 0;
    }
}
