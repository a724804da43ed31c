/*
 * A background task that serializes a `JSONObject` and then pushes the string to every session in
 * `p28.c` whose tag is in `viewTags`. It only pushes to sessions whose publisher time `c` does not
 * exceed `timestamp`. `type` selects the mode. Type 0 always serializes and marks publishers with
 * state 3. Other types skip work when `props` matches the holder's last sent props, and they mark
 * publishers with state 2.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

public final class ViewHierarchyUpdateTask extends e38 {
    public final byte type;
    public final HashSet viewTags;
    public final JSONObject props;
    public final long timestamp;

    public ViewHierarchyUpdateTask(vh4 holder, HashSet tags, JSONObject props, long timestamp, byte type) {
        super(holder);
        this.type = type;
        // The tags are copied so that later changes to the caller's set do not alter which
        // sessions are notified.
        this.viewTags = new HashSet(tags);
        this.props = props;
        this.timestamp = timestamp;
    }

    @Override
    public final void a(String str) {
        switch (this.type) {
            case 0:
                notifyViews(str);
                super.a(str);
                return;
            default:
                // A null result from `doInBackground` lands here through `onPostExecute`.
                // `TextUtils.isEmpty(null)` is true, so nothing is sent, but `super.a` still runs.
                if (!TextUtils.isEmpty(str)) {
                    p28 registry = p28.c;
                    if (registry != null) {
                        for (Object entry : Collections.unmodifiableCollection(registry.a)) {
                            e28 session = (e28) entry;
                            if (this.viewTags.contains(session.g)) {
                                x28 publisher = session.d;
                                if (this.timestamp >= publisher.c) {
                                    publisher.d = 2;
                                    zf1.g0.l(publisher.c(), "setNativeViewHierarchy", str, publisher.a);
                                }
                            }
                        }
                    }
                }
                super.a(str);
                return;
        }
    }

    public void notifyViews(String str) {
        p28 registry = p28.c;
        if (registry != null) {
            for (Object entry : Collections.unmodifiableCollection(registry.a)) {
                e28 session = (e28) entry;
                if (this.viewTags.contains(session.g)) {
                    x28 publisher = session.d;
                    // A publisher already in state 3 is skipped, so repeated tasks do not resend
                    // to it. Type 2 sends in `a` carry no such check.
                    if (this.timestamp >= publisher.c && publisher.d != 3) {
                        publisher.d = 3;
                        zf1.g0.l(publisher.c(), "setNativeViewHierarchy", str, publisher.a);
                    }
                }
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        byte type = this.type;
        JSONObject props = this.props;
        switch (type) {
            case 0:
                return props.toString();
            default:
                vh4 holder = this.b;
                // When `b38.e` finds `props` matching the holder's stored object, this returns
                // null. Otherwise `props` is stored so the next task compares against it.
                if (b38.e(props, (JSONObject) holder.o)) {
                    return null;
                }
                holder.o = props;
                return props.toString();
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Type 0 runs the same steps as its branch in `a`. Other types pass the result to `a`,
        // which drops null or empty strings.
        switch (this.type) {
            case 0:
                String str = (String) obj;
                notifyViews(str);
                super.a(str);
                return;
            default:
                a((String) obj);
        }
    }
}
