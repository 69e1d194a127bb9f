// Stand-in for RxCache's io.rx_cache2.EvictDynamicKey: when true, only the record of the given DynamicKey is dropped before loading.
package io.rx_cache2;

public class EvictDynamicKey extends EvictProvider {
    public EvictDynamicKey(boolean evict) {
        super(evict);
    }
}
