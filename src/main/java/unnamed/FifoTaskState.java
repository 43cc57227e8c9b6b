/*
 * Life cycle of a FifoTask: PENDING until execute, RUNNING while queued or working, FINISHED after
 * onResult.
 */
package unnamed;

public enum FifoTaskState 
{
	PENDING, RUNNING, FINISHED;
}
