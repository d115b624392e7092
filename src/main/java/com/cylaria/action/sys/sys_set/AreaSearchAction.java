/*
 * Serves the region tree held in AreaCache as JSON. query and queryOpenArea run the same steps:
 * they load the cached root through the injected IAreaSearch, step down two levels through the
 * first child, and write that child's children. Any exception along the way, such as an empty
 * children array, is answered with a single empty YntArea.
 */
package com.cylaria.action.sys.sys_set;

import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.sys.sys_set.YntArea;
import com.cylaria.pub.cache.AreaCache;
import com.cylaria.service.sys.sys_set.IAreaSearch;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 区域查询
 */
@Namespace("/area")
@Action(value = "areasearch")
@ParentPackage("basePackage")
public class AreaSearchAction extends BaseAction<YntArea> {

    private IAreaSearch areaSearch;

    public IAreaSearch getAreaSearch() {
        return areaSearch;
    }

    @Autowired
    public void setAreaSearch(IAreaSearch areaSearch) {
        this.areaSearch = areaSearch;
    }

    public void query() {

        YntArea[] vos = null;
        try {
            YntArea vo = AreaCache.getInstance().get(areaSearch);
            vos = (YntArea[]) vo.getChildren();
            // Only the first top-level child is descended into, and its children are the list that
            // is returned.
            vos = (YntArea[]) vos[0].getChildren();
        } catch (Exception e) {
            vos = new YntArea[] { new YntArea() };
        }

        writeJson(vos);
    }

    /**
     * 获取开通区域列表
     */
    public void queryOpenArea() {
        YntArea[] vos = null;
        try {
            YntArea vo = AreaCache.getInstance().get(areaSearch);
            vos = (YntArea[]) vo.getChildren();
            vos = (YntArea[]) vos[0].getChildren();

        } catch (Exception e) {
            vos = new YntArea[] { new YntArea() };
        }

        writeJson(vos);
    }
}
