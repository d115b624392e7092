/*
 * Serves as the base for Struts2 actions. Through ModelDriven, getModel builds the VO named by the
 * subclass's generic argument from request parameters, and it also reads the page and rows paging
 * values. A response is written once as JSON through writeJson; the answered flag drops any later
 * write on the same action instance. Login identity comes from session attributes stored under the
 * LOGIN_* names, and those keys are used to look up the user and corp caches. writeLogRecord
 * stores an operation log row through the singleObjectBO bean.
 */
package com.cylaria.action.pub;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.struts2.ServletActionContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.NameFilter;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.processor.BeanProcessor;
import com.cylaria.model.pub.Json;
import com.cylaria.model.pub.LogRecordVo;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.Field.FieldAlias;
import com.cylaria.pub.cache.CorpCache;
import com.cylaria.pub.cache.UserCache;
import com.cylaria.pub.lang.DZFDateTime;
import com.cylaria.pub.util.JSONConvtoJAVA;
import com.cylaria.spring.SpringUtils;
import com.opensymphony.xwork2.ActionSupport;
import com.opensymphony.xwork2.ModelDriven;

/**
 * Action基类：请求参数填充VO、JSON应答、登录信息、操作日志
 */
public class BaseAction<T> extends ActionSupport implements ModelDriven<T> {

	private static final long serialVersionUID = 1L;

	/** 登录时放入session的属性名 */
	public static final String LOGIN_USERID = "login_userid";
	public static final String LOGIN_CORP = "login_corp";
	public static final String LOGIN_SYSCODE = "login_syscode";
	public static final String LOGIN_DATE = "login_date";

	private Logger log = Logger.getLogger(BaseAction.class);

	/**
	 * The model VO. getModel fills it lazily, and any call to getActionVO replaces it because that
	 * method assigns it as well.
	 */
	protected T data;

	/**
	 * Overwritten from the request each time getModel runs; a missing, blank or non-numeric
	 * parameter keeps the current value, which starts at 0.
	 */
	protected int page;

	protected int rows;

	/**
	 * Set by the first writeJson call so that only one response body is written per action
	 * instance.
	 */
	private boolean answered;

	@SuppressWarnings("unchecked")
	@Override
	public T getModel() {
		// Builds data only once. If the generic argument can't be resolved or the class can't be
		// instantiated, data stays null and null is returned.
		if (data == null) {
			Class<?> c = doGetClass();
			if (c != null) {
				data = (T) getActionVO(c);
			}
		}
		// Paging values are refreshed on every call, even when data already exists.
		page = intParam("page", page);
		rows = intParam("rows", rows);
		return data;
	}

	/** 取泛型参数的VO类 */
	public Class<?> doGetClass() {
		// Climbs non-generic superclasses until a parameterized one appears. For example, for
		// UserAction extends BaseAction<UserVO> the first generic superclass is
		// BaseAction<UserVO>, so UserVO is returned. A raw chain reaches Object and gives null,
		// and a type variable as the argument also gives null.
		Type t = getClass().getGenericSuperclass();
		while (t instanceof Class && t != Object.class) {
			t = ((Class<?>) t).getGenericSuperclass();
		}
		if (t instanceof ParameterizedType) {
			Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
			if (arg instanceof Class) {
				return (Class<?>) arg;
			}
		}
		return null;
	}

	/** 按请求参数（属性名或别名）新建VO并作为data */
	@SuppressWarnings("unchecked")
	public <V> V getActionVO(Class<V> c) {
		V vo;
		try {
			// Requires an accessible no-arg constructor; any failure returns null and leaves data
			// unchanged.
			vo = c.newInstance();
		} catch (Exception e) {
			return null;
		}
		// Matching ignores case because getFields keys are lower-case property names and alias
		// keys are lower-cased here; a direct property match is tried before an alias.
		Map<String, Field> fields = BeanProcessor.getFields(c);
		Map<String, Field> alias = new HashMap<String, Field>();
		for (Field f : fields.values()) {
			FieldAlias fa = f.getAnnotation(FieldAlias.class);
			if (fa != null) {
				alias.put(fa.value().toLowerCase(), f);
			}
		}
		HttpServletRequest request = getRequest();
		if (request != null) {
			Enumeration<String> names = request.getParameterNames();
			while (names.hasMoreElements()) {
				String name = names.nextElement();
				// For example, a parameter named USERNAME finds a field userName through its
				// lower-case key "username".
				Field f = fields.get(name.toLowerCase());
				if (f == null) {
					f = alias.get(name.toLowerCase());
				}
				if (f != null) {
					// A value that can't be converted is logged and skipped, so one bad parameter
					// does not stop the others. Only the first value of a repeated parameter is
					// used, since getParameter returns the first.
					try {
						BeanProcessor.setValue(vo, f, request.getParameter(name));
					} catch (RuntimeException e) {
						log.warn("参数" + name + "无法转换:" + e.getMessage());
					}
				}
			}
		}
		// The new VO also becomes data, so calling this for a different class replaces the model.
		data = (T) vo;
		return vo;
	}

	private int intParam(String name, int def) {
		HttpServletRequest request = getRequest();
		String v = request == null ? null : request.getParameter(name);
		try {
			// Missing or blank input gives def. For example, " 20 " parses to 20 after trimming,
			// while "abc" falls back to def.
			return v == null || v.trim().length() == 0 ? def : Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	public HttpServletRequest getRequest() {
		return ServletActionContext.getRequest();
	}

	public HttpServletResponse getResponse() {
		return ServletActionContext.getResponse();
	}

	public HttpSession getSession() {
		// getSession() creates a session when none exists, so the login getters below see null
		// attributes rather than a null session.
		return getRequest().getSession();
	}

	public void writeJson(Object object) {
		writeJson(object, null);
	}

	/** 按字段别名输出，mapping为别名→字段名 */
	public void writeJsonByFilter(Object object, final Map<String, String> mapping) {
		// Inverts mapping into field name → alias so the filter can rename each serialized
		// property. For example, {"name":"corpname"} outputs the corpname property as name. If two
		// aliases point to the same field, only one of them is kept.
		final Map<String, String> names = new HashMap<String, String>();
		if (mapping != null) {
			for (Map.Entry<String, String> e : mapping.entrySet()) {
				names.put(e.getValue(), e.getKey());
			}
		}
		writeJson(object, new NameFilter() {
			@Override
			public String process(Object source, String name, Object value) {
				String alias = names.get(name);
				return alias == null ? name : alias;
			}
		});
	}

	private void writeJson(Object object, NameFilter filter) {
		// Second and later calls on the same action return without writing.
		if (answered) {
			return;
		}
		answered = true;
		HttpServletResponse response = getResponse();
		response.setContentType("text/html;charset=UTF-8");
		response.setCharacterEncoding("UTF-8");
		try {
			// DisableCircularReferenceDetect writes repeated references as full copies instead of
			// fastjson $ref markers; both branches use the serialize config from JSONConvtoJAVA.
			String json = filter == null
					? JSON.toJSONString(object, JSONConvtoJAVA.getSerializeConfig(), SerializerFeature.DisableCircularReferenceDetect)
					: JSON.toJSONString(object, JSONConvtoJAVA.getSerializeConfig(), filter, SerializerFeature.DisableCircularReferenceDetect);
			PrintWriter writer = response.getWriter();
			writer.write(json);
			writer.flush();
			// Closing the writer ends the response body.
			writer.close();
		} catch (IOException e) {
			// Only IOException is caught here. Serialization errors propagate, and answered is
			// already true, so no later call writes a body.
			log.error("应答输出失败", e);
		}
	}

	/** 失败应答：业务异常给出其信息，其它给出msg */
	public void printErrorLog(Json json, Logger log, Throwable e, String msg) {
		// A BusinessException's own message goes to the client and is logged at info without a
		// stack trace. Any other throwable shows the caller's msg and is logged with its stack at
		// error. Entries go to the passed log, not to this class's logger.
		json.setSuccess(false);
		if (e instanceof BusinessException) {
			json.setMsg(e.getMessage());
			log.info(msg + ":" + e.getMessage());
		} else {
			json.setMsg(msg);
			log.error(msg, e);
		}
	}

	public String getLoginUserid() {
		return (String) getSession().getAttribute(LOGIN_USERID);
	}

	public UserVO getLoginUserInfo() {
		String userid = getLoginUserid();
		// The user cache is keyed by user id plus login corp; the result is null when no user id
		// is in the session.
		return userid == null ? null : UserCache.getInstance().get(userid, getLogincorppk());
	}

	public CorpVO getLoginCorpInfo() {
		String pk_corp = getLogincorppk();
		// The corp lookup also passes the login user id alongside the corp key.
		return pk_corp == null ? null : CorpCache.getInstance().get(getLoginUserid(), pk_corp);
	}

	public String getLogincorppk() {
		return (String) getSession().getAttribute(LOGIN_CORP);
	}

	public String getLoginSysCode() {
		return (String) getSession().getAttribute(LOGIN_SYSCODE);
	}

	public String getLoginDate() {
		return (String) getSession().getAttribute(LOGIN_DATE);
	}

	/** 写操作日志 */
	public void writeLogRecord(int type, String text, int level) {
		// Any runtime failure, such as a missing request or bean, is logged and swallowed, so a
		// failed log write does not break the calling operation.
		try {
			LogRecordVo vo = new LogRecordVo();
			vo.setPk_corp(getLogincorppk());
			vo.setPk_user(getLoginUserid());
			vo.setIoptype(type);
			vo.setVmemo(text);
			vo.setIlevel(level);
			vo.setVip(getRequest().getRemoteAddr());
			vo.setDoperatetime(new DZFDateTime());
			((SingleObjectBO) SpringUtils.getBean("singleObjectBO")).insertVO(vo.getPk_corp(), vo);
		} catch (RuntimeException e) {
			log.error("写操作日志失败", e);
		}
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}
}
