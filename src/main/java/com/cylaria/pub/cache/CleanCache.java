/*
 * Provides one shared object whose clear method hands off to RedisClient's clear, so callers can
 * empty the Redis-backed cache through a single entry point.
 */
package com.cylaria.pub.cache;

import com.cylaria.pub.Redis.RedisClient;

/**
 * 清除缓存
 *
 */
public class CleanCache {

	private static CleanCache instance = new CleanCache();

	public void clear() {
		RedisClient.getInstance().clear();
	}

	private CleanCache() {

	}

	public static CleanCache getInstance() {
		return instance;
	}

}
