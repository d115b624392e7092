/*
 * Caches each user's friend list in Redis for the chat server. put serializes the List<String>
 * with IOUtils under getKey(userid, "friend") and sets a 12-hour expiry; get deserializes it and
 * remove deletes it. put and get make their Redis calls inside SessionRedisClient.exec while
 * holding the ChatLock lock for that key, and remove runs without it.
 */
package com.cylaria.pub.cache.chat;

import com.cylaria.framework.comn.IOUtils;
import com.cylaria.pub.SessionRedis.IRedisSessionCallback;
import com.cylaria.pub.SessionRedis.SessionRedisClient;
import com.cylaria.pub.StringUtil;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

import redis.clients.jedis.Jedis;

/**
 * 聊天服务器对好友缓存
 */
public class FriendsCache extends AbstractChatCache {
	private static FriendsCache sc = new FriendsCache();
	private String shibiema = "friend";
	private Logger log = Logger.getLogger(this.getClass());

	private FriendsCache() {

	}

	public static FriendsCache getInstance() {
		return sc;
	}

	/**
	 * friends is captured by the anonymous callback, so it must stay effectively final. Returns
	 * false for an empty userid, when no connection is given, or when serialization or the write
	 * fails.
	 */
	public boolean put(String userid, List<String> friends) {
		if (StringUtil.isEmpty(userid)) {
			return false;
		}
		final String enusrid = getKey(userid, shibiema);
		boolean bReturn = (Boolean) SessionRedisClient.getInstance().exec(
				new IRedisSessionCallback() {
					public Object exec(Jedis jedis) {
						if (jedis == null) {
							return false;
						}
						ReentrantLock lock = ChatLock.getInstance().get(enusrid);
						try {
							lock.lock();
							jedis.set(enusrid.getBytes(), IOUtils.getBytes(friends));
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
	 * Unlike put, only a null userid is rejected here; null comes back for a missing key, no
	 * connection, or a read that fails in getDataByRedis.
	 */
	public List<String> get(final String userid) {
		if (userid == null) {
			return null;
		}
		List<String> list = null;
		final String enusrid = getKey(userid, shibiema);
		Object obj = SessionRedisClient.getInstance().exec(
				new IRedisSessionCallback() {
					public Object exec(Jedis jedis) {
						if (jedis == null) {
							return null;
						}
						List<String> list = null;
						ReentrantLock lock = ChatLock.getInstance().get(enusrid);
						try {
							lock.lock();
							list = getDataByRedis(jedis, enusrid);								
						}finally {
							if (lock != null) {
								lock.unlock();
							}
						}
						return list;
					}
				});
		if (obj != null) {
			list = (List<String>) obj;
		}
		return list;
	}

	/**
	 * Decoding errors are logged and turned into null, so callers cannot tell a failed read from
	 * an absent key.
	 */
	private List<String> getDataByRedis(Jedis jedis, String enuserid) {
		List<String> list = null;
		try {
			byte[] bs = jedis.get(enuserid.getBytes());
			if (bs == null) {
				return null;
			}
			list = (List) IOUtils.getBytetoObj(bs);
			return list;
		} catch (Exception e) {
			log.error("从缓存服务器获取数据出错！取历史信息失败", e);
		}
		return null;
	}

	public void remove(final String userid) {
		final String enuserid = getKey(userid, shibiema);
		SessionRedisClient.getInstance().exec(
				new IRedisSessionCallback() {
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
