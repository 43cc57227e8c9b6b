package unnamed;

/**
 * Kinds of usage event; value() is the number an event carries first in its JSON array
 * [kind, name, time, params, session id].
 */
public enum StatsEvent {
	SESSION_START(1), SESSION_END(2), PAGE_RESUME(3), PAGE_PAUSE(4);

	private final int value;

	StatsEvent(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}
}
