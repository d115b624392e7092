/*
 * Loads every non-deleted function node that has both a URL and a module once, when the singleton
 * is built, grouped by module through DZfcommonTools.hashlizeObject. For each module it lazily
 * derives two maps from the same list: node key to list position, and position to URL. This lets a
 * caller turn a node key into a small integer and back into a URL. The derived maps are built once
 * under the class lock through volatile double-checked fields and are never rebuilt, so later
 * database changes go unseen.
 */
package com.cylaria.pub.cache;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.DataSourceFactory;
import com.cylaria.dao.jdbc.framework.processor.BeanListProcessor;
import com.cylaria.model.sys.sys_power.SysFunNodeVO;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.util.DZfcommonTools;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能节点URL按模块加载到内存，提供节点位置与URL的对应关系
 */
public class NodeUrlConst {
	
	private static volatile NodeUrlConst instance = null;
	
	private static Map<String,List<SysFunNodeVO>> listfunnodeMap=null;
	
	private static volatile Map<String,Map<Integer,String>> urlMap=null;//url 
	
	private static volatile Map<String,Map<String,Integer>> indexMap=null;//pk 和位置
	
	/**
	 * Double-checked locking on a volatile field; the constructor runs the database query, so the
	 * first caller bears that cost.
	 */
	public static NodeUrlConst getInstance(){
		if(instance == null){
			synchronized (NodeUrlConst.class) {
				if(instance == null){
					instance = new NodeUrlConst();
				}
			}
		}
		return instance;
	}
	
	private NodeUrlConst(){
		// listfunnodeMap is static but filled here, so it is null until getInstance first runs,
		// and it stays null if the query returned no rows.
		listfunnodeMap=queryFunNodeVO();
	}
	
	public Map<String,List<SysFunNodeVO>> queryFunNodeVO() {
		StringBuffer sf = new StringBuffer();
		sf.append(" select pk_funnode,nodeurl,module from sm_funnode ");
		sf.append("  where nvl(dr,0)=0 and nodeurl is not null  ");
		sf.append("  and module is not null  ");
		sf.append("  order by module,pk_funnode ");
		SingleObjectBO singleObjectBO = new SingleObjectBO(DataSourceFactory.getDataSource(null, null));
		List<SysFunNodeVO> list = (List<SysFunNodeVO>)singleObjectBO.executeQuery(sf.toString(), null, new BeanListProcessor(SysFunNodeVO.class));
		
		Map<String,List<SysFunNodeVO>> map=null;
		// No rows gives null rather than an empty map; the getters then build empty outer maps.
		if(list!=null&&list.size()>0)
			map = DZfcommonTools.hashlizeObject(list, new String[]{"module"});
		return map;
	}
	
	/**
	 * Returns pk_funnode to zero-based list position for one module, e.g. a list [A,B] gives
	 * {A=0,B=1}; empty or unknown module names get a fresh empty HashMap.
	 */
	public Map<String,Integer> getIndexMap(String modulename){
		if(StringUtil.isEmpty(modulename))
			return new HashMap<String,Integer>();
		
		Map<String,Integer> map=null;
		if(indexMap==null){
			synchronized (NodeUrlConst.class) {
				if(indexMap==null){
					Map<String,Map<String,Integer>> imap=new ConcurrentHashMap<String, Map<String,Integer>>();
					if(listfunnodeMap!=null&&listfunnodeMap.size()>0){
						Iterator<String> it=listfunnodeMap.keySet().iterator();
						String module=null;
						while(it.hasNext()){
							module=it.next();
							List<SysFunNodeVO> list=listfunnodeMap.get(module);
							if(list==null || list.size()==0){
								continue;
							}
							Map<String,Integer> cchashmap=new ConcurrentHashMap<String, Integer>();
							for(int i=0;i<list.size();i++){
								String pk=list.get(i).getPk_funnode();
								cchashmap.put(pk, i);
							}
							imap.put(module, cchashmap);
						}
					}
					// Assigned only after it is fully filled, so readers that skip the lock never
					// see a partly built map.
					indexMap=imap;
				}
			}
		}
		
		if(indexMap!=null)
			map=indexMap.get(modulename);
		if(map==null){
			map=new HashMap<String, Integer>();
		}
		return map;
	}
	
	/**
	 * Uses the same positions as getIndexMap, so a module list [A,B] gives {0=urlA,1=urlB} and
	 * getUrlMap(m).get(getIndexMap(m).get(A)) yields urlA.
	 */
	public Map<Integer,String> getUrlMap(String modulename){
		if(StringUtil.isEmpty(modulename))
			return new HashMap<Integer, String>();
		
		Map<Integer,String> map=null;
		if(urlMap==null){
			synchronized (NodeUrlConst.class) {
				if(urlMap==null){
					Map<String,Map<Integer,String>> umap=new ConcurrentHashMap<String, Map<Integer,String>>();
					if(listfunnodeMap!=null&&listfunnodeMap.size()>0){
						Iterator<String> it=listfunnodeMap.keySet().iterator();
						String module=null;
						while(it.hasNext()){
							module=it.next();
							List<SysFunNodeVO> list=listfunnodeMap.get(module);
							if(list==null || list.size()==0){
								continue;
							}
							Map<Integer,String> cchashmap=new ConcurrentHashMap<Integer, String>();
							for(int i=0;i<list.size();i++){
								String url=list.get(i).getNodeurl();
								// ConcurrentHashMap rejects null values; the query's "nodeurl is
								// not null" filter keeps every URL here non-null.
								cchashmap.put(i, url);
							}
							umap.put(module, cchashmap);
						}
					}
					urlMap=umap;
				}
			}
		}
		
		if(urlMap!=null)
			map=urlMap.get(modulename);
		if(map==null){
			map=new HashMap<Integer, String>();
		}
		return map;
	}
}
