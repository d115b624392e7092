/*
 * Provides one process-wide Redis connection pool, built lazily from a classpath properties file.
 * getInstance yields the single client, and getJedisPool builds the pool on first use or rebuilds
 * it after it closes, reading the enabled flag as it does.
 */
package com.cylaria.pub.lock;

import com.cylaria.pub.StringUtil;
import com.cylaria.pub.WiseRunException;

import java.io.InputStream;
import java.util.Properties;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

public class RedisLockClient {
	
	/**
	 * volatile so that the double-checked build in getJedisPool shows other threads a fully built
	 * pool.
	 */
	private volatile JedisPool jedisPool;
	private static volatile RedisLockClient rclient;
	private boolean isEnabled = true;
	
	/**
	 * Stays true until getJedisPool has read the properties file.
	 */
	public boolean getEnabled(){
		return this.isEnabled;
	}

	private RedisLockClient(){
	}
	
	public static RedisLockClient getInstance(){
		if(rclient == null)
			
			synchronized (RedisLockClient.class) {
				if(rclient == null){
					rclient = new RedisLockClient();
				}
			}
		
		return rclient;
	}
	
	public void clear(){
		Jedis jedis = getJedisPool().getResource();
		try {
			// Deletes every key in the connection's selected database, not only lock keys.
			jedis.flushDB();
		} finally {
		if (jedis != null) {
          jedis.close();
        }
      }
	}
	
	protected JedisPool getJedisPool() {
		if(jedisPool == null || jedisPool.isClosed())
			
			synchronized (RedisLockClient.class) {
				if(jedisPool == null || jedisPool.isClosed()){

				JedisPoolConfig config = new JedisPoolConfig();
				config.setMaxIdle(5);
				config.setMaxWaitMillis(100000);
				config.setTestOnBorrow(false);

				Properties prop = new Properties();
				try(InputStream in = getClass().getResourceAsStream("/jedis_config.properties")){
					prop.load(in); 
					String jedis_ip = prop.getProperty ("jedis_ip");
					String jedis_port = prop.getProperty ("jedis_port");
					String jedis_pwd = prop.getProperty ("jedis_pwd");
					String enabled = prop.getProperty("jedis_enabled");

					// Only the exact lowercase text false disables the client; "False" or " false"
					// leaves it enabled.
					if(!StringUtil.isEmptyWithTrim(enabled) && "false".equals(enabled)){
						this.isEnabled = false;
					}
					
					jedisPool = new JedisPool(config, jedis_ip, Integer.valueOf(jedis_port), 2000,jedis_pwd);

				}catch (Exception e) {
					// A missing file, a missing port or a non-numeric port all end up here and are
					// rethrown wrapped in WiseRunException.
					throw new WiseRunException("读取jedis_config.properties失败", e);
				}
				}
			}
		return jedisPool;
	}
}
