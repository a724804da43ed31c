/*
 * Keeps two adapter maps keyed by class, value adapters and object adapters. Each put into one map
 * is paired with a removal from the other, so a class registered through this code sits in only
 * one of them. String, Boolean and Date start with built-in value adapters, and registerAdapter
 * returns this so calls can be chained.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class TypeAdapterRegistry implements AdapterConfig {
	public static final FallbackAdapter objectAdapter = new FallbackAdapter((byte) 0);
	public static final ValueAdapter stringAdapter = new ValueAdapter((byte) 0);
	public static final ValueAdapter booleanAdapter = new ValueAdapter((byte) 1);
	public static final DateAdapter dateAdapter = new DateAdapter();
	public boolean enabled;
	public final FallbackAdapter defaultAdapter;
	public final HashMap objectAdapters = new HashMap<>();
	public final HashMap valueAdapters = new HashMap<>();

	public TypeAdapterRegistry() {
		this.defaultAdapter = objectAdapter;
		this.enabled = false;
		this.valueAdapters.put(String.class, stringAdapter);
		this.objectAdapters.remove(String.class);
		this.valueAdapters.put(Boolean.class, booleanAdapter);
		this.objectAdapters.remove(Boolean.class);
		this.valueAdapters.put(Date.class, dateAdapter);
		this.objectAdapters.remove(Date.class);
	}

	/**
	 * Registering String here, for example, takes it out of valueAdapters, so the new object
	 * adapter is the only one left for that class.
	 */
	public final AdapterConfig registerAdapter(Class cls, ObjectAdapter objectAdapter) {
		this.objectAdapters.put(cls, objectAdapter);
		this.valueAdapters.remove(cls);
		return this;
	}
}
