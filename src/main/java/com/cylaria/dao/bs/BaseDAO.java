/*
 * Runs JDBC statements on a DataSource and builds insert, update and select SQL for SuperVO
 * objects. Connections come from Spring's DataSourceUtils, so they join any transaction bound to
 * the thread and are released after each statement. Each table's columns are read once from
 * database metadata and cached in a static map shared by all instances. Only VO properties whose
 * names match a real column are written, and SQLException is wrapped in DAOException.
 */
package com.cylaria.dao.bs;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

import org.springframework.jdbc.datasource.DataSourceUtils;

import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.BeanListProcessor;
import com.cylaria.dao.jdbc.framework.processor.BeanProcessor;
import com.cylaria.dao.jdbc.framework.processor.ResultSetProcessor;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;
import com.cylaria.pub.lang.DZFDouble;

/**
 * JDBC数据访问：按VO的表名、主键和表的实际列读写
 */
public class BaseDAO {

	/**
	 * Keyed by upper-cased table name, with lower-case column names as values. Nothing in this
	 * class removes entries, so a schema change is not picked up by a running instance.
	 */
	private static final Map<String, Set<String>> COLUMNS = new ConcurrentHashMap<String, Set<String>>();

	private DataSource dataSource;

	public BaseDAO() {
	}

	public BaseDAO(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/** 生成24位主键 */
	public static String generatePK() {
		// Removing the dashes leaves 32 hex characters; the first 24 are kept and upper-cased.
		return UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase();
	}

	public Object executeQuery(String sql, SQLParameter sp, ResultSetProcessor processor) {
		// The statement and result set close in nested finally blocks before the connection is
		// released, so the processor must finish reading inside handleResultSet.
		Connection con = DataSourceUtils.getConnection(dataSource);
		try {
			PreparedStatement ps = con.prepareStatement(sql);
			try {
				bind(ps, sp);
				ResultSet rs = ps.executeQuery();
				try {
					return processor.handleResultSet(rs);
				} finally {
					rs.close();
				}
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			throw new DAOException("查询失败:" + e.getMessage(), e);
		} finally {
			DataSourceUtils.releaseConnection(con, dataSource);
		}
	}

	public int executeUpdate(String sql, SQLParameter sp) {
		Connection con = DataSourceUtils.getConnection(dataSource);
		try {
			PreparedStatement ps = con.prepareStatement(sql);
			try {
				bind(ps, sp);
				return ps.executeUpdate();
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			throw new DAOException("更新失败:" + e.getMessage(), e);
		} finally {
			DataSourceUtils.releaseConnection(con, dataSource);
		}
	}

	private void bind(PreparedStatement ps, SQLParameter sp) throws SQLException {
		if (sp == null) {
			return;
		}
		for (int i = 0; i < sp.getCount(); i++) {
			// JDBC placeholders start at 1, so parameter i binds to placeholder i+1.
			ps.setObject(i + 1, toJdbc(sp.get(i)));
		}
	}

	/**
	 * DZFDouble is sent as a BigDecimal and the other DZF types as their string form; all other
	 * values pass through for the driver to map.
	 */
	private static Object toJdbc(Object v) {
		if (v instanceof DZFDouble) {
			return ((DZFDouble) v).toBigDecimal();
		} else if (v instanceof DZFBoolean || v instanceof DZFDate || v instanceof DZFDateTime) {
			return v.toString();
		}
		return v;
	}

	/** 表的实际列（小写） */
	protected Set<String> getColumns(String table) {
		// Metadata lookup uses the upper-cased name with null catalog and schema. Concurrent first
		// calls may both read metadata; the later put replaces an equal set.
		String key = table.toUpperCase();
		Set<String> cols = COLUMNS.get(key);
		if (cols == null) {
			cols = new LinkedHashSet<String>();
			Connection con = DataSourceUtils.getConnection(dataSource);
			try {
				DatabaseMetaData md = con.getMetaData();
				ResultSet rs = md.getColumns(null, null, key, null);
				while (rs.next()) {
					cols.add(rs.getString("COLUMN_NAME").toLowerCase());
				}
				rs.close();
			} catch (SQLException e) {
				throw new DAOException("读取表结构失败:" + table, e);
			} finally {
				DataSourceUtils.releaseConnection(con, dataSource);
			}
			// An empty column set throws and is not cached, so the next call queries the metadata
			// again.
			if (cols.isEmpty()) {
				throw new DAOException("表不存在:" + table, null);
			}
			COLUMNS.put(key, cols);
		}
		return cols;
	}

	/** VO中与表列对应的属性 */
	protected List<Field> getStoredFields(SuperVO<?> vo, String[] only) {
		Set<String> cols = getColumns(vo.getTableName());
		Map<String, Field> fields = BeanProcessor.getFields(vo.getClass());
		List<Field> list = new ArrayList<Field>();
		// With only, the listed names are matched case-insensitively and kept in the order given,
		// and names with no property or no column are skipped. Without only, every property whose
		// lower-case name is a column is included, in map order.
		if (only != null) {
			for (String name : only) {
				Field f = fields.get(name.toLowerCase());
				if (f != null && cols.contains(f.getName().toLowerCase())) {
					list.add(f);
				}
			}
			return list;
		}
		for (Map.Entry<String, Field> e : fields.entrySet()) {
			if (cols.contains(e.getKey())) {
				list.add(e.getValue());
			}
		}
		return list;
	}

	protected String insert(SuperVO<?> vo) {
		// A null or blank key gets a generated one, so the returned key is set. dr defaults to 0
		// only when it is unset and the table has that column; ts is overwritten with the current
		// time whenever the table has it.
		if (vo.getPrimaryKey() == null || vo.getPrimaryKey().trim().length() == 0) {
			vo.setPrimaryKey(generatePK());
		}
		if (vo.getAttributeValue("dr") == null && getColumns(vo.getTableName()).contains("dr")) {
			vo.setAttributeValue("dr", 0);
		}
		if (getColumns(vo.getTableName()).contains("ts")) {
			vo.setAttributeValue("ts", new DZFDateTime());
		}
		List<Field> fields = getStoredFields(vo, null);
		StringBuilder cols = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		SQLParameter sp = new SQLParameter();
		for (Field f : fields) {
			// Column, placeholder and value are appended in the same pass, which keeps parameters
			// aligned with the question marks.
			cols.append(cols.length() > 0 ? "," : "").append(f.getName());
			marks.append(marks.length() > 0 ? "," : "").append("?");
			sp.addParam(BeanProcessor.getValue(vo, f));
		}
		executeUpdate("insert into " + vo.getTableName() + " (" + cols + ") values (" + marks + ")", sp);
		return vo.getPrimaryKey();
	}

	protected int updateVO(SuperVO<?> vo, String[] only) {
		// ts is refreshed only on full updates; with a field list, ts is written only if listed,
		// and then with the VO's current value.
		if (only == null && getColumns(vo.getTableName()).contains("ts")) {
			vo.setAttributeValue("ts", new DZFDateTime());
		}
		List<Field> fields = getStoredFields(vo, only);
		StringBuilder set = new StringBuilder();
		SQLParameter sp = new SQLParameter();
		for (Field f : fields) {
			// The key column is left out of SET and bound last as the WHERE parameter.
			if (f.getName().equalsIgnoreCase(vo.getPKFieldName())) {
				continue;
			}
			set.append(set.length() > 0 ? "," : "").append(f.getName()).append("=?");
			sp.addParam(BeanProcessor.getValue(vo, f));
		}
		// With nothing to set, no SQL runs and 0 is returned.
		if (set.length() == 0) {
			return 0;
		}
		sp.addParam(vo.getPrimaryKey());
		return executeUpdate("update " + vo.getTableName() + " set " + set + " where " + vo.getPKFieldName() + "=?", sp);
	}

	@SuppressWarnings("rawtypes")
	protected List query(Class<?> c, String where, SQLParameter sp) {
		SuperVO<?> vo = newVO(c);
		// A blank where selects every row; the where text is appended as given, with its values
		// bound from sp.
		String sql = "select * from " + vo.getTableName() + (where == null || where.trim().length() == 0 ? "" : " where " + where);
		return (List) executeQuery(sql, sp, new BeanListProcessor(c));
	}

	protected static SuperVO<?> newVO(Class<?> c) {
		try {
			// The class needs a no-arg constructor and must be a SuperVO subtype; any failure,
			// including a failed cast, becomes a DAOException.
			return (SuperVO<?>) c.newInstance();
		} catch (Exception e) {
			throw new DAOException("无法实例化" + c.getName(), e);
		}
	}
}
