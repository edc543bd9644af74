/*
 * Mail request whose body comes from a named classpath HTML template with its placeholders
 * substituted.
 */
package message.api.mail.vo;

import java.util.LinkedHashMap;
import java.util.Map;

public class MailTemplateReq extends MailReq {
    public String templateCode; //模板代码
    public Map<String, Object> templateParams = new LinkedHashMap<String, Object>(); //模板变量替换列表
}
