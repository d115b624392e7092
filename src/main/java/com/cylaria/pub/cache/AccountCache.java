/*
 * Gives one lazily created, process-wide object that forwards every account query, map lookup and
 * removal unchanged to the Spring bean named cacheAccountCache2. getInstance builds the object
 * once under a class lock. The constructor resolves the bean through SpringUtils, so the Spring
 * context must be able to supply that bean before the first getInstance call.
 */
package com.cylaria.pub.cache;

import com.cylaria.model.gl.gl_bdset.YntCpaccountVO;
import com.cylaria.spring.SpringUtils;

import java.util.Map;

public class AccountCache {
	/**
	 * volatile makes the double-checked read in getInstance see a fully built object when another
	 * thread has just created it.
	 */
	private static volatile AccountCache accountcache = null;
	
	private  AccountCache2  cacheAccountCache2 = null;

	public YntCpaccountVO[] get(String userid, String corp, int kind){
		 return cacheAccountCache2.get(userid, corp, kind) ;
	}
 
 	public YntCpaccountVO[] get(final String userid, final String corp){
		return cacheAccountCache2.get(userid, corp) ;
  	}
	
	public void remove(String corp) {
		cacheAccountCache2.remove(corp);
	}
	public Map<String, YntCpaccountVO> getMap(final String userid, final String corp){
		return cacheAccountCache2.getMap(userid, corp);
	}
	private AccountCache() {
		if (cacheAccountCache2 == null) {
			synchronized (AccountCache.class) {
				if (cacheAccountCache2 == null) {
					cacheAccountCache2 = (AccountCache2) SpringUtils.getBean("cacheAccountCache2");
				}
			}
		}
	}

	public static AccountCache getInstance() {
		if (accountcache == null) {
			synchronized (AccountCache.class) {
				if (accountcache == null) {
					accountcache = new AccountCache();
				}
			}
		}
		return accountcache;
	}
}
