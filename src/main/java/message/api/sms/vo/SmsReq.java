/*
 * Serializable SMS request holding the provider, recipients, literal content or a template code
 * with its parameters, the sign name, business data and a send time. Apart from plain accessors,
 * only getTosStr computes anything, joining the recipient list into one comma-separated string.
 */
package message.api.sms.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SmsReq implements Serializable {
    private String smsProvider;
    private String businessData;
    private List<String> tos;
    private String content;
    private String signName;
    public String templateCode; //模板代码
    /**
     * Starts as an empty LinkedHashMap, so parameters keep insertion order and the getter returns
     * a non-null map until setTemplateParams replaces it, possibly with null.
     */
    public Map<String, Object> templateParams = new LinkedHashMap<String, Object>(); //模板变量替换列表
    public Date sendTime; // 业务发送短信时间
    public String mobileServiceId; //手机号段服务ID

    public String getMobileServiceId() {
        return mobileServiceId;
    }

    public void setMobileServiceId(String mobileServiceId) {
        this.mobileServiceId = mobileServiceId;
    }

    public String getBusinessData() {
        return businessData;
    }

    public void setBusinessData(String businessData) {
        this.businessData = businessData;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getSmsProvider() {
        return smsProvider;
    }

    public void setSmsProvider(String smsProvider) {
        this.smsProvider = smsProvider;
    }

    public List<String> getTos() {
        return tos;
    }

    /**
     * Appends each recipient followed by a comma, then strips the last comma: ["a","b"] builds
     * "a,b," and returns "a,b". tos must be non-null because the loop iterates it directly.
     */
    public String getTosStr(){
        StringBuilder stringBuilder = new StringBuilder();
        for(String to : tos){
            stringBuilder.append(to+",");
        }
        String str = stringBuilder.toString();
        // An empty list produces an empty string with no trailing comma, so this check keeps
        // substring from running on it.
        if(str.endsWith(",")) {
            return str.substring(0,str.length()-1);
        }
        return str;
    }

    public void setTos(List<String> tos) {
        this.tos = tos;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public Map<String, Object> getTemplateParams() {
        return templateParams;
    }

    public void setTemplateParams(Map<String, Object> templateParams) {
        this.templateParams = templateParams;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public String toString() {
        // Prints every field except mobileServiceId; tos and templateParams appear through their
        // own toString output.
        return "SmsReq{" +
                "smsProvider='" + smsProvider + '\'' +
                ", businessData='" + businessData + '\'' +
                ", tos=" + tos +
                ", content='" + content + '\'' +
                ", signName='" + signName + '\'' +
                ", templateCode='" + templateCode + '\'' +
                ", templateParams=" + templateParams +
                ", sendTime=" + sendTime +
                '}';
    }
}
