/*
 * Builds and saves a grid of users against roles for one company. queryAssendVOs loads the
 * company's undeleted users and queries them again with their roletype 2 role links. It groups
 * those rows per user with setGroup, decodes user names, and loads the roles visible to the
 * company. Each user then becomes an ExCorpVO row whose role-code columns are Y or N, and the
 * result carries users, roles, that grid and a second grid from ArrayCloneUtil. Saving goes to a
 * new SaveDataPowerManipute per call, which does not use the injected singleObjectBO.
 */
package com.cylaria.service.sys.sys_power.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.BeanListProcessor;
import com.cylaria.model.sys.sys_power.ArrayCloneUtil;
import com.cylaria.model.sys.sys_power.AssendVO;
import com.cylaria.model.sys.sys_power.ExCorpVO;
import com.cylaria.model.sys.sys_power.ExRoleVO;
import com.cylaria.model.sys.sys_power.ExUserRoleVOs;
import com.cylaria.model.sys.sys_power.ExUserVO;
import com.cylaria.model.sys.sys_power.PowerConstant;
import com.cylaria.model.sys.sys_power.UserVOSort;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.jm.CodeUtils1;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.service.sys.sys_power.IPowerDataManipulate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sys_sjryqxfpserv")
public class PowerDataManiputImpl implements IPowerDataManipulate {

    /**
     * Set by Spring through the setter; every query in this class goes through it.
     */
    private SingleObjectBO singleObjectBO = null;

    public SingleObjectBO getSingleObjectBO() {
        return singleObjectBO;
    }

    @Autowired
    public void setSingleObjectBO(SingleObjectBO singleObjectBO) {
        this.singleObjectBO = singleObjectBO;
    }

    public PowerDataManiputImpl() {
        super();

    }

    /**
     * 根据用户取 用户下 拥有个权限
     *
     * @param uservos
     * @return
     * @throws DZFWarpException
     */
    public ExUserVO[] queryUserVOByUsercode(ExUserVO[] uservos)
            throws DZFWarpException {
        StringBuffer sf = new StringBuffer();
        // role_code is lowercased in SQL so it matches the lowercased column names merageVO
        // creates. The roletype = 2 test sits in the join, not the WHERE, so a user without such a
        // role still comes back once, with a null role_code.
        sf.append(" select distinct t1.user_code,t1.user_name,t1.cuserid, t1.pk_corp,lower(t3.role_code) role_code,t3.role_name from sm_user t1 ");
        sf.append(" left join sm_user_role t2 on t1.cuserid = t2.cuserid ")
                .append(" left join sm_role t3 on t2.pk_role = t3.pk_role and roletype = 2 ");
        sf.append(" where nvl(t1.dr,0) = 0 ");
        // 指定用户
        sf.append(" and t1.cuserid " + getInWhereClause(uservos) + " ");
        // This order, kept by the LinkedHashMap in setGroup, decides the final user order, so the
        // UserVOSort sort in queryUserVO only changes the order of the IN list.
        sf.append(" order by t1.user_code ");
        List<ExUserRoleVOs> list = (List<ExUserRoleVOs>) singleObjectBO
                .executeQuery(sf.toString(), null, new BeanListProcessor(ExUserRoleVOs.class));
        //封装授权VO
        ExUserVO[] vos = setGroup(list);
        return vos;
    }

    /**
     * 查询公司下未删除的用户
     * @param pk_corp
     * @return
     * @throws DZFWarpException
     */
    public ExUserVO[] queryUserVO(String pk_corp) throws DZFWarpException {

        String where = null;
        SQLParameter sp = new SQLParameter();
        sp.addParam(pk_corp);
        sp.addParam(pk_corp);
        // Both branches use two placeholders, matching the two pk_corp parameters above. For
        // "000001", users it created count only when their own company is flagged isdatacorp = 'Y'
        // in bd_account.
        if("000001".equals(pk_corp)){
            where = new StringBuilder()
                    .append(" nvl(dr,0) = 0 and (pk_corp = ? or").
                            append(" (pk_creatcorp = ? and pk_corp in (select pk_corp from bd_account where isdatacorp = 'Y')))").toString();

        }else{
            where = new StringBuilder()
                    .append(" nvl(dr,0) = 0 and (pk_corp = ? or pk_creatcorp = ? )").toString();
        }

        Collection collect = singleObjectBO.retrieveByClause(ExUserVO.class, where, sp);
        // Returns null rather than an empty array when nothing matches, and queryAssendVOs then
        // returns null too.
        if (collect == null || collect.size() == 0){
            return null;
        }
        ExUserVO[] user = (ExUserVO[]) collect
                .toArray(new ExUserVO[0]);

        // 查询出来的用户排序
        Arrays.sort(user, new UserVOSort());

        return user;

    }

    /**
     *
     * 按用户合并角色数据
     *
     * @param rolevos
     * @return
     */
    public ExUserVO[] setGroup(List<ExUserRoleVOs> rolevos) {
        // Collapses one row per user-role pair into one ExUserVO per cuserid, in first-seen order.
        // For example, rows (u1, r1), (u1, r2) and (u2, null) give u1 with roles r1 and r2, and u2
        // with no roles, so users without roles still get a grid row.
        if (rolevos == null || rolevos.size() == 0) {
            return null;
        }

        Map<String, ExUserVO> map = new LinkedHashMap<String, ExUserVO>();

        for (ExUserRoleVOs s : rolevos) {
            String key = s.getCuserid();
            // 用户已存在时只追加角色
            if (map.containsKey(key)) {
                // 角色编码为空时不添加
                if (s.getRole_code() != null) {
                    map.get(key).addExUserRoleVOs(s);
                }
                continue;
            }

            ExUserVO vo = new ExUserVO();
            vo.setUser_code(s.getUser_code());
            vo.setUser_name(s.getUser_name());
            vo.setCuserid(s.getCuserid());
            vo.setPk_corp(s.getPk_corp());
            // 角色编码为空时不添加
            if (s.getRole_code() != null) {
                vo.addExUserRoleVOs(s);
            }
            map.put(key, vo);
        }
        return map.values().toArray(new ExUserVO[0]);
    }

    /**
     * @param pk_corp
     * @return
     * @throws DZFWarpException
     */
    public ExRoleVO[] queryRoleVO(String pk_corp)
            throws DZFWarpException {

        // Gets type 2 roles owned by the company or by "000001"; these become the grid columns. A
        // null collection gives null, while an empty one gives an empty array.
        String where = new StringBuilder()
                .append(" nvl(dr,0) = 0 and (pk_corp = ? or pk_corp = '000001') and roletype = 2 ").toString();
        SQLParameter sp = new SQLParameter();
        sp.addParam(pk_corp);
        Collection coRet = singleObjectBO.retrieveByClause(ExRoleVO.class, where, sp);
        return coRet == null ? null : (ExRoleVO[]) coRet.toArray(new ExRoleVO[0]);

    }

    @Override
    public AssendVO queryAssendVOs(String pk_corp)
            throws DZFWarpException {
        //获取当前公司下的 用户
        ExUserVO[] uservos = queryUserVO(pk_corp);
        // No users means no grid, so null is returned before any role query.
        if (uservos == null ||uservos.length == 0) {
            return null;
        }

        //构建对应用户的 权限数据。
        uservos = queryUserVOByUsercode(uservos);
        if (uservos != null && uservos.length > 0){
            for (ExUserVO v:uservos) {
                try {
                    // Names are stored encoded. A decode failure is printed and the stored value
                    // is kept, so one bad name does not stop the load.
                    v.setUser_name(CodeUtils1.deCode(v.getUser_name()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Roles are loaded apart from users, so a role a user holds that is missing from this list
        // gets no column, and setExCorpVOValue leaves no Y for it.
        ExRoleVO[] roles = queryRoleVO(pk_corp);
        AssendVO send = new AssendVO();
        send.setUservos(uservos);
        send.setRolevos(roles);
        ExCorpVO[] ecrops = bulidExCorpVO(uservos, roles);
        send.setCorpvos(ecrops);
        //保留一份原始权限数据副本
        send.setOldcorpvos(ArrayCloneUtil.listClone(ecrops).toArray(new ExCorpVO[0]));
        return send;
    }

    /**
     *
     * 1) 查询出来的权限经过打包，每个用户拥有则权限角色
     *    行转列
     *
     * @param uservos
     * @param roles
     * @return
     */

    public ExCorpVO[] bulidExCorpVO(ExUserVO[] uservos, ExRoleVO[] roles) {
        // Each user becomes one row. attribute_user slots 0 to 2 hold cuserid, user_code and
        // user_name, and merageVO fills the remaining columns with role codes.
        if (uservos == null || uservos.length == 0) {
            return null;
        }
        List<ExCorpVO> list = new ArrayList<ExCorpVO>();
        // 行转列 即
        for (ExUserVO c : uservos) {
            // 构造单行 权限数据
            ExCorpVO c1 = new ExCorpVO();
            // 构建用户上 属性
            c1.setAttributeValue(PowerConstant.attribute_user[0],
                    c.getCuserid());
            c1.setAttributeValue(PowerConstant.attribute_user[1],
                    c.getUser_code());
            c1.setAttributeValue(PowerConstant.attribute_user[2],
                    c.getUser_name());
            // 生成 权限
            merageVO(c1, roles, c);
            list.add(c1);
        }
        return list.toArray(new ExCorpVO[0]);
    }

    public void merageVO(ExCorpVO c1, ExRoleVO[] roles, ExUserVO c) {

        if (roles == null || roles.length == 0) {
            return;
        }

        // Every visible role first gets N, so the row has a column for each role even when the
        // user holds none; showRightDataByrow then flips held roles to Y. For example, roles ACC
        // and HR with user role acc give acc=Y and hr=N.
        for (ExRoleVO r : roles) {
            // 角色拥有的权限
            // 生成权限N
            c1.setAttributeValue(r.getRole_code().toLowerCase(),
                    new DZFBoolean("N"));
        }

        //模拟 赋权
        showRightDataByrow(c1, c.getRolevos());

        return;
    }

    /****
     *
     * 根据行转列 值刷新界面从数据
     *
     * @param excvo
     * @param rolevos
     * @return
     */
    public ExCorpVO showRightDataByrow(ExCorpVO excvo,
                                       List<ExUserRoleVOs> rolevos) {
        if (excvo == null) {
            return null;
        }
        // A user without roles keeps every column at N.
        if (rolevos == null || rolevos.size() == 0) {
            return excvo;
        }
        for (ExUserRoleVOs evos : rolevos) {
            // 列集合
            // 行转列
            setExCorpVOValue(excvo, evos.getRole_code());
        }
        return excvo;
    }

    public void setExCorpVOValue(ExCorpVO excvo, String rolecode) {
        if (excvo == null) {
            return;
        }

        String[] attbutes = excvo.getAttributeNames();
        // The match is exact and case-sensitive. Both sides are lowercase because of lower() in
        // the query and toLowerCase in merageVO. A code with no column leaves the row unchanged.
        for (String attribute : attbutes) {
            // 角色完全匹配
            if (attribute.equals(rolecode)) {
                excvo.setAttributeValue(attribute, new DZFBoolean("Y"));
                break;
            }
        }
    }

    /**
     *
     * 构造 in 条件
     *
     * @param args
     * @return
     */
    public String getInWhereClause(ExUserVO[] args) {
        // Returns null for no users; otherwise each cuserid is quoted into the text itself, unlike
        // the parameterised version in SaveDataPowerManipute.
        if (args == null || args.length == 0) {
            return null;
        }
        StringBuffer sf = new StringBuffer();
        sf.append(" in (");
        for (int i = 0; i < args.length; i++) {
            if (i == 0) {
                sf.append(" '" + args[i].getCuserid() + "'");
            } else {
                sf.append(",'" + args[i].getCuserid() + "'");
            }
        }
        sf.append(")");

        return sf.toString();
    }

    /**
     *
     * 保存不定列 的权限 信息。
     *
     */

    @Override
    public void savePowerVOs(ExUserVO[] uservo) throws DZFWarpException{
        // A new instance is made per save, so its role-key cache lasts only for this call and it
        // takes its DAO from Spring instead of the injected one.
        SaveDataPowerManipute pute =
                new SaveDataPowerManipute();
        pute.savePower(uservo);
    }

}
