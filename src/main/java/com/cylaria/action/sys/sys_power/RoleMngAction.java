/*
 * Handles the role-management requests for the sys namespace: saving, querying, deleting, sealing,
 * duplicate-checking and assigning roles, plus reading the function nodes a role can hold. Each
 * public action reads the request role from the inherited data field and calls the injected
 * IRoleMngService. It reports the outcome through a Json or Grid written with writeJson, and on
 * success records an operation log. Writes go through setDefaultValue and then safeCheck, in that
 * order, before the service is called. Log category and flag depend on whether the login corp key
 * equals the literal "000001".
 */
package com.cylaria.action.sys.sys_power;

import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.pub.Grid;
import com.cylaria.model.pub.Json;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.RoleVO;
import com.cylaria.model.sys.sys_power.SysFunNodeVO;
import com.cylaria.model.sys.sys_power.SysPowerConditVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.Field.FieldValidateUtils;
import com.cylaria.pub.QueryDeCodeUtils;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.jm.CodeUtils1;
import com.cylaria.service.pub.LogRecordEnum;
import com.cylaria.service.sys.sys_power.IRoleMngService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

@Namespace("/sys")
@ParentPackage("basePackage")
@Action(value = "/sys_roleadminact")
public class RoleMngAction extends BaseAction<RoleVO> {

    private static final long serialVersionUID = 1L;
    private Logger log = Logger.getLogger(this.getClass());
    /**
     * Filled by the Spring setter below; the action methods use this field or its getter, so it
     * must be injected before any request runs.
     */
    private IRoleMngService sys_roleadminserv = null;
    /**
     * Bound from the request through its getter and setter; none of the action methods here read
     * it.
     */
    private SysPowerConditVO qct;

    public SysPowerConditVO getQct() {
        return qct;
    }

    public void setQct(SysPowerConditVO qct) {
        this.qct = qct;
    }

    public IRoleMngService getSys_roleadminserv() {
        return sys_roleadminserv;
    }

    @Autowired
    public void setSys_roleadminserv(IRoleMngService sys_roleadminserv) {
        this.sys_roleadminserv = sys_roleadminserv;
    }

    /**
     * Inserts or updates the request role. Writing a success log only after the try block lets a
     * failed save skip logging and still return the error Json.
     */
    public void save() {
        Json json = new Json();

        // Set only once the service save path has run; it picks "新增" rather than "修改" wording for
        // the log.
        boolean isadd = false;
        if (data != null) {
            try {
                // 非空校验信息
                FieldValidateUtils.Validate(data);
                // Read before setDefaultValue overwrites the role's pk_corp, so safeCheck compares
                // against the login corp, never a corp sent by the client.
                String loginCorp = getLoginCorpInfo().getPk_corp();
                RoleVO vo = data;

                // 设置默认值
                setDefaultValue(vo);

                // 安全性校验
                safeCheck(loginCorp, vo);

                // Passes the role through decKeyUtils in mode 0 for the corpnm field; the service
                // receives datas[0], not vo.
                RoleVO[] datas = QueryDeCodeUtils.decKeyUtils(
                        new String[] { "corpnm" }, new RoleVO[] { data }, 0);

                // A null or empty primary key means a new role. The value returned by save
                // replaces vo, but the response is built from datas[0].
                if (vo.getPk_role() == null || "".equals(vo.getPk_role())) {
                    // 保存操作
                    vo = getSys_roleadminserv().save(datas[0]);
                    isadd = true;
                } else {
                    // 修改操作
                    getSys_roleadminserv().update(datas[0], getLoginUserInfo());
                }

                // The same field gets a mode 1 pass so the response row is built from the
                // processed copy.
                RoleVO[] decdatas = QueryDeCodeUtils.decKeyUtils(
                        new String[] { "corpnm" }, new RoleVO[] { datas[0] }, 1);

                json.setSuccess(true);
                json.setRows(decdatas[0]);
                json.setMsg("保存成功");
            } catch (Exception e) {
                printErrorLog(json, log, e, "保存失败");
            }
        } else {
            json.setSuccess(false);
            json.setMsg("数据为空");
        }

        // vo and data are the same object, so the logged role code is already lowercased. For
        // example, "Admin" from the client is logged as "admin". Login corp "000001" logs under
        // OPE_JITUAN_QXGL with flag 0; any other corp logs under OPE_ADMIN_JSGL with flag 1.
        if (json.isSuccess()) {
            if (isadd) {
                if ("000001".equals(getLogincorppk())) {
                    writeLogRecord(LogRecordEnum.OPE_JITUAN_QXGL.getValue(), "新增角色管理:角色编码" + data.getRole_code(),
                            0);
                } else {
                    writeLogRecord(LogRecordEnum.OPE_ADMIN_JSGL.getValue(), "新增角色管理:角色编码" + data.getRole_code(),
                            1);
                }
            } else {
                if ("000001".equals(getLogincorppk())) {
                    writeLogRecord(LogRecordEnum.OPE_JITUAN_QXGL.getValue(), "修改角色管理:角色编码" + data.getRole_code(),
                            0);
                } else {
                    writeLogRecord(LogRecordEnum.OPE_ADMIN_JSGL.getValue(), "修改角色管理:角色编码" + data.getRole_code(),
                            1);
                }
            }
        }

        writeJson(json);
    }

    /**
     * Forces ownership to the login corp, resource type 1 and the login user as operator, and
     * lowercases the code, e.g. "RoleA" becomes "rolea". The role code must be non-null here,
     * because the emptiness check in safeCheck runs after this call.
     */
    public void setDefaultValue(RoleVO vo) {
        vo.setPk_corp(getLoginCorpInfo().getPk_corp());
        vo.setResource_type(1);
        vo.setRole_code(vo.getRole_code().toLowerCase());
        vo.setCoperatorid(getLoginUserid());
    }

    /**
     * Lists roles for the login corp, optionally filtered by code, name and type from the request.
     */
    public void query() throws Exception {

        Grid grid = new Grid();
        List<RoleVO> list = new ArrayList<>();
        try {

            CorpVO corpvo = getLoginCorpInfo();
            SysPowerConditVO conditvo = new SysPowerConditVO();
            conditvo.setCorp_id(corpvo.getPk_corp());
            conditvo.setCrtcorp_id("000001");

            if (data != null) {
                conditvo.setRolecd(data.getRole_code());
                conditvo.setRolenm(data.getRole_name());
                conditvo.setRoletype(data.getRoletype());
            }

            // For a corp other than "000001", the first true flag decides the filter: the
            // account-corp flag, then the data-corp flag, then company property equal to 1. A corp
            // with both the account and data flags only gets iaccount set. When none match, an
            // empty successful grid is written, and neither the service nor the log is called.
            if (!corpvo.getPk_corp().equals("000001")) {
                if (corpvo.getIsaccountcorp() != null && corpvo.getIsaccountcorp().booleanValue()) {
                    conditvo.setIaccount(corpvo.getIsaccountcorp().toString());
                } else if (corpvo.getIsdatacorp() != null && corpvo.getIsdatacorp().booleanValue()) {
                    conditvo.setIdata(corpvo.getIsdatacorp().toString());
                } else if (corpvo.getCompanyproperty() != null && corpvo.getCompanyproperty().intValue() == 1) {
                    conditvo.setCompanyproperty(corpvo.getCompanyproperty());
                } else {
                    grid.setRows(new ArrayList<>());
                    grid.setSuccess(true);
                    grid.setMsg("查询成功");
                    writeJson(grid);
                    return;
                }
            }

            // 根据查询条件，返回制定的公司下的所有角色。
            list = getSys_roleadminserv().query(conditvo);
            // Null results become an empty list so the decoding loop cannot fail. Each row's
            // corpnm is then replaced in place with the CodeUtils1.deCode result.
            if (list == null) {
                list = new ArrayList<>();
            }
            for (RoleVO roleVO : list) {
                roleVO.setCorpnm(CodeUtils1.deCode(roleVO.getCorpnm()));
            }
            // An empty result leaves total and rows unset on the grid; only success is set below.
            if (list != null && list.size() > 0) {
                grid.setTotal((long) list.size());
                grid.setRows(list);
            }
            grid.setSuccess(true);

            if ("000001".equals(getLogincorppk())) {
                writeLogRecord(LogRecordEnum.OPE_JITUAN_QXGL.getValue(), "查询角色", 0);
            } else {
                writeLogRecord(LogRecordEnum.OPE_ADMIN_JSGL.getValue(), "查询角色", 1);
            }
        } catch (Exception e) {
            printErrorLog(grid, log, e, "查询失败");
        }

        writeJson(grid);
    }

    /**
     * Builds the same condition as query, with the same early empty return, but reads through the
     * service's queryPowerRole.
     */
    public void queryPowerRole() {

        Grid grid = new Grid();
        List<RoleVO> list = new ArrayList<>();
        try {

            CorpVO corpvo = getLoginCorpInfo();
            SysPowerConditVO conditvo = new SysPowerConditVO();
            conditvo.setCorp_id(corpvo.getPk_corp());
            conditvo.setCrtcorp_id("000001");

            if (data != null) {
                conditvo.setRolecd(data.getRole_code());
                conditvo.setRolenm(data.getRole_name());
                conditvo.setRoletype(data.getRoletype());
            }

            if (!corpvo.getPk_corp().equals("000001")) {
                if (corpvo.getIsaccountcorp() != null && corpvo.getIsaccountcorp().booleanValue()) {
                    conditvo.setIaccount(corpvo.getIsaccountcorp().toString());
                } else if (corpvo.getIsdatacorp() != null && corpvo.getIsdatacorp().booleanValue()) {
                    conditvo.setIdata(corpvo.getIsdatacorp().toString());
                } else if (corpvo.getCompanyproperty() != null && corpvo.getCompanyproperty().intValue() == 1) {
                    conditvo.setCompanyproperty(corpvo.getCompanyproperty());
                } else {
                    grid.setRows(new ArrayList<>());
                    grid.setSuccess(true);
                    grid.setMsg("查询成功");
                    writeJson(grid);
                    return;
                }
            }

            // 根据查询条件，返回制定的公司下的所有角色。
            list = getSys_roleadminserv().queryPowerRole(conditvo);
            if (list == null) {
                list = new ArrayList<RoleVO>();
            }
            for (RoleVO roleVO : list) {
                roleVO.setCorpnm(CodeUtils1.deCode(roleVO.getCorpnm()));
            }
            if (list != null && list.size() > 0) {
                grid.setTotal((long) list.size());
                grid.setRows(list);
            }
            grid.setSuccess(true);

            // Only non-"000001" corps are logged, under OPE_ADMIN_JSQX with flag 1.
            if (!"000001".equals(getLogincorppk())) {
                writeLogRecord(LogRecordEnum.OPE_ADMIN_JSQX.getValue(), "查询角色权限", 1);
            }
        } catch (Exception e) {
            printErrorLog(grid, log, e, "查询失败");
        }

        writeJson(grid);
    }

    /**
     * Deletes the request role after safeCheck. That means a delete also needs a role code, a role
     * name and a leading letter in the request, and for non-"000001" corps a role type from 3 to
     * 6.
     */
    public void delete() {
        Json json = new Json();

        if (data != null) {
            try {
                // Corp comes from the login user here, whereas save and updateSeal use the login
                // corp info.
                String loginCorp = getLoginUserInfo().getPk_corp();
                // 安全性校验
                safeCheck(loginCorp, data);

                sys_roleadminserv.delete(data, getLoginUserInfo());

                json.setSuccess(true);
                json.setRows(data);
                json.setMsg("删除成功");

                if ("000001".equals(getLogincorppk())) {
                    writeLogRecord(LogRecordEnum.OPE_JITUAN_QXGL.getValue(), "删除角色管理:角色名称" + data.getRole_name(),
                            0);
                } else {
                    writeLogRecord(LogRecordEnum.OPE_ADMIN_JSGL.getValue(), "删除角色管理:角色名称" + data.getRole_name(),
                            1);
                }
            } catch (Exception e) {
                printErrorLog(json, log, e, "删除失败");
            }
        } else {
            // A missing request role gets the same message as a service failure.
            json.setSuccess(false);
            json.setMsg("删除失败");
        }

        writeJson(json);
    }

    /**
     * Reports success unless a role already exists for the login corp. A null request role
     * therefore yields success.
     */
    public void check() {
        Json json = new Json();

        json.setSuccess(true);

        if (data != null) {
            // The client's corp is overwritten, so the existence test is always scoped to the
            // login corp.
            data.setPk_corp(getLoginCorpInfo().getPk_corp());
            try {
                boolean exist = sys_roleadminserv.exist(data);
                if (exist) {
                    json.setSuccess(false);
                    json.setMsg("已存在");
                }
            } catch (Exception e) {
                printErrorLog(json, log, e, "操作异常");
            }
        }

        writeJson(json);
    }

    /**
     * Returns the function nodes for a role. Access is refused unless the stored role belongs to
     * "000001" or to the login corp.
     */
    public void queryFunCode() {
        Json grid = new Json();
        if (data == null) {
            grid.setSuccess(false);
            grid.setMsg("查询失败,请选择角色！");
            writeJson(grid);
            return;
        }

        try {
            // The stored role, not the request, decides access; only pk_role and roletype come
            // from the request.
            RoleVO rvo = getSys_roleadminserv().queryRoleByID(data.getPk_role());
            if (rvo == null) {
                throw new BusinessException("角色不存在，或已被删除！");
            }
            if (!"000001".equals(rvo.getPk_corp()) && !((getLoginCorpInfo().getPk_corp())
                    .equals(rvo.getPk_corp()))) {
                throw new BusinessException("无权操作！");
            }

            SysFunNodeVO[] nodes = sys_roleadminserv.queryFunNode(data.getPk_role(), data.getRoletype(),
                    getLoginCorpInfo());

            // An empty or null node array is reported as a failure.
            if (nodes != null && nodes.length > 0) {
                grid.setSuccess(true);
                grid.setStatus(200);
                grid.setData(nodes);
            } else {
                grid.setSuccess(false);
                grid.setMsg("查询失败");
            }
        } catch (Exception e) {
            printErrorLog(grid, log, e, "查询失败");
        }
        writeJson(grid);
    }

    /**
     * Assigns the request role within the login corp, then reloads it by key to put its stored
     * name in the log.
     */
    public void sign() {

        Json json = new Json();

        if (data != null) {
            try {
                RoleVO rolevo = data;
                sys_roleadminserv.sign(getLoginCorpInfo().getPk_corp(), rolevo);

                // Success is set before the reload. A failure in queryRoleByID or the log call
                // still goes to printErrorLog, which handles the Json. A null request role writes
                // a Json with no message.
                json.setSuccess(true);
                json.setMsg("操作成功");

                rolevo = sys_roleadminserv.queryRoleByID(rolevo.getPk_role());
                if ("000001".equals(getLogincorppk())) {
                    writeLogRecord(LogRecordEnum.OPE_JITUAN_QXGL.getValue(),
                            "分配角色权限:角色名称" + rolevo.getRole_name(), 0);
                } else {
                    writeLogRecord(LogRecordEnum.OPE_ADMIN_JSGL.getValue(),
                            "分配角色权限:角色名称" + rolevo.getRole_name(), 1);
                }
            } catch (Exception e) {
                printErrorLog(json, log, e, "操作失败");
            }
        }
        writeJson(json);
    }

    /**
     * 安全性校验
     */
    private void safeCheck(String loginCorp, RoleVO role) {
        // Validates in this order: code present, name present, first code character an ASCII
        // letter, then ownership and role type. The emptiness checks must come before charAt(0),
        // which would throw on an empty code.
        if (StringUtil.isEmpty(role.getRole_code())) {
            throw new BusinessException("角色编码不能为空");
        }
        if (StringUtil.isEmpty(role.getRole_name())) {
            throw new BusinessException("角色名称不能为空");
        }

        // Only the first character is tested, so "a1_x" passes while "1abc" and "_abc" are
        // rejected.
        String reg = "^[A-Za-z]$"; // 正则,校验首位是否为字母
        String rcode = String.valueOf(role.getRole_code().charAt(0));

        if (!rcode.matches(reg)) {
            throw new BusinessException("角色编码首位必须为字母");
        }

        // 修改操作
        if (role.getPk_role() != null && !"".equals(role.getPk_role())) {
            RoleVO rvo = getSys_roleadminserv().queryRoleByID(role.getPk_role());
            if (rvo == null) {
                throw new BusinessException("该数据不存在，或已被删除！");
            }
            if (!loginCorp.equals("000001")) {
                if (!loginCorp.equals(rvo.getPk_corp())) {
                    throw new BusinessException("无权操作！");
                } else if (role.getRoletype() != 3 && role.getRoletype() != 4 && role.getRoletype() != 5
                        && role.getRoletype() != 6) {
                    throw new BusinessException("角色类型错误！");
                }
            }
        } else {
            // A new role from a corp other than "000001" is limited to types 3 to 6. For example,
            // type 7 fails with "角色类型错误！" while type 4 passes.
            if (!loginCorp.equals("000001")) {
                if (role.getRoletype() != 3 && role.getRoletype() != 4 && role.getRoletype() != 5
                        && role.getRoletype() != 6) {
                    throw new BusinessException("角色类型错误！");
                }
            }
        }
    }

    /**
     * 查询功能权限
     */
    @SuppressWarnings("deprecation")
    public void queryFunCodeFct() {

        // Works like queryFunCode but passes the stored role's corp and the login user's creator
        // corp to the service. An empty node array counts as success with an explanatory message
        // instead of a failure.
        Json grid = new Json();
        if (data == null) {
            grid.setSuccess(false);
            grid.setMsg("查询失败,请选择角色！");
            writeJson(grid);
            return;
        }

        try {
            RoleVO rvo = getSys_roleadminserv().queryRoleByID(data.getPk_role());
            if (rvo == null) {
                throw new BusinessException("角色不存在，或已被删除！");
            }
            if (!"000001".equals(rvo.getPk_corp()) && !((getLoginCorpInfo().getPk_corp())
                    .equals(rvo.getPk_corp()))) {
                throw new BusinessException("无权操作！");
            }

            SysFunNodeVO[] nodes = sys_roleadminserv.queryFunNode(data.getPk_role(), data.getRoletype(),
                    rvo.getPk_corp(), getLoginUserInfo().getPk_creatcorp());

            if (nodes != null && nodes.length > 0) {
                grid.setSuccess(true);
                grid.setStatus(200);
                grid.setData(nodes);
            } else {
                grid.setSuccess(true);
                grid.setMsg("没有符合条件的权限数据");
            }
        } catch (Exception e) {
            printErrorLog(grid, log, e, "查询失败");
        }
        writeJson(grid);
    }

    /**
     * Seals or unseals a role. It runs the same validation, defaulting and safeCheck sequence as
     * save, so every field checked there must be present.
     */
    public void updateSeal() {
        Json json = new Json();

        if (data != null) {
            try {
                // 非空校验信息
                FieldValidateUtils.Validate(data);
                String loginCorp = getLoginCorpInfo().getPk_corp();
                RoleVO vo = data;

                // 设置默认值
                setDefaultValue(vo);

                // 安全性校验
                safeCheck(loginCorp, vo);

                // A null key makes safeCheck take its new-role branch, so this check is what stops
                // a seal request without a stored role from reaching the service.
                if (vo.getPk_role() == null || vo.getSeal() == null) {
                    throw new BusinessException("操作失败，请刷新后重试！");
                }

                sys_roleadminserv.updateSeal(vo, getLoginUserInfo());

                json.setSuccess(true);
                json.setMsg("操作成功");

                // The seal flag picks the wording: true logs "封存" and false logs "启用". Category
                // and flag follow the same "000001" rule as save.
                if ("000001".equals(getLogincorppk())) {
                    if (vo.getSeal() != null && vo.getSeal().booleanValue()) {
                        writeLogRecord(LogRecordEnum.OPE_JITUAN_QXGL.getValue(),
                                "封存角色管理:角色编码" + data.getRole_code(), 0);
                    } else {
                        writeLogRecord(LogRecordEnum.OPE_JITUAN_QXGL.getValue(),
                                "启用角色管理:角色编码" + data.getRole_code(), 0);
                    }
                } else {
                    if (vo.getSeal() != null && vo.getSeal().booleanValue()) {
                        writeLogRecord(LogRecordEnum.OPE_ADMIN_JSGL.getValue(),
                                "封存角色管理:角色编码" + data.getRole_code(), 1);
                    } else {
                        writeLogRecord(LogRecordEnum.OPE_ADMIN_JSGL.getValue(),
                                "启用角色管理:角色编码" + data.getRole_code(), 1);
                    }
                }
            } catch (Exception e) {
                printErrorLog(json, log, e, "操作失败");
            }
        } else {
            json.setSuccess(false);
            json.setMsg("数据为空");
        }

        writeJson(json);
    }

    /**
     * Lists the roles offered for reference, as a where-clause string handed to queryByCondition.
     * Rows must be unsealed and not deleted, with nulls counted as 'N' and 0 through nvl. Rows
     * must also belong to the login corp or to "000001".
     */
    public void queryRefRole() throws Exception {

        Json grid = new Json();
        try {

            StringBuffer str = new StringBuffer();
            CorpVO cvo = getLoginCorpInfo();
            str.append(" nvl(seal,'N') = 'N' and nvl(dr,0) = 0");
            str.append(" and (pk_corp = '" + getLogincorppk() + "' or pk_corp = '" + "000001" + "')");
            // 渠道
            if (cvo != null && cvo.getIschannel() != null
                    && cvo.getIschannel().booleanValue()) {
                str.append(" and roletype = 8");
                // 工厂
            } else if (cvo != null && cvo.getIsfactory() != null
                    && cvo.getIsfactory().booleanValue()) {
                str.append(" and roletype = 6");
            } else {
                str.append(" and roletype in (3,4)");
            }
            str.append(" order by role_code");

            // 根据查询条件，返回制定的公司下的所有角色。
            RoleVO[] vos = getSys_roleadminserv().queryByCondition(str.toString());
            if (vos != null && vos.length > 0) {
                grid.setRows(vos);
            } else {
                // An empty result sets rows to the integer 0, not an empty array.
                grid.setRows(0);
            }
            grid.setSuccess(true);
        } catch (Exception e) {
            printErrorLog(grid, log, e, "查询失败");
        }
        writeJson(grid);
    }

}
