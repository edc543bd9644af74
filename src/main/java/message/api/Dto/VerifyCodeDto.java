/*
 * Serializable holder for one sent verification code, its target, kind and send time.
 */
package message.api.Dto;

import java.io.Serializable;
import java.util.Date;

public class VerifyCodeDto implements Serializable {
    public String sendTarget;
    public String verifyCodeType;
    public String verifyCode;
    public Date sendTime;
}
