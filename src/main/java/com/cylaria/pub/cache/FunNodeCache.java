/*
 * Looks up a SysFunNodeVO in Redis by its primary key and deserializes it with
 * SysFunNodeSerializable. On a miss it loads the node from the 000001 data source and writes it
 * back under the same key. The primary-key string itself is the Redis key, with no prefix. remove
 * deletes that key so the next get reloads from the database. Read and deserialization errors are
 * logged and handled like a miss.
 */
package com.cylaria.pub.cache;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.DataSourceFactory;
import com.cylaria.framework.comn.IOUtils;
import com.cylaria.model.sys.sys_power.SysFunNodeVO;
import com.cylaria.pub.Redis.IRedisCallback;
import com.cylaria.pub.Redis.RedisClient;

import javax.sql.DataSource;

import org.apache.log4j.Logger;

import redis.clients.jedis.Jedis;

public class FunNodeCache {

    private static FunNodeCache instance = new FunNodeCache();

    private Logger log = Logger.getLogger(this.getClass());

    public SysFunNodeVO get(String userid, final String pk_funnode) {
        SysFunNodeVO cvo = (SysFunNodeVO) RedisClient.getInstance().exec(new IRedisCallback() {
            public Object exec(Jedis jedis) {
                if (jedis == null) {
                    return null;
                }
                // Any exception while deserializing is logged and leaves obj null, which sends get
                // to the database.
                byte[] bs = jedis.get(pk_funnode.getBytes());
                Object obj =  null;
                try {
                	 obj = IOUtils.getObject(bs, new SysFunNodeSerializable());
				} catch (Exception e) {
					log.error("从缓存服务器获取数据出错！", e);
				}
                return obj;
            }
        });

        if (cvo == null) {
            synchronized (FunNodeCache.class) {
                if (cvo == null) {
                    // 功能节点从 000001 公司的数据源查询
                    DataSource ds = DataSourceFactory.getDataSource(userid, "000001");
                    SingleObjectBO sob = new SingleObjectBO(ds);
                    // The queried node goes to the write-back callback as is, and the same object
                    // is returned to the caller whatever the write outcome.
                    cvo = (SysFunNodeVO) sob.queryVOByID(pk_funnode, SysFunNodeVO.class);
                    final SysFunNodeVO cvo1 = cvo;
                    RedisClient.getInstance().exec(new IRedisCallback() {
                        public Object exec(Jedis jedis) {
                            if (jedis == null) {
                                return null;
                            }
                            try {
                                // Stored without an expiry, so the entry stays until remove
                                // deletes it or Redis evicts it.
                                jedis.set(pk_funnode.getBytes(), IOUtils.getBytes(cvo1, new SysFunNodeSerializable()));
                            } catch (Exception e) {
                                log.error("从缓存服务器获取数据出错！", e);
                            }
                            return null;
                        }
                    });
                }
            }
        }

        return cvo;
    }

    public void remove(final String pk_funnode) {
        RedisClient.getInstance().exec(new IRedisCallback() {
            public Object exec(Jedis jedis) {
                if (jedis == null) {
                    return null;
                }
                try {
					jedis.del(pk_funnode.getBytes());
				} catch (Exception e) {
					log.error("从缓存服务器获取数据出错！", e);
				}
                return null;
            }
        });
    }

    private FunNodeCache() {
    }

    public static FunNodeCache getInstance() {
        return instance;
    }
}
