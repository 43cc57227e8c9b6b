/*
 * Names each thread PreReadTask with a counter starting at 5, so the first is PreReadTask #5; a
 * single-thread executor asks for a new thread only when the previous one has died.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class FifoThreadFactory implements ThreadFactory
{
    private final AtomicInteger counter;
    
    FifoThreadFactory() {
        counter = new AtomicInteger(5);
    }
    
    @Override
    public final Thread newThread(final Runnable runnable) {
        return new Thread(runnable, "PreReadTask #" + this.counter.getAndIncrement());
    }
}
