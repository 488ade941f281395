/*
 * Wraps a fixed-size pool so that an acquire on an empty pool builds a fresh object through a
 * factory instead of returning null, and a release runs a resetter before handing the object back.
 * For objects that are Poolable, the in-pool flag on their state flips on each acquire and
 * release. create is the usual entry point: it pairs a SimplePool of the given size with a
 * resetter that does nothing.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {
    public static final Resetter NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public final void reset(Object obj) {
        }
    };

    public interface Factory<T> {
        T newInstance();
    }

    public interface Poolable {
        PoolState getState();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public static <T extends Poolable> Pools.Pool<T> create(int size, Factory<T> factory) {
        return new FactoryPool(new Pools.SimplePool(size), factory, NO_OP_RESETTER);
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Pools.Pool<T> pool;
        public final Resetter<T> resetter;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override // Pools.Pool
        public final T acquire() {
            // The underlying pool returns null when it is empty, and that is the only case that
            // reaches the factory.
            T t = this.pool.acquire();
            if (t == null) {
                t = this.factory.newInstance();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + t.getClass());
                }
            }
            if (t instanceof Poolable) {
                ((PoolState.PoolableState) ((Poolable) t).getState()).inPool = false;
            }
            return t;
        }

        @Override // Pools.Pool
        public final boolean release(T t) {
            if (t instanceof Poolable) {
                ((PoolState.PoolableState) ((Poolable) t).getState()).inPool = true;
            }
            // Reset runs before the object goes back into the pool, so a later acquire gets a
            // reset object. The result is false when the underlying pool is full and the object is
            // not kept.
            this.resetter.reset(t);
            return this.pool.release(t);
        }
    }
}
