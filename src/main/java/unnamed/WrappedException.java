/*
 * Checked exception holding a message, or another throwable whose message it copies and which
 * getCause returns.
 */
package unnamed;

public final class WrappedException extends Exception {
	private Throwable cause;
	
    public WrappedException(Throwable cause) {
        super(cause.getMessage());
        this.cause = cause;
    }
    
	public WrappedException(String message) {
		super(message);
	}
	
	@Override
	public Throwable getCause() {
		return this.cause;
	}
}
