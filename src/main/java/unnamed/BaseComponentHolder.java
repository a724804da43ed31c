/*
 * Keeps eleven collaborators taken from a ComponentConfig and offers three actions on them:
 * release stops the lifecycle manager and then unregisters this holder, trigger runs the
 * scheduler's pending work, and reportTagEvents logs qualifying tag reports.
 */
package unnamed;

public abstract class BaseComponentHolder implements Triggerable {
	public final EventLogger logger;
	public final StateStore stateStore;
	public final SettingsStore settingsStore;
	public final EventTracker eventTracker;
	public final LifecycleManager lifecycleManager;
	public final ConfigStore configStore;
	public final PermissionStore permissionStore;
	public final DataStore dataStore;
	public final ReleaseRegistry releaseRegistry;
	public final Scheduler scheduler;
	public final CacheStore cacheStore;

	/**
	 * Each config entry is cast to its field type, so a config holding an object of the wrong type
	 * fails here with ClassCastException rather than at first use.
	 */
	public BaseComponentHolder(ComponentConfig config) {
		this.stateStore = (StateStore) config.stateStore;
		this.settingsStore = (SettingsStore) config.settingsStore;
		this.eventTracker = (EventTracker) config.eventTracker;
		this.lifecycleManager = (LifecycleManager) config.lifecycleManager;
		this.configStore = (ConfigStore) config.configStore;
		this.permissionStore = (PermissionStore) config.permissionStore;
		this.dataStore = (DataStore) config.dataStore;
		this.releaseRegistry = (ReleaseRegistry) config.releaseRegistry;
		this.scheduler = (Scheduler) config.scheduler;
		this.cacheStore = (CacheStore) config.cacheStore;
		this.logger = (EventLogger) config.logger;
	}


	public void release() {
		this.lifecycleManager.stop();
		this.releaseRegistry.unregister(this);
	}

	/**
	 * Logs event code 1 with the current wall-clock time once for each report whose types contain
	 * 1; the break keeps a report that lists 1 twice from being logged twice. Returns without
	 * logging when the list is null or empty, the logger is null or the flag is off.
	 */
	public final void reportTagEvents() {

		TagReportList reports = this.settingsStore.tagReports;
		if (reports == null || reports.isEmpty()) {
			return;
		}
		EventLogger eventLogger = this.logger;
		if (eventLogger == null) {
			return;
		}
		Flag flag = Flags.tagReporting;
		// The flag value must be a non-null Boolean, or the cast or unboxing throws.
		if (((Boolean) FlagRegistry.INSTANCE.reader.get(flag)).booleanValue() && !reports.isEmpty()) {
			ListCursor it = reports.listIterator(0);
			while (it.hasNext()) { // 使用迭代器进行遍历
				TagReport report = (TagReport) it.next();
				for (int i : report.types) {
					if (i == 1) {
						long j = report.reportId;
						eventLogger.log(1, j, System.currentTimeMillis());
						break;
					}
				}
			}
		}
	}

	@Override
	public final void trigger() {
		this.scheduler.runPending();
	}

}
