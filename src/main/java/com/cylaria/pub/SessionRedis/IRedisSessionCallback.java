/*
 * Session-side Redis work; SessionRedisClient adapts it to IRedisCallback before running it.
 */
package com.cylaria.pub.SessionRedis;

import redis.clients.jedis.Jedis;

/**
 * 会话Redis操作回调；Redis停用或连不上时jedis为null
 */
public interface IRedisSessionCallback {

	public Object exec(Jedis jedis);
}
