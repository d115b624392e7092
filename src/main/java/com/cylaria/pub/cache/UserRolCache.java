/*
 * Caches, per user and company, the distinct resource IDs granted through the user's roles. The
 * list is kept in a local soft-reference map, and a hash of it is kept in Redis under the user ID
 * followed by the company key. A local list is reused only when the Redis value equals the value
 * stored beside it. Otherwise the list is queried from SM_USER_ROLE joined to SM_POWER_FUNC, and
 * Redis is rewritten when its value differs from the new hash.
 */
package com.cylaria.pub.cache;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.DataSourceFactory;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.ColumnListProcessor;
import com.cylaria.framework.comn.IOUtils;
import com.cylaria.pub.Field.SoftReferenceMap;
import com.cylaria.pub.MD516;
import com.cylaria.pub.Redis.IRedisCallback;
import com.cylaria.pub.Redis.RedisClient;
import com.cylaria.pub.StringUtil;

import java.util.ArrayList;

import javax.sql.DataSource;

import org.apache.log4j.Logger;

import redis.clients.jedis.Jedis;

public class UserRolCache {
	
	private static UserRolCache fc=new UserRolCache();
	private SoftReferenceMap<String,Object[]> map=new SoftReferenceMap<String,Object[]>();
	
	private Logger log = Logger.getLogger(this.getClass());
	
	/**
	 * Removing the local entry first makes the following get always query the database.
	 */
	public void iniUserCache(final String cuserid,final String pk_corp){
		map.remove(new StringBuilder(String.valueOf(cuserid)).append(pk_corp).toString());
		get(cuserid, pk_corp);
	}
	
	public ArrayList<String> get(final String cuserid,final String pk_corp){
		// cuserid and pk_corp are joined with no separator; a null cuserid becomes "null" through
		// String.valueOf.
		final String urkey=new StringBuilder(String.valueOf(cuserid)).append(pk_corp).toString();
		Object[] objvalue=map.get(urkey);
		String key=(String)RedisClient.getInstance().exec(new IRedisCallback(){
			public Object exec(Jedis jedis) {
				if(jedis==null)
					return null;
				byte[] bs=jedis.get(urkey.getBytes());
				if(bs==null)
					return null;
				return new String(bs);
			}
			
		});
		ArrayList<String> nodelist=null;
		if(!StringUtil.isEmpty(key) && objvalue!=null && objvalue.length>1 && key.equals(objvalue[0])){
			nodelist= (ArrayList<String>)objvalue[1];
		}else{
			if(objvalue==null || key==null || objvalue.length <2 || objvalue[0]==null || objvalue[1]==null || !key.equals(objvalue[0])){
				// Locks on FunNodeCache's class, so reloads here are serialized with any other
				// code holding that same lock.
				synchronized (FunNodeCache.class) {
					if(objvalue==null || key==null || objvalue.length <2 || objvalue[0]==null || objvalue[1]==null || !key.equals(objvalue[0])){
						SQLParameter sp = new SQLParameter();
						sp.addParam(cuserid);
						sp.addParam(pk_corp);
						DataSource ds = DataSourceFactory.getDataSource(null, null);
						SingleObjectBO sob = new SingleObjectBO(ds);
						String sql = new String(
								"SELECT DISTINCT ROL.RESOURCE_DATA_ID FROM SM_USER_ROLE UROL INNER JOIN SM_POWER_FUNC ROL ON UROL.PK_ROLE = ROL.PK_ROLE WHERE UROL.CUSERID =? AND UROL.PK_CORP=? AND NVL(ROL.DR,0)=0");
						nodelist = (ArrayList<String>) sob.executeQuery(sql, sp,
								new ColumnListProcessor());
						
						try {
							final String key1=MD516.Md5(IOUtils.getBytes(nodelist));
							// Redis is written only when it had no value or a different hash, as
							// on a user's first load.
							if(key==null || !key1.equals(key)){
								RedisClient.getInstance().exec(new IRedisCallback(){
									public Object exec(Jedis jedis) {
										if(jedis==null)
											return null;
										jedis.set(urkey.getBytes(),key1.getBytes());
										return null;
									}
									
								});
							}
							// Stores the Redis value read at the start of this call beside the new
							// list.
							map.put(urkey, new Object[]{key,nodelist});
						}catch (Exception e) {
							log.error("从缓存服务器获取数据出错！",e);
						}
					}
				}
			}
		}
		
		return nodelist;
	}
	/**
	 * isforce is ignored; this behaves exactly like get(cuserid, pk_corp).
	 */
	public ArrayList<String> get(String cuserid,String pk_corp,boolean isforce){
		return get(cuserid, pk_corp);
	}
	
	public static UserRolCache getInstance(){
		return fc;
	}
	
}
