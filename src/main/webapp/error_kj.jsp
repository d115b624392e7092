<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<%@ page import="org.apache.commons.lang3.StringEscapeUtils"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>错误</title></head>
<body>
<%
	Object msg = session.getAttribute("errorMsg");
%>
<p class="error"><%=msg == null ? "" : StringEscapeUtils.escapeHtml4(msg.toString())%></p>
</body>
</html>
