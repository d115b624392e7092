/*
 * Wraps each IRedisSessionCallback in an IRedisCallback and runs it through the inherited exec.
 * Session work therefore gets the same connection handling as cache work, including a null jedis.
 */
package com.cylaria.pub.SessionRedis;

import com.cylaria.pub.Redis.IRedisCallback;
import com.cylaria.pub.Redis.RedisClient;

import redis.clients.jedis.Jedis;

/**
 * 会话用Redis客户端，与缓存共用dzf.properties的配置
 */
public class SessionRedisClient extends RedisClient {

	private static SessionRedisClient instance = new SessionRedisClient();

	public static SessionRedisClient getInstance() {
		return instance;
	}

	public Object exec(final IRedisSessionCallback callback) {
		return exec(new IRedisCallback() {
			@Override
			public Object exec(Jedis jedis) {
				return callback.exec(jedis);
			}
		});
	}
}
