/*
 * Turns an ExCorpVO array into a new ArrayList of each element's clone(), returning null for a
 * null array and an empty list for an empty one.
 */
package com.cylaria.model.sys.sys_power;

import java.util.ArrayList;
import java.util.List;

public class ArrayCloneUtil {
    public static List<ExCorpVO> listClone(ExCorpVO[] list) {
        if(list == null) {
            return null;
        }

        List<ExCorpVO> zlist = new ArrayList<>();
        for (ExCorpVO c : list) {
            zlist.add((ExCorpVO) c.clone());
        }

        return zlist;
    }

}
