/*
 * Deferred step whose j ignores its argument and runs one of two calls chosen by id, using the
 * stored helper object, the sy6 value and the int passed to the constructor.
 */
package unnamed;

import android.os.BaseBundle;

public final class ChainedCallback implements ki8 {
	
	public final byte id;
	public final Object exception;
	public final sy6 object;
	public final int throwable;
	
	@Override
	public final bn2 j(Object o) {
		byte id = this.id;
		int throwable = this.throwable;
		sy6 object = this.object;
		Object exception = this.exception;
		// Id 0 treats the stored Object as fs5 and allows a null sy6. Every other id treats it as
		// l80 and reads object.z directly, so it needs a non-null sy6.
		switch (id) {
			case 0: {
				fs5 holder = (fs5) exception;
				if (object != null) {
					BaseBundle extras = object.z;
					if (extras != null) {
						// The flag is written into the bundle before R3 receives the same sy6, and
						// skipped when z is null.
						extras.putBoolean("", true);
					}
				}
				// The result of R3 is combined by ma7.J with a be6 tagged 1 and the p17 from
				// holder.p. The default branch does the same with U3, tag 2 and helper.q.
				return ma7.J(((un7) ((u29) holder.r).b()).R3(object, throwable), new be6(object, (byte) 1), (p17) holder.p);
			}
			default: {
				l80 helper = (l80) exception;
				BaseBundle extras = object.z;
				if (extras != null) {
					extras.putBoolean("", true);
				}
				return ma7.J(((un7) ((u29) helper.s).b()).U3(object, throwable), new be6(object, (byte) 2), (p17) helper.q);
			}
		}
	}
	
	public ChainedCallback(Object exception, sy6 object, int throwable, byte id) {
		this.id = id;
		this.exception = exception;
		this.object = object;
		this.throwable = throwable;
	}
}
