/*
 * Provides single-table CRUD on SuperVO objects as the Spring component singleObjectBO and leaves
 * SQL building to BaseDAO. Reads go through query with a where clause and parameters. saveObject
 * chooses insert or update by checking whether the key already exists, then saves child rows after
 * copying the parent key into them. The pk_corp arguments are accepted but these methods do not
 * use them.
 */
package com.cylaria.dao.bs;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.ColumnProcessor;
import com.cylaria.pub.SuperVO;

/**
 * 单表VO的增删改查
 */
@Component("singleObjectBO")
public class SingleObjectBO extends BaseDAO {

	public SingleObjectBO() {
	}

	@Autowired
	public SingleObjectBO(DataSource dataSource) {
		super(dataSource);
	}

	@SuppressWarnings("rawtypes")
	public SuperVO[] queryByCondition(Class c, String where, SQLParameter sp) {
		List list = query(c, where, sp);
		// The array is created with the VO class as its component type, so callers can cast it to,
		// for example, UserVO[]. An empty result gives a zero-length array.
		SuperVO[] vos = (SuperVO[]) Array.newInstance(c, list.size());
		return (SuperVO[]) list.toArray(vos);
	}

	@SuppressWarnings("rawtypes")
	public List retrieveByClause(Class c, String where, SQLParameter sp) {
		return query(c, where, sp);
	}

	@SuppressWarnings("rawtypes")
	public SuperVO queryByPrimaryKey(Class c, String pk) {
		if (pk == null) {
			return null;
		}
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk);
		// A null pk returns null without running a query; otherwise the first matching row is
		// returned.
		List list = query(c, newVO(c).getPKFieldName() + " = ?", sp);
		return list.isEmpty() ? null : (SuperVO) list.get(0);
	}

	@SuppressWarnings("rawtypes")
	public SuperVO queryVOByID(String pk, Class c) {
		return queryByPrimaryKey(c, pk);
	}

	public String insertVO(String pk_corp, SuperVO vo) {
		return insert(vo);
	}

	public String[] insertVOArr(String pk_corp, SuperVO[] vos) {
		// A null array gives an empty key array; each VO is inserted in turn.
		String[] pks = new String[vos == null ? 0 : vos.length];
		for (int i = 0; i < pks.length; i++) {
			pks[i] = insert(vos[i]);
		}
		return pks;
	}

	public String insertVOWithPK(SuperVO vo) {
		return insert(vo);
	}

	/** 主键为空或库中无此行时新增，否则修改；再保存子表 */
	public SuperVO saveObject(String pk_corp, SuperVO vo) {
		if (isNew(vo)) {
			insert(vo);
		} else {
			updateVO(vo, null);
		}
		SuperVO[] children = vo.getChildren();
		if (children != null) {
			for (SuperVO child : children) {
				// The parent key is set before the isNew check, so children of a newly inserted
				// parent receive its generated key.
				child.setAttributeValue(child.getParentPKFieldName(), vo.getPrimaryKey());
				if (isNew(child)) {
					insert(child);
				} else {
					updateVO(child, null);
				}
			}
		}
		return vo;
	}

	private boolean isNew(SuperVO vo) {
		String pk = vo.getPrimaryKey();
		if (pk == null || pk.trim().length() == 0) {
			return true;
		}
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk);
		// count(1) returns exactly one row, and ColumnProcessor turns the number into a
		// BigDecimal, which the cast below depends on.
		Object count = executeQuery("select count(1) from " + vo.getTableName() + " where " + vo.getPKFieldName() + " = ?", sp,
				new ColumnProcessor());
		return ((BigDecimal) count).intValue() == 0;
	}

	public int update(SuperVO vo) {
		return updateVO(vo, null);
	}

	public int update(SuperVO vo, String[] fields) {
		return updateVO(vo, fields);
	}

	public void updateAry(SuperVO[] vos) {
		updateAry(vos, null);
	}

	public void updateAry(SuperVO[] vos, String[] fields) {
		if (vos != null) {
			for (SuperVO vo : vos) {
				updateVO(vo, fields);
			}
		}
	}

	public void deleteObject(SuperVO vo) {
		SQLParameter sp = new SQLParameter();
		sp.addParam(vo.getPrimaryKey());
		executeUpdate("delete from " + vo.getTableName() + " where " + vo.getPKFieldName() + " = ?", sp);
	}

	public void deleteVOArray(SuperVO[] vos) {
		if (vos != null) {
			for (SuperVO vo : vos) {
				deleteObject(vo);
			}
		}
	}

	/** classes[0]按主键删除，其余按父键删除 */
	@SuppressWarnings("rawtypes")
	public void deleteObjectByID(String pk, Class[] classes) {
		// Deletes run from the last class to the first, and the same pk is bound each time. For
		// example, with {Head, Body} the Body rows whose parent key equals pk are deleted first,
		// then the Head row whose key is pk.
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk);
		for (int i = classes.length - 1; i >= 0; i--) {
			SuperVO vo = newVO(classes[i]);
			String key = i == 0 ? vo.getPKFieldName() : vo.getParentPKFieldName();
			executeUpdate("delete from " + vo.getTableName() + " where " + key + " = ?", sp);
		}
	}

	/**
	 * Returns true when the query returns a row whose first column is not null. An empty result
	 * gives null from ColumnProcessor, and so does a null first value.
	 */
	public boolean isExists(String pk_corp, String sql, SQLParameter sp) {
		return executeQuery(sql, sp, new ColumnProcessor()) != null;
	}
}
