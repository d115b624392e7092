/*
 * Manages per-user data-access assignments within a corp and keeps a matching role in step with
 * them. Each assignment links a user either to one small enterprise (pk_auth_corp) or to an
 * accounting company (pk_auth_account), which covers that company's child corps. updateVOArr
 * applies inserts, updates and deletes, then mirrors each change into sm_user_role rows for the
 * role with code "shzd". It deletes before it saves, and it finishes by re-reading all assignments
 * of the corp to reject duplicates. The query methods list candidate corps, accounting companies
 * and users, optionally filtered by name, pinyin spelling or code, and all persistence goes
 * through the injected SingleObjectBO.
 */
package com.cylaria.service.sys.sys_power.impl;

import com.cylaria.action.sys.sys_set.PinyinUtil;
import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.BeanListProcessor;
import com.cylaria.dao.jdbc.framework.processor.ResultSetProcessor;
import com.cylaria.model.photoimp.pub.PhotoState;
import com.cylaria.model.pub.QueryParamVO;
import com.cylaria.model.sys.sys_power.AuthAssignVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.SysPowerConditVO;
import com.cylaria.model.sys.sys_power.UserRoleVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.QueryDeCodeUtils;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.util.SqlUtil;
import com.cylaria.service.sys.sys_power.IPicAuthAssign;
import com.cylaria.service.sys.sys_power.IUserService;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring registers this service under the given bean name. The fields below are injected once and
 * hold no per-call state, so every call works only on its arguments and the database.
 */
@Service("sys_picauthassignervice")
public class PicAuthAssignImpl implements IPicAuthAssign {
    private Logger log = Logger.getLogger(this.getClass());
    @Autowired
    private SingleObjectBO singleObjectBO;
    @Autowired
    private IUserService userService;

    /**
     * Returns the live, unsealed, non-accounting child corps of pk_corp whose def4 matches a treat
     * type picked by logincorp: TREAT_TYPE_7 when logincorp is "000001", otherwise TREAT_TYPE_0.
     * Parameters are added in placeholder order, fathercorp first and then def4.
     */
    @Override
    public CorpVO[] queryAuthAssignCorp(String pk_corp, String logincorp) throws DZFWarpException {
        SQLParameter sp = new SQLParameter();
        sp.addParam(pk_corp);
        if ("000001".equals(logincorp)) {
            sp.addParam(PhotoState.TREAT_TYPE_7);
        } else {
            sp.addParam(PhotoState.TREAT_TYPE_0);
        }

        CorpVO[] corpvos = (CorpVO[]) singleObjectBO
                .queryByCondition(
                        CorpVO.class,
                        " nvl(dr,0) = 0 and nvl(isaccountcorp,'N') = 'N' and nvl(isseal,'N') = 'N' and fathercorp = ? and def4 in (?) ",
                        sp);
        // The guard skips the unitname pass for a null or empty result, and that result is
        // returned unchanged.
        if (corpvos != null && corpvos.length > 0) {
            QueryDeCodeUtils.decKeyUtils(new String[]{"unitname"}, corpvos, 1);
        }
        return corpvos;
    }

    /**
     * Reads the batch from sendData under the keys "adddocvos", "upddocvos" and "deldocvos" and
     * handles them in that order; any key may be absent or empty. The duplicate check runs after
     * all writes, against what the database then holds. Only the inserted records come back, with
     * their new keys, or null when nothing was added.
     */
    @Override
    public AuthAssignVO[] updateVOArr(String pk_corp, Map<String, AuthAssignVO[]> sendData) throws DZFWarpException {

        String[] addpks = null;
        List<AuthAssignVO> list = new ArrayList<AuthAssignVO>();
        AuthAssignVO[] addvos = sendData.get("adddocvos");
        if (addvos != null && addvos.length > 0) {
            // The loop relies on the returned keys lining up index by index with addvos.
            addpks = singleObjectBO.insertVOArr(pk_corp, addvos);
            for (int i = 0; i < addvos.length; i++) {
                addvos[i].setPrimaryKey(addpks[i]);
            }
            // Added records are kept for the final duplicate check. Role rows for the same user
            // and corps are deleted before saving, so the insert does not repeat rows the user
            // already holds.
            list.addAll(Arrays.asList(addvos));
            //删除同人对应的旧权限
            deleteShzdPower(pk_corp, addvos);
            //保存审核主帝的权限
            saveShzdPower(pk_corp, addvos);
        }
        AuthAssignVO[] updvos = sendData.get("upddocvos");
        if (updvos != null && updvos.length > 0) {
            // Stored versions are read before updateAry overwrites them, because an edit may
            // change the user or the linked corps. Clearing roles for both the old and new
            // versions removes rows that no longer apply, and saving then restores the current
            // ones.
            AuthAssignVO[] oldvos = new AuthAssignVO[updvos.length];
            for (int i = 0; i < updvos.length; i++) {
                oldvos[i] = queryByPrimaryKey(updvos[i].getPrimaryKey());
            }
            singleObjectBO.updateAry(updvos);
            list.addAll(Arrays.asList(updvos));
            //删除同人对应的旧权限(修改前与修改后的)
            deleteShzdPower(pk_corp, oldvos);
            deleteShzdPower(pk_corp, updvos);
            //保存审核主帝的权限
            saveShzdPower(pk_corp, updvos);
        }
        AuthAssignVO[] delvos = sendData.get("deldocvos");
        if (delvos != null && delvos.length > 0) {
            // The caller's deleted records decide which role rows go, through their own pk_user
            // and auth fields.
            singleObjectBO.deleteVOArray(delvos);
            deleteShzdPower(pk_corp, delvos);
        }
        //校验增加或者修改后的数据查重的功能
        checkIsHasRepeation(pk_corp, list);

        return addvos;
    }

    /**
     * 会计公司或小企业与用户之间重复配置校验
     *
     * @param pk_corp
     * @param outerList
     * @throws DZFWarpException
     */
    private void checkIsHasRepeation(String pk_corp,
                                     List<AuthAssignVO> outerList) throws DZFWarpException {
        //获取数据权限配置所有数据
        List<AuthAssignVO> innerlist = quyerByPkcorp(null, pk_corp);

        // Every map is keyed by pk_user, except accountMap. corpMap holds each user's directly
        // granted small enterprises, and accountToCorpMap holds each user's accounting companies.
        // accountMap is filled later and maps each accounting company to its child corps.
        // accountSet gathers the accounting keys for one batched query.
        Map<String, List<String>> accountMap = new HashMap<String, List<String>>();
        Map<String, List<String>> accountToCorpMap = new HashMap<String, List<String>>();

        Map<String, List<String>> corpMap = new HashMap<String, List<String>>();
        Set<String> accountSet = new HashSet<String>();
        // innerlist is every live assignment of pk_corp, with no customer filter and including the
        // rows just written. An empty result leaves nothing to compare.
        if (innerlist == null || innerlist.size() == 0) {
            return;
        } else {//校验会计公司或小企业与用户之间重复配置
            List<String> corpList = null;
            List<String> accountList = null;
            for (AuthAssignVO aasvo : innerlist) {
                // A record with pk_auth_corp counts as a small-enterprise grant; otherwise it
                // counts as an accounting-company grant. Meeting the same user and corp twice
                // throws. Example: rows (U, C1) and (U, C1) make the second row find C1 in U's
                // list and fail with the account and corp names.
                if (!StringUtil.isEmpty(aasvo.getPk_auth_corp())) {
                    if (corpMap.containsKey(aasvo.getPk_user())) {
                        corpList = corpMap.get(aasvo.getPk_user());
                        if (corpList != null
                                && corpList.contains(aasvo.getPk_auth_corp())) {
                            throw new BusinessException("会计公司:"
                                    + aasvo.getAuthaccountname() + ", 小企业:"
                                    + aasvo.getAuthcorpname() + "已被分配，请检查");
                        }
                        // A list in corpMap starts with one entry when it is created, so this
                        // append runs for each later grant to the same user.
                        if (corpList != null && corpList.size() > 0) {
                            corpList.add(aasvo.getPk_auth_corp());
                        }
                    } else {
                        corpList = new ArrayList<String>();
                        corpList.add(aasvo.getPk_auth_corp());
                        corpMap.put(aasvo.getPk_user(), corpList);
                    }
                } else {
                    // Same rule for accounting grants: a user listed twice with the same
                    // pk_auth_account throws, naming only the accounting company.
                    if (accountToCorpMap.containsKey(aasvo.getPk_user())) {
                        accountList = accountToCorpMap.get(aasvo.getPk_user());
                        if (accountList != null
                                && accountList.contains(aasvo
                                .getPk_auth_account())) {
                            throw new BusinessException("会计公司:"
                                    + aasvo.getAuthaccountname() + "已被分配，请检查");
                        }
                        if (accountList != null && accountList.size() > 0) {
                            accountList.add(aasvo.getPk_auth_account());
                            accountSet.add(aasvo.getPk_auth_account());
                        }
                    } else {
                        if (!accountToCorpMap.containsKey(aasvo.getPk_user())) {
                            accountList = new ArrayList<String>();
                            accountList.add(aasvo.getPk_auth_account());
                            accountToCorpMap
                                    .put(aasvo.getPk_user(), accountList);
                            accountSet.add(aasvo.getPk_auth_account());
                        }
                    }
                }
            }

            //根据会计公司获取小企业信息
            if (accountSet.size() > 0) {
                // When no accounting grants exist, accountMap stays the empty map made above, so
                // the lookups below find nothing.
                accountMap = queryAccountCorpPKSet(accountSet);
            }
            //会计公司与小企业同一个用户控制
            List<String> pkAccounts = null;
            // Second pass: for each user holding both kinds of grant, the child corps of all that
            // user's accounting companies are pooled, and any direct grant falling inside that
            // pool throws. Example: U has account A with children C1 and C2, plus a direct grant
            // of C2; the pool {C1, C2} contains C2, so the check fails.
            List<String> corpsOfAccount = new ArrayList<String>();
            List<String> allowedCorps = new ArrayList<String>();
            List<String> targetCorps = null;
            for (Map.Entry<String, List<String>> entry : corpMap.entrySet()) {
                pkAccounts = accountToCorpMap.get(entry.getKey());
                if (pkAccounts == null || pkAccounts.size() == 0) {
                    continue;
                }
                // allowedCorps is shared across users, so it is cleared for each one to stop corps
                // carrying over from the previous user.
                allowedCorps.clear();
                for (String pkaccount : pkAccounts) {
                    corpsOfAccount = accountMap.get(pkaccount);
                    if (corpsOfAccount != null && corpsOfAccount.size() > 0) {
                        allowedCorps.addAll(corpsOfAccount);
                    }
                }
                if (allowedCorps == null || allowedCorps.size() == 0) {
                    continue;
                }
                targetCorps = entry.getValue();
                boolean isFind = false;
                for (String pkcorp : targetCorps) {
                    if (allowedCorps.contains(pkcorp)) {
                        isFind = true;
                        break;
                    }
                }
                if (isFind) {
                    throw new BusinessException("会计公司已分配，请检查");
                }
            }
        }
    }

    /**
     * 根据会计公司集合，获取下面的所有小企业数据
     *
     * @param set
     * @return
     * @throws DZFWarpException
     */
    private Map<String, List<String>> queryAccountCorpPKSet(Set<String> set) throws DZFWarpException {
        // Returns null for an empty set; the one caller here only calls it with a non-empty set.
        if (set == null || set.size() == 0) {
            return null;
        }
        StringBuffer sf = new StringBuffer();
        sf.append("  Select pk_corp,fathercorp From bd_corp where nvl(dr,0) = 0 and nvl(isaccountcorp,'N') = 'N' and nvl(isseal,'N') = 'N' and ");
        // SqlUtil.buildSqlForIn writes the fathercorp IN condition from the set's values into the
        // SQL text, so no SQLParameter is passed.
        sf.append(SqlUtil.buildSqlForIn("fathercorp", set.toArray(new String[0])));

        Map<String, List<String>> map = (Map<String, List<String>>) singleObjectBO.executeQuery(
                sf.toString(), null, new ResultSetProcessor() {
                    @Override
                    public Object handleResultSet(ResultSet rs) throws SQLException {
                        String pk_corp = null;
                        String father_corp = null;
                        List<String> list = null;
                        Map<String, List<String>> inMap = new HashMap<String, List<String>>();

                        // Groups rows by fathercorp. Example: rows (C1, A), (C2, A), (C3, B) give
                        // {A: [C1, C2], B: [C3]}. An accounting company with no qualifying
                        // children gets no key.
                        while (rs.next()) {
                            pk_corp = rs.getString("pk_corp");
                            father_corp = rs.getString("fathercorp");
                            if (inMap.containsKey(father_corp)) {
                                list = inMap.get(father_corp);
                                list.add(pk_corp);
                            } else {
                                list = new ArrayList<String>();
                                list.add(pk_corp);
                                inMap.put(father_corp, list);
                            }
                        }
                        return inMap;
                    }
                });

        return map;
    }

    /**
     * Reads the stored record first, so the role cleanup uses the stored user and corp values
     * rather than the caller's. A key that is not found throws before anything is deleted.
     */
    @Override
    public void delete(AuthAssignVO vo, String pk_corp) throws DZFWarpException {

        AuthAssignVO getvo = queryByPrimaryKey(vo.getPrimaryKey());
        if (getvo == null) {
            throw new BusinessException("出现安全问题，无法删除");
        }
        singleObjectBO.deleteObjectByID(vo.getPrimaryKey(), new Class[]{AuthAssignVO.class});
        //删除同人对应的旧权限
        deleteShzdPower(pk_corp, new AuthAssignVO[]{getvo});
    }

    public AuthAssignVO queryByPrimaryKey(String pk_authAssign) throws DZFWarpException {
        AuthAssignVO vo = (AuthAssignVO) singleObjectBO.queryByPrimaryKey(AuthAssignVO.class, pk_authAssign);
        return vo;
    }

    /**
     * Loads every live assignment of pk_corp together with the user's code and name and the code
     * and name of the linked accounting company and small enterprise. The left joins keep rows
     * whose links do not resolve, leaving those names null.
     */
    @Override
    public List<AuthAssignVO> quyerByPkcorp(String customer, String pk_corp) throws DZFWarpException {
        StringBuffer sf = new StringBuffer();
        sf.append(" Select y.*, ");
        sf.append("        sm.user_code as usercode, sm.user_name as username, ");
        sf.append("        bd1.innercode as authaccountcode, bd1.unitname as authaccountname, ");
        sf.append("        bd2.innercode as authcorpcode, bd2.unitname as authcorpname From ynt_authassign y  ");
        sf.append("        left join sm_user sm on y.pk_user = sm.cuserid ");
        sf.append("        left join bd_corp bd1 on y.pk_auth_account = bd1.pk_corp ");
        sf.append("        left join bd_corp bd2 on y.pk_auth_corp = bd2.pk_corp ");
        sf.append("        Where nvl(y.dr,0) = 0 and y.pk_corp = ? ");
        SQLParameter sp = new SQLParameter();
        sp.addParam(pk_corp);
        List<AuthAssignVO> list = (List<AuthAssignVO>) singleObjectBO.executeQuery(sf.toString(), sp, new BeanListProcessor(AuthAssignVO.class));
        // Filtering by customer happens after decKeyUtils has processed the name fields, so
        // matching sees those processed values.
        if (list != null && list.size() > 0) {
            QueryDeCodeUtils.decKeyUtils(new String[]{"username", "authaccountname", "authcorpname"}, list, 1);
            if (!StringUtil.isEmpty(customer)) {
                list = filterCorpDatas(list, customer);
            }
        }
        return list;
    }

    /**
     * 方法功能描述：按查询条件过滤数据
     * 参数：@param beforeList
     * 参数：@param customer
     * 参数：@return
     */
    private List<AuthAssignVO> filterCorpDatas(List<AuthAssignVO> beforeList,
                                               String customer) {
        // Keeps a record when customer is a substring of its username, authaccountname or
        // authcorpname, and skips empty names. Example: customer "Li" keeps a row whose username
        // is "Li Ming" even if both corp names are empty.
        List<AuthAssignVO> afterList = new ArrayList<AuthAssignVO>();
        for (AuthAssignVO vo : beforeList) {
            if ((!StringUtil.isEmpty(vo.getUsername()) && vo.getUsername()
                    .contains(customer))
                    || (!StringUtil.isEmpty(vo.getAuthaccountname()) && vo
                    .getAuthaccountname().contains(customer))
                    || (!StringUtil.isEmpty(vo.getAuthcorpname()) && vo
                    .getAuthcorpname().contains(customer))) {
                afterList.add(vo);
            }
        }
        return afterList;
    }

    /**
     * Lists unsealed, non-channel, live accounting companies under fathercorp "000001" that parent
     * at least one live bd_corp whose def4 equals TREAT_TYPE_7 as a string. The treat type is
     * bound first and "000001" second, matching placeholder order.
     */
    @Override
    public CorpVO[] queryAuthAssignAccount(QueryParamVO paramvo) throws DZFWarpException {
        StringBuffer sf = new StringBuffer();
        sf.append(" select o.pk_corp, o.unitcode, o.innercode, o.unitname, o.fathercorp ");
        sf.append("   from bd_account o ");
        sf.append("  where pk_corp in (select fathercorp ");
        sf.append("                      from bd_corp ");
        sf.append("                     where nvl(dr, 0) = 0 ");
        sf.append("                       and def4 in (?)) ");
        sf.append("    and nvl(dr, 0) = 0 ");
        sf.append(" and o.fathercorp = ? ");
        sf.append(" and nvl(o.isseal, 'N') = 'N' ");
        sf.append(" and nvl(o.ischannel,'N')='N' ");
        SQLParameter sp = new SQLParameter();
        sp.addParam(PhotoState.TREAT_TYPE_7 + "");
        sp.addParam("000001");
        List<CorpVO> clist = (List<CorpVO>) singleObjectBO.executeQuery(sf.toString(), sp, new BeanListProcessor(CorpVO.class));

        QueryDeCodeUtils.decKeyUtils(new String[]{"unitname"}, clist, 1);
        String corpcode = paramvo.getCorpcode();
        String corpname = paramvo.getCorpname();
        // With corpname set, a company is kept when corpname appears in its name, its full pinyin
        // or its pinyin initials. Failing that, it is kept when corpcode is set and appears in
        // unitcode. With corpname empty, every row is returned even if corpcode is set.
        if (!StringUtil.isEmpty(corpname)) {
            List<CorpVO> list = new ArrayList<CorpVO>();
            String enf_name = null;
            String en_name = null;
            String unitname = null;
            for (CorpVO vo : clist) {
                unitname = vo.getUnitname();
                if (!StringUtil.isEmpty(unitname)) {
                    en_name = PinyinUtil.getFullSpell(unitname);
                    enf_name = PinyinUtil.getFirstSpell(unitname);
                }

                // The pinyin values are read only when unitname is non-empty, and in that case
                // they were just computed for this row.
                if (!StringUtil.isEmpty(unitname) && (unitname.contains(corpname)
                        || en_name.contains(corpname) || enf_name.
                        contains(corpname))) {
                    list.add(vo);
                } else if (!StringUtil.isEmpty(corpcode) && vo.getUnitcode().contains(corpcode)) {
                    list.add(vo);
                }
            }
            return list.toArray(new CorpVO[0]);
        }
        return clist.toArray(new CorpVO[0]);
    }

    /**
     * For pk_corp "000001" it lists all live users of live bd_account rows flagged isdatacorp 'Y';
     * the query has no placeholders, so sp stays empty. For any other corp it uses
     * userService.query with an empty condition.
     */
    @Override
    public List<UserVO> queryUserByLevel(QueryParamVO paramvo, String pk_corp) throws DZFWarpException {
        StringBuffer sf = new StringBuffer();
        SQLParameter sp = new SQLParameter();
        List<UserVO> userList = null;
        if ("000001".equals(pk_corp)) {
            sf.append(" select * from sm_user er ");
            sf.append(" join bd_account pp on er.pk_corp = pp.pk_corp ");
            sf.append(" where nvl(pp.isdatacorp,'N') = 'Y' ");
            sf.append("  and nvl(er.dr,0) = 0 and nvl(pp.dr,0) = 0 ");
            userList = (List<UserVO>) singleObjectBO.executeQuery(sf.toString(), sp, new BeanListProcessor(UserVO.class));
        } else {
            userList = userService.query(pk_corp, new SysPowerConditVO());
        }
        userList = QueryDeCodeUtils.decKeyUtils(new String[]{"user_name"}, userList, 1);
        String usercode = paramvo.getUsercode();
        String username = paramvo.getUsername();
        // The filter works as in queryAuthAssignAccount: name, full pinyin or initials first, then
        // user_code, and nothing is filtered when username is empty.
        if (!StringUtil.isEmpty(username)) {
            List<UserVO> list = new ArrayList<UserVO>();
            String enf_name = null;
            String en_name = null;
            String unitname = null;
            for (UserVO vo : userList) {
                unitname = vo.getUser_name();
                if (!StringUtil.isEmpty(unitname)) {
                    en_name = PinyinUtil.getFullSpell(unitname);
                    enf_name = PinyinUtil.getFirstSpell(unitname);
                }

                if (!StringUtil.isEmpty(unitname) && (unitname.contains(username)
                        || en_name.contains(username) || enf_name.
                        contains(username))) {
                    list.add(vo);
                } else if (!StringUtil.isEmpty(usercode) && vo.getUser_code().contains(usercode)) {
                    list.add(vo);
                }
            }
            return list;
        }
        return userList;
    }

    /**
     * 若分配审核主帝的权限，为主帝添加角色
     */
    private void saveShzdPower(final String logincorp, final AuthAssignVO[] signvos) {

        // Nothing is written for empty input, for login corp "000001", when no "shzd" role exists,
        // or when no corps result. All rows are inserted in one batch under logincorp.
        if (signvos == null || signvos.length == 0) {
            return;
        }
        if ("000001".equals(logincorp)) {
            return;
        }

        // 1.查询审核主体的角色
        final String pk_role = queryShzdRole();
        if (StringUtil.isEmpty(pk_role)) {
            return;
        }

        // 2.构造审核对应的企业及人员
        Map<String, Set<String>> maps = getShzdCorp(signvos);
        if (maps == null || maps.size() == 0) {
            return;
        }

        // 3.构造入库数据
        List<UserRoleVO> list = new ArrayList<UserRoleVO>();
        // Each user and corp pair becomes one sm_user_role row with dr 0. Example: {U: {C1, C2}}
        // yields rows (C1, U, role) and (C2, U, role). A user whose set is null or empty, such as
        // an accounting grant with no children, adds nothing.
        for (String key : maps.keySet()) {
            Set<String> set = maps.get(key);
            if (set == null || set.size() <= 0) {
                continue;
            }
            for (String pk_corp : set) {
                UserRoleVO ur = new UserRoleVO();
                ur.setPk_corp(pk_corp);
                ur.setCuserid(key);
                ur.setPk_role(pk_role);
                ur.setAttributeValue("dr", 0);
                list.add(ur);
            }
        }

        // 4.入库
        singleObjectBO.insertVOArr(logincorp, list.toArray(new UserRoleVO[0]));

    }

    /**
     * Removes the "shzd" role rows for each user across the corps derived from signvos, with the
     * same early exits as saveShzdPower. It issues one DELETE per user: user and role are bound as
     * parameters, and the corps are appended as an IN clause built by SqlUtil.
     */
    private void deleteShzdPower(final String logincorp,
                                 final AuthAssignVO[] signvos) {
        if (signvos == null || signvos.length == 0) {
            return;
        }
        if ("000001".equals(logincorp)) {
            return;
        }

        // 1.查询审核主体的角色
        final String pk_role = queryShzdRole();
        if (StringUtil.isEmpty(pk_role)) {
            return;
        }

        // 2.删除对应公司
        Map<String, Set<String>> maps = getShzdCorp(signvos);
        StringBuffer sf = new StringBuffer();
        sf.append(" delete from sm_user_role a where a.cuserid = ? ");
        sf.append(" and a.pk_role = ? ");
        if (maps != null && maps.size() > 0) {
            SQLParameter sp = new SQLParameter();
            for (String key : maps.keySet()) {
                Set<String> set = maps.get(key);
                if (set == null || set.size() <= 0) {
                    continue;
                }
                // sp is reused across users, so it is cleared before binding each user's two
                // values, keeping them in step with the two placeholders.
                sp.clearParams();
                sp.addParam(key);
                sp.addParam(pk_role);
                String pa = SqlUtil.buildSqlForIn("pk_corp",
                        set.toArray(new String[0]));
                singleObjectBO.executeUpdate(sf.toString() + " and " + pa, sp);
            }
        }
    }

    /**
     * Looks up the key of the live role with code "shzd" under corp "000001". It returns null when
     * no row matches and reads only the first row when several do.
     */
    private String queryShzdRole() {
        SQLParameter sp = new SQLParameter();
        sp.addParam("shzd");
        sp.addParam("000001");
        String sql = " select pk_role from sm_role where role_code = ? and nvl(dr,0) = 0 and pk_corp = ? ";
        String pk_role = (String) singleObjectBO.executeQuery(sql, sp, new ResultSetProcessor() {
            public Object handleResultSet(ResultSet rs) throws SQLException {
                String pk_role = null;
                if (rs.next()) {
                    pk_role = rs.getString("pk_role");
                }
                return pk_role;
            }

        });

        return pk_role;
    }

    /**
     * Builds a map from each user to the set of corps the role should cover, skipping records
     * whose pk_corp is empty or "000001". Records for the same user are merged. Example: (U, corp
     * C1) and (U, account A with children C2 and C3) give {U: {C1, C2, C3}}.
     */
    private Map<String, Set<String>> getShzdCorp(final AuthAssignVO[] signvos) {
        if (signvos == null || signvos.length == 0) {
            return null;
        }

        // 构造审核企业对应的人员
        Map<String, Set<String>> map = new HashMap<String, Set<String>>();
        for (AuthAssignVO vo : signvos) {
            if (StringUtil.isEmpty(vo.getPk_corp())
                    || "000001".equals(vo.getPk_corp())) {
                continue;
            }
            String key = vo.getPk_user();
            Set<String> ns = getCascadecorpid(vo);
            // When the stored set is null, the incoming set replaces it; when the incoming set is
            // null, the stored one is kept. Otherwise the incoming corps are added into the stored
            // set in place.
            if (map.containsKey(key)) {
                Set<String> set = map.get(key);
                if (ns != null) {
                    if (set != null) {
                        set.addAll(ns);
                    } else {
                        set = ns;
                    }
                }
                map.put(key, set);
            } else {
                map.put(key, ns);
            }
        }
        return map;
    }

    /**
     * A direct small-enterprise grant yields just that corp; otherwise the result is the
     * accounting company's child corps. With neither field set, the result is an empty set. Null
     * is returned only for a null record or a pk_corp of "000001".
     */
    private Set<String> getCascadecorpid(AuthAssignVO vo) {
        if (vo == null) {
            return null;
        }
        if ("000001".equals(vo.getPk_corp())) {
            return null;
        }
        Set<String> set = new HashSet<String>();
        if (!StringUtil.isEmpty(vo.getPk_auth_corp())) {
            set.add(vo.getPk_auth_corp());
        } else {
            String accountid = vo.getPk_auth_account();
            if (!StringUtil.isEmpty(accountid)) {
                set = queryDownAllcorps(accountid);
            }
        }
        return set;
    }

    /**
     * Reads one level of children only: live rows whose fathercorp equals accountid, excluding
     * accounting corps and data corps. The processor always builds a HashSet, which is empty when
     * no rows match.
     */
    private Set<String> queryDownAllcorps(String accountid) {
        SQLParameter sp = new SQLParameter();
        sp.addParam(accountid);
        String sql = " select pk_corp from bd_corp "
                + " where fathercorp = ? and nvl(dr,0) = 0 "
                + " and nvl(isaccountcorp,'N') = 'N' and nvl(isdatacorp,'N') = 'N' ";
        Set<String> set = (Set<String>) singleObjectBO.executeQuery(sql, sp, new ResultSetProcessor() {
            public Object handleResultSet(ResultSet rs) throws SQLException {
                Set<String> list = new HashSet<String>();
                while (rs.next()) {
                    list.add(rs.getString("pk_corp"));
                }
                return list;
            }

        });

        return set;
    }
}
