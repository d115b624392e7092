/*
 * Maps function-node keys to sequential numeric indexes, and those indexes to node URLs. Both
 * mappings live in local soft-reference maps, and Redis holds a MD516.Md5 hash of each value under
 * the key plus "MFZ". A local entry counts as valid only when the hash in Redis equals the one
 * held beside it. A missing or changed Redis value makes getIndex reload the node from sm_funnode
 * and call put, which hands out a fresh index. getUrl never reloads, so it returns only URLs
 * registered by an earlier put.
 */
package com.cylaria.pub.cache;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.DataSourceFactory;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.ArrayListProcessor;
import com.cylaria.framework.comn.IOUtils;
import com.cylaria.pub.Field.SoftReferenceMap;
import com.cylaria.pub.MD516;
import com.cylaria.pub.Redis.IRedisCallback;
import com.cylaria.pub.Redis.RedisClient;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.WiseRunException;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import redis.clients.jedis.Jedis;

public class NodeUrlCache {
	
	private Logger log = Logger.getLogger(this.getClass());
	
	private static NodeUrlCache fc=new NodeUrlCache();
	
	/**
	 * Next index to hand out, starting at 1; it is read and advanced only inside the synchronized
	 * put.
	 */
	private static int index=1;
	
	/**
	 * Builds the Redis key by appending "MFZ"; a null key becomes "nullMFZ" through
	 * String.valueOf.
	 */
	private String getKey(String key){
		return new StringBuilder(String.valueOf(key)).append("MFZ").toString();
	}
	
	//获取索引值
	public String getIndex(final String pk_funnode){
		final String funnodeKey=getKey(pk_funnode);
		Object[] objvalue=indexMap.get(pk_funnode);
		String key=(String)RedisClient.getInstance().exec(new IRedisCallback(){
			public Object exec(Jedis jedis) {
				if(jedis==null)
					return null;
				byte[] bs=jedis.get(funnodeKey.getBytes());
				if(bs==null)
					return null;
				return new String(bs);
			}
			
		});
		
		String reIndex=null;
		// A hit needs the Redis hash to be present and equal to the hash stored with the local
		// entry; anything else falls through to the database.
		if(!StringUtil.isEmpty(key) && objvalue!=null && objvalue.length>1 && key.equals(objvalue[0])){
			reIndex= objvalue[1].toString();
		}else{
			String sql="select pk_funnode,nodeurl from sm_funnode where nvl(dr,0)=0 and nodeurl is not null and pk_funnode=?";
			SQLParameter sp = new SQLParameter();
			sp.addParam(pk_funnode);
			SingleObjectBO singleObjectBO=new SingleObjectBO(DataSourceFactory.getDataSource(null, null));
			List<Object[]> nodes=(ArrayList<Object[]>)singleObjectBO.executeQuery(sql, sp, new ArrayListProcessor());
			
			if(nodes!=null&&nodes.size()>0){
				Object[] obj=nodes.get(0);
				// put allocates a new index each time, so a reload after a Redis miss gives the
				// same node a different index than it had before.
				put(obj[0].toString(),obj[1].toString());
				// The index is read back from indexMap just filled by put; reIndex stays null when
				// no live row with a URL matches.
				reIndex=(String)indexMap.get(pk_funnode)[1];
			}
		}
		return reIndex;
	}
	//获取URL地址
	public String getUrl(final String index){
		final String indexKey=getKey(String.valueOf(index));
		Object[] objvalue=urlMap.get(String.valueOf(index));
		String key=(String)RedisClient.getInstance().exec(new IRedisCallback(){
			public Object exec(Jedis jedis) {
				if(jedis==null)
					return null;
				byte[] bs=jedis.get(indexKey.getBytes());
				if(bs==null)
					return null;
				return new String(bs);
			}
			
		});
		
		String url=null;
		// Unlike getIndex there is no database fallback, so a soft-reference eviction or a Redis
		// mismatch yields null.
		if(!StringUtil.isEmpty(key) && objvalue!=null && objvalue.length>1 && key.equals(objvalue[0])){
			url= objvalue[1].toString();
		}
		return url;
	}
	//放入数据到缓存
	public synchronized void put(final String pk_funnode,final String url){
		final String funnodeKey=getKey(pk_funnode);
		final String indexKey=getKey(String.valueOf(index));
		try{
			final String key1=MD516.Md5(IOUtils.getBytes(String.valueOf(index)));
			final String key2=MD516.Md5(IOUtils.getBytes(url));
			RedisClient.getInstance().exec(new IRedisCallback(){
				public Object exec(Jedis jedis) {
					if(jedis==null)
						return null;
					jedis.set(funnodeKey.getBytes(),key1.getBytes());
					jedis.set(indexKey.getBytes(),key2.getBytes());
					return null;
				}
				
			});
			
			// Local maps change only after the Redis call returns; if anything above throws, the
			// error is logged, rethrown as WiseRunException, and index is not advanced.
			indexMap.put(pk_funnode, new Object[]{key1,String.valueOf(index)});
			urlMap.put(String.valueOf(index), new Object[]{key2,url});
			index++;
		}catch(Exception e){
			log.error("从缓存服务器获取数据出错！",e);
			throw new WiseRunException(e);
		}
	}
	//从缓存中删除
	public void remove(final String pk_funnode){
		// The index is looked up first so the matching urlMap entry and its Redis key go too;
		// without a local entry only the node's own Redis key is deleted.
		Object[] indexObj=indexMap.get(pk_funnode);
		if(indexObj!=null){
			urlMap.remove(indexObj[1]);
		}
		indexMap.remove(pk_funnode);
		
		
		
		final String funnodekey=getKey(pk_funnode);
		final String indexKey=indexObj==null?null:getKey(String.valueOf(indexObj[1]));
		RedisClient.getInstance().exec(new IRedisCallback(){
			public Object exec(Jedis jedis) {
				if(jedis==null)
					return null;
				if(indexKey!=null)
					jedis.del(indexKey.getBytes());
				jedis.del(funnodekey.getBytes());
				return null;
			}
			
		});
	}
	
	//pk_funnode -->[index.MD5,index] 
	private SoftReferenceMap<String,Object[]> indexMap=new SoftReferenceMap<String,Object[]>();
	
	//index --> [nodeurl.MD5,nodeurl] 
	private SoftReferenceMap<String,Object[]> urlMap=new SoftReferenceMap<String,Object[]>();
	
	
	private NodeUrlCache(){
		
	}
	public static NodeUrlCache getInstance(){
		return fc;
	}
}
