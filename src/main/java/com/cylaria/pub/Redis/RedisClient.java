/*
 * Wraps a JedisPool behind a single instance created eagerly from /dzf.properties; when
 * jedis_enabled is false no pool is created. Callers run work through exec with a pooled
 * connection that is closed afterwards, and clear empties the selected database.
 */
package com.cylaria.pub.Redis;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

/**
 * 缓存用Redis客户端，连接池按dzf.properties的jedis_*配置建立
 */
public class RedisClient {

	private static Logger log = Logger.getLogger(RedisClient.class);

	private static RedisClient instance = new RedisClient();

	private JedisPool jedisPool;

	private boolean enabled;

	protected RedisClient() {
		Properties prop = loadSettings();
		// Any value other than false (in any case, after trim) enables the cache, and a missing
		// key counts as true.
		enabled = !"false".equalsIgnoreCase(prop.getProperty("jedis_enabled", "true").trim());
		if (enabled) {
			JedisPoolConfig config = new JedisPoolConfig();
			config.setMaxIdle(5);
			config.setMaxWaitMillis(2000);
			String pwd = prop.getProperty("jedis_pwd", "").trim();
			// An empty jedis_pwd becomes null so the pool connects without a password; a
			// non-numeric jedis_port makes parseInt throw while the static instance is built.
			jedisPool = new JedisPool(config, prop.getProperty("jedis_ip", "127.0.0.1").trim(),
					Integer.parseInt(prop.getProperty("jedis_port", "6379").trim()), 2000, pwd.length() == 0 ? null : pwd);
		}
	}

	public static Properties loadSettings() {
		Properties prop = new Properties();
		try (InputStream in = RedisClient.class.getResourceAsStream("/dzf.properties")) {
			if (in != null) {
				prop.load(in);
			}
		} catch (Exception e) {
			log.error("读取dzf.properties失败", e);
		}
		return prop;
	}

	public static RedisClient getInstance() {
		return instance;
	}

	public boolean getEnabled() {
		return enabled;
	}

	/**
	 * The callback receives null when the cache is disabled or no connection could be obtained,
	 * and must handle that; close in finally hands the connection back to the pool.
	 */
	public Object exec(IRedisCallback callback) {
		Jedis jedis = getJedis();
		try {
			return callback.exec(jedis);
		} finally {
			if (jedis != null) {
				jedis.close();
			}
		}
	}

	public void clear() {
		Jedis jedis = getJedis();
		if (jedis != null) {
			try {
				jedis.flushDB();
			} finally {
				jedis.close();
			}
		}
	}

	/**
	 * Connection failures are logged and turned into null rather than thrown.
	 */
	private Jedis getJedis() {
		if (!enabled) {
			return null;
		}
		try {
			return jedisPool.getResource();
		} catch (Exception e) {
			log.error("缓存服务器连接失败", e);
			return null;
		}
	}
}
