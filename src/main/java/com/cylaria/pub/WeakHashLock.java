/*
 * Hands out one ReentrantLock per key for as long as some caller still holds that lock strongly.
 * Once every reference is dropped, the lock may be collected and the next get creates a fresh one.
 * Callers must therefore keep the lock in a variable for the whole time they use it.
 */
package com.cylaria.pub;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 按键取锁：同一键（equals）在锁仍被引用时得到同一把锁，不用的锁可被回收
 */
public class WeakHashLock<T> {

	private final Map<T, WeakReference<ReentrantLock>> locks = new HashMap<T, WeakReference<ReentrantLock>>();

	/**
	 * Synchronized, so two threads asking for the same new key at once cannot create two different
	 * locks.
	 */
	public synchronized ReentrantLock get(T key) {
		WeakReference<ReentrantLock> ref = locks.get(key);
		ReentrantLock lock = ref == null ? null : ref.get();
		if (lock == null) {
			// Cleared entries stay in the map until it holds more than 1024 entries and a new lock
			// is needed. At that point a single pass removes every cleared entry.
			if (locks.size() > 1024) {
				purge();
			}
			lock = new ReentrantLock();
			locks.put(key, new WeakReference<ReentrantLock>(lock));
		}
		return lock;
	}

	private void purge() {
		Iterator<WeakReference<ReentrantLock>> it = locks.values().iterator();
		while (it.hasNext()) {
			if (it.next().get() == null) {
				it.remove();
			}
		}
	}
}
