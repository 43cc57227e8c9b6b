package unnamed;

final class NullValue {
	NullValue() { }

	protected Object clone() {
		return this;
	}

	/**
	 * Equal to null and to itself. clone hands back this same instance.
	 */
	public boolean equals(Object obj) {
		return obj == null || obj == this;
	}

	public String toString() {
		return "null";
	}
}
