// Stand-in for RxCache's io.rx_cache2.EvictProvider: when true, every cached record of the provider is dropped before loading.
package io.rx_cache2;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
