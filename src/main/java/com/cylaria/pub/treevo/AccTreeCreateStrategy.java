/*
 * Tree strategy that finds a node's parent from its code. A rule such as 2/2/2 becomes cumulative
 * prefix lengths, and the parent key is the longest of those prefixes that exists among the loaded
 * nodes.
 */
package com.cylaria.pub.treevo;

import com.cylaria.pub.SuperVO;

import java.util.Map;

/**
 * 按编码规则(如 2/2/2)构建树：父节点是编码去掉最后一级后的节点
 */
public abstract class AccTreeCreateStrategy implements IBDTreeCreateStrategy {

	/**
	 * Cumulative code length at each level, so rule 2/2/2 gives {2,4,6}; the parts may be
	 * separated by slash, dash or comma.
	 */
	private int[] levels;

	public AccTreeCreateStrategy(String codeRule) {
		String[] parts = codeRule == null ? new String[0] : codeRule.split("[/\\-,]");
		levels = new int[parts.length];
		int len = 0;
		for (int i = 0; i < parts.length; i++) {
			len += Integer.parseInt(parts[i].trim());
			levels[i] = len;
		}
	}

	public abstract SuperVO getRootVO();

	public abstract String getCodeValue(Object userObj);

	@Override
	public Object getNodeKey(Object node) {
		return getCodeValue(node);
	}

	@Override
	public Object getParentKey(Object node, Map<Object, SuperVO> nodes) {
		String code = getCodeValue(node);
		if (code == null) {
			return null;
		}
		for (int i = levels.length - 1; i >= 0; i--) {
			// Checks the deepest level first and uses only strict prefixes. For example, code 0101
			// under rule 2/2/2 skips lengths 6 and 4 and returns 01 if that key exists; otherwise
			// it returns null and the node goes under the root.
			if (levels[i] < code.length() && nodes.containsKey(code.substring(0, levels[i]))) {
				return code.substring(0, levels[i]);
			}
		}
		return null;
	}
}
