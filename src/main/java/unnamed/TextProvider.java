/*
 * Declares a single accessor for a text label that implementers supply.
 */
package unnamed;

public interface TextProvider {
	String getLabel();
}
