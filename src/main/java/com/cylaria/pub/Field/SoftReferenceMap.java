/*
 * Thread-safe map whose values are held through soft references, so a value may vanish between put
 * and get. Null keys and null values never become entries.
 */
package com.cylaria.pub.Field;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 值为软引用的缓存：内存紧张时值可被回收，取到 null 即视为未缓存
 */
public class SoftReferenceMap<K, V> {

	private final ConcurrentHashMap<K, SoftReference<V>> map = new ConcurrentHashMap<K, SoftReference<V>>();

	public V get(Object key) {
		// ConcurrentHashMap rejects null keys, so a null key is answered here as a miss.
		if (key == null) {
			return null;
		}
		SoftReference<V> ref = map.get(key);
		if (ref == null) {
			return null;
		}
		V v = ref.get();
		if (v == null) {
			// Drops a cleared entry only if it still maps to this same reference, so a value that
			// another thread put in the meantime is not removed.
			map.remove(key, ref);
		}
		return v;
	}

	public V put(K key, V value) {
		if (key == null) {
			return null;
		}
		// A null value cannot be stored as a live entry, so put(key, null) acts as remove and
		// returns the previous value.
		if (value == null) {
			return remove(key);
		}
		SoftReference<V> old = map.put(key, new SoftReference<V>(value));
		// The previous value may already have been cleared; null is then returned, as if there had
		// been none.
		return old == null ? null : old.get();
	}

	public V remove(Object key) {
		if (key == null) {
			return null;
		}
		SoftReference<V> old = map.remove(key);
		return old == null ? null : old.get();
	}
}
