/*
 * Keeps a per-user login flag in Redis for the chat server. put writes a serialized Boolean.TRUE
 * under the key from getKey(userid, "login") and gives it a 12-hour expiry, get reads it back and
 * remove deletes it. Each Redis call runs inside a SessionRedisClient.exec callback. put and get
 * hold the ChatLock lock for that key while they touch Redis, while remove takes no lock.
 */
package com.cylaria.pub.cache.chat;

import com.cylaria.framework.comn.IOUtils;
import com.cylaria.pub.SessionRedis.IRedisSessionCallback;
import com.cylaria.pub.SessionRedis.SessionRedisClient;
import com.cylaria.pub.StringUtil;

import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

import redis.clients.jedis.Jedis;

public class ChatLoginCache extends AbstractChatCache {
	private static ChatLoginCache sc = new ChatLoginCache();
	private String shibiema = "login";
	private Logger log = Logger.getLogger(this.getClass());
	
	private ChatLoginCache() {
	}

	public static ChatLoginCache getInstance() {
		return sc;
	}

	/**
	 * Returns false for an empty userid, when no Jedis connection is handed to the callback, or
	 * when the write fails; each successful put restarts the 43200-second expiry.
	 */
	public boolean put(String userid) {
		if (StringUtil.isEmpty(userid)) {
			return false;
		}
		final String enusrid = getKey(userid,shibiema);
		boolean bReturn = (Boolean)SessionRedisClient.getInstance().exec(new IRedisSessionCallback() {
			public Object exec(Jedis jedis) {
				if (jedis == null) {
					return false;
				}
				ReentrantLock lock = ChatLock.getInstance().get(enusrid);
				try {
					lock.lock();
					jedis.set(enusrid.getBytes(), IOUtils.getBytes(Boolean.TRUE));
					jedis.expire(enusrid, 43200); // 12 hours
					return true;
				} catch (Exception e) {
					log.error("从缓存服务器获取数据出错！", e);
				} finally {
					if (lock != null) {
						lock.unlock();
					}
				}
				return false;
			}
		});
		return bReturn;
	}
	
	/**
	 * Returns null for a null userid or no connection, FALSE when the key is missing or cannot be
	 * decoded, and otherwise the stored flag.
	 */
	public Boolean get(final String userid) {
		if (userid == null) {
			return null;
		}
		final String enusrid = getKey(userid,shibiema);
		Boolean obj = (Boolean)SessionRedisClient.getInstance().exec(new IRedisSessionCallback() {
			public Boolean exec(Jedis jedis) {
				Boolean obj = null;
				if (jedis == null) {
					return null;
				}
				ReentrantLock lock = ChatLock.getInstance().get(enusrid);
				try {
					lock.lock();
					obj = (Boolean) getLoginSusByRedis(jedis, enusrid);
				} finally {
					if (lock != null) {
						lock.unlock();
					}
				}
				return obj;
			}
		});
		return obj;
	}
	
	private Boolean getLoginSusByRedis(Jedis jedis, String enuserid) {
		Boolean bol = Boolean.FALSE;
		try {
			byte[] bs = jedis.get(enuserid.getBytes());
			if (bs == null) {
				return bol;
			}
			bol = (Boolean) IOUtils.getBytetoObj(bs);
		} catch (Exception e) {
			log.error("从缓存服务器获取数据出错！取历史信息失败", e);
		}
		return bol;
	}
	
	/**
	 * userid is not checked here, so it goes straight into getKey.
	 */
	public void remove(final String userid) {
		final String enuserid = getKey(userid,shibiema);
		SessionRedisClient.getInstance().exec(new IRedisSessionCallback() {
			public Object exec(Jedis jedis) {
				if (jedis == null) {
					return null;
				}
				try {
					jedis.del(enuserid.getBytes());
				} catch (Exception e) {
					log.error("从缓存服务器获取数据出错！", e);
				}
				return null;
			}
		});
	}
}
