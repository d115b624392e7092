/*
 * Tracks a login record for each id, a UserLoginVo with a date and a counter. Records are kept in
 * a static in-memory map, or in Redis with a 900-second lifetime when the session Redis client is
 * enabled. Every public method prefixes the id with usrloginvo and checks getEnabled to choose the
 * store. loginFail reads, increments and writes back under a SessionLock entry for the key.
 * getUserVo creates and stores a fresh record when none exists. ClearUserVo deletes the record,
 * and ClearUserVoByTime removes in-memory records aged 15 minutes or more.
 */
package com.cylaria.pub.cache;

import com.cylaria.framework.comn.IOUtils;
import com.cylaria.model.sys.sys_power.UserLoginVo;
import com.cylaria.pub.SessionRedis.IRedisSessionCallback;
import com.cylaria.pub.SessionRedis.SessionRedisClient;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

import redis.clients.jedis.Jedis;

public class LoginCache {
	/**
	 * Used only while session Redis is disabled. Entries are keyed by usrloginvo plus the id and
	 * stay until removed.
	 */
	private static ConcurrentHashMap<String, UserLoginVo> muser = new ConcurrentHashMap<String, UserLoginVo>();

	public static void ClearUserVo(String id) {
		final String realKey = LoginCache.realKey + id;
		// The enabled flag is read on each call, so switching it leaves records in the other store
		// untouched.
		if (!SessionRedisClient.getInstance().getEnabled()) {
			muser.remove(realKey);
		} else {
			SessionRedisClient.getInstance().exec(new IRedisSessionCallback() {
				@Override
				public Object exec(Jedis jedis) {
					if (jedis == null) {
						return null;
					}
					try {
						jedis.del(realKey.getBytes());
					} catch (Exception e) {
						Logger.getLogger(this.getClass()).error("从缓存服务器获取数据出错！", e);
					}
					return null;
				}
			});
		}
	}

	public static UserLoginVo loginFail(String id) {
		UserLoginVo userloginvo = null;
		final String realKey = LoginCache.realKey + id;
		// 读取、累加、写回在同一把锁内完成，并发失败登录不丢次数
		ReentrantLock lock = SessionLock.getInstance().get(realKey);
		lock.lock();
		try {
		if (!SessionRedisClient.getInstance().getEnabled()) {
			userloginvo = muser.get(realKey);
		} else {
			userloginvo = getLoginVo(realKey);
		}

		if (userloginvo == null) {
			userloginvo = new UserLoginVo();
		}

		Date now = new Date();
		userloginvo.setLogin_date(now);

		// Each failure adds one to the stored count, for example 2 becomes 3, and resets the date
		// to now.
		userloginvo.setNumber(userloginvo.getNumber() + 1);
		final UserLoginVo userVo = userloginvo;

		if (!SessionRedisClient.getInstance().getEnabled()) {
			muser.put(realKey, userloginvo);
		} else {
			// putLoginVO locks SessionLock's entry for the same key again inside its callback.
			// ReentrantLock lets the thread that already holds a lock acquire it again.
			putLoginVO(realKey, userloginvo);
		}
		return userloginvo;
		} finally {
			lock.unlock();
		}
	}

	private static void putLoginVO(final String realKey, final UserLoginVo userloginvo) {
		// put验证
		SessionRedisClient.getInstance().exec(new IRedisSessionCallback() {
			@Override
			public Object exec(Jedis jedis) {
				if (jedis == null) {
					return null;
				}
				ReentrantLock lock = SessionLock.getInstance().get(realKey);
				try {
					lock.lock();
					// setex writes the value and its 900-second expiry in one command, so every
					// write restarts the 15-minute window.
					jedis.setex(realKey.getBytes(), 900,
							IOUtils.getBytes(userloginvo, new LoginCacheSerializable()));
				} catch (Exception e) {
					Logger.getLogger(this.getClass()).error("从缓存服务器获取数据出错！", e);
				} finally {
					if (lock != null) {
						lock.unlock();
					}
				}
				return null;
			}
		});
	}

	private static UserLoginVo getLoginVo(final String realKey) {
		// 获取验证缓存信息
		Object obj = SessionRedisClient.getInstance().exec(new IRedisSessionCallback() {
			@Override
			public Object exec(Jedis jedis) {
				if (jedis == null) {
					return null;
				}
				byte[] bs = jedis.get(realKey.getBytes());
				if (bs == null) {
					return null;
				}
				UserLoginVo obj = null;
				try {
					obj = (UserLoginVo) IOUtils
							.getObject(bs, new LoginCacheSerializable());
				} catch (Exception e) {
					Logger.getLogger(this.getClass()).error("从缓存服务器获取数据出错！", e);
				}
				return obj;
			}
		});
		// Null comes back when the key is absent or deserialization failed. The callers then start
		// from a new UserLoginVo.
		return (UserLoginVo) obj;
	}

	public static UserLoginVo getUserVo(String id) {
		UserLoginVo userloginvo = null;
		final String realKey = LoginCache.realKey + id;
		if (!SessionRedisClient.getInstance().getEnabled()) {
			userloginvo = muser.get(realKey);
		} else {
			userloginvo = getLoginVo(realKey);
		}

		// A first lookup stores a record dated now, so a later age check measures from this call.
		if (userloginvo == null) {
			userloginvo = new UserLoginVo();
			Date now = new Date();
			userloginvo.setLogin_date(now);
			if (!SessionRedisClient.getInstance().getEnabled()) {
				muser.put(realKey, userloginvo);
			} else {
				putLoginVO(realKey, userloginvo);
			}
		}
		return userloginvo;
	}

	/**
	 * Prefix shared by every key. Each method shadows it with a local realKey made of the prefix
	 * plus the id.
	 */
	private final static String realKey = "usrloginvo";

	public static void ClearUserVoByTime(String id) {
		final String realKey = LoginCache.realKey + id;
		// Only the in-memory store is aged here. Redis records rely on the 900-second expiry set
		// by setex.
		if (!SessionRedisClient.getInstance().getEnabled()) {
			UserLoginVo uservo = muser.get(realKey);
			long time = 0;
			if (null != uservo && null != uservo.getLogin_date()) {
				// Age in whole minutes, truncated. For example, 14 min 59 s gives 14 and the
				// record stays, while 15 min gives 15 and it is removed.
				time = (new Date().getTime() - uservo.getLogin_date().getTime()) / (60 * 1000);

				if (time >= 15) {
					muser.remove(realKey);
				}
			}
		}
	}

}
