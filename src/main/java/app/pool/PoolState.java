package app.pool;

/**
 * State kept by a pooled object for FactoryPools.
 */
public abstract class PoolState {
    public static final class PoolableState extends PoolState {
        // True while the object sits in the pool.
        public volatile boolean inPool;
    }
}
