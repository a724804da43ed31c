/*
 * One ContentObserver class serving three roles chosen by kind. Kind 0 requeries an adapter's
 * cursor. Kind 1 tears down an accessibility service's handler work, receivers and listeners once
 * the service is found disabled. Kind 2 forwards the change to a Listener. The single-argument
 * constructor builds kind 0 on a new Handler, and the other constructor takes any target, handler
 * and kind.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.talvelor.services.MAccessibilityService;
import kotlin.Unit;

public final class ServiceSettingsObserver extends ContentObserver {
	@Override
	public boolean deliverSelfNotifications() {
		switch (kind) {
			default:
				return super.deliverSelfNotifications();
			// Kind 0 also receives changes it triggers itself; other kinds keep the
			// ContentObserver default.
			case 0:
				return true;
		}
	}
	
	@Override
	public void onChange(boolean selfChange, Uri uri) {
		switch (kind) {
			default:
				// ContentObserver's default forwards to onChange(boolean), which is how kind 0
				// reaches its requery; kinds 1 and 2 return before reaching it.
				super.onChange(selfChange, uri);
				return;
			case 2:
				((Listener) target).onResult(Unit.INSTANCE);
				return;
			case 1:
				MAccessibilityService service = (MAccessibilityService) target;
				// Teardown runs only for a change to the accessibility services setting while the
				// service is no longer enabled; any other uri is ignored.
				if (MAccessibilityService.accessibilityServicesUri.equals(uri) && !AppUtils.isAccessibilityServiceEnabled(service)) {
					// A null token clears every pending callback and message on the observer
					// handler.
					service.observerHandler.removeCallbacksAndMessages(null);
					ControlCenterHelper helper = service.controlCenterHelper;
					if (helper != null) {
						helper.entries.clear();
						try {
							// the helper's own cleanup always fails; it is released in the handler
							throw null;
						} catch (Throwable e) {
							service.controlCenterHelper = null;
						}
					}

					StatusReceiver receiver = service.batteryReceiver;
					if (receiver != null) {
						try {
							// Failures from unregistering are swallowed, so the field is cleared
							// even when the receiver was not registered. The same pattern repeats
							// for the wifi and bluetooth receivers.
							service.unregisterReceiver(receiver);
						} catch (Exception e) {}

						service.batteryReceiver = null;
					}

					receiver = service.wifiReceiver;
					if (receiver != null) {
						try {
							service.unregisterReceiver(receiver);
						} catch (Exception e) {}

						service.wifiReceiver = null;
					}

					receiver = service.bluetoothReceiver;
					if (receiver != null) {
						try {
							service.unregisterReceiver(receiver);
						} catch (Exception e) {}

						service.bluetoothReceiver = null;
					}

					service.unregisterPhoneListeners();

					try {
						// The last step removes the static settingsObserver; any Throwable is
						// ignored, and the method returns either way.
						service.getContentResolver().unregisterContentObserver(MAccessibilityService.settingsObserver);
						return;
					} catch (Throwable e) {
						return;
					}
				} else {
					return;
				}
			
		}
	}
	
	public final Object target;
	public final byte kind;
	
	@Override
	public void onChange(boolean selfChange) {
		switch (kind) {
			default:
				super.onChange(selfChange);
				return;
			case 0:
				tn0 holder = (iu4) target;
				// The requery happens only while holder.o is set and its cursor is open, and the
				// result of requery is stored in holder.n.
				if (holder.o) {
					Cursor cursor = holder.p;
					if (cursor != null && !cursor.isClosed()) {
						holder.n = holder.p.requery();
					}
				}
				break;
			
		}
	}
	
	public ServiceSettingsObserver(iu4 adapter) {
		super(new Handler());
		this.kind = 0;
		this.target = adapter;
	}
	
	public ServiceSettingsObserver(Object target, Handler handler, byte kind) {
		super(handler);
		this.kind = kind;
		this.target = target;
	}
	
}
