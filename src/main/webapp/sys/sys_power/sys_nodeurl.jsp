<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<%@ page import="org.apache.commons.lang3.StringEscapeUtils"%>
<%@ page import="com.cylaria.model.sys.sys_power.SysFunNodeVO"%>
<%@ page import="com.cylaria.service.sys.sys_power.ISysFunnodeService"%>
<%@ page import="com.cylaria.spring.SpringUtils"%>
<%!
	private String h(String s) {
		return s == null ? "" : StringEscapeUtils.escapeHtml4(s);
	}
%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>功能节点</title></head>
<body>
<%
	String parentId = request.getParameter("parentId");
	ISysFunnodeService service = (ISysFunnodeService) SpringUtils.getBean("sys_funnodeserv");
	SysFunNodeVO[] nodes = service.querySysNode(parentId);
%>
<table border="1">
<tr><th>主键</th><th>编码</th><th>名称</th><th>地址</th><th>模块</th></tr>
<%
	for (SysFunNodeVO node : nodes) {
%>
<tr>
<td><a href="sys_nodeurl.jsp?parentId=<%=node.getPk_funnode()%>"><%=node.getPk_funnode()%></a></td>
<td><%=h(node.getFun_code())%></td>
<td><%=h(node.getFun_name())%></td>
<td><%=h(node.getNodeurl())%></td>
<td><%=h(node.getModule())%></td>
</tr>
<%
	}
%>
</table>
</body>
</html>
