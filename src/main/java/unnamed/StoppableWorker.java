package unnamed;

/**
 * Marks a worker thread or handle that can be told to stop.
 */
public interface StoppableWorker {
}
