/*
 * Unit of Redis work that RedisClient.exec runs with the connection it supplies.
 */
package com.cylaria.pub.Redis;

import redis.clients.jedis.Jedis;

/**
 * Redis操作回调；Redis停用或连不上时jedis为null
 */
public interface IRedisCallback {

	public Object exec(Jedis jedis);
}
