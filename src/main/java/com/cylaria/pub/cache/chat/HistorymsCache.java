/*
 * Stores each user's offline chat messages in Redis as one serialized List<String> under
 * getKey(userid, "history"). put appends by reading the whole list through get, adding the message
 * and writing the list back with a 7-day expiry, all while holding the ChatLock lock for that key.
 * get returns null when nothing is stored; remove deletes the list without locking.
 */
package com.cylaria.pub.cache.chat;

import com.cylaria.framework.comn.IOUtils;
import com.cylaria.pub.SessionRedis.IRedisSessionCallback;
import com.cylaria.pub.SessionRedis.SessionRedisClient;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.WiseRunException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

import redis.clients.jedis.Jedis;

/** 离线消息****/
public class HistorymsCache extends AbstractChatCache {
	private static HistorymsCache sc = new HistorymsCache();
	private String shibiema = "history";
	private Logger log = Logger.getLogger(this.getClass());

	private HistorymsCache() {

	}

	public static HistorymsCache getInstance() {
		return sc;
	}

	// 离线消息
	public boolean put(String userid, String historymsg) {
		// Empty user ids and empty messages are both refused with false before any lock is taken.
		if (StringUtil.isEmpty(userid) || StringUtil.isEmpty(historymsg)) {
			return false;
		}
		// 读取、追加、写回在同一把锁内完成，并发写入不丢消息
		ReentrantLock hlock = ChatLock.getInstance().get(getKey(userid, shibiema));
		// The get callback and the write callback lock the same key again; ReentrantLock lets the
		// holding thread re-enter, so when they receive the same instance this thread does not
		// block itself.
		hlock.lock();
		try {
		List<String> list = getHistory(userid);
		list.add(historymsg);
		final String enusrid = getKey(userid, shibiema);
		final List<String> list2 = list;// 内部类使用
		boolean bReturn = (Boolean) SessionRedisClient.getInstance().exec(
				new IRedisSessionCallback() {
					public Object exec(Jedis jedis) {
						if (jedis == null) {
							return false;
						}
						ReentrantLock  lock =  ChatLock.getInstance().get(enusrid);
						try {
							lock.lock();
							jedis.set(enusrid.getBytes(),IOUtils.getBytes(list2));
							// 7 * 24 * 3600 = 604800 seconds; because each put rewrites the key,
							// the history expires seven days after the last stored message.
							jedis.expire(enusrid, 7 * 24 * 3600); // 7 天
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
		} finally {
			hlock.unlock();
		}
	}

	/**
	 * Turns a missing list into an empty ArrayList so put can append the first message.
	 */
	private List<String> getHistory(String userid) {
		List<String> list = get(userid);
		if (list == null) {
			list = new ArrayList<String>();
		}
		return list;
	}

	public List<String> get(final String userid) {
		if (userid == null) {
			return null;
		}
		List<String> list = null;
		final String enusrid = getKey(userid, shibiema);
		Object obj = SessionRedisClient.getInstance().exec(
				new IRedisSessionCallback() {
					public Object exec(Jedis jedis) {
						List<String> list = null;
						if (jedis == null) {
							return null;
						}
						ReentrantLock  lock =  ChatLock.getInstance().get(enusrid);
						try {
							lock.lock();
							list =  getDataByRedis(jedis, enusrid);								
						} finally {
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
			// A decode failure is rethrown as WiseRunException instead of being reported as an
			// absent list, which would lead put to replace the stored history with a one-message
			// list.
			throw new WiseRunException(e);
		}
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
